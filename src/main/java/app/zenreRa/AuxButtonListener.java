package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AuxButtonListener implements ActionListener {
   private editor editorWindow;

   AuxButtonListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // the template window hands back the template chosen to insert
      this.editorWindow.editorPane.replaceSelection(this.editorWindow.templateInserter.templateText);
   }
}
