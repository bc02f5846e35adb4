/*
 * Guards unique-constraint creation on an ALTERTABLE form. If the first table view holds no rows,
 * it warns the user and clears layoutReady; with rows present it does nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class UniqueConstraintAction implements ActionListener {
    // Fields
    private ALTERTABLE alterTable;

    UniqueConstraintAction(ALTERTABLE alterTable) {
        this.alterTable = alterTable;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Only element 0 of the first entry in tableViews is checked.
        if(((objectaction.setJTable)((ArrayList) alterTable.tableViews.get(0)).get(0)).table.getRowCount()==0) {
            JOptionPane.showMessageDialog(new JFrame(), "Please create at least one column before creating unique constraint");
            alterTable.layoutReady = false;
            return;
        }
    }
}
