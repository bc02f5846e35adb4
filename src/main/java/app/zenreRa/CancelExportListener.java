/*
 * Calls finishup on the exp window it was built with each time its action fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelExportListener implements ActionListener {
    private exp exporter;
    
    
    
    CancelExportListener(exp exporter) {
        this.exporter = exporter;
    } // constructor

    
    public void actionPerformed(ActionEvent evt) {
        exporter.finishup();
    } // actionPerformed
}
