/*
 * A combo box filled from rows whose first two cells become NameTypePair items in row order, drawn
 * by PairTableRenderer. Unlike the other combo builders, it has no blank first entry.
 */
package app.zenreRa;

import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class jcombotable extends JComboBox {

    public jcombotable(Vector rowVector) {
        this.setLayout(new FlowLayout());
        NameTypePair[] comboBoxItems = new NameTypePair[rowVector.size()];
        int counter = 0;
        for (Vector currentRow : (Vector<Vector>) rowVector) {
            // Each row needs at least two cells, and both must be Strings or the cast throws
            // ClassCastException.
            comboBoxItems[counter] = new NameTypePair((String)currentRow.get(0), (String)currentRow.get(1));
            ++counter;
        }
        this.setModel(new DefaultComboBoxModel(comboBoxItems));
        this.setRenderer(new PairTableRenderer());
    }
}
