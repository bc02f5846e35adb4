/*
 * Calls applyreadoutputpreferences on the editor$populateoutput instance given to the constructor
 * whenever the bound action fires; the event itself is not read.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyOutputPreferencesListener implements ActionListener {
   private editor editorWindow;
   private editor$populateoutput output;

   ApplyOutputPreferencesListener(editor$populateoutput output, editor editorWindow) {
      this.output = output;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.output.applyreadoutputpreferences();
   }
}
