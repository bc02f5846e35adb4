/*
 * Copies the editor pane's selection to the system clipboard through JTextComponent.copy, which
 * does nothing when no text is selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyListener implements ActionListener {
   private editor editorWindow;

   CopyListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.editorPane.copy();
   }
}
