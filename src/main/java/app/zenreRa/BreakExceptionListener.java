/*
 * Calls stepmethod on the debugmode window with the fixed argument "break_exception" whenever the
 * action fires, without reading the event's details.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BreakExceptionListener implements ActionListener {
   private debugmode debugWindow;

   BreakExceptionListener(debugmode debugWindow) {
      this.debugWindow = debugWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.debugWindow.stepmethod("break_exception");
   }
}
