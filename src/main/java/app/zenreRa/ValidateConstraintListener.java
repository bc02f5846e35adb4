/*
 * Lets the user set the constraint selected in the parent's table to VALIDATE or NOVALIDATE. The
 * confirm dialog holds a label and a combo box, and on OK one statement is built from the object
 * type given at construction, the parent's owner and object name, the constraint name in column 1
 * and the chosen keyword, then run by the parent's update runner.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ValidateConstraintListener implements ActionListener {
    private String objectType;
    private select parent;

    ValidateConstraintListener(select parent, String objectType) {
        this.parent = parent;
        this.objectType = objectType;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (parent.table.getSelectedRow() == -1) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Please select a constraint");
        } else {
            JComboBox box = new JComboBox(new String[]{"VALIDATE", "NOVALIDATE"});
            Object[] options = new Object[]{"VALIDATE/NOVALIDATE", box};
            int choice;
            if ((choice = JOptionPane.showConfirmDialog(null, options, "Confirm dialog", JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
                ArrayList sqlList = new ArrayList();
                // Example: type TABLE, owner APP, object T1, constraint C1 and NOVALIDATE give
                // "ALTER TABLE APP.T1 modify constraint C1 NOVALIDATE".
                sqlList.add("ALTER " + objectType + " " + parent.owner + "." + parent.objectName + " modify constraint " + parent.table.getValueAt(parent.table.getSelectedRow(), 1).toString() + " " + (String)box.getSelectedItem());
                parent.updateRunner.processsql(parent.connection, sqlList, parent.limitButton, parent.prefsKey, parent.prefsSection);
            }
        }
    }
}
