/*
 * Opens a TemplateEditor on the name and content child texts of the template selected in the
 * inserttemplate window. It passes the window's extraButton along and keeps the element in
 * currentTemplate. With nothing selected, only a prompt appears.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.jdom.Element;

final class EditTemplateListener implements ActionListener {
   private inserttemplate templates;

   EditTemplateListener(inserttemplate templates) {
      this.templates = templates;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Element template = this.templates.getselectedtemplate();
      if (template == null) {
         JOptionPane.showMessageDialog(this.templates, "Please select a template");
         return;
      }
      this.templates.currentTemplate = template;
      this.templates.helper = new TemplateEditor(this.templates.extraButton, template.getChildText("name"), template.getChildText("content"));
   }
}
