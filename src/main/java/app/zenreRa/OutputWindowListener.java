package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class OutputWindowListener extends WindowAdapter {
   private displayoutput window;

   OutputWindowListener(displayoutput owner) {
      window = owner;
   }

   @Override
   public void windowClosing(WindowEvent event) {
      window.dispose();
      // the button that re-lists the window the action came from
      if (window.parentButton != null)
         window.parentButton.doClick();
   }
}
