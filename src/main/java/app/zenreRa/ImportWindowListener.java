/*
 * When the user asks to close an imp window, this passes the request to that window's finishup
 * method and does nothing else.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ImportWindowListener extends WindowAdapter {
    private imp importer;
    
    
    
    ImportWindowListener(imp importer) {
        this.importer = importer;
    } // constructor
    

    public void windowClosing(WindowEvent evt) {
        importer.finishup();
    } // windowClosing
    
    
}
