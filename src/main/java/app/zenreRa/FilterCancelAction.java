/*
 * Passes a key-bound action event to the owning filter's act1, the handler a button click also
 * reaches.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// the Enter key on the focused button
final class FilterCancelAction extends AbstractAction {
   private filter owner;

   FilterCancelAction(filter owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.owner.act1(event);
   }
}
