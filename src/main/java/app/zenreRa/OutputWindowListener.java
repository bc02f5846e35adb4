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
   }
}
