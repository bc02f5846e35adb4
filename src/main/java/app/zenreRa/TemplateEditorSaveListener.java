/*
 * Checks that the template has a name, then clicks the caller's button so the owning window takes
 * the fields. A blank name, even only spaces, shows a message and keeps the editor open.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TemplateEditorSaveListener implements ActionListener {
   private TemplateEditor templateEditor;

   TemplateEditorSaveListener(TemplateEditor templateEditor) {
      this.templateEditor = templateEditor;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.templateEditor.nameField.getText().trim().isEmpty()) {
         JOptionPane.showMessageDialog(this.templateEditor, "Please enter a template name");
         return;
      }
      this.templateEditor.parentButton.doClick();
   }
}
