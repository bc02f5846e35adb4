/*
 * Takes the template selected in the inserttemplate dialog, stores its content text on the dialog,
 * clicks the dialog's parent button and then finishes the dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.jdom.Element;

final class InsertChosenTemplateListener implements ActionListener {
   private inserttemplate templates;

   InsertChosenTemplateListener(inserttemplate templates) {
      this.templates = templates;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      Element template = this.templates.getselectedtemplate();
      // With nothing selected the dialog stays open and only prompts.
      if (template == null) {
         JOptionPane.showMessageDialog(this.templates, "Please select a template");
         return;
      }
      this.templates.templateText = template.getChildText("content");
      // templateText is set before the click, so the parent button's listener finds the new
      // content.
      this.templates.parentButton.doClick();
      this.templates.finishup();
   }
}
