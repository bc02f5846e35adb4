/*
 * Leaves full-screen mode and returns the split pane from parentFrame to the editor's mainpane,
 * reversing MaximizeListener. It reads parentFrame, so it needs a prior maximize.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// puts the editor back in its tab after MaximizeListener
final class MinimizeListener implements ActionListener {
   private editor editorWindow;

   MinimizeListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // Full-screen mode is left before the frame is taken apart and disposed.
      this.editorWindow.screenDevice.setFullScreenWindow(null);
      this.editorWindow.parentFrame.remove(this.editorWindow.splitPane);
      this.editorWindow.parentFrame.dispose();
      this.editorWindow.parentFrame = null;
      // The pane is re-added at child index 0, with constraints built for its place in mainpane.
      this.editorWindow.mainpane.add(this.editorWindow.splitPane, this.editorWindow.constraintBuilder.setconstraints(0, 3, 3, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0), 0);
      // The container changed after it was shown, so layout and painting are redone.
      this.editorWindow.mainpane.revalidate();
      this.editorWindow.mainpane.repaint();
      this.editorWindow.minimizeButton.setVisible(false);
      this.editorWindow.maximizeButton.setVisible(true);
      // parentWindow is null if the pane had no window when it was maximized.
      if (this.editorWindow.parentWindow != null) {
         this.editorWindow.parentWindow.toFront();
      }
   }
}
