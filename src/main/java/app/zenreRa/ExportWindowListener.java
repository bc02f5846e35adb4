/*
 * Calls finishup on the exp window when a close is requested; WindowAdapter leaves all other
 * window events unhandled.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExportWindowListener extends WindowAdapter {
    private exp exporter;
    
    
    
    ExportWindowListener(exp exporter) {
        this.exporter = exporter;
    } // constructor
    

    public void windowClosing(WindowEvent evt) {
        exporter.finishup();
    } // windowClosing
    
    
}
