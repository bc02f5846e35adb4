/*
 * On a right click in a table, selects the clicked row in the main table and opens the action
 * popup menu at the click point.
 */
package app.zenreRa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

final class TableRightClickListener extends MouseAdapter {
    private zenreRa database;
    
    
    
    TableRightClickListener(zenreRa database) {
        this.database = database;
    } // constructor
    

    public void mouseClicked(final MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) {
            JTable source = (JTable)e.getSource();
            // rowAtPoint gives -1 when the click falls below the last row.
            int row = source.rowAtPoint( e.getPoint() );
            int column = source.columnAtPoint( e.getPoint() );
            // Selecting the row before showing the menu makes the clicked row the current
            // selection while the menu is open.
            database.mainTable.setRowSelectionInterval(row, row);
            database.actionMenu.show(e.getComponent(), e.getX(), e.getY());
        } //if
    } // mouseClicked
    
    
}
