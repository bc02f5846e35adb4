/*
 * Moves the editor's split pane out of its tab into a new undecorated frame and makes that frame
 * full-screen on the editor's screen device. It then swaps the maximize button for the minimize
 * one. MinimizeListener undoes these steps using the parentWindow and parentFrame fields set here.
 */
package app.zenreRa;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// shows the editor and its output on the whole screen
final class MaximizeListener implements ActionListener {
   private editor editorWindow;

   MaximizeListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // Without full-screen support nothing is moved, so the tab stays as it was.
      if (!this.editorWindow.screenDevice.isFullScreenSupported()) {
         JOptionPane.showMessageDialog(new JFrame(), "Full screen option not supported on your OS");
         return;
      }
      // The tab's window is recorded before the pane leaves it, so minimizing can bring that
      // window back to the front.
      this.editorWindow.parentWindow = SwingUtilities.getWindowAncestor(this.editorWindow.mainpane);
      this.editorWindow.parentFrame = new Frame(this.editorWindow.screenDevice.getDefaultConfiguration());
      this.editorWindow.parentFrame.setUndecorated(true);
      // The pane is taken out of mainpane before it joins the frame, since a component has only
      // one parent.
      this.editorWindow.mainpane.remove(this.editorWindow.splitPane);
      this.editorWindow.parentFrame.add(this.editorWindow.splitPane);
      this.editorWindow.screenDevice.setFullScreenWindow(this.editorWindow.parentFrame);
      this.editorWindow.maximizeButton.setVisible(false);
      this.editorWindow.minimizeButton.setVisible(true);
      // Gives keyboard focus back to the editor text inside the full-screen frame.
      this.editorWindow.editorPane.requestFocusInWindow();
   }
}
