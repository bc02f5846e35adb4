/*
 * Fetches the source of the program selected in the openprogram dialog, stores it in programText,
 * clicks the parent button and disposes the dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class OpenSelectedProgramListener implements ActionListener {
   private openprogram opener;

   OpenSelectedProgramListener(openprogram opener) {
      this.opener = opener;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      try {
         String source = this.opener.getsource();
         // A null source means no program is selected, and the dialog stays open.
         if (source == null) {
            JOptionPane.showMessageDialog(this.opener, "Please select a program");
            return;
         }
         // programText is set before the click, so the parent button's listener can read it.
         this.opener.programText = source;
         this.opener.parentButton.doClick();
         this.opener.dispose();
      } catch (SQLException e) {
         JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
      }
   }
}
