/*
 * Builds a combo box of OwnerTablePair items from rows whose first two cells give each pair's
 * values, drawn by OwnerTableRenderer.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.JComboBox;

public class jcombolabel {

    public JComboBox getcombo(Vector rowVector) {
        Vector comboBoxItems = new Vector();
        // A blank pair leads the list, so row i lands at index i+1 and an empty input still gives
        // one item.
        comboBoxItems.addElement(new OwnerTablePair(" ", " "));
        for (Vector currentRow : (Vector<Vector>) rowVector) {
            comboBoxItems.addElement(new OwnerTablePair(currentRow.elementAt(0).toString(), currentRow.elementAt(1).toString()));
        }
        JComboBox __jcombolabel = new JComboBox(comboBoxItems);
        __jcombolabel.setRenderer(new OwnerTableRenderer());
        return __jcombolabel;
    }
}
