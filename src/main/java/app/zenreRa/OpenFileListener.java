/*
 * Lets the user pick a file, starting in the editor's preferred folder. It loads the file into the
 * editor pane, reapplies the editor preferences to the new document and records the text and path
 * in savedText and savedFileName.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class OpenFileListener implements ActionListener {
   private editor editorWindow;

   OpenFileListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.editorWindow.fileChooser = new JFileChooser(this.editorWindow.editorPreferences.editorFilePath);
      // Cancelling or closing the chooser leaves the editor unchanged.
      if (this.editorWindow.fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
         File file = this.editorWindow.fileChooser.getSelectedFile();
         try {
            // FileReader decodes the file with the platform's default charset.
            FileReader reader = new FileReader(file);
            this.editorWindow.editorPane.read(reader, null);
            reader.close();
            // read() replaces the document: keep the editor's styles and undo history on the new text
            String text = this.editorWindow.editorPane.getText();
            this.editorWindow.applyreadeditorpreferences();
            this.editorWindow.editorPane.setText(text);
            // savedText is read back from the pane after setText, so it matches exactly what the
            // pane holds.
            this.editorWindow.savedText = this.editorWindow.editorPane.getText();
            this.editorWindow.savedFileName = file.getPath();
         } catch (IOException e) {
            // On a read error the message is shown and the saved text and file name keep their old
            // values.
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error reading file", JOptionPane.ERROR_MESSAGE);
         }
      }
   }
}
