/*
 * Redoes the editor's last undone edit through its undo manager; the canRedo check makes a click
 * with nothing to redo do nothing instead of throwing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RedoListener implements ActionListener {
   private editor editorWindow;

   RedoListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.editorWindow.undoManager.canRedo()) {
         this.editorWindow.undoManager.redo();
      }
   }
}
