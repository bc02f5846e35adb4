/*
 * Passes each action event unchanged to the act1 method of the devoptionslist window given to the
 * constructor.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionActionListener2 implements ActionListener {
   private devoptionslist optionsList;

   OptionActionListener2(devoptionslist optionsList) {
      this.optionsList = optionsList;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.optionsList.act1(event);
   }
}
