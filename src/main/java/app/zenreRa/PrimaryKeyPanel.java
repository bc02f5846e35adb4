/*
 * Builds a table with one row per table column, holding its name, whether it is selected and its
 * position, for a primary key constraint. Rows come either from the data dictionary or from the
 * column table in tableViews. getPrimaryKeyClause turns the selected rows into a PRIMARY KEY
 * clause ordered by position. The panel is added to the layout fields inherited from
 * IndexConstraintPanel.
 */
package app.zenreRa;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/*The primary key panel of a constraints row (alter table, alter view, create like table): the columns of the table
  with the ones of the key selected and their positions, plus the using index and exceptions options*/
final class PrimaryKeyPanel extends IndexConstraintPanel {
    /**
     * Headers of the three model columns: name, check box, position.
     */
    private Vector columnNames = new Vector();
    /**
     * One Vector per table column, in the header order.
     */
    private Vector tableData = new Vector();
    private DefaultTableModel model;
    private JTable table;

    public PrimaryKeyPanel(String owner, String constraintName, String tableOwner, String tableName, Connection connection) {
        // Delegates with no tableViews, since a connection supplies the columns.
        this(owner, constraintName, tableOwner, tableName, connection, null);
    }

    // without a connection (create like table) the columns come from the column table of the window's tableViews
    public PrimaryKeyPanel(String owner, String constraintName, String tableOwner, String tableName, Connection connection, ArrayList tableViews) {
        // The superclass constructor has to run first. It takes the constraint kind, owner, name
        // and connection.
        super("primarykey", owner, constraintName, connection);
        columnNames.add("COLUMN_NAME");
        columnNames.add("SELECT");
        columnNames.add("POSITION");
        if (connection != null) {
            try {
                // The left join keeps every column of the table. Columns outside the constraint
                // get a null matched name and position, so they show unselected with an empty
                // position. Single quotes in names are doubled before being placed in the SQL
                // text.
                constraintRows = sqlSelect.getVector(connection, "select aa.column_name,bb.column_name,bb.position from (select column_name,column_id from all_tab_columns where owner = '" + tableOwner.replace("'", "''") + "' and table_name = '" + tableName.replace("'", "''") + "') aa left join (select column_name,position from all_cons_columns where owner = '" + owner.replace("'", "''") + "' and constraint_name = '" + constraintName.replace("'", "''") + "') bb on aa.column_name = bb.column_name order by aa.column_id", "N", "N");
            } catch (SQLException event) {
                JOptionPane.showMessageDialog(new JFrame(), event.getMessage());
                // Returns before the table is built, so the panel has no column table.
                return;
            }
            // Element 1 of the result holds the rows, each with name, matched name and position.
            Iterator iterator = ((Vector) constraintRows.elementAt(1)).iterator();
            while (iterator.hasNext()) {
                Vector row = (Vector) iterator.next();
                Vector tableRow = new Vector();
                tableRow.add(row.elementAt(0));
                // A column counts as selected when the join found it in the constraint.
                tableRow.add(row.elementAt(1) != null);
                // Positions are kept as text, which is how getPrimaryKeyClause compares them.
                tableRow.add(row.elementAt(2) == null ? "" : row.elementAt(2).toString());
                tableData.add(tableRow);
            }
        } else if (tableViews != null) {
            // The first view's first entry is the column table. Each row's COLUMN NAME field gives
            // the name, and the row starts unselected with no position.
            objectaction.setJTable columns = (objectaction.setJTable) ((ArrayList) tableViews.get(0)).get(0);
            for (Object row : columns.rowComponents) {
                Vector tableRow = new Vector();
                tableRow.add(((JTextField) ((Vector) row).get(columns.columnLabels.indexOf("COLUMN NAME"))).getText());
                tableRow.add(false);
                tableRow.add("");
                tableData.add(tableRow);
            }
        }
        model = new ColumnSelectTableModel(null);
        model.setDataVector(tableData, columnNames);
        table = new JTable(model);
        panelBuilder.add(new JLabel("select columns"), cellConstraints.xy(5, 3));
        panelBuilder.add(new JScrollPane(table), cellConstraints.xywh(5, 5, 1, 10));
        constraints8 = constraintBuilder2.setconstraints(21, 0, 10, 5, 30.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
        gridLayout.setConstraints(panelBuilder.getPanel(), constraints8);
        panel.add(panelBuilder.getPanel());
        pack();
    }

    // PRIMARY KEY (columns) with the selected columns in the order of their positions
    public final String getPrimaryKeyClause() {
        // An edit still in progress is committed first, so a position being typed counts.
        if (table.isEditing()) table.getCellEditor().stopCellEditing();
        String columnList = "";
        // For each position from 1 to the row count, the rows holding it are appended. With A at
        // 2, B at 1 and C selected but blank, the result is PRIMARY KEY (B,A) followed by a space.
        for (int position = 1; position <= model.getRowCount(); position++) {
            for (int row = 0; row < model.getRowCount(); row++) {
                Object selected = model.getValueAt(row, 1), value = model.getValueAt(row, 2);
                // Positions are trimmed, so " 2 " matches 2, but "02" never matches. Two rows with
                // the same position are listed in table order.
                if (Boolean.TRUE.equals(selected) && value != null && value.toString().trim().equals(String.valueOf(position))) {
                    columnList = columnList + (columnList.isEmpty() ? "" : ",") + model.getValueAt(row, 0);
                }
            }
        }
        // With nothing matching, the result is PRIMARY KEY () followed by a space.
        return "PRIMARY KEY (" + columnList + ") ";
    }
}
