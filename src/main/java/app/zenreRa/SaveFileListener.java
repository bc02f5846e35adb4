/*
 * Saves the editor's text to a file picked in a save dialog. The dialog opens in the folder from
 * the editor's preferences, with the last saved file preselected, and after a successful write the
 * text and path are recorded on the editor.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class SaveFileListener implements ActionListener {
   private editor editorWindow;

   SaveFileListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // A new chooser is made on each click, so the start folder follows the current preferences.
      this.editorWindow.fileChooser = new JFileChooser(this.editorWindow.editorPreferences.editorFilePath);
      // With no earlier save there is no file to preselect.
      if (this.editorWindow.savedFileName != null) {
         this.editorWindow.fileChooser.setSelectedFile(new File(this.editorWindow.savedFileName));
      }
      if (this.editorWindow.fileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
         File file = this.editorWindow.fileChooser.getSelectedFile();
         try {
            FileWriter writer = new FileWriter(file);
            this.editorWindow.editorPane.write(writer);
            writer.close();
            // savedText and savedFileName change only after the write and close succeed, so a
            // failed save keeps the previous values.
            this.editorWindow.savedText = this.editorWindow.editorPane.getText();
            this.editorWindow.savedFileName = file.getPath();
         } catch (IOException e) {
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error writing file", JOptionPane.ERROR_MESSAGE);
         }
      }
   }
}
