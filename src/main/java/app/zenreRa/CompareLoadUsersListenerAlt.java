/*
 * Loads the user names of the database chosen in the second combo into the second schema combo,
 * showing a database error dialog when the query fails.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CompareLoadUsersListenerAlt implements ActionListener {
    private compare comparer;
    
    
    
    CompareLoadUsersListenerAlt(compare comparer) {
        this.comparer = comparer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        // The selected index doubles as an index into list2, which holds the connections in the
        // same order as the combo's display strings.
        comparer.connection2 = (Connection) comparer.list2.get(comparer.database2Combo.getSelectedIndex()); // the database chosen
        try {
            comparer.resultRows2 = comparer.sqlRunner.getVector2(comparer.connection2,"select username from all_users order by username","N","Y"); // second host
        } catch (SQLException sqe) {
            JOptionPane.showMessageDialog(new JFrame(), sqe.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
        }
        // Element 1 of the getVector2 result becomes the combo's choices; if the query threw, the
        // earlier resultRows2 value is used instead.
        DefaultComboBoxModel model = new DefaultComboBoxModel<>((Vector) comparer.resultRows2.elementAt(1));
        comparer.schema2Combo.setModel(model);
    } // actionPerformed
    
    
    
}
