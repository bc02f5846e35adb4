/*
 * Opens the ALTERINDEX window for the index selected in the parent's table, or shows a prompt when
 * no row is selected. Columns 0 and 1 of the selected row fill the same argument slots of
 * getarglist that CreateObjectListener fills with the parent's owner and object name.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class AlterIndexListener implements ActionListener {
    private select parent;

    AlterIndexListener(select parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // getSelectedRow returns -1 when nothing is selected, so this check must come before any
        // getValueAt call on that row.
        if (parent.table.getSelectedRow() == -1) {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, "Please select an index");
        } else {
            new ALTERINDEX(parent.getarglist("INDEX", "ALTER", parent.table.getValueAt(parent.table.getSelectedRow(), 0).toString(), parent.table.getValueAt(parent.table.getSelectedRow(), 1).toString(), null, null));
        }
    }
}
