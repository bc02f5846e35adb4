/*
 * Selects all text in the editor pane. Focus is requested first because a text component hides its
 * selection while unfocused.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectAllListener implements ActionListener {
   private editor editorWindow;

   SelectAllListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.editorPane.requestFocusInWindow();
      this.editorWindow.editorPane.selectAll();
   }
}
