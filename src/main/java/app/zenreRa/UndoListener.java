/*
 * Undoes the editor's last edit through its undo manager; the canUndo check makes a click with
 * nothing to undo do nothing instead of throwing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UndoListener implements ActionListener {
   private editor editorWindow;

   UndoListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.editorWindow.undoManager.canUndo()) {
         this.editorWindow.undoManager.undo();
      }
   }
}
