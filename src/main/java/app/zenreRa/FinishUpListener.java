/*
 * Runs the template window's finishup on each click; FinishOnCloseAdapter makes the same call when
 * the window closes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishUpListener implements ActionListener {
   private inserttemplate templates;

   FinishUpListener(inserttemplate templates) {
      this.templates = templates;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.templates.finishup();
   }
}
