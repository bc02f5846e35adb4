/*
 * Runs on the timer's thread when the statements take longer than the delay. It hands the work to
 * the Swing event thread. Unless results are already ready, it marks the run as in background,
 * shows the busy cursor and opens waitFrame. waitFrame holds an information pane with the
 * executing label and the terminate options. A TerminateListener watches that pane's chosen value.
 */
package app.zenreRa;

import java.util.TimerTask;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// shows the busy cursor and the "Executing" window when the statements run for longer than editor.delay
final class BackgroundTimerTask extends TimerTask {
   private editor editorWindow;

   BackgroundTimerTask(editor editorWindow) {
      super();
      this.editorWindow = editorWindow;
   }

   @Override
   public final void run() {
      // Swing components are touched only on the event thread, not on the timer's own thread.
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            // If BackgroundStatusListener has already run, the run is finished and no window or
            // busy cursor is shown.
            if (BackgroundTimerTask.this.editorWindow.resultsReady) {
               return;
            }
            BackgroundTimerTask.this.editorWindow.inBackground = true;
            BackgroundTimerTask.this.editorWindow.mainpane.setCursor(changecursor.busyCursor);
            JOptionPane pane = new JOptionPane(BackgroundTimerTask.this.editorWindow.executingLabel, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, BackgroundTimerTask.this.editorWindow.terminateOptions);
            // TerminateListener is notified through VALUE_PROPERTY, which changes when one of the
            // terminate options is chosen.
            pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, new TerminateListener(BackgroundTimerTask.this.editorWindow));
            BackgroundTimerTask.this.editorWindow.waitFrame.setContentPane(pane);
            BackgroundTimerTask.this.editorWindow.waitFrame.setTitle("Executing");
            BackgroundTimerTask.this.editorWindow.waitFrame.pack();
            BackgroundTimerTask.this.editorWindow.waitFrame.setLocationRelativeTo(BackgroundTimerTask.this.editorWindow.mainpane);
            BackgroundTimerTask.this.editorWindow.waitFrame.setVisible(true);
         }
      });
   }
}
