package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreferenceExitListener implements ActionListener {
   private editor editorWindow;

   PreferenceExitListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // the preferences window was closed: every open editor re-reads its preferences
      if (this.editorWindow.open) {
         this.editorWindow.applyreadeditorpreferences();
      }
   }
}
