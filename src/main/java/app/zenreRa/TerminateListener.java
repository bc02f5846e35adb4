/*
 * Watches the property changes of the executing window's option pane. Only when the new value
 * equals the editor's first terminate option, and a background task exists, is that task cancelled
 * with cancel(true).
 */
package app.zenreRa;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

// "Terminate" in the executing window: the remaining statements are not run
final class TerminateListener implements PropertyChangeListener {
   private editor editorWindow;

   TerminateListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void propertyChange(PropertyChangeEvent event) {
      if (this.editorWindow.terminateOptions[0].equals(event.getNewValue()) && this.editorWindow.backgroundTask != null) {
         this.editorWindow.backgroundTask.cancel(true);
      }
   }
}
