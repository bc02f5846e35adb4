/*
 * Passes each action event unchanged to the main window's act1 method, so the handling for the
 * registered components lives in act1.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZenreRaActionListener implements ActionListener {
    private zenreRa database;
    
    
    ZenreRaActionListener(zenreRa database) {
        this.database = database;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        database.act1(evt);
    } // actionPerformed
    
    
}
