/*
 * Opens the openprogram dialog on the editor's connection, tied to the editor's aux button.
 * Without a connection it only warns.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class OpenProgramListener implements ActionListener {
   private editor editorWindow;

   OpenProgramListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.editorWindow.conn == null) {
         JOptionPane.showMessageDialog(new JFrame(), "Editor not connected to a database\nSelect a connection from the \"Connected to\" drop down list", "Editor not connected", JOptionPane.WARNING_MESSAGE);
         return;
      }
      // The dialog is kept in programOpener, and the aux button is its way back to the editor.
      this.editorWindow.programOpener = new openprogram(this.editorWindow.auxButton, this.editorWindow.conn);
   }
}
