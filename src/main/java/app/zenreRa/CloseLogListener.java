package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// closes the log window only; the import goes on
final class CloseLogListener implements ActionListener {
    private imp$logscreen logScreen;
    
    
    
    CloseLogListener(imp$logscreen logScreen, imp importer) {
        this.logScreen = logScreen;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        logScreen.dispose();
    } // actionPerformed
    
    
}
