/*
 * Calls finishup on the imp window it was built with each time its action fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelImportListener implements ActionListener {
    private imp importer;
    
    
    
    CancelImportListener(imp importer) {
        this.importer = importer;
    } // constructor

    
    public void actionPerformed(ActionEvent evt) {
        importer.finishup();
    } // actionPerformed
}
