/*
 * Builds a Swing form for creating a table and turns it into a CREATE TABLE statement. The
 * constructor reads the argument list, marks the form as TABLE_OBJECT and builds the layout. The
 * overridden hooks then place the owner pane, an options row with a Global Temporary checkbox and
 * an ON COMMIT choice, the tabbed pane and the bottom pane. On row 0 of the current tab a combo is
 * filled from all_types. preparesql reads that combo and the options and adds one "CREATE ...
 * TABLE name OF owner.type" statement to sqlStatements.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLselect;

public class CREATEOBJECT_TABLE extends objectcreate implements TableModelListener {
    private int pendingRow;
    private int pendingColumn;
    private JLabel nameLabel2;
    private JLabel schemaLabel;
    /**
     * These on-commit controls and the checkbox below are package-private rather than private, so
     * other classes in app.zenreRa can reach them directly. The three on-commit controls start
     * hidden in displayobjectcomponents.
     */
    JLabel onCommitLabel;
    JLabel rowsLabel;
    private JLabel onObjectLabel;
    private JLabel tablespaceLabel;
    private JLabel parallelLabel;
    private JLabel loggingLabel;
    private JComboBox typeCombo;
    private JComboBox ownerCombo;
    JComboBox commitCombo;
    private JComboBox objectTypeCombo;
    private JComboBox storageCombo;
    private JComboBox compressCombo;
    JCheckBox globalTempBox;
    private JPanel optionsPanel;
    private JPanel bottomPanel;
    private String tableName;
    private Vector columnVector;
    private Vector constraintVector;
    private Vector indexVector;
    private String columnName;
    private String columnType;
    private String defaultValue;
    private String constraintName;
    private String indexName;
    private String tablespaceName;
    private String storageClause;
    private String partitionClause;
    private JLabel columnNameLabel;
    private JLabel columnTypeLabel;
    private JLabel defaultLabel;
    private JLabel constraintLabel;
    private JLabel indexLabel;
    private JTextField columnNameField;
    private JTextField columnTypeField;
    private JTextField defaultField;
    private JTextField constraintField;
    private JTextField indexField;
    private JCheckBox notNullBox;
    private JCheckBox uniqueBox;
    private JCheckBox primaryKeyBox;
    private JCheckBox foreignKeyBox;
    private JCheckBox identityBox;
    private JCheckBox visibleBox;
    private JCheckBox invisibleBox;
    private JPanel columnPanel;
    private JTextArea commentArea;
    private Vector rowsVector;
    private Vector valuesVector;
    private Vector selectedVector;
    private JTable columnTable;
    private DefaultTableModel tableModel2;
    private JScrollPane tableScrollPane;
    /**
     * Runs the all_types query in displaytabcomponents. It is created at field initialization, so
     * it already exists before any constructor code runs.
     */
    private runSQLalter alterRunner2 = new runSQLalter();
    private runSQLselect selectRunner2;
    private jcombopanel comboPanel;
    private ArrayList objectList;
    private JTextField nameField;
    private String columnDefinitions;
    private String constraintDefinitions;
    private String indexDefinitions;
    private String partitionDefinitions;
    private String lobDefinitions;
    private String compressClause;
    private String parallelClause;
    private String loggingClause;
    private String cacheClause;
    private String monitoringClause;
    private String enableClause;
    private String rowMovementClause;
    private String commitClause;
    private String orderClause;
    private String pctFreeClause;
    private String pctUsedClause;
    private String createStatement;
    private String initTransClause;
    private String maxTransClause;
    private String freelistClause;
    private String bufferClause;
    private String tempClause;
    private String sessionClause;
    private String recoveryClause;
    private String usingClause;
    private String asClause;
    private String selectClause;
    private String fromClause;
    private String whereClause;
    private String groupClause;
    private String havingClause;
    private String orderByClause;
    private String objectName2;
    private ListSelectionListener selectionListener2;

    public CREATEOBJECT_TABLE(ArrayList list) {
        selectRunner2 = new runSQLselect();
        comboPanel = new jcombopanel();
        objectList = new ArrayList();
        selectionListener2 = new objectactionSelectionListener(this);
        extractarguments(list);
        // objectType is set after extractarguments and before getlayout. displaytabcomponents and
        // preparesql only act while it equals "TABLE_OBJECT", and objectactionforadd changes it
        // only for the moment the panel is cleared.
        objectType = "TABLE_OBJECT";
        getlayout();
    }

    @Override
    public void placecomponentsinmainPane() {
        // Grid rows 0 to 3 hold the owner/object pane, the options panel, the tabbed pane of the
        // current tab and the bottom pane. Each add index matches its row, so the components keep
        // that order in mainPane.
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0D, 1.0D, "N", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(ownerobjectpane, constraints);
        mainPane.add(ownerobjectpane, 0);
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0D, 1.0D, "N", "LS", 0, 0, 0, 0);
        mainLayout.setConstraints(optionsPanel, constraints);
        mainPane.add(optionsPanel, 1);
        // The tabbed pane spans five columns and has a vertical weight of 90 against 5 for the
        // bottom pane, so it gets most of the extra height.
        constraints = constraintBuilder.setconstraints(0, 2, 5, 1, 1.0D, 90D, "B", "FLE", 0, 0, 0, 0);
        mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(currentTab), constraints);
        mainPane.add((JTabbedPane) tabbedPanes.get(currentTab), 2);
        constraints = constraintBuilder.setconstraints(0, 3, 1, 1, 0.0D, 5D, "N", "S", 0, 0, 0, 0);
        mainLayout.setConstraints(framebottompane, constraints);
        mainPane.add(framebottompane, 3);
    }

    @Override
    public void displaytabcomponents() {
        // Only the first row of the current tab's top panel gets the object-type chooser, so
        // adding further rows does not query the database again.
        if (objectType.equals("TABLE_OBJECT") && currentRow == 0) {
            onObjectLabel = new JLabel("ON OBJECT");
            // Lists every object type that has a non-null owner, sorted by owner and then type
            // name, so the combo groups its entries by owner.
            String s1 = "SELECT owner , type_name FROM all_types WHERE owner IS NOT NULL ORDER BY owner,type_name";
            Vector vector = new Vector();
            try {
                vector = alterRunner2.getVector(connection, s1, "N", "N");
            } catch (SQLException sqlexception) {
                // A database failure is shown in a dialog, and vector is left as the empty Vector
                // created above.
                JOptionPane.showMessageDialog(new JFrame(), sqlexception.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
            }
            // The combo is built from element 1 of the result. preparesql later reads the selected
            // item as a NameValuePair and puts getName before the dot and getValue after it.
            Vector vector1 = (Vector) vector.elementAt(1);
            objectTypeCombo = comboPanel.getcombo(vector1);
            // The label goes in grid column 0 and the combo in column 1 of the same row, both with
            // the same weights.
            constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 25D, 5D, "N", "N", 0, 0, 0, 0);
            topLayout.setConstraints(onObjectLabel, constraints);
            ((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(onObjectLabel);
            constraints = constraintBuilder.setconstraints(1, 0, 1, 1, 25D, 5D, "N", "N", 0, 0, 0, 0);
            topLayout.setConstraints(objectTypeCombo, constraints);
            ((JPanel) ((ArrayList) topPanels.get(currentTab)).get(currentRow)).add(objectTypeCombo);
        }

    }

    @Override
    public void displayobjectcomponents() {
        // The on-commit label, combo and ROWS label are added but hidden, so at first only the
        // Global Temporary checkbox shows. The checkbox carries a GlobalTemporaryActionListener
        // built with this form.
        optionsPanel = new JPanel();
        globalTempBox = new JCheckBox("Global Temporary");
        globalTempBox.addActionListener(new GlobalTemporaryActionListener(this));
        onCommitLabel = new JLabel("ON COMMIT");
        // The null first entry means no ON COMMIT clause; preparesql adds one only when PRESERVE
        // or DELETE is selected.
        String commitOptions[] = {null, "PRESERVE", "DELETE"};
        commitCombo = new JComboBox(commitOptions);
        rowsLabel = new JLabel("ROWS");
        optionsPanel.add(globalTempBox);
        optionsPanel.add(onCommitLabel);
        optionsPanel.add(commitCombo);
        optionsPanel.add(rowsLabel);
        onCommitLabel.setVisible(false);
        commitCombo.setVisible(false);
        rowsLabel.setVisible(false);

    }

    @Override
    public void preparesql() {
        // Both parts are reset on each call, so a clause from an earlier run does not carry into
        // the next statement.
        createStatement = " ";
        commitClause = " ";
        objectName2 = "";
        // The ON COMMIT clause is built only for global temporary tables. For a normal table,
        // commitClause stays a single space even if the hidden combo holds a value.
        if (globalTempBox.isSelected()) {
            createStatement = "CREATE GLOBAL TEMPORARY TABLE ";
            if (((String) commitCombo.getSelectedItem()) != null)
                commitClause = new StringBuilder(" ON COMMIT ").append((String) commitCombo.getSelectedItem()).append(" ROWS ").toString();
        } else {
            createStatement = "CREATE TABLE ";
        }
        objectName2 = getobjectname();
        createStatement = createStatement + objectName2;
        // Example: global temporary is ticked, DELETE is chosen, and the selected pair's getName
        // is HR and its getValue is ADDR_T. The statement added is "CREATE GLOBAL TEMPORARY TABLE
        // <name> OF HR.ADDR_T ON COMMIT DELETE ROWS ".
        if (objectType.equals("TABLE_OBJECT")) {
            NameValuePair namevaluepair = (NameValuePair) objectTypeCombo.getSelectedItem();
            String s = new StringBuilder(" OF ").append(namevaluepair.getName()).append(".").append(namevaluepair.getValue()).toString();
            sqlStatements.add(createStatement + s + commitClause);
        }
    }

    @Override
    public void objectactionfordrop() {
        // The bottom panel is cleared only on tab 0; a drop on any other tab leaves its panels
        // unchanged.
        if (currentTab == 0)
            (((JPanel) ((ArrayList) bottomPanels.get(currentTab)).get(currentRow))).removeAll();
    }

    @Override
    public void objectactionforadd(int i) {
        // Only index 0 is handled. The current row's panel on that tab is emptied, then
        // revalidated and repainted so Swing lays out and redraws the now empty panel.
        if (i == 0) {
            // switch the template key only while the panel is cleared, then restore it
            String s = objectType;
            objectType = "TABLE_RELATIONAL_COLUMN_DETAILS";
            ((JPanel) ((ArrayList) bottomPanels.get(i)).get(currentRow)).removeAll();
            ((JPanel) ((ArrayList) bottomPanels.get(i)).get(currentRow)).revalidate();
            ((JPanel) ((ArrayList) bottomPanels.get(i)).get(currentRow)).repaint();
            objectType = s;
        }
    }

}
