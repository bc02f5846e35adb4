/*
 * Kills the utility process of a log window and notes this in its log.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopUtilityListener implements ActionListener {
    private utilitylog logScreen;
    
    
    
    StopUtilityListener(utilitylog logScreen) {
        this.logScreen = logScreen;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        // destroy does not wait for the process to exit, so the message is appended at once.
        logScreen.process.destroy();
        logScreen.logArea.append("\nStopped\n");
    } // actionPerformed
    
    
}
