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

    ArrayList columnrows = new ArrayList();
    ArrayList refrows = new ArrayList();
    ArrayList uniquerows = new ArrayList();
    ArrayList checkrows = new ArrayList();
    private String schemaComment, tableComment, columnComment;

    private String columnName;
    private String datatype;
    private String datalength;
    private String dataprecision;
    private String datascale;
    private String defaultvalue;
    private String previous_columnname;
    private String nullclause;
    private String previous_nullclause;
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
    private String alterstatement;
    private String tableoptionclause;

    private ArrayList changelist = new ArrayList();
    private int currentrow;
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
        new AlterTableInitializer(this);
        extractarguments(actioninitializer);
        objecttype = objecttype + "_RELATIONAL";
        getlayout();
        currenttab = 1;
        displaytabbedpane("TABLE_RELATIONAL_CONSTRAINT");
        currenttab = 0;
        c = layoututils.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
        rightgblayout.setConstraints((JTabbedPane) tpane.get(currenttab + 1), c);
        ((JPanel) ((ArrayList) rightsite.get(currenttab)).get(2)).add((JTabbedPane) tpane.get(currenttab + 1));
    }

    @Override
    public void displaytabcomponents() {
        if (currenttab == 1) {
            if (currentcomponent == 0) {
                tpane.add(currenttab + 1, new JTabbedPane());
                site.add(currenttab + 1, new ArrayList());
                c = layoututils.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints((Component) tpane.get(currenttab + 1), c);
                ((JPanel) ((ArrayList) site.get(currenttab)).get(currentcomponent)).add((Component) tpane.get(currenttab + 1));

            } else if (currentcomponent == 1) {
                tpane.add(currenttab + 2, new JTabbedPane());
                site.add(currenttab + 2, new ArrayList());
                c = layoututils.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints((Component) tpane.get(currenttab + 2), c);
                ((JPanel) ((ArrayList) site.get(currenttab)).get(currentcomponent)).add((Component) tpane.get(currenttab + 2));

            } else if (currentcomponent == 2) {
                tpane.add(currenttab + 3, new JTabbedPane());
                site.add(currenttab + 3, new ArrayList());
                c = layoututils.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints((Component) tpane.get(currenttab + 3), c);
                ((JPanel) ((ArrayList) site.get(currenttab)).get(currentcomponent)).add((Component) tpane.get(currenttab + 3));

            } else if (currentcomponent == 3) {
                tpane.add(currenttab + 4, new JTabbedPane());
                site.add(currenttab + 4, new ArrayList());
                c = layoututils.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints((Component) tpane.get(currenttab + 4), c);
                ((JPanel) ((ArrayList) site.get(currenttab)).get(currentcomponent)).add((Component) tpane.get(currenttab + 4));
            }
        }
    }

    @Override
    public void objectsettings(int tabno, int componentno) {
        if (tabno == 1 && componentno == 0) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 2)).getText();
                CheckRowPanel checkrowpanel = new CheckRowPanel(constraintname, conditionclause, logincredentials);
                columnrows.add(checkrowpanel);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).removeAll();
                c = layoututils.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints(checkrowpanel.panel, c);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).add(checkrowpanel.panel);
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontaskcombobox.addActionListener(new AlterTableActionListener(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getModel()).addTableModelListener(new AlterTableModelListener(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getSelectionModel().addListSelectionListener(new AlterTableSelectionListener(this, tabno, componentno));

        } else if (tabno == 1 && componentno == 1) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 2)).getText();
                ColumnRowPanel2 columnrowpanel = new ColumnRowPanel2(constraintname, conditionclause, objectowner, objectname, logincredentials);
                refrows.add(columnrowpanel);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).removeAll();
                c = layoututils.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints(columnrowpanel.panel, c);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).add(columnrowpanel.panel);
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontaskcombobox.addActionListener(new AlterTableActionListener2(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getModel()).addTableModelListener(new AlterTableModelListener2(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getSelectionModel().addListSelectionListener(new AlterTableSelectionListener2(this, tabno, componentno));

        } else if (tabno == 1 && componentno == 2) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 2)).getText();
                ConstraintRowPanel checkrowpanel = new ConstraintRowPanel(constraintname, conditionclause, objectowner, objectname, logincredentials);
                uniquerows.add(checkrowpanel);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).removeAll();
                c = layoututils.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints(checkrowpanel.panel, c);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).add(checkrowpanel.panel);
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontaskcombobox.addActionListener(new AlterTableActionListener3(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getModel()).addTableModelListener(new AlterTableModelListener3(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getSelectionModel().addListSelectionListener(new AlterTableSelectionListener3(this, tabno, componentno));

        } else if (tabno == 1 && componentno == 3) {
            for (int rowcount = 0; rowcount < ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getRowCount(); rowcount++) {
                String constraintname = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 1)).getText();
                String conditionclause = ((JTextField) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getValueAt(rowcount, 2)).getText();
                ColumnRowPanel columnrowpanel = new ColumnRowPanel(constraintname, conditionclause, logincredentials);
                checkrows.add(columnrowpanel);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).removeAll();
                c = layoututils.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                midgblayout.setConstraints(columnrowpanel.panel, c);
                ((JPanel) ((ArrayList) site.get(tabno)).get(componentno)).add(columnrowpanel.panel);
                pack();
            }
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontaskcombobox.addActionListener(new AlterTableActionListener4(this));
            ((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getModel()).addTableModelListener(new AlterTableModelListener4(this, tabno, componentno));
            ((objectaction.setJTable) ((ArrayList) actionlist.get(tabno)).get(componentno)).actiontable.getSelectionModel().addListSelectionListener(new AlterTableSelectionListener4(this, tabno, componentno));
        }
    }

    @Override
    public void preparesql() {
        currenttab = 0;
        currentrow = 0;
        getaltertemplate(currenttab, currentrow);
        currenttab = 0;
        currentrow = 1;
        alterstatement = "";
        getaltertemplatefortranspose(currenttab, currentrow);
        currenttab = 1;
        currentrow = 0;
        columnuniquecounter = -1;
        getaltertemplate(currenttab, currentrow);
        currenttab = 1;
        currentrow = 1;
        columnuniquecounter = -1;
        getaltertemplate(currenttab, currentrow);
        currenttab = 1;
        currentrow = 2;
        columnuniquecounter = -1;
        getaltertemplate(currenttab, currentrow);
        currenttab = 1;
        currentrow = 3;
        columnuniquecounter = -1;
        getaltertemplate(currenttab, currentrow);
    }

    @Override
    public void initialize(int tab, int row, int actiontask) {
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
        if (tab == 0 && row == 0) {
            if (columnname.equals("COLUMN NAME")) {
                columnName = newvalue;
                previous_columnname = oldvalue;

            } else if (columnname.equals("DATA TYPE")) {
                datatype = newvalue;

            } else if (columnname.equals("NOT NULL")) {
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
                if (!newvalue.equals(oldvalue)) {
                    if (newvalue.isEmpty()) {
                        defaultvalue = "DEFAULT null";
                        JFrame frame = new JFrame();
                        JOptionPane.showMessageDialog(frame, "Please note: Once a default value is set for a column\n" + "it cannot be set to an empty value. Instead it will be set to a null", "Info ", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        defaultvalue = " DEFAULT " + newvalue;
                    }
                }
            }

        } else if (tab == 1 && row == 0) {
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
        String statement = "";
        if (tab == 0 && row == 0) {
            statement = utils.checkdatatypes(columnName, datatype, datalength,
                    dataprecision, datascale, "", defaultvalue, nullclause, statement);
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " ADD (" + statement + ")");

        } else if (tab == 1 && row == 0) {
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            if (!relyclause.trim().isEmpty()) {
                JFrame frame = new JFrame();
                JOptionPane.showMessageDialog(frame, "RELY is valid only for MODIFY CONSTRAINT", "Value error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            statement = statement + (" " + ((CheckRowPanel) columnrows.get(columnuniquecounter)).getConditionClause() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((CheckRowPanel) columnrows.get(columnuniquecounter)).getTrailingClause());
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " ADD " + statement + " ");

        } else if (tab == 1 && row == 1) {
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            statement = statement + (" " + ((ColumnRowPanel2) refrows.get(columnuniquecounter)).getColumnClause() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((ColumnRowPanel2) refrows.get(columnuniquecounter)).getReferenceClause() + " " + ((ColumnRowPanel2) refrows.get(columnuniquecounter)).getTrailingClause());
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " ADD " + statement + " ");

        } else if (tab == 1 && row == 2) {
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            statement = statement + (" " + ((ConstraintRowPanel) uniquerows.get(columnuniquecounter)).getColumnClause() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((ConstraintRowPanel) uniquerows.get(columnuniquecounter)).getReferenceClause() + " " + ((ConstraintRowPanel) uniquerows.get(columnuniquecounter)).getTrailingClause());
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " ADD " + statement + " ");

        } else if (tab == 1 && row == 3) {
            if (!constraintname.trim().isEmpty()) {
                statement = statement + ("CONSTRAINT " + constraintname + " ");
            }
            statement = statement + (" " + ((ColumnRowPanel) checkrows.get(columnuniquecounter)).getColumnClause() + " " + defermentclause + " " + statusclause + " " + validateclause + " " + ((ColumnRowPanel) checkrows.get(columnuniquecounter)).getTrailingClause());
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " ADD " + statement + " ");
        }

    }

    @Override
    public void performalteractionsforrowdropped(int tab, int row) {
        if (tab == 0 && row == 0) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " DROP COLUMN " + columnName);

        } else if (tab == 1 && row == 0) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " DROP CONSTRAINT " + constraintname);

        } else if (tab == 1 && row == 1) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " DROP CONSTRAINT " + constraintname);

        } else if (tab == 1 && row == 2) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " DROP CONSTRAINT " + constraintname);

        } else if (tab == 1 && row == 3) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " DROP CONSTRAINT " + constraintname);
        }
    }

    @Override
    public void performalteractionsforrowchanged(int tab, int row) {
        String statement = "";
        if (tab == 0 && row == 0) {
            if (!columnName.equals(previous_columnname)) {
                allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " " + "RENAME COLUMN " + previous_columnname + " TO " + columnName);
            }
            statement = utils.checkdatatypes(columnName, datatype, datalength,
                    dataprecision, datascale, "", defaultvalue, nullclause, statement);
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " MODIFY (" + statement + ")");

        } else if (tab == 1 && row == 0) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " "
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((CheckRowPanel) columnrows.get(columnuniquecounter)).getTrailingClause());

        } else if (tab == 1 && row == 1) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " "
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((ColumnRowPanel2) refrows.get(columnuniquecounter)).getReferenceClause() + " " + ((ColumnRowPanel2) refrows.get(columnuniquecounter)).getTrailingClause());

        } else if (tab == 1 && row == 2) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname + " "
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((ConstraintRowPanel) uniquerows.get(columnuniquecounter)).getReferenceClause() + " " + ((ConstraintRowPanel) uniquerows.get(columnuniquecounter)).getTrailingClause());

        } else if (tab == 1 && row == 3) {
            allchanges.add("ALTER TABLE " + objectowner + "." + objectname
                    + " MODIFY CONSTRAINT " + constraintname + " "
                    + defermentclause + " "
                    + relyclause + " "
                    + statusclause + " "
                    + validateclause + " " + ((ColumnRowPanel) checkrows.get(columnuniquecounter)).getTrailingClause());
        }
    }

    @Override
    public void performalteractionsforrowfortranspose(int tab, int row, int column, String columnname, String newvalue) {
        alterstatement = "ALTER TABLE " + objectowner + "." + objectname;
        if (tab == 0 && row == 1) {
            if (columnname.equals("TABLESPACE")) {
                allchanges.add(alterstatement + " " + "TABLESPACE " + newvalue);
            } else if (columnname.equals("INI TRANS")) {
                allchanges.add(alterstatement + " " + "INITRANS " + newvalue);
            } else if (columnname.equals("NEXT EXTENT")) {
                allchanges.add(alterstatement + " " + "STORAGE (NEXT " + newvalue + ")");
            } else if (columnname.equals("MIN EXTENTS")) {
                allchanges.add(alterstatement + " " + "STORAGE (MINEXTENTS " + newvalue + ")");
            } else if (columnname.equals("MAX EXTENTS")) {
                allchanges.add(alterstatement + " " + "STORAGE (MAXEXTENTS " + newvalue + ")");
            } else if (columnname.equals("PCT INCREASE")) {
                allchanges.add(alterstatement + " " + "STORAGE (PCTINCREASE " + newvalue + ")");
            } else if (columnname.equals("FREELISTS")) {
                allchanges.add(alterstatement + " " + "STORAGE (FREELISTS " + newvalue + ")");
            } else if (columnname.equals("FREELIST GROUPS")) {
                allchanges.add(alterstatement + " " + "STORAGE (FREELIST GROUPS " + newvalue + ")");
            } else if (columnname.equals("PCT FREE")) {
                allchanges.add(alterstatement + " " + "PCTFREE " + newvalue);
            } else if (columnname.equals("PCT USED")) {
                allchanges.add(alterstatement + " " + "PCTUSED " + newvalue);
            } else if (columnname.equals("BUFFER POOL")) {
                allchanges.add(alterstatement + " " + "STORAGE (BUFFER_POOL " + newvalue + ")");
            } else if (columnname.equals("LOGGING")) {
                if (newvalue.equals("YES")) {
                    newvalue = "LOGGING";
                } else if (newvalue.equals("NO")) {
                    newvalue = "NOLOGGING";
                }
                allchanges.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("COMPRESSION")) {
                if (newvalue.equals("ENABLED")) {
                    newvalue = "COMPRESS";
                } else if (newvalue.equals("DISABLED")) {
                    newvalue = "NOCOMPRESS";
                }
                allchanges.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("CACHE")) {
                if (newvalue.equals("YES")) {
                    newvalue = "CACHE";
                } else if (newvalue.equals("NO")) {
                    newvalue = "NOCACHE";
                }
                allchanges.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("OFFLINE")) {
                if (newvalue.equals("OFFLINE")) {
                    newvalue = "OFFLINE";
                } else if (newvalue.equals("ONLINE")) {
                    newvalue = "ONLINE";
                }
                allchanges.add(alterstatement + " " + newvalue);
            } else if (columnname.equals("SHRINK TO")) {
                allchanges.add(alterstatement + " " + "SHRINK TO " + newvalue);

            }
        }
    }
}
