/*
 * Shows the owners label and field only while Users is selected, and the tables pair only while
 * Tables is; any other choice hides both pairs. The equals calls start from the literal, so a null
 * selection hides all four instead of failing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// shows the user list for "Users" and the table list for "Tables"
final class ExportModeListener implements ActionListener {
    private exp exporter;
    
    
    
    ExportModeListener(exp exporter) {
        this.exporter = exporter;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        exporter.ownersLabel.setVisible("Users".equals(exporter.fullDbCombo.getSelectedItem()));
        exporter.ownersField.setVisible("Users".equals(exporter.fullDbCombo.getSelectedItem()));
        exporter.tablesLabel.setVisible("Tables".equals(exporter.fullDbCombo.getSelectedItem()));
        exporter.tablesField.setVisible("Tables".equals(exporter.fullDbCombo.getSelectedItem()));
    } // actionPerformed
    
    
}
