/*
 * Table model for the parent's result grid that blocks all editing and assigns column types from
 * the parent's columnTypes list.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class ReadOnlyTableModel extends DefaultTableModel {
    private select parent;

    ReadOnlyTableModel(select select1) {
        this.parent = select1;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public final Class getColumnClass(int num) {
        Integer integerClass = 1;
        // integerClass.getClass() is Integer.class, so NUMBER columns are rendered as numbers; num
        // must be a valid index into columnTypes.
        return parent.columnTypes.get(num).equals("NUMBER") ? integerClass.getClass() : Object.class;
    }
}
