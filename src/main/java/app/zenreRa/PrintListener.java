/*
 * Prints the editor pane's text through JTextComponent's print dialog, and shows a printer failure
 * in an error dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.awt.print.PrinterException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class PrintListener implements ActionListener {
   private editor editorWindow;

   PrintListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      try {
         // The call blocks until printing ends. Its false result on a user cancel is not checked.
         this.editorWindow.editorPane.print();
      } catch (PrinterException e) {
         JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Print error", JOptionPane.ERROR_MESSAGE);
      }
   }
}
