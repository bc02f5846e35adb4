/*
 * Calls cut on the editor window's editorPane each time the action fires, leaving it to the pane
 * what is cut and where it goes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CutListener implements ActionListener {
   private editor editorWindow;

   CutListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.editorPane.cut();
   }
}
