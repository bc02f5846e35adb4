package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnnamedButtonListener implements ActionListener {
   private editor editorWindow;

   UnnamedButtonListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // the history window hands back the statement chosen to insert
      this.editorWindow.editorPane.replaceSelection(this.editorWindow.historyView.selectedText);
   }
}
