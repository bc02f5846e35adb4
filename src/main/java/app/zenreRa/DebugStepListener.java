/*
 * Forwards every click to stepmethod of its debugmode window with the breakflag given at
 * construction, so several buttons can share this class, each with its own flag.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DebugStepListener implements ActionListener {
   private debugmode debugWindow;
   private String breakflag;

   DebugStepListener(debugmode debugWindow, String breakflag) {
      this.debugWindow = debugWindow;
      this.breakflag = breakflag;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.debugWindow.stepmethod(this.breakflag);
   }
}
