/*
 * Closes the ReplaceDialog given to the constructor by calling dispose on it whenever the bound
 * action fires, releasing its native window resources.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener2 implements ActionListener {
   private editor editorWindow;
   private ReplaceDialog dialog;

   CloseDialogListener2(ReplaceDialog dialog, editor editorWindow) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.dialog.dispose();
   }
}
