/*
 * Performs replace-all. It calls the dialog's findNext over and over, and after each hit it
 * overwrites the editor pane's current selection with the text in replaceField. The loop stops at
 * the first call that reports no match.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReplaceSelectionListener implements ActionListener {
   private editor editorWindow;
   private ReplaceDialog dialog;

   ReplaceSelectionListener(ReplaceDialog dialog, editor editorWindow) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      boolean found = true;

      // replace every match until no further match is found
      while(found) {
         if (found = this.dialog.findNext()) {
            this.dialog.editorWindow.editorPane.replaceSelection(this.dialog.replaceField.getText());
         }
      }

   }
}
