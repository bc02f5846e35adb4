/*
 * Builds the foreign key part of a constraints row: the constructor lays the fields out, then, for
 * an existing constraint, reads its key columns, the referenced owner, table and columns, and its
 * delete rule from Oracle's dictionary views. getForeignKeyClause later turns the current field
 * values into SQL.
 */
package app.zenreRa;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/*The foreign key panel of a constraints row (alter table, alter view, create like table): the key columns, the
  referenced table and its columns, the delete rule, plus the exceptions option*/
final class ForeignKeyPanel extends IndexConstraintPanel {
    /**
     * Key columns as a comma list; when loaded they come in position order, e.g. "DEPT_ID,LOC_ID".
     */
    private JTextField columnsField = new JTextField(20);
    private JTextField referencedOwnerField = new JTextField(20);
    private JTextField referencedTableField = new JTextField(20);
    private JTextField referencedColumnsField = new JTextField(20);
    /**
     * The empty first item means no ON DELETE clause is written.
     */
    private JComboBox deleteRuleCombo = new JComboBox(new String[] {"", "CASCADE", "SET NULL"});

    public ForeignKeyPanel(String owner, String constraintName, Connection connection) {
        super("foreignkey", owner, constraintName, connection);
        panelBuilder.add(new JLabel("columns (a,b,...)"), cellConstraints.xy(5, 3));
        panelBuilder.add(columnsField, cellConstraints.xy(5, 5));
        panelBuilder.add(new JLabel("references owner / table"), cellConstraints.xy(5, 7));
        panelBuilder.add(referencedOwnerField, cellConstraints.xy(5, 9));
        panelBuilder.add(referencedTableField, cellConstraints.xy(5, 12));
        panelBuilder.add(new JLabel("referenced columns (a,b,...)"), cellConstraints.xy(5, 14));
        panelBuilder.add(referencedColumnsField, cellConstraints.xy(5, 16));
        panelBuilder.add(new JLabel("on delete"), cellConstraints.xy(1, 3));
        panelBuilder.add(deleteRuleCombo, cellConstraints.xy(3, 3));
        // With no connection or an empty constraint name the fields stay blank and no query runs.
        if (connection != null && !constraintName.isEmpty()) {
            try {
                // Single quotes are doubled, so a name like O'HARA becomes the literal 'O''HARA'
                // and cannot end the string early.
                String constraint = "owner = '" + owner.replace("'", "''") + "' and constraint_name = '" + constraintName.replace("'", "''") + "'";
                columnsField.setText(columnlist(connection, "select column_name from all_cons_columns where " + constraint + " order by position"));
                constraintRows = sqlSelect.getVector(connection, "select r_owner,r_constraint_name,delete_rule from all_constraints where " + constraint, "N", "N");
                // Element 1 of the getVector result holds the rows, as columnlist also reads it;
                // the first row gives r_owner, r_constraint_name and delete_rule in that order.
                constraintRow = (Vector) ((Vector) constraintRows.elementAt(1)).elementAt(0);
                // The referenced constraint's owner and name, quoted the same way, select its
                // columns and its table below.
                String referenced = "owner = '" + String.valueOf(constraintRow.elementAt(0)).replace("'", "''") + "' and constraint_name = '" + String.valueOf(constraintRow.elementAt(1)).replace("'", "''") + "'";
                referencedOwnerField.setText(String.valueOf(constraintRow.elementAt(0)));
                referencedColumnsField.setText(columnlist(connection, "select column_name from all_cons_columns where " + referenced + " order by position"));
                // columnlist is reused for a single value here: one row gives the bare table name
                // with no comma.
                referencedTableField.setText(columnlist(connection, "select table_name from all_constraints where " + referenced));
                // Any other delete rule leaves the empty item selected, so getForeignKeyClause
                // writes no ON DELETE.
                if ("CASCADE".equals(constraintRow.elementAt(2)) || "SET NULL".equals(constraintRow.elementAt(2))) deleteRuleCombo.setSelectedItem(constraintRow.elementAt(2));
            } catch (SQLException event) {
                JOptionPane.showMessageDialog(new JFrame(), event.getMessage());
                return;
            }
        }
        constraints8 = constraintBuilder2.setconstraints(21, 0, 10, 5, 30.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
        gridLayout.setConstraints(panelBuilder.getPanel(), constraints8);
        panel.add(panelBuilder.getPanel());
        pack();
    }

    // the first column of the query's rows joined by commas
    private String columnlist(Connection connection, String query) throws SQLException {
        // Starts empty so the first value gets no leading comma: rows A, B, C give "A,B,C", and no
        // rows give an empty string.
        String list = "";
        for (Iterator iterator = ((Vector) sqlSelect.getVector(connection, query, "N", "N").elementAt(1)).iterator(); iterator.hasNext();) {
            list = list + (list.isEmpty() ? "" : ",") + ((Vector) iterator.next()).elementAt(0);
        }
        return list;
    }

    // FOREIGN KEY (columns) REFERENCES owner.table (columns) [ON DELETE rule]
    public final String getForeignKeyClause() {
        // A blank owner leaves the table unqualified; owner HR with table DEPT gives HR.DEPT.
        String table = referencedOwnerField.getText().trim().isEmpty() ? referencedTableField.getText().trim()
                : referencedOwnerField.getText().trim() + "." + referencedTableField.getText().trim();
        String clause = "FOREIGN KEY (" + columnsField.getText().trim() + ") REFERENCES " + table;
        // Parentheses are written only when referenced columns are given.
        if (!referencedColumnsField.getText().trim().isEmpty()) clause = clause + " (" + referencedColumnsField.getText().trim() + ")";
        // With every field set the result reads FOREIGN KEY (DEPT_ID) REFERENCES HR.DEPT (ID) ON
        // DELETE CASCADE, followed by one space.
        if (!((String) deleteRuleCombo.getSelectedItem()).isEmpty()) clause = clause + " ON DELETE " + deleteRuleCombo.getSelectedItem();
        return clause + " ";
    }
}
