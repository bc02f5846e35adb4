/*
 * Undoes full-screen output: the device leaves full-screen first, and resultTabs is taken out of
 * the full-screen frame before that frame is disposed. resultTabs then goes back as the split
 * pane's bottom component, and the buttons and the fullScreen flag return to normal.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// puts the output back under the editor after FullScreenListener
final class ExitFullScreenListener implements ActionListener {
   private editor editorWindow;
   private editor$populateoutput output;

   ExitFullScreenListener(editor$populateoutput output, editor editorWindow) {
      this.output = output;
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.screenDevice.setFullScreenWindow(null);
      this.editorWindow.parentFrame.remove(this.editorWindow.resultTabs);
      this.editorWindow.parentFrame.dispose();
      // parentFrame is cleared so nothing keeps using the disposed frame.
      this.editorWindow.parentFrame = null;
      this.editorWindow.splitPane.setBottomComponent(this.editorWindow.resultTabs);
      this.output.exitFullScreenButton.setVisible(false);
      this.output.fullScreenButton.setVisible(true);
      this.output.fullScreen = false;
   }
}
