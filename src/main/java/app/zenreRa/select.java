/*
 * Shows the details of one database object in a Swing window as a set of tabs, one tab per entry
 * that objectProcessing returns for the object type. The caller first hands a positional argument
 * vector to extractarguments, then calls getlayout, which builds the tabs, the table model and the
 * sorter and shows the current tab through displaytab. displaytab asks objectProcessing for the
 * tab's SQL, edit flag, display type and sort column, runs the query through runSQLselect and
 * fills either the shared JTable or the JTextArea; the "null" display type goes to
 * displaytabcomponents instead. The remaining methods put button rows above a tab's content, build
 * argument lists for listeners, and finishup releases state and listeners.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.RowSorter;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * Keeps the state of the tab now on screen in fields, so displaytab, displaytabcomponents and the
 * top-line methods all read and overwrite the same rows, columnNames, queryResult and detailPanel.
 */
public class select extends JFrame implements selectinterface {
    // Fields
    private Vector columnNames;
    /**
     * Row data of the last query: the data vector for a JTable tab, or the items whose text is
     * appended in order for a JTextArea tab.
     */
    protected Vector rows;
    /**
     * Result vector from runSQLselect: slot 0 holds column names, 1 the rows, 2 a column count and
     * 4 the column types; slot 3 is not read here.
     */
    protected Vector queryResult;
    /**
     * Holds the tab list built in getlayout, whose entries carry the tab title at index 1, until
     * displaytab replaces it with the tab's SQL, edit flag, display type and sort column at
     * indexes 0 to 3.
     */
    private Vector details;
    /**
     * Column types from query slot 4, replaced by two VARCHAR2 entries when the tab's edit flag is
     * Y.
     */
    protected Vector columnTypes;
    protected String objectType;
    protected String owner;
    protected String objectName;
    private String unusedText;
    private String sqlText;
    private String editableFlag;
    private String displayType;
    private String sortColumn;
    private String extraText;
    private String unusedName;
    private String unusedLabel;
    protected String subObjectName;
    protected String prefsKey;
    /**
     * Text shown in a JLabel in place of the data when a query fails; reset to empty at the start
     * of each displaytab call.
     */
    protected String errorMessage;
    protected String prefsSection;
    /**
     * Position of the tab being shown; it must be below the tab count, because displaytab passes
     * it to setComponentAt.
     */
    protected int tabIndex;
    private int unusedCount;
    private int unusedFlagIndex;
    private objectProcessing processing;
    protected Connection connection;
    protected JTable table;
    private JTextArea textArea;
    private DefaultTableModel tableModel;
    protected JTabbedPane tabbedPane;
    private JScrollPane textScroll;
    private JScrollPane tableScroll;
    private JPanel unusedPanel;
    protected JPanel containerPanel;
    protected JPanel detailPanel;
    private GridBagLayout unusedLayout;
    protected GridBagLayout gridLayout;
    protected GridBagConstraints gridConstraints;
    private RowSorter rowSorter;
    protected readdatabaseFramepreferences preferences;
    protected JButton refreshButton;
    protected JButton extraButton;
    protected JButton limitButton;
    protected changecursor cursorHelper;
    protected buildconstraints constraintBuilder;
    protected runSQLexecuteupdate updateRunner;
    protected runSQLselect selectRunner;
    protected boolean limitRows;
    /**
     * Decides whether a tab shows its data or the error label; displaytab clears it, and
     * displaytabcomponents depends on that because it never clears it before its first query.
     */
    protected boolean queryFailed;
    protected JLabel titleLabel;
    protected JPanel actionPanel;
    private ChangeListener tabChangeListener;
    private ActionListener refreshListener;
    /**
     * Taken from slot 24 of the argument vector.
     */
    protected ArrayList argList;

    /**
     * Only the XML processor and the SQL helpers are made here; the connection, table, tabs and
     * panels all come later from extractarguments, so that must run before getlayout.
     */
    public select() {
        this.processing = new objectProcessing();
        this.cursorHelper = new changecursor();
        this.updateRunner = new runSQLexecuteupdate();
        this.selectRunner = new runSQLselect();
    }

