/*
 * Passes each button click to the owning filter's act1, the same handler FilterCancelAction calls
 * for the key.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterCancelListener implements ActionListener {
   private filter owner;

   FilterCancelListener(filter owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.act1(event);
   }
}
