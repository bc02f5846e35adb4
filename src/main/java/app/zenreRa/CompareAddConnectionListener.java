/*
 * Records the connection just made in the first connection frame, and its display string, on the
 * compare object, then rebuilds the first database combo to show and select it.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class CompareAddConnectionListener implements ActionListener {
    private compare comparer;
    
    
    
    CompareAddConnectionListener(compare comparer) {
        this.comparer = comparer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        comparer.connection1 = comparer.connection1Frame.conn; // always add to list
        // list1 and items1 grow together, so a display string's combo index is also its
        // connection's index in list1, which CompareLoadUsersListener relies on.
        comparer.list1.add(comparer.connection1);
        comparer.serverName = comparer.connection1Frame.displaystring;
        comparer.items1.add(comparer.serverName);
        DefaultComboBoxModel model = new DefaultComboBoxModel<>(comparer.items1);
        comparer.database1Combo.setModel(model);
        comparer.database1Combo.setSelectedItem(comparer.serverName);
    } // actionPerformed
    
    
    
}
