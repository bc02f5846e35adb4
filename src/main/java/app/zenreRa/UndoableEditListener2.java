/*
 * Records the edits of the editor's document in its undo manager but skips edits named "style
 * change". Undo and redo then step through text edits only, not attribute changes.
 */
package app.zenreRa;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

final class UndoableEditListener2 implements UndoableEditListener {
   private editor editorWindow;

   UndoableEditListener2(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void undoableEditHappened(UndoableEditEvent event) {
      if (!event.getEdit().getPresentationName().equals("style change")) {
         this.editorWindow.undoManager.addEdit(event.getEdit());
      }

   }
}
