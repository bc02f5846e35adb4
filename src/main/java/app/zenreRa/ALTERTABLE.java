/*
 * Turns edits made in a tabbed Swing editor into ALTER TABLE statements for one table, which are
 * appended to sqlStatements. Tab 0 row 0 holds column rows and tab 0 row 1 holds a transposed list
 * of physical table options. Tab 1 rows 0 to 3 hold constraint tables, and each of their rows is
 * paired with a detail panel that objectsettings builds. preparesql steps through every tab and
 * row with getaltertemplate or getaltertemplatefortranspose, passing the same tab and row numbers
 * these callbacks test. The callbacks share the clause fields: initialize clears them,
 * performalteractionsforcolumn fills them cell by cell, and the row added, dropped or changed
 * callback assembles them into one statement.
 */
package app.zenreRa;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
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

import v_10_2_0_3_0.database.runSQLselect;

public class ALTERTABLE extends objectalter implements TableModelListener {

    /**
     * Holds one CheckConstraintPanel per table row of constraint tab row 0, in table row order, so
     * columnuniquecounter can be used directly as the index.
     */
    ArrayList columnrows = new ArrayList();
    /**
     * Holds one UniqueConstraintFrame per table row of constraint tab row 1, in table row order.
     */
    ArrayList refrows = new ArrayList();
    /**
     * Holds one PrimaryKeyPanel per table row of constraint tab row 2, in table row order.
     */
    ArrayList uniquerows = new ArrayList();
    /**
     * Holds one ForeignKeyPanel per table row of constraint tab row 3, in table row order.
     */
    ArrayList checkrows = new ArrayList();
    private String schemaComment, tableComment, columnComment;

    /**
     * Clause state for the column row being processed; initialize resets it to empty strings for
     * tab 0 row 0 and performalteractionsforcolumn fills it from the edited cells.
     */
    private String columnName;
    private String datatype;
    private String datalength;
    private String dataprecision;
    private String datascale;
    private String defaultvalue;
    /**
     * Keeps the name the column had before the edit, so performalteractionsforrowchanged can
     * detect a rename by comparing it with columnName.
     */
    private String previous_columnname;
    /**
     * Either " NOT NULL ", " NULL " or empty, with empty meaning the nullability did not change
     * and must not be restated.
     */
    private String nullclause;
    private String previous_nullclause;
    /**
     * Clause state shared by all four constraint rows of tab 1; initialize resets it before each
     * row and the row callbacks read it.
     */
    private String constraintname;
    private String conditionclause;
    private String tablename;
    private String defermentclause;
    private String statusclause;
    private String validateclause;
    private String relyclause;
    private String indexname;
    private String sequencename;
    private String tablespacename;
    private String storageclause;
    /**
     * Holds the "ALTER TABLE owner.object" prefix, rebuilt at the start of each transpose
     * callback.
     */
    private String alterstatement;
    private String tableoptionclause;

    private ArrayList changelist = new ArrayList();
    /**
     * Row index that preparesql records alongside currentTab for each template pass.
     */
    private int currentrow;
    /**
     * Index into the panel list of the constraint row being processed; preparesql sets it to -1
     * and initialize raises it once per table row, so the first row reads index 0.
     */
    private int columnuniquecounter;

    private JLabel l0c0r0, l0c1r0, l0c2r0, l0c3r0, l0c4r0;
    private JTextField l0c0r1, l0c1r1, l0c2r1, l0c3r1, l0c4r1;
    private JCheckBox l0c5r1;

    private JCheckBox l0r1c0, l0r1c1, l0r1c2, l0r1c3, l0r1c4, l0r1c5;

    private JPanel tmppanel1;
    private JTextArea sqlarea1;

    private Vector jtablecolumnvector, jtableconstraintvector, jtableoptionvector;
    private JTable jtable;
    private DefaultTableModel model;

    private JScrollPane scrollPane;
    private runSQLselect query = new runSQLselect();

    private utilities utils = new utilities();
    private jcombopanel cmbpanel = new jcombopanel();
    private ListSelectionListener selectionlistener;

