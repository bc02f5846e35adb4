/*
 * Calls the editor's runsql with the fixed argument jbexplainplan and leaves everything else to
 * runsql.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExplainPlanListener implements ActionListener {
   private editor editorWindow;

   ExplainPlanListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.runsql("jbexplainplan");
   }
}
