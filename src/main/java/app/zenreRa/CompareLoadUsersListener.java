/*
 * Loads the user names of the database picked in the first combo into the first schema combo, and
 * shows a database error dialog if the query fails.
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

final class CompareLoadUsersListener implements ActionListener {
    private compare comparer;
    
    
    
    CompareLoadUsersListener(compare comparer) {
        this.comparer = comparer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        // The combo index picks the connection because list1 holds connections in the same order
        // as the combo's display strings; a selection must exist.
        comparer.connection1 = (Connection) comparer.list1.get(comparer.database1Combo.getSelectedIndex()); // the database chosen
        try {
            comparer.resultRows1 = comparer.sqlRunner.getVector2(comparer.connection1,"select username from all_users order by username","N","Y"); // first host
        } catch (SQLException sqe) {
            JOptionPane.showMessageDialog(new JFrame(), sqe.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
        }
        // Element 1 of the getVector2 result is the vector used as the choices; after an
        // SQLException, resultRows1 still holds its previous value and that is shown.
        DefaultComboBoxModel model = new DefaultComboBoxModel<>((Vector) comparer.resultRows1.elementAt(1));
        comparer.schema1Combo.setModel(model);
    } // actionPerformed
    
    
}
