/*
 * Builds the column-picking part of a unique-constraint editor and turns the user's picks into a
 * UNIQUE clause. The constructor fills a three-column model (column name, selected flag, position)
 * either from the database for a named constraint or from the column names in the first table
 * designer in tableViews, then adds the grid to the inherited panel layout. buildUniqueSql later
 * reads that model and lists the checked columns in the order of their position values.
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

final class UniqueConstraintFrame extends IndexConstraintPanel {
    private Vector rows = new Vector();
    private Vector columnNames7 = new Vector();
    private Vector tableData = new Vector();
    private DefaultTableModel model;
    private JTable table;
    private JScrollPane scrollPane;
    private JLabel label;

    public UniqueConstraintFrame(String owner, String constraintName, String tableOwner, String tableName, Connection connection, ArrayList tableViews) {
        super("unique", owner, constraintName, connection);
        // The database path runs when a constraint name is given or when no table views exist;
        // otherwise the columns come from the unsaved table design.
        if (!constraintName.isEmpty() || tableViews == null) {
            try {
                // The outer join keeps every column of the table, and columns outside the
                // constraint come back with null second and third values.
                constraintRows = sqlSelect.getVector(connection, "select aa.column_name,bb.column_name,bb.position from  (select column_name from all_tab_columns where owner = '" + tableOwner + "' and table_name = '" + tableName + "') aa, " + "(select column_name,position from all_cons_columns where owner = '" + owner + "' and constraint_name = '" + constraintName + "' ) bb " + " where aa.column_name = bb.column_name (+) ", "N", "N");
            } catch(SQLException event) {
                JFrame frame = new JFrame();
                JOptionPane.showMessageDialog(frame, event.getMessage());
                // On a query error the constructor stops here, so the grid is never added to the
                // panel.
                return;
            }

            this.rows = (Vector)this.constraintRows.elementAt(1);
            if (this.rows != null) {
                this.columnNames7.add("COLUMN_NAME");
                this.columnNames7.add("SELECT");
                this.columnNames7.add("POSITION");
                Iterator iterator = this.rows.iterator();

                while(iterator.hasNext()) {
                    Vector row = new Vector();
                    row = (Vector)iterator.next();
                    Vector admintool = new Vector();
                    admintool.add(row.elementAt(0));
                    // A non-null constraint column name means the column already belongs to the
                    // constraint, so its box starts checked.
                    if (row.elementAt(1) == null) {
                        admintool.add(new Boolean(false));
                    } else {
                        admintool.add(new Boolean(true));
                    }

                    admintool.add(row.elementAt(2));
                    this.tableData.add(admintool);
                }
            }
        } else {
            // Rows come from the data vector of the first setJTable in the first list of
            // tableViews; each cell is a JTextField, and the COLUMN NAME label gives the index of
            // the cell that holds the column name.
            Iterator iterator = ((DefaultTableModel)((objectaction.setJTable)((ArrayList)tableViews.get(0)).get(0)).table.getModel()).getDataVector().iterator();

            while(iterator.hasNext()) {
                Vector row = new Vector();
                row = (Vector)iterator.next();
                Vector admintool = new Vector();
                admintool.add(((JTextField)row.get(((objectaction.setJTable)((ArrayList)tableViews.get(0)).get(0)).columnLabels.indexOf("COLUMN NAME"))).getText());
                this.rows.addElement(admintool);
            }

            this.columnNames7.add("COLUMN_NAME");
            this.columnNames7.add("SELECT");
            this.columnNames7.add("POSITION");
            iterator = this.rows.iterator();

            while(iterator.hasNext()) {
                Vector row = new Vector();
                row = (Vector)iterator.next();
                // Each new column starts unchecked with an empty position, and tableData then
                // shares these same row vectors.
                row.add(new Boolean(false));
                row.add("");
            }

            this.tableData = this.rows;
        }

        this.model = new ColumnSelectTableModel(this);
        this.model.setDataVector(this.tableData, this.columnNames7);
        this.table = new JTable();
        this.table.setModel(this.model);
        this.scrollPane = new JScrollPane(this.table);
        this.label = new JLabel("select columns");
        this.panelBuilder.add(this.label, this.cellConstraints.xy(5, 3));
        this.panelBuilder.add(this.scrollPane, this.cellConstraints.xywh(5, 5, 1, 10));
        this.constraints8 = this.constraintBuilder2.setconstraints(21, 0, 10, 5, 30.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
        this.gridLayout.setConstraints(this.panelBuilder.getPanel(), this.constraints8);
        this.panel.add(this.panelBuilder.getPanel());
        this.pack();
    }

    public final String buildUniqueSql() {
        Vector rows = new Vector();
        String columnList = "";
        int count = 1;
        // An unfinished cell edit, such as a box just clicked or a position being typed, is
        // committed first so that the data vector holds the latest values.
        if (this.table.isEditing()) {
            this.table.getCellEditor().stopCellEditing();
        }

        Iterator iterator = ((DefaultTableModel)this.table.getModel()).getDataVector().iterator();

        Vector row;
        while(iterator.hasNext()) {
            row = new Vector();
            row = (Vector)iterator.next();
            // Only rows whose SELECT cell is Boolean true are kept.
            if (row.elementAt(1).equals(true)) {
                rows.add(row);
            }
        }

        // append the selected columns in the order of their position values
        for(int i = 0; i < rows.size(); ++i) {
            // Pass count scans all selected rows and appends the one whose position equals count,
            // so positions 1 to n place all n selected columns. Example: A with position 2 and B
            // with position 1 give B on pass 1 and A on pass 2, producing "UNIQUE (B,A) ".
            iterator = rows.iterator();

            while(iterator.hasNext()) {
                row = new Vector();
                row = (Vector)iterator.next();
                // A selected row with a null or blank position ends the method with a message and
                // an empty string.
                if (!(row.elementAt(2) != null && !((String)row.elementAt(2)).trim().isEmpty())) {
                    JFrame frame = new JFrame();
                    JOptionPane.showMessageDialog(frame, "Please enter position values of 1,2,3 ...");
                    return "";
                }

                // Positions are trimmed and parsed as integers, so " 2 " matches pass 2.
                if (Integer.valueOf(((String)row.elementAt(2)).trim()).equals(count)) {
                    if (count == 1) {
                        columnList = columnList + row.elementAt(0);
                    } else {
                        columnList = columnList + "," + row.elementAt(0);
                    }
                }
            }

            ++count;
        }

        return "UNIQUE (" + columnList + ") ";
    }
}
