/*
 * Applies the database frame preferences on each action event, but only while the main window's
 * active flag is set; otherwise the event is ignored.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreferencesActionListener implements ActionListener {
    private zenreRa database;
    
    
    PreferencesActionListener(zenreRa database) {
        this.database = database;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        if (database.active) {
            database.applydatabaseFramepreferences();
        }
    } // actionPerformed
    
    
}
