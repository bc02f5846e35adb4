/*
 * Asks the replace dialog for the next match on each click and tells the user when there is none.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class FindNextListener implements ActionListener {
   private editor editorWindow;
   private ReplaceDialog dialog;

   FindNextListener(ReplaceDialog dialog, editor editorWindow) {
      this.dialog = dialog;
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // A false result means no match after the caret; the message quotes the current find-field
      // text.
      if (!this.dialog.findNext()) {
         JOptionPane.showMessageDialog(this.dialog, "\"" + this.dialog.findField.getText() + "\" not found after the cursor");
      }
   }
}
