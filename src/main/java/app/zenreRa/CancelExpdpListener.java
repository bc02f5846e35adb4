/*
 * Calls finishup on the expdp window it was built with each time its action fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelExpdpListener implements ActionListener {
    private expdp exporter;
    
    
    
    CancelExpdpListener(expdp exporter) {
        this.exporter = exporter;
    } // constructor

    
    public void actionPerformed(ActionEvent evt) {
        exporter.finishup();
    } // actionPerformed
}
