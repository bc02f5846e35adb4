/*
 * Table model for multipleobjects. Key columns, below keyColumnCount, cannot be edited, and a
 * column is shown as check boxes when its first row holds a Boolean.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class MultipleObjectTableModel extends DefaultTableModel {
    private multipleobjects owner;

    MultipleObjectTableModel(multipleobjects owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return col >= owner.keyColumnCount;
    }

    @Override
    public final Class getColumnClass(int num) {
        // In an empty table every column reports Object.
        return getRowCount() > 0 && getValueAt(0, num) instanceof Boolean ? Boolean.class : Object.class;
    }
}
