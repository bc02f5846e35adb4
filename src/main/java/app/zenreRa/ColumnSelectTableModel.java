/*
 * Table model for the unique-constraint column picker, in which column 1 holds Boolean flags.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class ColumnSelectTableModel extends DefaultTableModel {
    private UniqueConstraintFrame owner;

    ColumnSelectTableModel(UniqueConstraintFrame owner) {
    }

    @Override
    public final Class getColumnClass(int column) {
        // Reporting Boolean for column 1 makes JTable draw and edit that column as checkboxes.
        return column == 1 ? Boolean.class : Object.class;
    }
}