    /**
     * Reads a positional contract: the vector needs at least 25 entries, with the connection at 0,
     * object type at 1, owner at 3, name at 4, tab index at 5 and the Swing parts from 6 on; slots
     * 2, 9 and 11 are read without being kept and slot 15 is skipped. A wrong type in any stored
     * slot throws ClassCastException.
     */
    public void extractarguments(Vector args) {
        this.connection = (Connection) args.elementAt(0);
        // Spaces in the object type become underscores, so a type "X Y" is looked up as "X_Y" in
        // every later objectProcessing call.
        this.objectType = ((String) args.get(1)).replace(' ', '_');
        args.get(1);
        args.get(1);
        args.elementAt(2);
        this.owner = (String) args.elementAt(3);
        this.objectName = (String) args.elementAt(4);
        this.tabIndex = ((Integer) args.elementAt(5)).intValue();
        this.table = (JTable) args.elementAt(6);
        this.tabbedPane = (JTabbedPane) args.elementAt(7);
        this.tableScroll = (JScrollPane) args.elementAt(8);
        args.elementAt(9);
        this.gridConstraints = (GridBagConstraints) args.elementAt(10);
        args.elementAt(11);
        this.containerPanel = (JPanel) args.elementAt(12);
        this.gridLayout = (GridBagLayout) args.elementAt(13);
        this.subObjectName = (String) args.elementAt(14);
        this.textArea = (JTextArea) args.elementAt(16);
        this.textScroll = (JScrollPane) args.elementAt(17);
        this.prefsKey = (String) args.elementAt(18);
        this.refreshButton = (JButton) args.elementAt(19);
        this.detailPanel = (JPanel) args.elementAt(20);
        this.tabChangeListener = (ChangeListener) args.elementAt(21);
        this.limitButton = (JButton) args.elementAt(22);
        this.prefsSection = (String) args.elementAt(23);
        this.argList = (ArrayList) args.elementAt(24);
    }

