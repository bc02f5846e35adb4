/*
 * Opens the template picker for an editor. It first makes sure a templates file exists for the
 * editor's connection under the preferences path, copying the bundled default file there if it is
 * missing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class InsertTemplateListener implements ActionListener {
   private editor editorWindow;

   InsertTemplateListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // the first time, the templates that ship with the program are copied to where inserttemplate keeps them
      File file = new File(this.editorWindow.preferencesPath + this.editorWindow.connectionName + "templates.xml");
      // The path is preferencesPath, connectionName and templates.xml joined with no separator
      // added, so preferencesPath must end with its own separator.
      if (!file.exists()) {
         try {
            // A relative resource name is looked up next to this class, in the app.zenreRa
            // package.
            InputStream defaults = getClass().getResourceAsStream("templates.xml");
            // Parent folders are created first, so the copy does not fail on a missing directory.
            // Files.copy also refuses an existing target, which the exists check rules out.
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(defaults, file.toPath());
            defaults.close();
         } catch (IOException e) {
            // A failed copy is reported, but the picker below still opens.
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error writing templates.xml", JOptionPane.ERROR_MESSAGE);
         }
      }
      this.editorWindow.templateInserter = new inserttemplate(this.editorWindow.auxButtonTwo, this.editorWindow.connectionName, this.editorWindow.preferencesPath);
   }
}
