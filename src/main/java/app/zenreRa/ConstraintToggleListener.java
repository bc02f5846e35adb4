/*
 * Enables or disables a constraint on the owner's object. With a row selected in the owner's
 * table, it offers ENABLE or DISABLE in an OK/Cancel dialog. On OK it sends one ALTER statement
 * through the owner's update runner, with the owner's connection and settings.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ConstraintToggleListener implements ActionListener {
    private select owner;
    private String objectType;

    ConstraintToggleListener(final select owner, final String objectType) {
        this.owner = owner;
        this.objectType = objectType;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        if (owner.table.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "Please select a constraint");
            return;
        }
        final Object[] options = {"ENABLE", "DISABLE"};
        final JComboBox combo = new JComboBox<>(options);
        final Object[] dialogItems = {"ENABLE/DISABLE", combo};
        final int n;
        // Option type 2 is OK_CANCEL_OPTION, and only a result of OK_OPTION (0) builds the
        // statement.
        if ((n = JOptionPane.showConfirmDialog(null, dialogItems, "Confirm dialog", 2)) == 0) {
            final ArrayList<String> commands = new ArrayList<>();
            // The constraint name comes from column 1 of the selected row. For example, type
            // TABLE, owner APP, object ORDERS, name ORDERS_PK and DISABLE give "ALTER TABLE
            // APP.ORDERS modify constraint ORDERS_PK DISABLE".
            commands.add(new StringBuilder().append("ALTER ").append(objectType).append(" ").append(owner.owner).append(".").append(owner.objectName).append(" modify constraint ").append(owner.table.getValueAt(owner.table.getSelectedRow(), 1).toString()).append(" ").append((String)combo.getSelectedItem()).toString());
            owner.updateRunner.processsql(owner.connection, commands, owner.limitButton, owner.prefsKey, owner.prefsSection);
        }
    }
}
