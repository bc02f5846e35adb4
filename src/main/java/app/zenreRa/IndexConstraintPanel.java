/*
 * Builds the extra-options form used when creating a constraint and turns the user's choices into
 * clause text. The four-argument constructor lays out a Using Index group, only for unique and
 * primarykey constraints, and an Exceptions into table group for every type; both groups start
 * disabled until IndexOptionListener or ExceptionsOptionListener enables them. When an existing
 * constraint name is given, its index owner and name are read from all_constraints to prefill the
 * index fields. indexClause and exceptionsClause then read the check boxes and fields and return a
 * USING INDEX or EXCEPTIONS INTO clause, or an empty string.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import v_10_2_0_3_0.database.runSQLselect;

class IndexConstraintPanel extends objectaction {
    JPanel panel;
    GridBagLayout gridLayout;
    private JLabel spareLabel;
    JLabel indexOwnerLabel;
    JLabel indexNameLabel;
    JLabel tableOwnerLabel;
    JLabel tableNameLabel;
    private JTextField spareField;
    JTextField indexOwnerField;
    JTextField indexNameField;
    JTextField tableOwnerField;
    JTextField tableNameField;
    GridBagConstraints constraints8;
    buildconstraints constraintBuilder2;
    runSQLselect sqlSelect = new runSQLselect();
    private JCheckBox usingIndexBox;
    JCheckBox exceptionsBox;
    private FormLayout formLayout;
    PanelBuilder panelBuilder;
    CellConstraints cellConstraints;
    /**
     * constraintRows holds the whole query result, and constraintRow is its element 1, the list of
     * rows, each row a Vector of column values.
     */
    Vector constraintRows;
    Vector constraintRow;
    String constraintOwner;
    String constraintName;
    
    
    
    /**
     * Leaves every component null and sets only sqlSelect, so indexClause and exceptionsClause
     * need a panel built by the four-argument constructor.
     */
    public IndexConstraintPanel() {
    }

    
    public IndexConstraintPanel(String constraintstring, String newconstraintowner, String newconstraintname, Connection conn) {
        gridLayout = new GridBagLayout();
        panel = new JPanel(gridLayout);
        constraints8 = new GridBagConstraints();
        constraintBuilder2 = new buildconstraints();
        // Columns are label, 3dlu gap, field, gap and a 200dlu spare column; rows 1 to 7 hold the
        // index group, rows 12 to 16 the exceptions group, and rows 9 to 11 stay empty to separate
        // them.
        formLayout = new FormLayout("left:pref, 3dlu, pref,3dlu,200dlu", "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        // For other constraint types, usingIndexBox and the index labels and fields are never
        // created and stay null.
        if (constraintstring.equals("unique") || constraintstring.equals("primarykey")) {
            usingIndexBox = new JCheckBox("Using Index");
            usingIndexBox.addActionListener(new IndexOptionListener(this));
            indexOwnerLabel = new JLabel("Index owner:");
            indexOwnerField = new JTextField(20);                  
            indexNameLabel = new JLabel("Index name:");
            indexNameField = new JTextField(20);
            indexOwnerLabel.setEnabled(false);
            indexOwnerField.setEnabled(false);
            indexNameLabel.setEnabled(false);
            indexNameField.setEnabled(false);
            // xyw(1, 1, 5) makes the separator span all five columns of the first row.
            panelBuilder.addSeparator("additional options for selected constraint", cellConstraints.xyw(1, 1, 5));
            panelBuilder.add(usingIndexBox,cellConstraints.xy(1, 3));
            panelBuilder.add(indexOwnerLabel, cellConstraints.xy(1, 5));
            panelBuilder.add(indexOwnerField, cellConstraints.xy(3, 5));
            panelBuilder.add(indexNameLabel, cellConstraints.xy(1, 7));
            panelBuilder.add(indexNameField, cellConstraints.xy(3, 7));
        } // if unique or pk
        // The exceptions group is added whatever the constraint type, so exceptionsBox and its
        // fields always exist after this constructor.
        exceptionsBox = new JCheckBox("Exceptions into table");
        exceptionsBox.addActionListener(new ExceptionsOptionListener(this));
        tableOwnerLabel = new JLabel("Table owner:");
        tableOwnerField = new JTextField(20);
        tableNameLabel = new JLabel("Table name:");
        tableNameField = new JTextField(20);
        tableOwnerLabel.setEnabled(false);
        tableOwnerField.setEnabled(false);
        tableNameLabel.setEnabled(false);
        tableNameField.setEnabled(false);
        panelBuilder.add(exceptionsBox,cellConstraints.xy(1, 12));
        panelBuilder.add(tableOwnerLabel, cellConstraints.xy(1, 14));
        panelBuilder.add(tableOwnerField, cellConstraints.xy(3, 14));
        panelBuilder.add(tableNameLabel, cellConstraints.xy(1, 16));
        panelBuilder.add(tableNameField, cellConstraints.xy(3, 16));
        // A non-empty name marks an existing constraint, whose index settings are fetched to
        // prefill the form; an empty name skips the query.
        if (!newconstraintname.isEmpty()) {
            try {
                // quotes doubled so the names stay inside the SQL string literals
                constraintRows = sqlSelect.getVector(conn,"SELECT index_owner,index_name FROM all_constraints WHERE owner = '" + String.valueOf(newconstraintowner).replace("'", "''") + "' AND constraint_name = '" + newconstraintname.replace("'", "''") + "'", "N", "N");
            } catch (SQLException sqe) {
                  JOptionPane.showMessageDialog(new JFrame(), sqe.getMessage());
                // After a query error the dialog is shown and the constructor returns early, with
                // the form built but the index fields left blank.
                return;
            }
            // Element 0 of the row list is the first matching row, whose columns 0 and 1 are
            // index_owner and index_name in select order.
            constraintRow = ((Vector) constraintRows.elementAt(1));
            if (constraintRow != null) {
                // A null column, as returned for a constraint with no index, leaves that field's
                // text unchanged.
                if (((Vector) constraintRow.elementAt(0)).elementAt(0) != null) {
                    indexOwnerField.setText((String)((Vector) constraintRow.elementAt(0)).elementAt(0));
                }
                if (((Vector) constraintRow.elementAt(0)).elementAt(1) != null) {
                    indexNameField.setText((String)((Vector) constraintRow.elementAt(0)).elementAt(1));
                }                   
            }
        } // if existing constraint


    } // IndexConstraintPanel
    
 
    
  
    /**
     * Example: with the box ticked, owner HR and name EMP_PK give USING INDEX HR.EMP_PK; a blank
     * or all-space owner gives USING INDEX EMP_PK; an unticked box gives an empty string.
     */
    public final String indexClause() {
        String thisindexclause = "";
        // usingIndexBox exists only on panels built for a unique or primarykey constraint.
        if (usingIndexBox.isSelected()) {
            if (!indexOwnerField.getText().trim().isEmpty()) {
                thisindexclause = "USING INDEX " + indexOwnerField.getText() + "." + indexNameField.getText();
            } else {
                thisindexclause = "USING INDEX " + indexNameField.getText();
            }
        }
        return thisindexclause;
    } // indexClause
    
    
    
    /**
     * Same rule as indexClause: owner SCOTT and table EXC give EXCEPTIONS INTO SCOTT.EXC, a blank
     * owner gives the table name alone, and an unticked box gives an empty string.
     */
    public final String exceptionsClause() {
        String thisexceptionsclause = "";
        if (exceptionsBox.isSelected()) {
            if (!tableOwnerField.getText().trim().isEmpty()) {
                thisexceptionsclause = "EXCEPTIONS INTO " + tableOwnerField.getText() + "." + tableNameField.getText();
            } else {
             thisexceptionsclause = "EXCEPTIONS INTO " + tableNameField.getText();   
            }
        }
        return thisexceptionsclause;
    } // exceptionsClause
    
    
}
