/*
 * Disposes the openprogram window it was built with each time its action fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseProgramListListener implements ActionListener {
   private openprogram opener;

   CloseProgramListListener(openprogram opener) {
      this.opener = opener;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.opener.dispose();
   }
}