    public ALTERTABLE(ArrayList actioninitializer) {
        // The initializer gets this instance before the arguments are extracted; its result is not
        // kept.
        new AlterTableInitializer(this);
        extractarguments(actioninitializer);
        // The suffix is appended after extractarguments has set objectType, so getlayout below
        // already sees the suffixed type.
        objectType = objectType + "_RELATIONAL";
        getlayout();
        // currentTab is 1 only while the constraint tabbed pane is shown, because
        // displaytabcomponents acts only on tab 1; it goes back to 0 before the main layout step.
        currentTab = 1;
        displaytabbedpane("TABLE_RELATIONAL_CONSTRAINT");
        currentTab = 0;
        // Places the tabbedPanes entry at currentTab + 1, which is index 1 here, in grid cell 0,0
        // of the third center panel of tab 0, filling it with weight 1.0 both ways.
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
        centerLayout.setConstraints((JTabbedPane) tabbedPanes.get(currentTab + 1), constraints);
        ((JPanel) ((ArrayList) centerPanels.get(currentTab)).get(2)).add((JTabbedPane) tabbedPanes.get(currentTab + 1));
    }

    @Override
    public void displaytabcomponents() {
        // Each constraint row 0 to 3 gets its own nested JTabbedPane at tabbedPanes index
        // currentTab + currentRow + 1, with a matching empty list in bottomPanels; for example,
        // currentRow 2 on tab 1 uses index 4.
        if (currentTab == 1) {
            if (currentRow == 0) {
                // ArrayList.add with an index inserts and shifts later entries, so the rows must
                // be shown in ascending order for indexes 2 to 5 to line up.
                tabbedPanes.add(currentTab + 1, new JTabbedPane());
                bottomPanels.add(currentTab + 1, new ArrayList());
                constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints((Component) tabbedPanes.get(currentTab + 1), constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(currentTab)).get(currentRow)).add((Component) tabbedPanes.get(currentTab + 1));

            } else if (currentRow == 1) {
                // Same steps as row 0, one index further along.
                tabbedPanes.add(currentTab + 2, new JTabbedPane());
                bottomPanels.add(currentTab + 2, new ArrayList());
                constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints((Component) tabbedPanes.get(currentTab + 2), constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(currentTab)).get(currentRow)).add((Component) tabbedPanes.get(currentTab + 2));

            } else if (currentRow == 2) {
                // Same steps for row 2, at index currentTab + 3.
                tabbedPanes.add(currentTab + 3, new JTabbedPane());
                bottomPanels.add(currentTab + 3, new ArrayList());
                constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints((Component) tabbedPanes.get(currentTab + 3), constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(currentTab)).get(currentRow)).add((Component) tabbedPanes.get(currentTab + 3));

            } else if (currentRow == 3) {
                // Same steps for row 3, at index currentTab + 4.
                tabbedPanes.add(currentTab + 4, new JTabbedPane());
                bottomPanels.add(currentTab + 4, new ArrayList());
                constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints((Component) tabbedPanes.get(currentTab + 4), constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(currentTab)).get(currentRow)).add((Component) tabbedPanes.get(currentTab + 4));
            }
        }
    }

    @Override
    public void objectsettings(int tabno, int componentno) {
        // For each constraint row, one detail panel is built per existing table row from the
        // JTextField cells in column 1 (constraint name) and column 2 (condition), then the add
        // button and table listeners are attached once after the loop.
        if (tabno == 1 && componentno == 0) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 2)).getText();
                CheckConstraintPanel checkrowpanel = new CheckConstraintPanel(constraintname, conditionclause, connection);
                // Adding in loop order keeps the list position equal to the table row position,
                // which columnuniquecounter relies on later.
                columnrows.add(checkrowpanel);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).removeAll();
                constraints = constraintBuilder.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints(checkrowpanel.panel, constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).add(checkrowpanel.panel);
                // pack resizes the window to fit the panel that was just added.
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).addButton.addActionListener(new AlterTableActionListener(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getModel()).addTableModelListener(new AlterTableModelListener(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getSelectionModel().addListSelectionListener(new AlterTableSelectionListener(this, tabno, componentno));

        } else if (tabno == 1 && componentno == 1) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 2)).getText();
                // The unique-constraint frame also receives the owner, the object name and the
                // whole tableViews list, not only the connection.
                UniqueConstraintFrame columnrowpanel = new UniqueConstraintFrame(constraintname, conditionclause, ownerName, objectName, connection, tableViews);
                refrows.add(columnrowpanel);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).removeAll();
                constraints = constraintBuilder.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints(columnrowpanel.panel, constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).add(columnrowpanel.panel);
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).addButton.addActionListener(new UniqueConstraintAction(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getModel()).addTableModelListener(new AlterTableModelListener2(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getSelectionModel().addListSelectionListener(new AlterTableSelectionListener2(this, tabno, componentno));

        } else if (tabno == 1 && componentno == 2) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 2)).getText();
                // The primary key panel receives the owner and object name in addition to the cell
                // values and connection.
                PrimaryKeyPanel checkrowpanel = new PrimaryKeyPanel(constraintname, conditionclause, ownerName, objectName, connection);
                uniquerows.add(checkrowpanel);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).removeAll();
                constraints = constraintBuilder.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints(checkrowpanel.panel, constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).add(checkrowpanel.panel);
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).addButton.addActionListener(new PrimaryKeyListener(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getModel()).addTableModelListener(new ColumnTableListener(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this, tabno, componentno));

        } else if (tabno == 1 && componentno == 3) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getValueAt(rowcount, 2)).getText();
                // The foreign key panel receives only the two cell values and the connection.
                ForeignKeyPanel columnrowpanel = new ForeignKeyPanel(constraintname, conditionclause, connection);
                checkrows.add(columnrowpanel);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).removeAll();
                constraints = constraintBuilder.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                bottomLayout.setConstraints(columnrowpanel.panel, constraints);
                ((JPanel) ((ArrayList) bottomPanels.get(tabno)).get(componentno)).add(columnrowpanel.panel);
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).addButton.addActionListener(new ReferentialConstraintCheckListener(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getModel()).addTableModelListener(new RowChangeListener4(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) tableViews.get(tabno)).get(componentno)).table.getSelectionModel().addListSelectionListener(new RowSelectionListener(this, tabno, componentno));
        }
    }

    @Override
    public void preparesql() {
        // Fixed pass order: column rows of tab 0, then the transposed table options, then
        // constraint rows 0 to 3 of tab 1; the fields are set and the same values are also passed
        // as arguments.
        currentTab = 0;
        currentrow = 0;
        getaltertemplate(currentTab, currentrow);
        currentTab = 0;
        currentrow = 1;
        // Cleared before the transpose pass, although each transpose callback rebuilds the prefix
        // anyway.
        alterstatement = "";
        getaltertemplatefortranspose(currentTab, currentrow);
        currentTab = 1;
        currentrow = 0;
        // Reset to -1 before each constraint row because the four panel lists are indexed
        // separately; for example, the second table row of row 2 raises it to 1 and reads
        // uniquerows.get(1).
        columnuniquecounter = -1;
        getaltertemplate(currentTab, currentrow);
        currentTab = 1;
        currentrow = 1;
        columnuniquecounter = -1;
        getaltertemplate(currentTab, currentrow);
        currentTab = 1;
        currentrow = 2;
        columnuniquecounter = -1;
        getaltertemplate(currentTab, currentrow);
        currentTab = 1;
        currentrow = 3;
        columnuniquecounter = -1;
        getaltertemplate(currentTab, currentrow);
    }

    @Override
    public void initialize(int tab, int row, int actiontask) {
        // Clears the clause fields before a row is read, so values from the previous row cannot
        // leak into the next statement; actiontask is not used.
        if (tab == 0 && row == 0) {
            columnName = "";
            previous_columnname = "";
            nullclause = "";
            previous_nullclause = "";
            datatype = "";
            datalength = "";
            dataprecision = "";
            datascale = "";
            defaultvalue = "";

        } else if (tab == 1 && row == 0) {
            constraintname = "";
            defermentclause = "";
            statusclause = "";
            validateclause = "";
            relyclause = "";
            // The increment happens only for tab 1 rows, so on the nth initialized row of a
            // constraint table the counter equals n - 1.
            columnuniquecounter++;

        } else if (tab == 1 && row == 1) {
            constraintname = "";
            defermentclause = "";
            statusclause = "";
            validateclause = "";
            relyclause = "";
            columnuniquecounter++;

        } else if (tab == 1 && row == 2) {
            constraintname = "";
            defermentclause = "";
            statusclause = "";
            validateclause = "";
            relyclause = "";
            columnuniquecounter++;

        } else if (tab == 1 && row == 3) {
            constraintname = "";
            defermentclause = "";
            statusclause = "";
            validateclause = "";
            relyclause = "";
            columnuniquecounter++;
        }
    }

    @Override
    public void performalteractionsforcolumn(int tab, int row, String columnname, String newvalue, String oldvalue, char allowchangecolumnname) {
        // Maps the header text of an edited cell to the field it fills; headers that match nothing
        // are ignored, and allowchangecolumnname is not read.
        if (tab == 0 && row == 0) {
            if (columnname.equals("COLUMN NAME")) {
                columnName = newvalue;
                previous_columnname = oldvalue;

            } else if (columnname.equals("DATA TYPE")) {
                datatype = newvalue;

            } else if (columnname.equals("NOT NULL")) {
                // Checkbox cells arrive as "true" or "false"; when the new and old values give the
                // same clause, nullclause is emptied. For example, old "true" and new "true" both
                // give " NOT NULL ", so nothing is restated.
                if (newvalue.equals("true")) {
                    nullclause = " NOT NULL ";

                } else if (newvalue.equals("false")) {
                    nullclause = " NULL ";
                }
                if (oldvalue.equals("true")) {
                    previous_nullclause = " NOT NULL ";

                } else if (oldvalue.equals("false")) {
                    previous_nullclause = " NULL ";
                }
                if (nullclause.equals(previous_nullclause)) {
                    nullclause = "";
                }

            } else if (columnname.equals("LENGTH")) {
                datalength = newvalue;

            } else if (columnname.equals("PRECISION")) {
                dataprecision = newvalue;

            } else if (columnname.equals("SCALE")) {
                datascale = newvalue;

            } else if (columnname.equals("DEFAULT VALUE")) {
                // A default clause is produced only when the value actually changed; an emptied
                // default becomes "DEFAULT null" and an information dialog is shown.
                if (!newvalue.equals(oldvalue)) {
                    if (newvalue.isEmpty()) {
                        defaultvalue = "DEFAULT null";
                        JFrame frame = new JFrame();
                        JOptionPane.showMessageDialog(frame, "Please note: Once a default value is set for a column\n" + "it cannot be set to an empty value. Instead it will be set to a null", "Info ", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        // The leading space keeps the clause separate from whatever checkdatatypes
                        // puts before it.
                        defaultvalue = " DEFAULT " + newvalue;
                    }
                }
            }

        } else if (tab == 1 && row == 0) {
            // The four constraint rows accept the same five headers and copy each value verbatim,
            // so the keyword text comes straight from the table cells.
            if (columnname.equals("CONSTRAINT NAME")) {
                constraintname = newvalue;

            } else if (columnname.equals("DEFERRED")) {
                defermentclause = newvalue;

            } else if (columnname.equals("STATUS")) {
                statusclause = newvalue;

            } else if (columnname.equals("VALIDATE")) {
                validateclause = newvalue;

            } else if (columnname.equals("RELY")) {
                relyclause = newvalue;
            }

        } else if (tab == 1 && row == 1) {
            if (columnname.equals("CONSTRAINT NAME")) {
                constraintname = newvalue;

            } else if (columnname.equals("DEFERRED")) {
                defermentclause = newvalue;

            } else if (columnname.equals("STATUS")) {
                statusclause = newvalue;

            } else if (columnname.equals("VALIDATE")) {
                validateclause = newvalue;

            } else if (columnname.equals("RELY")) {
                relyclause = newvalue;
            }

        } else if (tab == 1 && row == 2) {
            if (columnname.equals("CONSTRAINT NAME")) {
                constraintname = newvalue;

            } else if (columnname.equals("DEFERRED")) {
                defermentclause = newvalue;

            } else if (columnname.equals("STATUS")) {
                statusclause = newvalue;

            } else if (columnname.equals("VALIDATE")) {
                validateclause = newvalue;

            } else if (columnname.equals("RELY")) {
                relyclause = newvalue;
            }

        } else if (tab == 1 && row == 3) {
            if (columnname.equals("CONSTRAINT NAME")) {
                constraintname = newvalue;

            } else if (columnname.equals("DEFERRED")) {
                defermentclause = newvalue;

            } else if (columnname.equals("STATUS")) {
                statusclause = newvalue;

            } else if (columnname.equals("VALIDATE")) {
                validateclause = newvalue;

            } else if (columnname.equals("RELY")) {
                relyclause = newvalue;
            }
        }
    }

    @Override
    public void performalteractionsforrowadded(int tab, int row) {
        // For a column row, utils.checkdatatypes builds the column definition from name, type
        // parts, default and null clause, with an empty string as its sixth argument, and the
        // result is wrapped in "ADD (...)".
        String statement = "";
        if (tab == 0 && row == 0) {
            statement = utils.checkdatatypes(columnName, datatype, datalength,
                    dataprecision, datascale, "", defaultvalue, nullclause, statement);
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " ADD (" + statement + ")");

        } else if (tab == 1 && row == 0) {
            // The constraint name is optional; when it is blank the CONSTRAINT keyword is left out
            // and the condition follows directly.
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            // A RELY value on a new check constraint stops here with an error dialog, and no
            // statement is added for that row.
            if (!relyclause.trim().isEmpty()) {
                JFrame frame = new JFrame();
                JOptionPane.showMessageDialog(frame, "RELY is valid only for MODIFY CONSTRAINT", "Value error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // The check panel at columnuniquecounter supplies the condition and exceptions
            // clauses; empty state clauses leave only extra spaces in the text.
            statement = statement + (" " + ((CheckConstraintPanel) columnrows.get(columnuniquecounter)).buildClause() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((CheckConstraintPanel) columnrows.get(columnuniquecounter)).exceptionsClause());
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " ADD " + statement + " ");

        } else if (tab == 1 && row == 1) {
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            // The unique frame at the same index supplies the constraint body, then state clauses,
            // its index clause and its exceptions clause, in that order.
            statement = statement + (" " + ((UniqueConstraintFrame) refrows.get(columnuniquecounter)).buildUniqueSql() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((UniqueConstraintFrame) refrows.get(columnuniquecounter)).indexClause() + " " + ((UniqueConstraintFrame) refrows.get(columnuniquecounter)).exceptionsClause());
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " ADD " + statement + " ");

        } else if (tab == 1 && row == 2) {
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            // Built like the unique case, using the primary key panel's key, index and exceptions
            // clauses.
            statement = statement + (" " + ((PrimaryKeyPanel) uniquerows.get(columnuniquecounter)).getPrimaryKeyClause() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((PrimaryKeyPanel) uniquerows.get(columnuniquecounter)).indexClause() + " " + ((PrimaryKeyPanel) uniquerows.get(columnuniquecounter)).exceptionsClause());
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " ADD " + statement + " ");

        } else if (tab == 1 && row == 3) {
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            // The foreign key form has no index clause, only the key clause, state clauses and
            // exceptions clause.
            statement = statement + (" " + ((ForeignKeyPanel) checkrows.get(columnuniquecounter)).getForeignKeyClause() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((ForeignKeyPanel) checkrows.get(columnuniquecounter)).exceptionsClause());
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " ADD " + statement + " ");
        }

    }

    @Override
    public void performalteractionsforrowdropped(int tab, int row) {
        // A dropped column row drops by columnName and every dropped constraint row drops by
        // constraintname, so both must have been filled for this row after initialize.
        if (tab == 0 && row == 0) {
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " DROP COLUMN " + columnName);

        } else if (tab == 1 && row == 0) {
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " DROP CONSTRAINT " + constraintname);

        } else if (tab == 1 && row == 1) {
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " DROP CONSTRAINT " + constraintname);

        } else if (tab == 1 && row == 2) {
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " DROP CONSTRAINT " + constraintname);

        } else if (tab == 1 && row == 3) {
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " DROP CONSTRAINT " + constraintname);
        }
    }

    @Override
    public void performalteractionsforrowchanged(int tab, int row) {
        String statement = "";
        if (tab == 0 && row == 0) {
            // The rename is added before MODIFY so the MODIFY text already uses the new name; for
            // example, SAL renamed to SALARY gives RENAME COLUMN SAL TO SALARY, then MODIFY
            // (SALARY ...).
            if (!columnName.equals(previous_columnname)) {
                sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " " + "RENAME COLUMN " + previous_columnname + " TO " + columnName);
            }
            // A MODIFY statement is added for every changed column row, even when only the name
            // changed.
            statement = utils.checkdatatypes(columnName, datatype, datalength,
                    dataprecision, datascale, "", defaultvalue, nullclause, statement);
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " MODIFY (" + statement + ")");

        } else if (tab == 1 && row == 0) {
            // MODIFY CONSTRAINT restates only the state clauses, including RELY, plus the panel's
            // exceptions clause; the condition itself is not rebuilt.
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " "
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((CheckConstraintPanel) columnrows.get(columnuniquecounter)).exceptionsClause());

        } else if (tab == 1 && row == 1) {
            // Unique rows also append the frame's index clause before its exceptions clause.
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " "
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((UniqueConstraintFrame) refrows.get(columnuniquecounter)).indexClause() + " " + ((UniqueConstraintFrame) refrows.get(columnuniquecounter)).exceptionsClause());

        } else if (tab == 1 && row == 2) {
            // Primary key rows append the panel's index and exceptions clauses, as unique rows do.
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName + " "
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((PrimaryKeyPanel) uniquerows.get(columnuniquecounter)).indexClause() + " " + ((PrimaryKeyPanel) uniquerows.get(columnuniquecounter)).exceptionsClause());

        } else if (tab == 1 && row == 3) {
            // Foreign key rows append only the exceptions clause after the state clauses.
            sqlStatements.add("ALTER TABLE " + ownerName + "." + objectName
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((ForeignKeyPanel) checkrows.get(columnuniquecounter)).exceptionsClause());
        }
    }

    @Override
    public void performalteractionsforrowfortranspose(int tab, int row, int column, String columnname, String newvalue) {
        // Each changed option cell of tab 0 row 1 yields a separate statement, and storage
        // settings are wrapped in STORAGE (...); for example, "PCT INCREASE" with "10" on
        // APP.ORDERS gives ALTER TABLE APP.ORDERS STORAGE (PCTINCREASE 10).
        alterstatement = "ALTER TABLE " + ownerName + "." + objectName;
        if (tab == 0 && row == 1) {
            if (columnname.equals("TABLESPACE")) {
                sqlStatements.add(alterstatement + " " + "TABLESPACE " + newvalue);
            } else if (columnname.equals("INI TRANS")) {
                sqlStatements.add(alterstatement + " " + "INITRANS " + newvalue);
            } else if (columnname.equals("NEXT EXTENT")) {
                sqlStatements.add(alterstatement + " " + "STORAGE (NEXT " + newvalue + ")");
            } else if (columnname.equals("MIN EXTENTS")) {
                sqlStatements.add(alterstatement + " " + "STORAGE (MINEXTENTS " + newvalue + ")");
            } else if (columnname.equals("MAX EXTENTS")) {
                sqlStatements.add(alterstatement + " " + "STORAGE (MAXEXTENTS " + newvalue + ")");
            } else if (columnname.equals("PCT INCREASE")) {
                sqlStatements.add(alterstatement + " " + "STORAGE (PCTINCREASE " + newvalue + ")");
            } else if (columnname.equals("FREELISTS")) {
                sqlStatements.add(alterstatement + " " + "STORAGE (FREELISTS " + newvalue + ")");
            } else if (columnname.equals("FREELIST GROUPS")) {
                sqlStatements.add(alterstatement + " " + "STORAGE (FREELIST GROUPS " + newvalue + ")");
            } else if (columnname.equals("PCT FREE")) {
                sqlStatements.add(alterstatement + " " + "PCTFREE " + newvalue);
            } else if (columnname.equals("PCT USED")) {
                sqlStatements.add(alterstatement + " " + "PCTUSED " + newvalue);
            } else if (columnname.equals("BUFFER POOL")) {
                sqlStatements.add(alterstatement + " " + "STORAGE (BUFFER_POOL " + newvalue + ")");
            } else if (columnname.equals("LOGGING")) {
                // YES and NO become LOGGING and NOLOGGING; any other value is appended unchanged.
                if (newvalue.equals("YES")) {
                    newvalue = "LOGGING";
                } else if (newvalue.equals("NO")) {
                    newvalue = "NOLOGGING";
                }
                sqlStatements.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("COMPRESSION")) {
                // ENABLED and DISABLED become COMPRESS and NOCOMPRESS; any other value is appended
                // unchanged.
                if (newvalue.equals("ENABLED")) {
                    newvalue = "COMPRESS";
                } else if (newvalue.equals("DISABLED")) {
                    newvalue = "NOCOMPRESS";
                }
                sqlStatements.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("CACHE")) {
                // YES and NO become CACHE and NOCACHE; any other value is appended unchanged.
                if (newvalue.equals("YES")) {
                    newvalue = "CACHE";
                } else if (newvalue.equals("NO")) {
                    newvalue = "NOCACHE";
                }
                sqlStatements.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("OFFLINE")) {
                if (newvalue.equals("OFFLINE")) {
                    newvalue = "OFFLINE";
                } else if (newvalue.equals("ONLINE")) {
                    newvalue = "ONLINE";
                }
                sqlStatements.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("SHRINK TO")) {
                // The shrink target is appended as entered; a header matching none of these
                // branches adds no statement.
                sqlStatements.add(alterstatement + " " + "SHRINK TO " + newvalue);

            }
        }
    }
}
