/*
 * Action listener that refuses unique constraint creation while the create-table form has no
 * columns, warning the user in a dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class UniqueConstraintNoColumnWarning implements ActionListener {
    private CREATETABLE table;
    UniqueConstraintNoColumnWarning(CREATETABLE table){
        this.table = table;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        // Only the grid at position 0 of the first tableViews list is checked; when it has zero
        // rows, layoutReady is set to false.
        if(((objectaction.setJTable)((ArrayList) table.tableViews.get(0)).get(0)).table.getRowCount() == 0) {
            JFrame frame2 = new JFrame();
            JOptionPane.showMessageDialog(frame2, "Please create at least one column before creating unique constraint");
            table.layoutReady = false;
            return;
        }
    }


}
