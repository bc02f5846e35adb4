/*
 * Commits the editor's connection, then clears sqlcommitlist and reports the commit in the message
 * area. Without a connection it only warns the user. A failed commit shows the database error.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CommitListener implements ActionListener {
   private editor editorWindow;

   CommitListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.editorWindow.conn == null) {
         JOptionPane.showMessageDialog(new JFrame(), "Editor not connected to a database\nSelect a connection from the \"Connected to\" drop down list", "Editor not connected", JOptionPane.WARNING_MESSAGE);
         return;
      }
      try {
         this.editorWindow.conn.commit();
         // The list is cleared only after a successful commit, so a failure leaves the pending
         // entries as they were.
         this.editorWindow.sqlcommitlist.clear();
         this.editorWindow.messageArea.append("Commit complete\n");
      } catch (SQLException e) {
         JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
      }
   }
}
