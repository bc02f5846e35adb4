package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// closes the log window only; the program goes on
final class CloseUtilityLogListener implements ActionListener {
    private utilitylog logScreen;
    
    
    
    CloseUtilityLogListener(utilitylog logScreen) {
        this.logScreen = logScreen;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        logScreen.dispose();
    } // actionPerformed
    
    
}
