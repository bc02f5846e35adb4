/*
 * Writes the text of an output window's area to a file chosen in a save dialog. A cancelled dialog
 * writes nothing. try-with-resources closes the writer even when the write fails, and an
 * IOException is shown in a message box over the window.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

final class SaveActionListener implements ActionListener {
   private displayoutput window;

   SaveActionListener(displayoutput owner) {
      window = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      JFileChooser chooser = new JFileChooser();
      if (chooser.showSaveDialog(window) != JFileChooser.APPROVE_OPTION)
         return;
      try (FileWriter writer = new FileWriter(chooser.getSelectedFile())) {
         writer.write(window.outputArea.getText());
      } catch (IOException e) {
         JOptionPane.showMessageDialog(window, e.getMessage());
      }
   }
}
