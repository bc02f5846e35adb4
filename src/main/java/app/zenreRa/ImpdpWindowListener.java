/*
 * When the user asks to close an impdp window, this passes the request to that window's finishup
 * method and does nothing else.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ImpdpWindowListener extends WindowAdapter {
    private impdp importer;
    
    
    
    ImpdpWindowListener(impdp importer) {
        this.importer = importer;
    } // constructor
    

    public void windowClosing(WindowEvent evt) {
        importer.finishup();
    } // windowClosing
    
    
}
