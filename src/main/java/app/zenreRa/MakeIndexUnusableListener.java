/*
 * After a confirmation, marks the index selected in the parent's table unusable with one ALTER
 * INDEX statement run by the parent's update runner. The index name comes from column 1 of the
 * selected row and is qualified by column 0.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class MakeIndexUnusableListener implements ActionListener {
    private select parent;

    MakeIndexUnusableListener(select parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (parent.table.getSelectedRow() == -1) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Please select an index");
        } else {
            int answer;
            if ((answer = JOptionPane.showConfirmDialog(null, "Make index " + parent.table.getValueAt(parent.table.getSelectedRow(), 1).toString() + " unusable?", "Confirm dialog", JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
                ArrayList sqlList = new ArrayList();
                // Example: APP in column 0 and IDX1 in column 1 give "alter index APP.IDX1
                // unusable ", and the trailing space is part of the string.
                sqlList.add("alter index " + parent.table.getValueAt(parent.table.getSelectedRow(), 0).toString() + "." + parent.table.getValueAt(parent.table.getSelectedRow(), 1).toString() + " unusable ");
                parent.updateRunner.processsql(parent.connection, sqlList, parent.limitButton, parent.prefsKey, parent.prefsSection);
            }

        }
    }
}
