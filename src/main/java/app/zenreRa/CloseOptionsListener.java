/*
 * Disposes the devoptionslist window given to the constructor whenever the bound action fires,
 * which closes it and frees its native resources.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseOptionsListener implements ActionListener {
   private devoptionslist optionsList;

   CloseOptionsListener(devoptionslist optionsList) {
      this.optionsList = optionsList;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.optionsList.dispose();
   }
}
