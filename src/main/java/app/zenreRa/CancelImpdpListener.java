/*
 * Calls finishup on the impdp window it was built with each time its action fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelImpdpListener implements ActionListener {
    private impdp importer;
    
    
    
    CancelImpdpListener(impdp importer) {
        this.importer = importer;
    } // constructor

    
    public void actionPerformed(ActionEvent evt) {
        importer.finishup();
    } // actionPerformed
}
