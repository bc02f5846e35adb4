/*
 * Moves the editor's result tabs into an exclusive full-screen window when the screen device
 * supports that mode, and otherwise tells the user it is unavailable. All state is kept on the
 * shared editor$populateoutput object and its editor window: parentFrame and screenDevice on the
 * window, and the two buttons and the fullScreen flag on the output object.
 */
package app.zenreRa;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class FullScreenListener implements ActionListener {
   private editor editorWindow;
   private editor$populateoutput output;

   FullScreenListener(editor$populateoutput output, editor editorWindow) {
      this.output = output;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.output.editorWindow.screenDevice.isFullScreenSupported()) {
         this.output.editorWindow.parentFrame = new Frame(this.output.editorWindow.screenDevice.getDefaultConfiguration());
         // Adding resultTabs to the new Frame takes it out of its current container, because an
         // AWT component can have only one parent.
         this.output.editorWindow.parentFrame.add(this.output.editorWindow.resultTabs);
         this.output.editorWindow.screenDevice.setFullScreenWindow(this.output.editorWindow.parentFrame);
         this.output.jpoutput.requestFocusInWindow();
         // Swapping which button is visible and setting fullScreen records that the output now
         // fills the screen.
         this.output.fullScreenButton.setVisible(false);
         this.output.exitFullScreenButton.setVisible(true);
         this.output.fullScreen = true;
      } else {
         JFrame frame;
         JOptionPane.showMessageDialog(frame = new JFrame(), "Full screen option not supported on your OS");
      }

   }
}
