/*
 * Copies each progress change from the update download worker into the progress bar of the
 * checkversion frame, reached through the owning StartVersionCheckListener; other property names
 * are ignored.
 */
package app.zenreRa;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

// listens for download progress changes

  final class ProgressPropertyListener 
       implements PropertyChangeListener
  {

      private StartVersionCheckListener owner;

      ProgressPropertyListener
       (StartVersionCheckListener owner)
      {
          this.owner = owner;
      }

      public final void propertyChange(PropertyChangeEvent evt) 
      {
          if ("progress".equals(evt.getPropertyName())) 
          {
              owner.owner.progressBar.setValue((Integer) evt.getNewValue());
          }
      }


// end of class
  }
