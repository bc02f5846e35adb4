/*
 * Sends each undoable edit to the debug window's undoManager, except edits whose presentation name
 * is "style change", so that only non-style edits enter the undo history.
 */
package app.zenreRa;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

final class UndoEditListener implements UndoableEditListener {
   private debugmode debugWindow;

   UndoEditListener(debugmode debugWindow) {
      this.debugWindow = debugWindow;
   }

   @Override
   public final void undoableEditHappened(UndoableEditEvent event) {
      if (!event.getEdit().getPresentationName().equals("style change")) {
         this.debugWindow.undoManager.addEdit(event.getEdit());
      }

   }
}
