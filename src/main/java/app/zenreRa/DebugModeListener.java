/*
 * Toggles on whether editorWindow.debugMode is null. Null means the normal view, so a click builds
 * a debugmode and puts its panel in place of the editor. A non-null value means the next click
 * tears it down again.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

// switches the editor between its normal view and debug mode
final class DebugModeListener implements ActionListener {
   private editor editorWindow;

   DebugModeListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.editorWindow.debugMode == null) {
         // Without a connection (ods null) only a warning shows, and the view stays as it was.
         if (this.editorWindow.ods == null) {
            JOptionPane.showMessageDialog(new JFrame(), "Editor not connected to a database\nSelect a connection from the \"Connected to\" drop down list", "Editor not connected", JOptionPane.WARNING_MESSAGE);
            return;
         }
         try {
            this.editorWindow.debugMode = new debugmode(this.editorWindow);
         } catch (SQLException e) {
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
            return;
         }
         this.editorWindow.editorPanel.setVisible(false);
         this.editorWindow.topPanel.add(this.editorWindow.debugMode.debugPanel, this.editorWindow.constraintBuilder.setconstraints(0, 1, 10, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0));
         this.editorWindow.debugModeButton.setText("switch to normal mode");
      } else {
         // The debug source text is copied into the editor pane before finishup, so edits made
         // while debugging are kept.
         this.editorWindow.editorPane.setText(this.editorWindow.debugMode.sourceArea.getText());
         this.editorWindow.topPanel.remove(this.editorWindow.debugMode.debugPanel);
         this.editorWindow.debugMode.finishup();
         this.editorWindow.debugMode = null;
         this.editorWindow.editorPanel.setVisible(true);
         this.editorWindow.debugModeButton.setText("switch to debug mode");
      }
      // Both branches add or remove a child of topPanel, so the layout is redone here for either
      // case.
      this.editorWindow.topPanel.revalidate();
      this.editorWindow.topPanel.repaint();
   }
}
