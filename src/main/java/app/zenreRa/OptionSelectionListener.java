/*
 * Splits the options dialog's selected entry at its first '|' and selects the two parts in the
 * option and sub-option combos.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionSelectionListener implements ActionListener {
    private zenreRa database;
    
    
    OptionSelectionListener(zenreRa database) {
        this.database = database;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        // Example: "Tables|Create" selects Tables and then Create; an entry with no '|' makes
        // indexOf return -1 and substring throw.
        database.jcboption.setSelectedItem(database.optionsDialog.selectedoption.substring(0,database.optionsDialog.selectedoption.indexOf('|')));
        database.subOptionCombo.setSelectedItem(database.optionsDialog.selectedoption.substring(database.optionsDialog.selectedoption.indexOf('|')+1));
    } // actionPerformed
    
    
}