    /**
     * Order matters: the refresh listener is attached, old tabs are cleared, one tab per entry is
     * added, and only then is displaytab called, since it replaces the component of an existing
     * tab at tabIndex.
     */
    public void getlayout() {
        // The ToggleDisplayListener is wrapped by changecursor.createListener with the tabbed
        // pane, and the wrapped listener is kept in a field so finishup can remove it from the
        // refresh button.
        this.refreshListener = changecursor.createListener(this.tabbedPane, new ToggleDisplayListener(this));
        this.refreshButton.addActionListener(this.refreshListener);
        displayobjectcomponents();
        try {
            this.details = this.processing.query("SELECT", this.objectType);
        } catch (JDOMException e) {
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "JDOM Error", 0);
        } catch (IOException e2) {
            JOptionPane.showMessageDialog(new JFrame(), e2.getMessage(), "IO Error", 0);
        }
        int numberOfTabs = this.details.size();
        Iterator<Vector> iterator = this.details.iterator();
        while (true) {
            Iterator<Vector> it = iterator;
            if (it.hasNext()) {
                Vector v = it.next();
                // Tabs start with no component; displaytab fills only the selected one, and each
                // other tab gets its panel when it is displayed.
                this.tabbedPane.addTab((String) v.elementAt(1), null);
                iterator = it;
            } else {
                // The model and sorter are built once here and reused by every displaytab call,
                // which only swaps their data vectors.
                this.tableModel = new ReadOnlyTableModel(this);
                this.rowSorter = new TableRowSorter(this.tableModel);
                // This listener stays on the limit button until finishup strips all of the
                // button's listeners.
                this.limitButton.addActionListener(new RefreshTableListener(this));
                // The first tab shown is the one at the tabIndex taken from slot 5 of the argument
                // vector.
                displaytab();
                return;
            }
        }
    }

    public void displayobjectcomponents() {
        this.tabbedPane.removeAll(); // the tabs of the object type shown before
    }

    /**
     * Does nothing here; displaytab calls it right after building a fresh detailPanel and before
     * any query runs.
     */
    public void displaytabtopdetails() {
    }

    /**
     * Shows the tab at the given position with the current owner, name and sub-object.
     */
    public void displaytab(int newTabIndex) {
        this.tabIndex = newTabIndex;
        displaytab();
    }

    /**
     * Takes the tab to show from the tabbed pane's current selection and stores the new owner and
     * name before showing it; the sub-object name is kept from before.
     */
    public void displaytab(String newOwner, String newObjectName) {
        this.tabIndex = this.tabbedPane.getSelectedIndex();
        this.owner = newOwner;
        this.objectName = newObjectName;
        displaytab();
    }

    /**
     * Like the two-argument form, but also replaces the sub-object name that querydetails
     * receives.
     */
    public void displaytab(String newOwner, String newObjectName, String newSubObjectName) {
        this.tabIndex = this.tabbedPane.getSelectedIndex();
        this.owner = newOwner;
        this.objectName = newObjectName;
        this.subObjectName = newSubObjectName;
        displaytab();
    }

    /**
     * Rebuilds the selected tab from scratch: new preferences and detail panel, an emptied table,
     * the tab's query details, the chosen scroll pane, then the query result or an error label,
     * and finally a layout pass.
     */
    public void displaytab() {
        // Preferences are read again on every call, so changes saved since the last tab switch
        // apply to the next tab shown.
        this.preferences = new readdatabaseFramepreferences(this.prefsKey, this.prefsSection);
        this.limitRows = false;
        this.detailPanel = new JPanel();
        this.detailPanel.setLayout(new BorderLayout());
        displaytabtopdetails();
        this.sqlText = null;
        this.queryResult = null;
        this.rows = null;
        this.columnNames = null;
        // Clears the shared table before the query, so a tab whose query fails does not keep the
        // previous tab's rows.
        this.tableModel.setDataVector(this.rows, this.columnNames);
        this.table.setModel(this.tableModel);
        this.table.setRowSorter(this.rowSorter);
        this.errorMessage = "";
        this.queryFailed = false;
        try {
            // The tab index goes in as a string along with owner, name and sub-object, so the
            // returned SQL is specific to this tab and object.
            this.details = this.processing.querydetails("SELECT", this.objectType, Integer.toString(this.tabIndex), this.owner, this.objectName, this.subObjectName);
        } catch (JDOMException e) {
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "JDOM Error", 0);
        } catch (IOException e2) {
            JOptionPane.showMessageDialog(new JFrame(), e2.getMessage(), "IO Error", 0);
        }
        this.sqlText = (String) this.details.elementAt(0);
        this.editableFlag = (String) this.details.elementAt(1);
        this.displayType = (String) this.details.elementAt(2);
        this.sortColumn = (String) this.details.elementAt(3);
        // "JTable" and "null" both show the table scroll pane and "JTextArea" shows the text
        // scroll pane; any other display type, such as "JFreeChart", adds no scroll pane here.
        if (this.displayType.equals("JTable")) {
            this.detailPanel.add(this.tableScroll, "Center");
        } else if (this.displayType.equals("JTextArea")) {
            this.detailPanel.add(this.textScroll, "Center");
        } else if (this.displayType.equals("null")) {
            this.detailPanel.add(this.tableScroll, "Center");
        }
        // The change listener from slot 21 is taken off while the tab's component is replaced and
        // put back afterwards, so swapping the component does not notify it.
        this.tabbedPane.removeChangeListener(this.tabChangeListener);
        this.tabbedPane.setComponentAt(this.tabIndex, this.detailPanel);
        this.tabbedPane.addChangeListener(this.tabChangeListener);
        if (!this.displayType.equals("null")) {
            try {
                if (this.limitRows) {
                    this.sqlText += " WHERE ROWNUM <= " + this.preferences.maxRowsDisplayed;
                    this.queryResult = this.selectRunner.getlimitedrows2(this.connection, this.sqlText, this.editableFlag, this.sortColumn, this.preferences.maxRowsDisplayed);
                } else {
                    this.queryResult = this.selectRunner.getVector2(this.connection, this.sqlText, this.editableFlag, this.sortColumn);
                }
                // Unpacks the result by slot; slot 2 is read into a local that nothing uses later.
                this.columnNames = (Vector) this.queryResult.elementAt(0);
                this.rows = (Vector) this.queryResult.elementAt(1);
                int columnCount = ((Integer) this.queryResult.elementAt(2)).intValue();
                this.columnTypes = (Vector) this.queryResult.elementAt(4);
                // For an edit flag of Y, after trimming and upper-casing, the tab is treated as
                // two text columns whatever types the query reported.
                if (this.editableFlag.trim().toUpperCase().equals("Y")) {
                    this.columnTypes = new Vector<>();
                    this.columnTypes.add("VARCHAR2");
                    this.columnTypes.add("VARCHAR2");
                }
            } catch (SQLException e3) {
                this.errorMessage = e3.getMessage();
                // Error code 942 is the case this code treats as missing permission, so the raw
                // driver message is replaced by a hint to pick a user with enough privileges.
                if (e3.getErrorCode() == 942) {
                    this.errorMessage = "               connected user does not have permission to view this information\n               make sure selected user in \"connected to\" drop down list has the necessary privileges";
                }
                this.queryFailed = true;
            }
            if (this.displayType.equals("JTable")) {
                if (this.queryFailed) {
                    this.detailPanel.removeAll();
                    this.detailPanel.add(new JLabel(this.errorMessage));
                } else {
                    TableColumn column = new TableColumn();
                    this.tableModel.setDataVector(this.rows, this.columnNames);
                    this.table.setModel(this.tableModel);
                    if (((DefaultTableModel) this.table.getModel()).getDataVector() != null) {
                        // Mode 0 turns automatic resizing off, so the preferred widths below are
                        // kept and wide tables scroll sideways.
                        this.table.setAutoResizeMode(0);
                        // The Y layout is two columns, 150 and 400 pixels wide; it assumes the
                        // query returned at least two columns.
                        if (this.editableFlag.equals("Y")) {
                            this.table.getColumnModel().getColumn(0).setPreferredWidth(150);
                            this.table.getColumnModel().getColumn(1).setPreferredWidth(400);
                        } else {
                            // Every other table gets the same width for each column, taken from
                            // the preferences.
                            for (int i1 = 0; i1 < this.table.getColumnCount(); i1++) {
                                this.table.getColumnModel().getColumn(i1).setPreferredWidth(this.preferences.tableOptionValueH);
                            }
                        }
                        this.table.setGridColor(this.preferences.cgridlinecolor);
                        this.table.setIntercellSpacing(this.preferences.tableDimensions);
                        this.table.setRowHeight(this.preferences.tableOptionValueF);
                        this.table.setRowMargin(this.preferences.tableOptionValueG);
                        this.table.setSelectionBackground(this.preferences.cbackgroundcolor);
                        this.table.setSelectionForeground(this.preferences.cforegroundcolor);
                        this.table.setShowHorizontalLines(this.preferences.gridFlag1);
                        this.table.setShowVerticalLines(this.preferences.gridFlag2);
                    }
                }
            } else if (this.displayType.equals("JTextArea")) {
                if (this.queryFailed) {
                    this.detailPanel.removeAll();
                    this.detailPanel.add(new JLabel(this.errorMessage));
                } else {
                    // The text is cleared, leaving the caret at 0; each replaceSelection then
                    // inserts at the caret and moves it past the new text, so rows "ab" and "cd"
                    // become "abcd" with no separator.
                    this.textArea.setText("");
                    Iterator<Object> iterator = this.rows.iterator();
                    while (iterator.hasNext()) {
                        this.textArea.replaceSelection(iterator.next().toString());
                    }
                    // Moves the caret back to the start so the scroll pane shows the top of the
                    // text.
                    this.textArea.setCaretPosition(0);
                    this.textArea.validate();
                    this.textScroll.validate();
                }
            } else if (this.displayType.equals("JFreeChart")) {
                // Chart tabs are drawn by getchart, which does nothing in this class.
                getchart();
            }
        } else {
            // A display type of "null" builds its own SQL from the tab title or the object type
            // and tab index instead of using the SQL from querydetails.
            displaytabcomponents(this.objectType, this.tabIndex);
        }
        // Validation and pack run after every branch, so the window resizes to the new content,
        // including the error label.
        this.detailPanel.validate();
        pack();
    }

    /**
     * Reapplies saved table preferences to the table now shown without running its query again; it
     * reads editableFlag, so a tab must have been displayed first.
     */
    public void applyreaddatabaseFramepreferences() {
        this.preferences = new readdatabaseFramepreferences(this.prefsKey, this.prefsSection);
        if (((DefaultTableModel) this.table.getModel()).getDataVector() != null) {
            if (this.editableFlag.equals("Y")) {
                this.table.getColumnModel().getColumn(0).setPreferredWidth(150);
                this.table.getColumnModel().getColumn(1).setPreferredWidth(400);
            } else {
                for (int i = 0; i < this.table.getColumnCount(); i++) {
                    this.table.getColumnModel().getColumn(i).setPreferredWidth(this.preferences.tableOptionValueH);
                }
            }
            this.table.setGridColor(this.preferences.cgridlinecolor);
            this.table.setIntercellSpacing(this.preferences.tableDimensions);
            this.table.setRowHeight(this.preferences.tableOptionValueF);
            this.table.setRowMargin(this.preferences.tableOptionValueG);
            this.table.setSelectionBackground(this.preferences.cbackgroundcolor);
            this.table.setSelectionForeground(this.preferences.cforegroundcolor);
            this.table.setShowHorizontalLines(this.preferences.gridFlag1);
            this.table.setShowVerticalLines(this.preferences.gridFlag2);
        }
        pack();
    }

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeLiteral(String value) {
        // A value A'B becomes A''B, so it stays a single literal when placed between the quotes of
        // the SQL below.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Fills the table for tabs of display type "null": it picks SQL for a dba_ view and for a less
     * privileged view, tries the first, and retries with the second only when the first fails with
     * error code 942.
     */
    public void displaytabcomponents(String type, int i) {
        String dbaSql = "";
        String fallbackSql = "";
        String title = this.tabbedPane.getTitleAt(i);
        String quotedOwner = escapeLiteral(this.owner);
        String quotedName = escapeLiteral(this.objectName);
        // Titles are checked first, so "permissions" and "audit trail" tabs match for any object
        // type; the type-and-index cases apply only to other titles.
        if (title.equals("permissions")) {
            dbaSql = "select grantor,grantee,privilege,grantable,hierarchy from dba_tab_privs where owner = '" + quotedOwner + "' and table_name = '" + quotedName + "'";
            fallbackSql = "select grantor,grantee,privilege,grantable,hierarchy from all_tab_privs where table_schema = '" + quotedOwner + "' and table_name = '" + quotedName + "'";
        } else if (title.equals("audit trail")) {
            dbaSql = "select * from dba_audit_trail where owner = '" + quotedOwner + "' and obj_name = '" + quotedName + "'";
            fallbackSql = "select * from user_audit_trail where owner = '" + quotedOwner + "' and obj_name = '" + quotedName + "'";
        } else if (type.equals("CLUSTER") && i == 4) {
            dbaSql = "select * from dba_indexes where table_owner = '" + quotedOwner + "' and table_name = '" + quotedName + "'";
            fallbackSql = "select * from all_indexes where table_owner = '" + quotedOwner + "' and table_name = '" + quotedName + "'";
        } else if (type.equals("USER") && i == 0) {
            dbaSql = "select * from dba_users where username = '" + quotedName + "'";
            fallbackSql = "select * from all_users where username = '" + quotedName + "'";
        }
        // Set only for error code 942, so other failures skip the retry and show their own
        // message.
        boolean priv = false;
        try {
            this.queryResult = this.selectRunner.getVector2(this.connection, dbaSql, this.editableFlag, this.sortColumn);
            this.columnNames = (Vector) this.queryResult.elementAt(0);
            this.rows = (Vector) this.queryResult.elementAt(1);
            int columnCount = ((Integer) this.queryResult.elementAt(2)).intValue();
            this.columnTypes = (Vector) this.queryResult.elementAt(4);
            if (this.editableFlag.trim().toUpperCase().equals("Y")) {
                this.columnTypes = new Vector<>();
                this.columnTypes.add("VARCHAR2");
                this.columnTypes.add("VARCHAR2");
            }
        } catch (SQLException e) {
            this.errorMessage = e.getMessage();
            if (e.getErrorCode() == 942) {
                priv = true;
            }
            this.queryFailed = true;
        }
        // no access to the dba_ view: retry with the less privileged view
        if (this.queryFailed && priv) {
            // Cleared so that only the outcome of the fallback query decides what the tab shows.
            this.queryFailed = false;
            try {
                this.queryResult = this.selectRunner.getVector2(this.connection, fallbackSql, this.editableFlag, this.sortColumn);
                this.columnNames = (Vector) this.queryResult.elementAt(0);
                this.rows = (Vector) this.queryResult.elementAt(1);
                int columnCount2 = ((Integer) this.queryResult.elementAt(2)).intValue();
                this.columnTypes = (Vector) this.queryResult.elementAt(4);
                if (this.editableFlag.trim().toUpperCase().equals("Y")) {
                    this.columnTypes = new Vector<>();
                    this.columnTypes.add("VARCHAR2");
                    this.columnTypes.add("VARCHAR2");
                }
            } catch (SQLException e2) {
                this.errorMessage = e2.getMessage();
                if (e2.getErrorCode() == 942) {
                    // Only a 942 from the fallback gets the permission hint; a 942 from the dba_
                    // query just causes the retry.
                    this.errorMessage = "               connected user does not have permission to view this information\n               make sure selected user in \"connected to\" drop down list has the necessary privileges";
                }
                this.queryFailed = true;
            }
        }
        // The result is shown like a JTable tab in displaytab: an error label on failure,
        // otherwise the data with the widths and colours from the preferences read in displaytab.
        if (this.queryFailed) {
            this.detailPanel.removeAll();
            this.detailPanel.add(new JLabel(this.errorMessage));
        } else {
            TableColumn column = new TableColumn();
            this.tableModel.setDataVector(this.rows, this.columnNames);
            this.table.setModel(this.tableModel);
            if (((DefaultTableModel) this.table.getModel()).getDataVector() != null) {
                this.table.setAutoResizeMode(0);
                if (this.editableFlag.equals("Y")) {
                    this.table.getColumnModel().getColumn(0).setPreferredWidth(150);
                    this.table.getColumnModel().getColumn(1).setPreferredWidth(400);
                } else {
                    for (int i1 = 0; i1 < this.table.getColumnCount(); i1++) {
                        this.table.getColumnModel().getColumn(i1).setPreferredWidth(this.preferences.tableOptionValueH);
                    }
                }
                this.table.setGridColor(this.preferences.cgridlinecolor);
                this.table.setIntercellSpacing(this.preferences.tableDimensions);
                this.table.setRowHeight(this.preferences.tableOptionValueF);
                this.table.setRowMargin(this.preferences.tableOptionValueG);
                this.table.setSelectionBackground(this.preferences.cbackgroundcolor);
                this.table.setSelectionForeground(this.preferences.cforegroundcolor);
                this.table.setShowHorizontalLines(this.preferences.gridFlag1);
                this.table.setShowVerticalLines(this.preferences.gridFlag2);
            }
        }
        this.detailPanel.validate();
        pack();
    }

    /**
     * Builds a 16-entry positional list for a listener: the connection and the given names, the
     * current rows and column names, fixed values 4, "" and 0, the limit button, the preference
     * key and section, then the owner parameter, which hides the field of the same name, and the
     * given list.
     */
    public ArrayList getarglist(String schema, String objectOwner, String selectedName, String subName, String owner, ArrayList arrayList) {
        ArrayList result = new ArrayList();
        result.add(this.connection);
        result.add(schema);
        result.add(objectOwner);
        result.add(selectedName);
        result.add(subName);
        result.add(this.rows);
        result.add(this.columnNames);
        result.add(4);
        result.add("");
        result.add(0);
        result.add(this.limitButton);
        result.add(this.prefsKey);
        result.add(this.prefsSection);
        result.add(owner);
        result.add(arrayList);
        // The limit button appears a second time, at index 15 after index 10, so positions that
        // readers use stay fixed.
        result.add(this.limitButton);
        return result;
    }

    /**
     * Places a single information label in the top line of the tab's panel; it replaces
     * actionPanel, and BorderLayout lays out only the last component added to North.
     */
    public void usagetopline() {
        JLabel moreInfo = new JLabel("For meaningful data, run AWR regularly");
        this.actionPanel = new JPanel();
        this.actionPanel.add(moreInfo);
        this.detailPanel.add(this.actionPanel, "North");
        this.detailPanel.validate();
        pack();
    }

    /**
     * Same top-line pattern as usagetopline, with a label that heads the list of users on this
     * tab.
     */
    public void accessinguserstopline() {
        JLabel accessingUsers = new JLabel("Users currently accessing this object");
        this.actionPanel = new JPanel();
        this.actionPanel.add(accessingUsers);
        this.detailPanel.add(this.actionPanel, "North");
        this.detailPanel.validate();
        pack();
    }

    /**
     * Adds a top line with buttons to gather and to delete statistics; both listeners get this
     * window and the schema type, each wrapped by changecursor.createListener with the tabbed
     * pane.
     */
    public void gatherstatistics(String schema) {
        String schemaObjectType1 = schema;
        JButton gatherStatistics = new JButton("gather statistics");
        gatherStatistics.addActionListener(changecursor.createListener(this.tabbedPane, new GatherStatisticsListener(this, schemaObjectType1)));
        this.actionPanel = new JPanel();
        this.actionPanel.add(gatherStatistics);
        JButton deleteStats = new JButton("delete statistics");
        deleteStats.addActionListener(changecursor.createListener(this.tabbedPane, new DeleteStatsListener(this, schemaObjectType1)));
        this.actionPanel.add(deleteStats);
        this.detailPanel.add(this.actionPanel, "North");
        this.detailPanel.validate();
        pack();
    }

    /**
     * Adds grant and revoke buttons to a new top line; each listener receives this window and the
     * schema type.
     */
    public void grantrevokeprivs(String schema) {
        String schemaObjectType1 = schema;
        this.actionPanel = new JPanel();
        JButton grantPrivs = new JButton("grant privileges");
        grantPrivs.addActionListener(changecursor.createListener(this.tabbedPane, new GrantRevokeListener(this, schemaObjectType1)));
        this.actionPanel.add(grantPrivs);
        JButton revokePrivs = new JButton("revoke privileges");
        revokePrivs.addActionListener(changecursor.createListener(this.tabbedPane, new RevokeListener(this, schemaObjectType1)));
        this.actionPanel.add(revokePrivs);
        this.detailPanel.add(this.actionPanel, "North");
        this.detailPanel.validate();
        pack();
    }

    /**
     * Builds the constraint buttons: add/modify, rely/norely and drop are always added, while
     * enable/disable and validate/novalidate appear only when the schema type is exactly "TABLE".
     */
    public void getconstraint(String schema) {
        String schemaObjectType1 = schema;
        this.actionPanel = new JPanel();
        JButton addConstraint = new JButton("add/modify constraint");
        addConstraint.addActionListener(changecursor.createListener(this.tabbedPane, new AlterObjectListener(this, schemaObjectType1)));
        this.actionPanel.add(addConstraint);
        if (schemaObjectType1.equals("TABLE")) {
            JButton toggleConstraint = new JButton("enable/disable");
            toggleConstraint.addActionListener(changecursor.createListener(this.tabbedPane, new ConstraintToggleListener(this, schemaObjectType1)));
            this.actionPanel.add(toggleConstraint);
            JButton validateConstraint = new JButton("validate/novalidate");
            validateConstraint.addActionListener(changecursor.createListener(this.tabbedPane, new ValidateConstraintListener(this, schemaObjectType1)));
            this.actionPanel.add(validateConstraint);
        }
        JButton relyConstraint = new JButton("rely/norely");
        relyConstraint.addActionListener(changecursor.createListener(this.tabbedPane, new RelyConstraintListener(this, schemaObjectType1)));
        this.actionPanel.add(relyConstraint);
        JButton dropConstraint = new JButton("drop constraint");
        dropConstraint.addActionListener(changecursor.createListener(this.tabbedPane, new DisableConstraintListener2(this, schemaObjectType1)));
        this.actionPanel.add(dropConstraint);
        this.detailPanel.add(this.actionPanel, "North");
        this.detailPanel.validate();
        pack();
    }

    /**
     * Adds the index buttons; only the create listener gets the schema type, and the others
     * receive this window alone and read the rest from its state.
     */
    public void getindex(String schema) {
        String schemaObjectType1 = schema;
        this.actionPanel = new JPanel();
        JButton createIndex = new JButton("create index");
        createIndex.addActionListener(changecursor.createListener(this.tabbedPane, new CreateObjectListener(this, schemaObjectType1)));
        this.actionPanel.add(createIndex);
        JButton alterIndex = new JButton("alter index");
        alterIndex.addActionListener(changecursor.createListener(this.tabbedPane, new AlterIndexListener(this)));
        this.actionPanel.add(alterIndex);
        JButton unusableIndex = new JButton("make index unusable");
        unusableIndex.addActionListener(changecursor.createListener(this.tabbedPane, new MakeIndexUnusableListener(this)));
        this.actionPanel.add(unusableIndex);
        JButton rebuildIndex = new JButton("rebuild index");
        rebuildIndex.addActionListener(changecursor.createListener(this.tabbedPane, new RebuildIndexListener(this)));
        this.actionPanel.add(rebuildIndex);
        JButton dropIndex = new JButton("drop index");
        dropIndex.addActionListener(changecursor.createListener(this.tabbedPane, new DropIndexListener(this)));
        this.actionPanel.add(dropIndex);
        this.detailPanel.add(this.actionPanel, "North");
        this.detailPanel.validate();
        pack();
    }

    /**
     * Does nothing here; displaytab calls it for the "JFreeChart" display type.
     */
    public void getchart() {
    }

    // puts a button of the shown tab on its top line
    protected void addbutton(String text, ActionListener listener) {
        // When a top-line method has already built actionPanel, the button is added to that panel
        // and no new one is made.
        if (this.actionPanel == null) {
            this.actionPanel = new JPanel();
            this.detailPanel.add(this.actionPanel, "North");
        }
        JButton button = new JButton(text);
        button.addActionListener(changecursor.createListener(this.tabbedPane, listener));
        this.actionPanel.add(button);
    }

    @Override
    public void finishup() {
        // Vectors are emptied in place before their fields are set to null, so any other holder of
        // the same vector objects also sees them empty.
        if (this.columnNames != null) {
            this.columnNames.removeAllElements();
        }
        if (this.rows != null) {
            this.rows.removeAllElements();
        }
        if (this.queryResult != null) {
            this.queryResult.removeAllElements();
        }
        if (this.details != null) {
            this.details.removeAllElements();
        }
        if (this.columnTypes != null) {
            this.columnTypes.removeAllElements();
        }
        this.columnNames = null;
        this.rows = null;
        this.queryResult = null;
        this.details = null;
        this.objectType = null;
        // Every listener is taken off the limit button, not just the one added in getlayout;
        // limitButton and refreshButton must still be set, so finishup cannot run before
        // extractarguments.
        for (ActionListener al : this.limitButton.getActionListeners()) {
            this.limitButton.removeActionListener(al);
        }
        this.owner = null;
        this.objectName = null;
        this.sqlText = null;
        this.editableFlag = null;
        this.displayType = null;
        this.sortColumn = null;
        this.subObjectName = null;
        this.prefsKey = null;
        this.tabIndex = 0;
        this.processing = null;
        this.connection = null;
        this.selectRunner = null;
        this.table = null;
        this.detailPanel = null;
        this.textArea = null;
        if (this.tableModel != null) {
            // Rows are removed from last to first, so indexes not yet removed stay valid while the
            // model shrinks.
            for (int ii = this.tableModel.getRowCount() - 1; ii >= 0; ii--) {
                this.tableModel.removeRow(ii);
            }
        }
        this.tableModel = null;
        this.textScroll = null;
        this.tableScroll = null;
        this.containerPanel = null;
        this.gridLayout = null;
        this.gridConstraints = null;
        this.rowSorter = null;
        this.preferences = null;
        // The refresh listener is removed before the button and listener fields are set to null,
        // because after that nothing refers to the button to remove it from.
        this.refreshButton.removeActionListener(this.refreshListener);
        this.refreshButton = null;
        this.tabbedPane = null;
        this.cursorHelper = null;
        this.limitRows = false;
        this.titleLabel = null;
        this.extraButton = null;
        this.actionPanel = null;
        this.refreshListener = null;
    }
}
