/*
 * Closes the template editor without clicking the caller's button, so nothing is handed back and
 * no template changes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TemplateEditorCancelListener implements ActionListener {
   private TemplateEditor templateEditor;

   TemplateEditorCancelListener(TemplateEditor templateEditor) {
      this.templateEditor = templateEditor;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.templateEditor.dispose();
   }
}
