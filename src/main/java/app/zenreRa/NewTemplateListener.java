/*
 * Starts a new template: it clears currentTemplate and replaces helper with a TemplateEditor that
 * gets the extra button and two empty strings.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewTemplateListener implements ActionListener {
   private inserttemplate templates;

   NewTemplateListener(inserttemplate templates) {
      this.templates = templates;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.templates.currentTemplate = null;
      this.templates.helper = new TemplateEditor(this.templates.extraButton, "", "");
   }
}
