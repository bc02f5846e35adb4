/*
 * Listens to the background worker's state property. When the state reaches DONE, it cancels the
 * timer, marks results as ready, clears inBackground, hides the executing window and restores the
 * default cursor.
 */
package app.zenreRa;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Timer;

import javax.swing.SwingWorker;

// when the background run ends: stop the timer, close the executing window and restore the cursor
final class BackgroundStatusListener implements PropertyChangeListener {
   private editor editorWindow;
   private Timer timer;

   BackgroundStatusListener(editor editorWindow, Timer timer) {
      this.editorWindow = editorWindow;
      this.timer = timer;
   }

   @Override
   public final void propertyChange(PropertyChangeEvent event) {
      if ("state".equals(event.getPropertyName()) && event.getNewValue() == SwingWorker.StateValue.DONE) {
         this.timer.cancel();
         // BackgroundTimerTask checks this flag on the event thread, so a task already queued
         // returns without showing the window.
         this.editorWindow.resultsReady = true;
         this.editorWindow.inBackground = false;
         this.editorWindow.waitFrame.setVisible(false);
         // mainpane may be null here, so the cursor is reset only when it exists.
         if (this.editorWindow.mainpane != null) {
            this.editorWindow.mainpane.setCursor(changecursor.defaultCursor);
         }
      }
   }
}
