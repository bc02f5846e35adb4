/*
 * Action listener that disposes the dialog held by its checkversion owner, closing that window
 * when the bound button fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// listens for command button events

  final class CloseDialogListener implements ActionListener
  {

      private checkversion owner;

      CloseDialogListener
       (checkversion owner)
      {
          this.owner = owner;
      }

      public final void actionPerformed(ActionEvent e) 
      {
          owner.dialog.dispose();
      }

// end of class
  }
