/*
 * Guards the primary key Add action of the create table window. If the first table, which holds
 * the columns, has no rows, it warns the user and marks the layout as not ready. Otherwise it does
 * nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CreateTablePrimaryKeyAddListener implements ActionListener {
    private CREATETABLE table;

    CreateTablePrimaryKeyAddListener(CREATETABLE table){
        this.table = table;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        // Only an empty table counts; one row or more passes without any check of its content.
        if(((objectaction.setJTable)((ArrayList) table.tableViews.get(0)).get(0)).table.getRowCount() == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Please create at least one column before creating primary key constraint");
            table.layoutReady = false;
        }
    }
}
