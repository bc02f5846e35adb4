package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
   private displayoutput window;

   CloseActionListener(displayoutput owner) {
      window = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      window.dispose();
      // the button that re-lists the window the action came from
      if (window.parentButton != null)
         window.parentButton.doClick();
   }
}
