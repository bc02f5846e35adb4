/*
 * Relays each list selection change to columndetails.sel1 with the original event, so the
 * selection handling stays inside that one object.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ColumnSelectionListener implements ListSelectionListener {
    private columndetails columnmenu;
    
    
    
    ColumnSelectionListener(columndetails columnmenu) {
        this.columnmenu = columnmenu;
    } // constructor
    

    public void valueChanged(ListSelectionEvent evt) {
        columnmenu.sel1(evt);
    } // valueChanged
    
    
}
