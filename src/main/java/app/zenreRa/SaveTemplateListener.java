/*
 * Stores the template editor's name and content in the templates XML document, then closes the
 * editor and writes the templates out. A missing document gets a templates root. With no current
 * template, a new template element with empty name and content children is appended, so the
 * setText calls below find both children.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdom.Document;
import org.jdom.Element;

final class SaveTemplateListener implements ActionListener {
   private inserttemplate templates;

   SaveTemplateListener(inserttemplate templates) {
      this.templates = templates;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // the template editor was saved: a new template is added, an edited one changed
      if (this.templates.document == null) {
         this.templates.document = new Document(new Element("templates"));
      }
      if (this.templates.currentTemplate == null) {
         this.templates.currentTemplate = new Element("template");
         this.templates.currentTemplate.addContent(new Element("name"));
         this.templates.currentTemplate.addContent(new Element("content"));
         this.templates.document.getRootElement().addContent(this.templates.currentTemplate);
      }
      // An edited template is changed in place, because currentTemplate is the element already in
      // the document.
      this.templates.currentTemplate.getChild("name").setText(this.templates.helper.nameField.getText());
      this.templates.currentTemplate.getChild("content").setText(this.templates.helper.contentArea.getText());
      // The editor is closed before the templates are written.
      this.templates.helper.dispose();
      this.templates.savetemplates();
   }
}
