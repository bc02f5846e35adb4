/*
 * Pastes the system clipboard into the editor pane at the caret, replacing any selected text.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteListener implements ActionListener {
   private editor editorWindow;

   PasteListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.editorPane.paste();
   }
}
