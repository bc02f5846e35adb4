package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// shows the user and table fields only when "Users" is chosen; fires inside imp's constructor
final class ImportModeListener implements ActionListener {
    private imp importer;
    
    
    
    ImportModeListener(imp importer) {
        this.importer = importer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        boolean users = "Users".equals(importer.fullDbCombo.getSelectedItem());
        importer.fromUsersLabel.setVisible(users);
        importer.fromUsersField.setVisible(users);
        importer.toUsersLabel.setVisible(users);
        importer.toUsersField.setVisible(users);
        importer.tablesLabel.setVisible(users);
        importer.tablesField.setVisible(users);
    } // actionPerformed
    
    
}
