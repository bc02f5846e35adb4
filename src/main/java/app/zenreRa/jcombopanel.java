/*
 * Builds a combo box of NameValuePair items from rows whose first two cells give each pair's
 * values, drawn by TwoColumnCellRenderer.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.JComboBox;

public class jcombopanel {
    
    public JComboBox getcombo(Vector rowVector) {
        Vector comboBoxItems = new Vector();
        // A blank pair leads the list, so row i lands at index i+1 and an empty input still gives
        // one item.
        comboBoxItems.addElement(new NameValuePair(" ", " "));
        for (Vector currentRow : (Vector<Vector>) rowVector) {
            comboBoxItems.addElement(new NameValuePair(currentRow.elementAt(0).toString(), currentRow.elementAt(1).toString()));
        }
        JComboBox __jcombopanel = new JComboBox(comboBoxItems);
        __jcombopanel.setRenderer(new TwoColumnCellRenderer());
        return __jcombopanel;
    }
}
