/*
 * Opens a showdevpreferences window each time the action fires, passing it the developer frame's
 * exportButton, baseDir and appDataPath as they are at that moment.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPreferencesListener implements ActionListener {
   private developer developerFrame;

   ShowPreferencesListener(developer developerFrame) {
      this.developerFrame = developerFrame;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      new showdevpreferences(this.developerFrame.exportButton, this.developerFrame.baseDir, this.developerFrame.appDataPath);
   }
}
