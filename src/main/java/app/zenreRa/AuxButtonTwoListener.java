package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AuxButtonTwoListener implements ActionListener {
   private editor editorWindow;

   AuxButtonTwoListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // the open program window hands back the source of the chosen program
      this.editorWindow.editorPane.setText(this.editorWindow.programOpener.programText);
      this.editorWindow.editorPane.setCaretPosition(0);
   }
}
