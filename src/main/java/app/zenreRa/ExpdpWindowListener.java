/*
 * Calls finishup on the expdp window when a close is requested; WindowAdapter leaves all other
 * window events unhandled.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExpdpWindowListener extends WindowAdapter {
    private expdp exporter;
    
    
    
    ExpdpWindowListener(expdp exporter) {
        this.exporter = exporter;
    } // constructor
    

    public void windowClosing(WindowEvent evt) {
        exporter.finishup();
    } // windowClosing
    
    
}
