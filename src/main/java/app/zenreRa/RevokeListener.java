/*
 * Revokes a privilege on the owner's object once a row is selected in the owner's table. It shows
 * an OK/Cancel dialog with "Cascade constraints" and "Force" check boxes. On OK it sends one
 * REVOKE statement through the owner's update runner.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class RevokeListener implements ActionListener {
    private select owner;
    private String objectType;

    RevokeListener(final select owner, final String objectType) {
        this.owner = owner;
        this.objectType = objectType;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        if (owner.table.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "Please select a privilege");
            return;
        }
        final JCheckBox option1 = new JCheckBox("Cascade constraints");
        final JCheckBox option2 = new JCheckBox("Force");
        final Object[] dialogItems = {"Revoke permission", option1, option2};
        final int n;
        if ((n = JOptionPane.showConfirmDialog(null, dialogItems, "Confirm dialog", 2)) == 0) {
            String option1String = "";
            String option2String = "";
            if (option1.isSelected()) {
                option1String = "CASCADE CONSTRAINTS";
            }
            if (option2.isSelected()) {
                option2String = "FORCE";
            }
            // The two options exclude each other. Choosing both shows an error dialog (message
            // type 0 is ERROR_MESSAGE) and sends nothing.
            if (option1.isSelected() && option2.isSelected()) {
                JOptionPane.showMessageDialog(new JFrame(), "CASCADE CONSTRAINTS and FORCE option cannot be used together", "Option error", 0);
                return;
            }
            String objectTypeString = "";
            // Only DIRECTORY objects get a keyword between ON and the owner; every other type uses
            // just owner.objectName.
            if (objectType.equals("DIRECTORY")) {
                objectTypeString = " DIRECTORY ";
            }
            final ArrayList<String> commands = new ArrayList<>();
            // Column 2 holds the privilege and column 1 the grantee. For example, SELECT, grantee
            // APP_USER, owner APP, object ORDERS with only Force checked gives "REVOKE SELECT ON
            // APP.ORDERS FROM APP_USER  FORCE". Each unchecked option leaves an extra space.
            commands.add(new StringBuilder().append("REVOKE ").append(owner.table.getValueAt(owner.table.getSelectedRow(), 2).toString()).append(" ON ").append(objectTypeString).append(owner.owner).append(".").append(owner.objectName).append(" FROM ").append(owner.table.getValueAt(owner.table.getSelectedRow(), 1).toString()).append(" ").append(option1String).append(" ").append(option2String).toString());
            owner.updateRunner.processsql(owner.connection, commands, owner.limitButton, owner.prefsKey, owner.prefsSection);
        }
    }
}
