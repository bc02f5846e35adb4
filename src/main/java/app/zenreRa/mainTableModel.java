package app.zenreRa;

import javax.swing.table.DefaultTableModel;

// the list of objects: read only, NUMBER columns sort as numbers
final class mainTableModel extends DefaultTableModel {
    private zenreRa parent;

    mainTableModel(zenreRa database) {
        this.parent = database;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public final Class getColumnClass(int num) {
        Integer integerClass = 1;
        return parent.keyColumns.get(num).equals("NUMBER") ? integerClass.getClass() : Object.class;
    }
}
