/*
 * Detaches the template element selected in the inserttemplate window from its XML tree and saves
 * the templates at once; with nothing selected only a prompt appears and nothing is saved.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.jdom.Element;

final class DeleteTemplateListener implements ActionListener {
   private inserttemplate templates;

   DeleteTemplateListener(inserttemplate templates) {
      this.templates = templates;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Element template = this.templates.getselectedtemplate();
      if (template == null) {
         JOptionPane.showMessageDialog(this.templates, "Please select a template");
         return;
      }
      template.detach();
      this.templates.savetemplates();
   }
}
