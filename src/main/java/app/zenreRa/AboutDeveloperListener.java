/*
 * Opens a new aboutdeveloper window, owned by a fresh JFrame, each time the bound action fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class AboutDeveloperListener implements ActionListener {
   private developer developerFrame;

   AboutDeveloperListener(developer developerFrame) {
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      new aboutdeveloper(new JFrame());
   }
}
