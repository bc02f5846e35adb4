/*
 * After a confirmation, drops the constraint selected in the parent's table by sending one ALTER
 * statement through the parent's update runner. The object type given at construction becomes the
 * keyword after ALTER, and the constraint name is read from column 1 of the selected row.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DisableConstraintListener2 implements ActionListener {
    private String objectType;
    private select parent;

    DisableConstraintListener2(select parent, String objectType) {
        this.parent = parent;
        this.objectType = objectType;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (parent.table.getSelectedRow() == -1) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Please select a constraint");
        } else {
            int answer;
            // Cancel or closing the dialog returns something other than OK_OPTION, so no SQL runs.
            if ((answer = JOptionPane.showConfirmDialog(null, "Drop constraint " + parent.table.getValueAt(parent.table.getSelectedRow(), 1).toString() + "?", "Confirm dialog", JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
                ArrayList sqlList = new ArrayList();
                // Example: type TABLE, owner APP, object T1 and constraint C1 give "ALTER TABLE
                // APP.T1 drop constraint C1".
                sqlList.add("ALTER " + objectType + " " + parent.owner + "." + parent.objectName + " drop constraint " + parent.table.getValueAt(parent.table.getSelectedRow(), 1).toString());
                parent.updateRunner.processsql(parent.connection, sqlList, parent.limitButton, parent.prefsKey, parent.prefsSection);
            }
        }
    }
}
