/*
 * Opens a new historylist window on each action, handing it the editor's icon button and executed
 * texts, and keeps that window in the editor's historyView field.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryListener implements ActionListener {
   private editor editorWindow;

   HistoryListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.historyView = new historylist(this.editorWindow.iconButton, this.editorWindow.executedTexts);
   }
}
