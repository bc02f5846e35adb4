/*
 * Records the connection from the second connection frame and its display string on the compare
 * object, then rebuilds the second database combo and selects the new entry.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class CompareAddConnectionListenerAlt implements ActionListener {
    private compare comparer;
    
    
    
    CompareAddConnectionListenerAlt(compare comparer) {
        this.comparer = comparer;
    } // constructor
    
    
    public void actionPerformed(ActionEvent evt) {
        comparer.connection2 = comparer.connection2Frame.conn; // always add to list
        // list2 and items2 are appended in step, so the combo's selected index maps to the
        // matching connection in list2 when CompareLoadUsersListenerAlt reads it.
        comparer.list2.add(comparer.connection2);
        comparer.serverPort = comparer.connection2Frame.displaystring;
        comparer.items2.add(comparer.serverPort);
        DefaultComboBoxModel model = new DefaultComboBoxModel<>(comparer.items2);
        comparer.database2Combo.setModel(model);
        comparer.database2Combo.setSelectedItem(comparer.serverPort);
    } // actionPerformed
    
    
    
}
