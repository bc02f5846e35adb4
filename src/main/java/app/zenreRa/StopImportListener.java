/*
 * Stops a running import by destroying its process and noting this in the log area. When no import
 * process has been started, the click does nothing and logs nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopImportListener implements ActionListener {
    private imp$logscreen logScreen;
    private imp importer;
    
    
    
    StopImportListener(imp$logscreen logScreen, imp importer) {
        this.logScreen = logScreen;
        this.importer = importer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        if (importer.importProcess != null) {
            importer.importProcess.destroy();
            logScreen.logArea.append("\nImport stopped\n");
        }
    } // actionPerformed
    
    
}
