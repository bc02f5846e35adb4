/*
 * Forwards each action event from the component it is registered on to the given columndetails
 * object's actinnerpartition method, passing the event unchanged.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnPartitionActionListener implements ActionListener {
    private columndetails columnmenu;
    
    
    
    ColumnPartitionActionListener(columndetails columnmenu) {
        this.columnmenu = columnmenu;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        columnmenu.actinnerpartition(evt);
    } // actionPerformed
    
    
}
