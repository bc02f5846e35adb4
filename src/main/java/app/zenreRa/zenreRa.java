package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import oracle.jdbc.pool.OracleDataSource;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * Extends JPanel but builds its whole UI into the public mainPane2; nothing in this class adds
 * mainPane2 to the panel itself.
 */
public class zenreRa extends JPanel
{
	private JPanel rightPane;
	private JPanel leftPane;
	private JPanel topPane;
	private JPanel optionsPane;
	private JPanel statusPane;
	private JPanel actionPane;
	private JPanel sparePane;
	public JPanel mainPane2;
	private JTabbedPane tabs = new JTabbedPane();
	private JButton filterButton;
	JButton clearButton;
	private JButton listButton;
	private JLabel countLabel = new JLabel();
	/**
	 * Current sub option; it selects the metadata, the actions, the detail view class and how
	 * getownerobject reads the selected row.
	 */
	String subOption;
	private String ownerName;
	private String objectName;
	private String mainTableName;
	private String detailTableName;
	private String constraintName;
	private String columnPrivs;
	/**
	 * Passed to views as the action name; it is SELECT except while act1 runs an action.
	 */
	String actionName;
	/**
	 * Third value handed to views and actions; depending on the option it holds a column of the
	 * row or a fixed word such as PROCEDURE or TYPE.
	 */
	private String partitionName;
	private String mainOption;
	private String query;
	/**
	 * Package-visible extra condition that populatelist adds to every list query; empty means no
	 * extra condition.
	 */
	String whereClause;
	/**
	 * partitionName as it was when the current view was built; sel1 compares against it.
	 */
	private String lastPartitionName;
	String connectionKey;
	String userKey;
	private int unusedCount;
	/**
	 * Row count of the last successful list query only, passed to actions.
	 */
	private int rowCount;
	private Vector columnNames;
	/**
	 * All list rows gathered across every source, given to the table model and to actions.
	 */
	private Vector rowData;
	private Vector queryResult;
	private Vector selectArgs;
	private Vector actions;
	Vector keyColumns;
	private Vector subOptionList;
	JTable mainTable = new JTable();
	private JTable detailTable = new JTable();
	private JTextArea detailText;
	private JScrollPane mainScroll;
	private JScrollPane detailTextScroll;
	private JScrollPane detailTableScroll;
	public JScrollBar jsb;
	public JScrollBar jsh;
	public JSplitPane spp;
	private GridBagLayout rightLayout;
	private GridBagLayout mainLayout;
	private GridBagLayout leftLayout;
	private GridBagLayout topLayout;
	private GridBagLayout optionsLayout;
	private GridBagConstraints constraints;
	public JComboBox jcboption;
	JComboBox subOptionCombo = new JComboBox();
	private JComboBox actionCombo = new JComboBox();
	private runSQLselect queryRunner = new runSQLselect();
	private buildconstraints constraintBuilder;
	private objectProcessing objectProcessor = new objectProcessing();
	private DefaultComboBoxModel subOptionModel;
	private JButton secondaryButton;
	private JButton menuButton;
	private JButton primaryButton;
	private JButton refreshButton;
	private DefaultTableModel tableModel;
	filter filterInstance;
	JPopupMenu actionMenu;
	/**
	 * Class of the current detail view; chg1 and sel1 look up displaytab on it.
	 */
	private Class selectClass;
	private Class actionClass;
	private Class[] selectParamTypes;
	private Constructor selectConstructor = null;
	private Object selectView;

	/**
	 * Element 0 lists the list-query sources that populatelist reads; element 1 holds the rows
	 * that act1 passes to the filter class.
	 */
	private ArrayList metadata = new ArrayList();
	/**
	 * Scratch reference reused by the loops in aejcb and populatelist.
	 */
	private ArrayList currentRow = new ArrayList();

	private showadmpreferences showPrefs;
	private readdatabaseFramepreferences prefs;
	private changecursor cursorHelper = new changecursor();
	devoptionslist optionsDialog;
	/**
	 * Current detail view; callselect finishes the old one before it replaces it.
	 */
	private selectinterface selectView1;
	private Object[] constructorArgs;
	/**
	 * Items of the current popup menu, kept so that their listeners can be removed later.
	 */
	private ArrayList menuItems;
	/**
	 * Element 5 of each successful list source, in order; only entry 0 sets column widths here,
	 * and the whole list is passed to views and actions.
	 */
	private ArrayList columnPrefs;

	private AdjustmentListener scrollListener;
	private RowSorter rowSorter;
	private ListSelectionListener selectionListener;
	private ChangeListener dataChangeListener;
	private ChangeListener tabChangeListener;
	private ActionListener actionComboListener;
	private ActionListener subOptionListener;
	
	boolean active = true;

	/**
	 * Public and only cleared, by finishup, within this class; while it is null most methods skip
	 * their work.
	 */
	public Connection conn;

		private OracleDataSource dataSource;

	
	/**
	 * The caller's menuButton argument is stored as primaryButton, while a separate hidden button
	 * is created for the menuButton field. conn is still null during construction, so no query or
	 * connection setting happens here.
	 */
	public zenreRa(String connectionKey, String userKey, JButton menuButton, String initialPartition, JButton rebuildButton, JButton storageButton, JButton duplicateButton)
	{

		actionName = "SELECT";
		rowData = new Vector();
		subOptionList = new Vector();

		menuItems = new ArrayList();

		this.connectionKey = connectionKey;
		this.userKey = userKey;
		this.primaryButton = menuButton;

		mainLayout = new GridBagLayout();
		mainPane2 = new JPanel(mainLayout);

		// These listeners are kept in fields: callselect hands the two change listeners to each
		// view, and the others are removed and re-added around model swaps and in finishup.
		dataChangeListener = this.cursorHelper.createch(mainPane2, new ZenreRaChangeListener(this));
		subOptionListener = this.cursorHelper.createListener(mainPane2, new subOptionHandler(this));
		tabChangeListener = this.cursorHelper.createch(mainPane2, new tabChangeHandler(this));
		actionComboListener = this.cursorHelper.createListener(mainPane2, new ZenreRaActionListener(this));
		selectionListener = this.cursorHelper.createlsl(mainPane2, new ZenreRaSelectionListener(this));

		rightLayout = new GridBagLayout();
		rightPane = new JPanel(rightLayout);

		leftLayout = new GridBagLayout();
		leftPane = new JPanel(leftLayout);

		topLayout = new GridBagLayout();
		topPane = new JPanel(topLayout);

		spp = new JSplitPane();

		constraints = new GridBagConstraints();
		tableModel = new mainTableModel(this);// default table model used by the main table in
		// which popup menu actions are applied

		String[] content1 = { "DATABASE", "SCHEMA", "STORAGE", "PROGRAMS", "SECURITY", "OBJECTS", "OLAP", "RESOURCES", "SCHEDULING", "RECYCLE BIN" };
		jcboption = new JComboBox(content1);
		jcboption.addActionListener(this.cursorHelper.createListener(mainPane2, new mainOptionHandler(this)));
		// The listener is attached before SCHEMA is selected so that this selection reaches it;
		// JComboBox fires an action event on setSelectedItem.
		jcboption.setSelectedItem("SCHEMA");

		// button showing the complete list of main and sub options
		ImageIcon icon = new ImageIcon(getClass().getResource("list.png"));
		listButton = new JButton(icon);
		listButton.setPreferredSize(new Dimension(25, 25));
		listButton.setMargin(new Insets(0, 0, 0, 0));
		listButton.setToolTipText("Complete list of main options and sub options");
		listButton.addActionListener(this.cursorHelper.createListener(mainPane2, new listButtonHandler(this)));

		// put "refresh" button on the action panel
		ImageIcon icon2 = new ImageIcon(getClass().getResource("refresh.png"));
		refreshButton = new JButton(icon2);
		refreshButton.setPreferredSize(new Dimension(25, 25));
		refreshButton.setMargin(new Insets(0, 0, 0, 0));
		refreshButton.setToolTipText("Refresh list");
		refreshButton.addActionListener(this.cursorHelper.createListener(mainPane2, new ExitActionListener(this)));

		tabs.addChangeListener(tabChangeListener);

		// /////////////////////////////////////
		// What goes on the left of the split //
		// /////////////////////////////////////

		mainScroll = new JScrollPane(mainTable);
		jsb = new JScrollBar();
		// jsb and jsh are the scroll pane's own bars, so scrollListener follows the table's
		// vertical scrolling.
		jsb = mainScroll.getVerticalScrollBar();

		jsh = new JScrollBar();
		jsh = mainScroll.getHorizontalScrollBar();
		// With auto-resize off, the preferred widths set in populatelist and
		// applydatabaseFramepreferences are kept, and the horizontal bar appears when the columns
		// overflow.
		mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		scrollListener = new ScrollValueListener();
		jsb.addAdjustmentListener(scrollListener);

		mainTable.addMouseListener(new TableRightClickListener(this));

		filterButton = new JButton("Filter");
		filterButton.addActionListener(this.cursorHelper.createListener(mainPane2, new ZenreRaActionListener(this)));

		// Starts empty so that populatelist's trim() test never sees null.
		whereClause = "";

		// Listeners go onto the three caller-supplied buttons here, and finishup strips every
		// listener from them, including any the caller added.
		secondaryButton = rebuildButton;
		secondaryButton.addActionListener(this.cursorHelper.createListener(mainPane2, new RepaintActionListener(this)));

		this.fourthButton = duplicateButton;
		fourthButton.addActionListener(this.cursorHelper.createListener(mainPane2, new ExitActionListener(this)));

		this.thirdButton = storageButton;
		thirdButton.addActionListener(this.cursorHelper.createListener(mainPane2, new RepaintActionListenerAlt(this)));

		primaryButton.addActionListener(this.cursorHelper.createListener(mainPane2, new PreferencesActionListener(this)));

		clearButton = new JButton();
		clearButton.addActionListener(this.cursorHelper.createListener(mainPane2, new OptionSelectionListener(this)));

		// Hidden button, never placed in a pane; act1 passes it to the filter class.
		this.menuButton = new JButton();
		this.menuButton.addActionListener(this.cursorHelper.createListener(this, new ExitActionListener2(this)));

		constraintBuilder = new buildconstraints();
		optionsLayout = new GridBagLayout();
		optionsPane = new JPanel(optionsLayout);

		JLabel jlboption = new JLabel("Main options:");
		constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		optionsLayout.setConstraints(jlboption, constraints);
		optionsPane.add(jlboption);

		constraints = constraintBuilder.setconstraints(1, 0, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		optionsLayout.setConstraints(jcboption, constraints);
		optionsPane.add(jcboption);

		JLabel jlbSubOption = new JLabel("    Sub options:");
		constraints = constraintBuilder.setconstraints(2, 0, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		optionsLayout.setConstraints(jlbSubOption, constraints);
		optionsPane.add(jlbSubOption);

		constraints = constraintBuilder.setconstraints(3, 0, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		optionsLayout.setConstraints(subOptionCombo, constraints);
		optionsPane.add(subOptionCombo);

		constraints = constraintBuilder.setconstraints(4, 0, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		optionsLayout.setConstraints(listButton, constraints);
		optionsPane.add(listButton);

		actionPane = new JPanel();

		actionPane.setLayout(new BorderLayout());
		actionPane.add(refreshButton, BorderLayout.WEST);
		actionPane.add(actionCombo, BorderLayout.EAST);
		((BorderLayout) actionPane.getLayout()).setHgap(45);

		statusPane = new JPanel();

		statusPane.add(countLabel);
		statusPane.add(new JLabel("    "));
		statusPane.add(filterButton);

		// mainPane2 stacks three rows in one column: options at row 0, actions at row 1 and the
		// split pane at row 2, which is added further down.
		constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(optionsPane, constraints);
		mainPane2.add(optionsPane);
		constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(actionPane, constraints);
		mainPane2.add(actionPane);

		// The left pane puts the table's scroll pane at row 0 and the count-and-filter bar at row
		// 1.
		constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1, 100, "B", "FLS", 0, 0, 0, 0);
		leftLayout.setConstraints(mainScroll, constraints);
		leftPane.add(mainScroll);
		constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 0, 0, "N", "LS", 0, 0, 0, 0);
		leftLayout.setConstraints(statusPane, constraints);
		leftPane.add(statusPane);

		spp.setLeftComponent(leftPane);

		// ///////////////////////////////////////
		// What goes on the right of the split //
		// ///////////////////////////////////////

		constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1, 0, "N", "FLS", 0, 0, 0, 0);
		rightLayout.setConstraints(topPane, constraints);
		rightPane.add(topPane);

		constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1, 1, "B", "LS", 0, 0, 0, 0);
		rightLayout.setConstraints(tabs, constraints);
		rightPane.add(tabs);

		spp.setRightComponent(rightPane);

		spp.setContinuousLayout(true);
		spp.setDividerSize(10);
		spp.setDividerLocation(350);

		constraints = constraintBuilder.setconstraints(0, 2, 1, 1, 1, 100, "B", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(spp, constraints);
		mainPane2.add(spp);

		// Loads prefs; populatelist reads prefs.tableOptionValueH as its default width, so prefs
		// must exist before a table with columns is built.
		applydatabaseFramepreferences(); // get user preferences
	}

	/**
	 * Tears down through finishup; after this call the panel's fields are cleared.
	 */
	public void jbclosetabaction()
	{
		finishup();
		active = false;
		if (optionsDialog != null)
		{
			optionsDialog.dispose();
		}
	}

	/**
	 * Repeats the list query with the current metadata and filter, then rebuilds the detail view
	 * for the first row.
	 */
	public void codeafterexit()// any code which must be run after application->exit has been selected should be placed here
	{
		// Zeroed first so that, when conn is null and no query runs, no stale count is left
		// behind.
		rowCount = 0;
		populatelist();
		if (rowData != null && !rowData.isEmpty())
		{
			// Runs after populatelist has re-attached the selection listener, so unlike in aejcb
			// this selection can reach sel1.
			mainTable.setRowSelectionInterval(0, 0);
		}
		// Reset so that the rebuilt view receives SELECT in its arguments.
		actionName = "SELECT";
		callselect();
	}

	public void applydatabaseFramepreferences()
	{
		// Reads the stored preferences for this connection key and user key, then applies them to
		// the connection and to the table's look.
		prefs = new readdatabaseFramepreferences(connectionKey, userKey);

		try
		{
			// While conn is null only prefs is loaded here and nothing is applied to the
			// connection.
			if (conn != null)
			{
				conn.setAutoCommit(prefs.connectionFlag);
				conn.setReadOnly(prefs.autoCommitFlag);
				conn.setTransactionIsolation(prefs.isolationLevel);
			}
		}

		catch (SQLException e)
		{
			JFrame jf1;
			JOptionPane.showMessageDialog(jf1 = new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);

		}

		if (!rowData.isEmpty())// table must not be empty otherwise an exception will be thrown
		{
			// Gives every column the one default width; populatelist later overrides it per column
			// from the stored column preferences.
			for (int i = 0; i < mainTable.getColumnCount(); i++)
			{
				mainTable.getColumnModel().getColumn(i).setPreferredWidth(prefs.tableOptionValueH);
			}

			mainTable.setGridColor(prefs.cgridlinecolor);
			mainTable.setIntercellSpacing(prefs.tableDimensions);
			mainTable.setRowHeight(prefs.tableOptionValueF);
			mainTable.setRowMargin(prefs.tableOptionValueG);
			mainTable.setSelectionBackground(prefs.cbackgroundcolor);
			mainTable.setSelectionForeground(prefs.cforegroundcolor);
			mainTable.setShowHorizontalLines(prefs.gridFlag1);
			mainTable.setShowVerticalLines(prefs.gridFlag2);
		}
	}

	// when a tab is selected display it for the selected object
	public void chg1(ChangeEvent ce)
	{
		// Runs on a tab change and only once a view exists, the pane has tabs and conn is set.
		JTabbedPane jt = (JTabbedPane) ce.getSource();// get firing component(source)
		if (selectView1 != null && jt.getTabCount() > 0 && conn != null)// if we have a tabbed view with tabs to display and a database connection
		{
			// Refreshes owner, object and partition from the selected row first, so the view is
			// told about the row that is selected now.
			getownerobject();

			if (subOption.equals("TRIGGER") && partitionName != null && !partitionName.isEmpty())
			{
				partitionName = mainTable.getValueAt(mainTable.getSelectedRow(), 2).toString();
			}

			// The three names must be non-null here, because getClass is called on each before the
			// try; all are Strings, so the lookup finds displaytab(String, String, String).
			Class[] tab_param_types = new Class[3];
			tab_param_types[0] = ownerName.getClass();
			tab_param_types[1] = objectName.getClass();

			// add partition name parameter
			tab_param_types[2] = partitionName.getClass();

			try
			{
				// Any failure, including a missing method, is only printed to System.out.
				Method selectMethod = selectClass.getMethod("displaytab", tab_param_types);
				String[] selectParamValues = { ownerName, objectName, partitionName };
				selectMethod.invoke(selectView1, (Object[]) selectParamValues);
			}

			catch (Throwable e)
			{
				e.printStackTrace(System.out);
				Throwable cause = e.getCause();
				
			}
		}
	}

	// here the main option is selected, we use this to populate the sub options combo
	public void aeoption(ActionEvent ae)
	{
		// Fills the sub-option combo for the chosen main option and picks its default; for example
		// STORAGE gives four entries with TABLESPACE selected.
		if (ae.getSource().equals(jcboption))
		{
			mainOption = (String) ((JComboBox) ae.getSource()).getSelectedItem();
			String defaultValue = "";
			subOptionList.removeAllElements();
			if (mainOption.equals("DATABASE"))
			{
				subOptionList.add("DATABASE");
				subOptionList.add("INSTANCE");
				subOptionList.add("DATAFILE");
				subOptionList.add("TEMPFILE");
				subOptionList.add("CONTROL FILE");
				subOptionList.add("REDO LOG");
				subOptionList.add("ARCHIVE LOG");
				defaultValue = "DATABASE";
			}

			else if (mainOption.equals("SCHEMA"))
			{
				subOptionList.add("TABLE");
				subOptionList.add("INDEX");
				subOptionList.add("VIEW");
				subOptionList.add("SYNONYM");
				subOptionList.add("SEQUENCE");
				subOptionList.add("CLUSTER");
				subOptionList.add("DATABASE LINK");
				subOptionList.add("MATERIALIZED VIEW");
				subOptionList.add("MATERIALIZED VIEW LOG");
				subOptionList.add("TABLE PARTITION");
				subOptionList.add("INDEX PARTITION");
				subOptionList.add("LOB PARTITION");
				subOptionList.add("DIRECTORY");
				subOptionList.add("LIBRARY");
				subOptionList.add("INDEXTYPE");
				subOptionList.add("MINING MODEL");
				defaultValue = "TABLE";
			}

			else if (mainOption.equals("STORAGE"))
			{
				subOptionList.add("TABLESPACE");
				subOptionList.add("DATAFILE");
				subOptionList.add("TEMPFILE");
				subOptionList.add("ROLLBACK SEGMENT");
				defaultValue = "TABLESPACE";
			}

			else if (mainOption.equals("PROGRAMS"))
			{
				subOptionList.add("PROCEDURE");
				subOptionList.add("FUNCTION");
				subOptionList.add("TRIGGER");
				subOptionList.add("PACKAGE");
				subOptionList.add("PACKAGE BODY");
				subOptionList.add("LIBRARY");
				subOptionList.add("OPERATOR");
				subOptionList.add("JAVA CLASS");
				defaultValue = "PROCEDURE";
			}

			else if (mainOption.equals("SECURITY"))
			{
				subOptionList.add("USER");
				subOptionList.add("ROLE");
				subOptionList.add("PROFILE");
				subOptionList.add("SYSTEM PRIVILEGE");
				subOptionList.add("ENCRYPTION");
				subOptionList.add("CONTEXT");
				defaultValue = "USER";
			}

			else if (mainOption.equals("OBJECTS"))
			{
				subOptionList.add("TYPE");
				subOptionList.add("TYPE BODY");
				subOptionList.add("OBJECT TABLE");
				defaultValue = "OBJECT TABLE";
			}

			else if (mainOption.equals("OLAP"))
			{
				subOptionList.add("CUBE");
				subOptionList.add("MEASURE");
				subOptionList.add("DIMENSION");
				defaultValue = "CUBE";
			}

			else if (mainOption.equals("RESOURCES"))
			{
				subOptionList.add("CONSUMER GROUP");
				subOptionList.add("RESOURCE PLAN");
				subOptionList.add("RESOURCE PLAN DIRECTIVE");
				defaultValue = "CONSUMER GROUP";
			}

			else if (mainOption.equals("SCHEDULING"))
			{
				subOptionList.add("WINDOW");
				subOptionList.add("JOB");
				subOptionList.add("PROGRAM");
				subOptionList.add("SCHEDULE");
				defaultValue = "WINDOW";
			}

			else if (mainOption.equals("RECYCLE BIN"))
			{
				subOptionList.add("RECYCLE BIN");
				defaultValue = "RECYCLE BIN";
			}

			// The sub-option listener is off while the model is replaced, then re-attached before
			// setSelectedItem. That call fires an action event for any listed item, even one
			// already selected, so the listener runs once per main-option change.
			subOptionCombo.removeActionListener(subOptionListener);
			subOptionModel = new DefaultComboBoxModel(subOptionList);
			subOptionCombo.setModel(subOptionModel);
			subOptionCombo.addActionListener(subOptionListener);
			subOptionCombo.setSelectedItem(defaultValue);
		}
	}

	// when a sub option is selected call the following code to perform key actions
	public void aejcb(ActionEvent ae)
	{
		if (ae.getSource().equals(subOptionCombo))// for sub options
		{
			// Runs when a sub option is chosen: it reloads the metadata, lists the objects,
			// rebuilds the actions and opens the detail view for the first row.
			subOption = (String) ((JComboBox) ae.getSource()).getSelectedItem();
			// Owner, object, partition and the extra condition are cleared so values from the
			// previous sub option never reach the new queries or view.
			query = " ";
			whereClause = "";
			partitionName = "";
			ownerName = "";
			objectName = "";

			try
			{
				// On a JDOM or IO error a dialog is shown and metadata keeps its previous value,
				// so the list below is rebuilt from the old description.
				metadata = objectProcessor.list(subOption, conn);
			}
			catch (JDOMException e)
			{
				JFrame jf1;
				JOptionPane.showMessageDialog(jf1 = new JFrame(), e.getMessage(), "JDOM Error", JOptionPane.ERROR_MESSAGE);
			}
			catch (IOException e)
			{
				JFrame jf1;
				JOptionPane.showMessageDialog(jf1 = new JFrame(), e.getMessage(), "IO Error", JOptionPane.ERROR_MESSAGE);
			}

			populatelist();

			// add a null value for popup menu actions column.
			for (Iterator it = ((ArrayList) metadata.get(1)).iterator(); it.hasNext();)
			{
				// Each row of metadata element 1 gains one trailing null; act1 hands this same
				// list to the filter class.
				currentRow = (ArrayList) it.next();
				currentRow.add(null);
			}

			setactions();
			// The placeholder at index 0 lets act1 tell a real choice from the reset it makes
			// after each action.
			actions.add(0, "select action");

			// Detached while the model is swapped, so the swap is not handled as a chosen action.
			actionCombo.removeActionListener(actionComboListener);
			actionCombo.setModel(new DefaultComboBoxModel(actions));
			actionCombo.addActionListener(actionComboListener);

			// Row 0 is selected with the selection listener off, so sel1 does not run;
			// getownerobject needs a selected row, and it and callselect then build the view for
			// row 0 directly. With no rows, the view is built with empty names.
			mainTable.getSelectionModel().removeListSelectionListener(selectionListener);

			if (rowData != null && !rowData.isEmpty())
			{
				mainTable.setRowSelectionInterval(0, 0);
			}

			getownerobject();

			mainTable.getSelectionModel().addListSelectionListener(selectionListener);
			callselect();
		}
	}

	// fill the main table with data
	public void populatelist()
	{
		// Builds one SELECT per row of metadata element 0 and concatenates all result rows into
		// rowData. By position, each row supplies two select-list parts (element 1, then element
		// 0), the FROM source (2), its own condition (3), an ORDER BY (4) and column-width
		// preferences (5).
		columnPrefs = new ArrayList();
		Iterator mainElements = ((ArrayList) metadata.get(0)).iterator(); // process main list components
		columnNames = null;
		// rowData is replaced before the queries run, so after an early return below the field
		// holds only the rows gathered so far, while the table still shows its previous model.
		rowData = new Vector();
		if (conn != null)
		{
			mainPane2.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			for (; mainElements.hasNext();)// process each object in turn
			{
				try
				{
					currentRow = (ArrayList) mainElements.next();

					// Elements 1, 0 and 2 of "x", "a, b" and "t" give SELECT x a, b FROM t.
					query = "SELECT " + (String) currentRow.get(1) + " " + (String) currentRow.get(0) + " FROM " + (String) currentRow.get(2);

					// handle where clause

					if (!((String) currentRow.get(3)).isEmpty() && !whereClause.trim().isEmpty())
					{
						// Four cases. Row condition A=1 with filter B=2 gives WHERE A=1 AND B=2;
						// only the filter gives WHERE B=2; only the row condition gives WHERE A=1;
						// neither adds nothing. whereClause is trimmed only for the emptiness test
						// and is appended as stored.
						query = query + " WHERE " + (String) currentRow.get(3) + " AND " + whereClause;
					}
					else
					{
						if (((String) currentRow.get(3)).isEmpty() && !whereClause.trim().isEmpty())
						{
							query = query + " WHERE " + whereClause;
						}

						else
						{
							if (!((String) currentRow.get(3)).isEmpty() && whereClause.trim().isEmpty())
							{
								query = query + " WHERE " + (String) currentRow.get(3);
							}
						}
					}

					// handle order by clause

					if (!((String) currentRow.get(4)).isEmpty())
					{
						query = query + " ORDER BY " + (String) currentRow.get(4);
					}

					// The result Vector is read by position: 0 column names, 1 rows, 2 row count,
					// 4 key columns. Rows accumulate across sources, but the headers come from the
					// last successful query and label every row.
					queryResult = queryRunner.getVector2(conn, query, "N", "N");

					columnNames = (Vector) queryResult.elementAt(0);

					rowData.addAll((Vector) queryResult.elementAt(1));

					rowCount = ((Integer) queryResult.elementAt(2)).intValue();

					keyColumns = (Vector) queryResult.elementAt(4);
					// Gains one entry per successful source; only entry 0 is used for the widths
					// below.
					columnPrefs.add(currentRow.get(5));
				}

				catch (SQLException sqe)
				{
					// Error code 942 is skipped silently and the loop moves on to the next source;
					// any other error shows a dialog, restores the cursor and returns before the
					// table model is touched.
					int errorCode = sqe.getErrorCode();
					if (errorCode != 942)
					{
						JFrame jf1;
						JOptionPane.showMessageDialog(jf1 = new JFrame(), sqe.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
						mainPane2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}
				}
			}

			mainPane2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		// The selection listener stays off while the data is swapped, so the swap does not trigger
		// sel1.
		mainTable.getSelectionModel().removeListSelectionListener(selectionListener);

		tableModel.setDataVector(rowData, columnNames);

		mainTable.setModel(tableModel);

		// need to pick up any preferences for column widths

		for (int i = 0; i < mainTable.getColumnCount(); i++)
		{
			// Each header is matched against the [header, width] pairs in columnPrefs entry 0, and
			// the last non-empty width among the matches wins. A stored width must parse as an
			// int; a column with no match or an empty width gets prefs.tableOptionValueH.
			String headerValue = "";
			String optionValue = "";
			// for each column process all columns including those with stored values
			for (Iterator ci = ((ArrayList) columnPrefs.get(0)).iterator(); ci.hasNext();)
			{
				ArrayList currentRow = (ArrayList) ci.next();
				if (((String) mainTable.getColumnModel().getColumn(i).getHeaderValue()).equals((String) currentRow.get(0)))
				{
					headerValue = (String) currentRow.get(0);
					if (!((String) currentRow.get(1)).isEmpty())
					{
						optionValue = (String) currentRow.get(1);
					}
				}
			}
			if (!headerValue.isEmpty() && !optionValue.isEmpty())// looking for required values if one or more fails use the default value
			{
				mainTable.getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(optionValue));
			}

			else
			// take the default value
			{
				mainTable.getColumnModel().getColumn(i).setPreferredWidth(prefs.tableOptionValueH);
			}
		}

		mainTable.getSelectionModel().addListSelectionListener(selectionListener);
		mainTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mainTable.setColumnSelectionAllowed(false);
		mainTable.setRowSelectionAllowed(true);
		// Shows the table's row count, the total across all sources, unlike the rowCount field.
		countLabel.setText("Number of items:" + mainTable.getRowCount());
		if (rowData != null && !rowData.isEmpty())
		{
			// The sorter and the popup menu are installed only when rows exist.
			rowSorter = new TableRowSorter(tableModel);
			mainTable.setRowSorter(rowSorter);
			setpopupmenu();// only one popup menu exists regardless of how many action listeners it may have
		}
	}

	/**
	 * Replaces actions with the action names read for the current sub option, with spaces as
	 * underscores, so PACKAGE BODY is looked up as PACKAGE_BODY. On a JDOM or IO error a dialog is
	 * shown and actions stays an empty Vector.
	 */
	public void setactions()
	{
		actions = new Vector();
		try
		{
			actions = objectProcessor.actions(subOption.replaceAll(" ", "_"));
		}
		catch (JDOMException e)
		{

			JFrame jf1;
			JOptionPane.showMessageDialog(jf1 = new JFrame(), "JDOM Error" + "\n" + e.getMessage());
		}

		catch (IOException e)
		{

			JFrame jf1;
			JOptionPane.showMessageDialog(jf1 = new JFrame(), "IO Error" + "\n" + e.getMessage());
		}
	}

	public void act1(ActionEvent ae)
	{
		// Handles both the action combo and the filter button, told apart by the event source.
		if (ae.getSource().equals(actionCombo))
		{
			actionName = (String) ((JComboBox) ae.getSource()).getSelectedItem();
			// The reset to the placeholder below fires the combo's action listener again; that
			// event carries the placeholder, which this check ignores.
			if (!actionName.equals("select action"))
			{
				performaction(actionName, subOption);
				// Returned to SELECT so that later callselect calls pass SELECT, not the last
				// action.
				actionName = "SELECT";
				actionCombo.setSelectedItem("select action");
			}
		}

		else
		{
			if (ae.getSource().equals(filterButton))
			{
				try
				{
					if (conn != null)
					{
						// Built by reflection with (Connection, ArrayList, String, String,
						// JButton). menuButton here is the hidden button from the constructor, not
						// the constructor argument of that name, which is stored as primaryButton.
						// Errors are only printed.
						actionClass = Class.forName("app.zenreRa.filter");
						Class[] param_types = new Class[5];
						param_types[0] = Connection.class;
						param_types[1] = ArrayList.class;
						param_types[2] = String.class;
						param_types[3] = String.class;
						param_types[4] = JButton.class;
						Constructor construct = actionClass.getConstructor(param_types);
						Object[] initargs = new Object[5];
						initargs[0] = conn;
						initargs[1] = metadata.get(1);// get columns for where clause
						initargs[2] = mainOption;// provide access to main option which is used in conjunction with sub option to display columns
						initargs[3] = subOption;// provide sub option name for column access
						initargs[4] = menuButton;
						filterInstance = (filter) construct.newInstance(initargs);
					}
				}

				catch (Throwable ite)
				{
					ite.printStackTrace(System.out);
				}
			}
		}
	}

	/**
	 * Reacts to a finished row selection: it re-reads the row's names, then either has the current
	 * view redraw its tabs or rebuilds the view.
	 */
	public void sel1(ListSelectionEvent le)
	{
		// when a row selected take its details from that element

		if (!le.getValueIsAdjusting())
		{
			{
				if (conn != null)// need to protect against a condition where the pane has been exited and we create a new row selection. This has
									// the effect of updating the main pane which updates the connection which causes an error here
				{
					getownerobject();

					if (tabs.getTabCount() > 0)
					// if we have a tabbed view with tabs to display
					{
						// As in chg1, the three names must be non-null before the try.
						Class[] param_types = new Class[3];
						param_types[0] = ownerName.getClass();
						param_types[1] = objectName.getClass();

						// add partition name parameter
						param_types[2] = partitionName.getClass();

						try
						{
							Method selectMethod = selectClass.getMethod("displaytab", param_types);

							String[] selectParamValues = { ownerName, objectName, partitionName };

							// Partition sub options always keep the view and call displaytab. The
							// rest keep it only while partitionName equals lastPartitionName:
							// every PROCEDURE row maps to the word PROCEDURE, so moving between
							// them only redraws, while a TABLESPACE row whose column 1 differs
							// gets a new view from callselect.
							if (subOption.equals("TABLE PARTITION") || subOption.equals("INDEX PARTITION") || subOption.equals("LOB PARTITION"))
							{
								selectMethod.invoke(selectView1, (Object[]) selectParamValues);
							}
							else
							// other non partition method call
							{
								if (partitionName.equals(lastPartitionName))
								{
									selectMethod.invoke(selectView1, (Object[]) selectParamValues);
								}
								else
								{
									callselect();
									lastPartitionName = partitionName;
								}
							}
						}

						catch (Throwable e)
						{
							e.printStackTrace(System.out);
						}
					}
				}
			}
		}
	}

	/**
	 * Replaces the right-hand view with one built through a single-Vector constructor. selectArgs
	 * holds 25 positional entries and is the contract with every view class; index 5 is a constant
	 * 0 and index 20 is null.
	 */
	public void callselect()
	{
		if (conn != null)
		{
			// A fresh detail table, text area and scroll panes are made for each view, so none is
			// shared with the view being replaced.
			detailTable = new JTable();
			detailTableScroll = new JScrollPane(detailTable);

			detailText = new JTextArea();
			detailTextScroll = new JScrollPane(detailText);

			selectArgs = new Vector();
			selectArgs.add(conn);
			selectArgs.add(subOption);

			selectArgs.add(actionName);

			selectArgs.add(ownerName);// this should contain empty string where none is required..

			selectArgs.add(objectName);// this should contain empty string where none is required..

			selectArgs.add(Integer.valueOf(0));
			selectArgs.add(detailTable);
			selectArgs.add(tabs);
			selectArgs.add(detailTableScroll);
			selectArgs.add(rightLayout);
			selectArgs.add(constraints);
			selectArgs.add(rightPane);

			selectArgs.add(topPane);
			selectArgs.add(topLayout);
			selectArgs.add(partitionName);
			selectArgs.add(dataChangeListener);
			selectArgs.add(detailText);
			selectArgs.add(detailTextScroll);
			selectArgs.add(connectionKey);
			selectArgs.add(primaryButton);
			selectArgs.add(null);

			selectArgs.add(tabChangeListener);
			selectArgs.add(thirdButton);
			selectArgs.add(userKey);
			selectArgs.add(columnPrefs);

			try
			{
				// If we have a SELECT based view which has been developed then we need to construct its class otherwise we need to construct the
				// SELECTOTHER class
				if (subOption.equals("TABLESPACE") || subOption.equals("TABLE") || subOption.equals("USER") || subOption.equals("INSTANCE"))
				{
					// Only these four sub options have their own class, named SELECT plus the sub
					// option with spaces and slashes as underscores; TABLESPACE gives
					// app.zenreRa.SELECTTABLESPACE, and all others use SELECTOTHER.
					selectClass = Class.forName("app.zenreRa.SELECT" + subOption.replaceAll(" ", "_").replaceAll("/", "_"));
				}

				else
				{
					selectClass = Class.forName("app.zenreRa.SELECTOTHER");
				}

				selectParamTypes = new Class[1];
				selectParamTypes[0] = java.util.Vector.class;

				constructorArgs = new Object[1];
				constructorArgs[0] = selectArgs;

				// The old view is finished and dropped before the new one is built, so only one
				// view holds the shared panes; if construction then fails, selectView1 stays null.
				if (selectView1 != null)
				{
					selectView1.finishup();// explictly finish up
					selectView1 = null;
				}

				selectConstructor = selectClass.getConstructor(selectParamTypes);// get constructor for SELECT- equivalent class

				selectView1 = (selectinterface) (selectConstructor.newInstance(constructorArgs));// get an instance of the relevant SELECT class

				// Recorded so sel1 can tell whether the next row needs a new view.
				lastPartitionName = partitionName;
			}

			catch (Throwable e)
			{
				e.printStackTrace(System.out);
			}
		}
	}

	/**
	 * The duplicateButton and storageButton arguments; performaction passes the first to actions
	 * and callselect passes the second to views.
	 */
	private JButton fourthButton;
	private JButton thirdButton;

	/**
	 * Rebuilds the right-click menu: old items lose their listeners and are removed, then one item
	 * per action name is created and the new menu is added to leftPane.
	 */
	public void setpopupmenu()
	{
		// empty any existing menu data
		for (Iterator mi = menuItems.iterator(); mi.hasNext();)
		{
			// next() is never called, so hasNext stays true until the size reaches zero, and the
			// loop keeps draining element 0.
			ActionListener[] al = ((JMenuItem) menuItems.get(0)).getActionListeners();
			for (ActionListener listener : al)// get array of action listeners attached to each menuiteml
			{
				((JMenuItem) menuItems.get(0)).removeActionListener(listener);// remove each action listener from the menu items
			}
			menuItems.remove(0);// remove element at the top of the list.Eventually the list should be empty
		}

		menuItems.trimToSize();

		actionMenu = new JPopupMenu("Select Action");
		// aejcb inserts its placeholder only after populatelist, and so after this menu is built
		// from the list fetched here.
		setactions();

		int i = 0;
		for (Iterator ai = actions.iterator(); ai.hasNext();)
		{
			menuItems.add(i, new JMenuItem((String) ai.next()));
			actionMenu.add((JMenuItem) menuItems.get(i));
			((JMenuItem) menuItems.get(i)).addActionListener(this.cursorHelper.createListener(mainPane2, new CommandActionListener(this)));
			i++;
		}

		leftPane.add(actionMenu);
	}

	/**
	 * Runs an action by constructing a class named from it; the new instance is not kept, so any
	 * effect comes from its constructor. Nothing happens for SELECT or while conn is null.
	 */
	public void performaction(String actionName, String subOption)
	{
		if (conn != null)// need to protect against a condition where the pane has been exited and an
							// action is then selected. This may in turn cause the cursor to be removed
							// from the main pane which updates the connection which causes an error
							// here
		{
			if (!actionName.equals("SELECT"))
			{
				try
				{
					// The seven common actions map to a class named after the action alone, so
					// GENERATE SCRIPT gives app.zenreRa.GENERATE_SCRIPT. Any other action appends
					// the sub option, so an action A B on TABLE PARTITION gives
					// app.zenreRa.A_BTABLE_PARTITION.
					if (actionName.equals("DROP") || actionName.equals("GENERATE SCRIPT") || actionName.equals("COMPILE") || actionName.equals("COMPILE DEPENDANT OBJECTS") || actionName.equals("PIN TO MEMORY") || actionName.equals("RENAME") || actionName.equals("AUTOEXTEND"))// refer to the common action class
					{
						actionClass = Class.forName("app.zenreRa." + actionName.replaceAll(" ", "_").replaceAll("/", "_")); 
					}

					else
					{
						actionClass = Class.forName("app.zenreRa." + actionName.replaceAll(" ", "_").replaceAll("/", "_") + subOption.replaceAll(" ", "_").replaceAll("/", "_"));
					}

					// create and load up an arraylist with arguments to be given to the action class

					ArrayList actionnargs = new ArrayList();
					// Sixteen positional entries form the contract with every action class; the
					// row count and the selected row are boxed as Integer, and the selected row is
					// -1 when none is selected.
					actionnargs.add(conn);
					actionnargs.add(subOption);
					actionnargs.add(actionName);
					actionnargs.add(ownerName);
					actionnargs.add(objectName);
					actionnargs.add(rowData);
					actionnargs.add(columnNames);
					actionnargs.add(rowCount);
					actionnargs.add(whereClause);
					actionnargs.add(mainTable.getSelectedRow());
					actionnargs.add(secondaryButton);
					actionnargs.add(connectionKey);
					actionnargs.add(userKey);
					actionnargs.add(partitionName);
					actionnargs.add(columnPrefs);
					actionnargs.add(fourthButton);

					Class[] param_types = new Class[1];
					param_types[0] = ArrayList.class;

					Object[] initargs = new Object[1];
					initargs[0] = actionnargs;

					Constructor construct = actionClass.getConstructor(param_types);
					Object obj = construct.newInstance(initargs);
				}

				catch (Throwable e)
				{
					// Missing classes, constructor errors and failures inside the action are all
					// only printed.
					e.printStackTrace(System.out);
				}
			}
		}
	}

	/**
	 * Sets ownerName, objectName and partitionName from fixed columns of the selected row, chosen
	 * by main and sub option. For example RECYCLE BIN reads the partition from column 0, the owner
	 * from 1 and the object from 3, and PROCEDURE sets partitionName to the word PROCEDURE.
	 */
	public void getownerobject()
	{
		// take relavant details for object selected
		try
		{
			if (conn == null)
			{
				return;
			}
			else if (conn.isValid(60))
			{
				// isValid waits at most 60 seconds; if it reports false the three names keep their
				// old values. Otherwise they are cleared first, so any name not read below stays
				// empty.
				ownerName = "";
				objectName = "";
				partitionName = "";

				// protect against no row selection
				if (rowData == null || rowData.isEmpty())
				{
					return;

				}

				// assume for a single element column heading list for now
				if (mainOption.equals("DATABASE"))
				{
					// Every read uses getSelectedRow, so a row must be selected whenever rows
					// exist; with none selected the index is -1 and getValueAt throws, which the
					// SQLException handler does not catch. aejcb selects row 0 before calling.
					objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
				}
				else
				{
					if (mainOption.equals("SCHEMA"))
					{
						ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
						objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
						if (subOption.equals("TABLE PARTITION") || subOption.equals("INDEX PARTITION") || subOption.equals("LOB PARTITION"))
						{
							partitionName = mainTable.getValueAt(mainTable.getSelectedRow(), 2).toString();
						}
					}
					else
					{
						if (mainOption.equals("STORAGE"))
						{
							if (subOption.equals("ROLLBACK SEGMENT"))
							{
								ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
								objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
							}

							else
							{
								if (subOption.equals("TABLESPACE"))
								{
									objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
									partitionName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
								}

								else
								{
									objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
								}
							}
						}

						else
						{
							if (mainOption.equals("PROGRAMS"))
							{
								ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
								objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
								if (subOption.equals("TRIGGER"))
								{
									if (mainTable.getValueAt(mainTable.getSelectedRow(), 2) == null)
									{
										return;// required for null partition name
									}

									partitionName = mainTable.getValueAt(mainTable.getSelectedRow(), 2).toString();
								}
								else
								{
									if (subOption.equals("PROCEDURE"))
									{
										partitionName = "PROCEDURE";
									}
									else
									{
										if (subOption.equals("FUNCTION"))
										{
											partitionName = "FUNCTION";
										}
										else
										{
											if (subOption.equals("PACKAGE"))
											{
												partitionName = "PACKAGE";
											}
											else
											{
												if (subOption.equals("PACKAGE BODY"))
												{
													partitionName = "PACKAGE BODY";
												}
												else
												{
													// Other PROGRAMS sub options, such as LIBRARY,
													// OPERATOR and JAVA CLASS, keep an empty
													// partitionName.
													return;
												}
											}
										}
									}
								}
							}
							else
							{
								if (mainOption.equals("SECURITY"))
								{
									if (subOption.equals("ENCRYPTION"))
									{
										ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
										objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
										partitionName = mainTable.getValueAt(mainTable.getSelectedRow(), 2).toString();// row 2 contains
										// algorithm name...
									}

									else
									{
										objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
									}
								}

								else
								{
									if (mainOption.equals("OBJECTS"))
									{
										ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
										objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
										if (subOption.equals("TYPE"))
										{
											partitionName = "TYPE";
										}
										else
										{
											if (subOption.equals("TYPE BODY"))
											{
												partitionName = "TYPE BODY";
											}
											else
											{
												return;
											}
										}
									}

									else
									{
										if (mainOption.equals("RESOURCES"))
										{
											if (subOption.equals("RESOURCE PLAN DIRECTIVE"))
											{
												ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
												objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
											}

											else
											{
												// Other RESOURCES sub options read only the object,
												// from column 1, and leave ownerName empty.
												objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
											}
										}
										 // handle recycle bin here
										else
										{
											if (mainOption.equals("RECYCLE BIN"))// set partition name to the original name, owner name to
												// the owner name in the recycle bin and so on
											{
												partitionName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
												ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
												objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 3).toString();
											}

											else
											{
												// OLAP and SCHEDULING land here: the owner from
												// column 0 and the object from column 1.
												ownerName = mainTable.getValueAt(mainTable.getSelectedRow(), 0).toString();
												objectName = mainTable.getValueAt(mainTable.getSelectedRow(), 1).toString();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		catch (SQLException sqe)
		{
			JFrame jf1;
			JOptionPane.showMessageDialog(jf1 = new JFrame(), sqe.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Strips every action listener from the combos, buttons and menu items, then removes the
	 * table's mouse listeners and the kept listeners, and only then nulls the fields, since
	 * removal needs the references. Listeners the caller added to primaryButton and the other
	 * supplied buttons are removed too.
	 */
	public void finishup()
	{
		ActionListener[] jcboption_list = jcboption.getActionListeners();
		for (ActionListener al : jcboption_list)
		{
			jcboption.removeActionListener(al);
		}

		ActionListener[] list_button_list = listButton.getActionListeners();
		for (ActionListener al : list_button_list)
		{
			listButton.removeActionListener(al);
		}

		ActionListener[] refresh_button_list = refreshButton.getActionListeners();
		for (ActionListener al : refresh_button_list)
		{
			refreshButton.removeActionListener(al);
		}

		ActionListener[] filter_button_list = filterButton.getActionListeners();
		for (ActionListener al : filter_button_list)
		{
			filterButton.removeActionListener(al);
		}

		ActionListener[] secondary_button_list = secondaryButton.getActionListeners();
		for (ActionListener al : secondary_button_list)
		{
			secondaryButton.removeActionListener(al);
		}

		ActionListener[] third_button_list = thirdButton.getActionListeners();
		for (ActionListener al : third_button_list)
		{
			thirdButton.removeActionListener(al);
		}

		ActionListener[] fourth_button_list = fourthButton.getActionListeners();
		for (ActionListener al : fourth_button_list)
		{
			fourthButton.removeActionListener(al);
		}

		ActionListener[] primary_button_list = primaryButton.getActionListeners();
		for (ActionListener al : primary_button_list)
		{
			primaryButton.removeActionListener(al);
		}

		ActionListener[] clear_button_list = clearButton.getActionListeners();
		for (ActionListener al : clear_button_list)
		{
			clearButton.removeActionListener(al);
		}

		ActionListener[] menu_button_list = menuButton.getActionListeners();
		for (ActionListener al : menu_button_list)
		{
			menuButton.removeActionListener(al);
		}

		// Same drain-from-the-front loop as in setpopupmenu; menuItems itself is dropped
		// afterwards.
		for (Iterator mi = menuItems.iterator(); mi.hasNext();)
		{
			ActionListener[] al = ((JMenuItem) menuItems.get(0)).getActionListeners();
			for (ActionListener listener : al)// get array of action listeners attached to each menuiteml
			{
				((JMenuItem) menuItems.get(0)).removeActionListener(listener);// remove each action listener from the menu items
			}
			menuItems.remove(0);// remove element at the top of the list.Eventually the list should be empty
		}

		menuItems.trimToSize();
		menuItems = null;

		// getMouseListeners returns every mouse listener on the table, so all of them are removed,
		// not only the right-click one.
		MouseListener[] main_table_mouse_listeners = mainTable.getMouseListeners();
		for (MouseListener ml : main_table_mouse_listeners)
		{
			mainTable.removeMouseListener(ml);
		}

		subOptionCombo.removeActionListener(subOptionListener);
		mainTable.getSelectionModel().removeListSelectionListener(selectionListener);
		actionCombo.removeActionListener(actionComboListener);
		jsb.removeAdjustmentListener(scrollListener);
		tabs.removeChangeListener(tabChangeListener);

		rowSorter = null;
		scrollListener = null;

		rightPane = null;
		leftPane = null;
		topPane = null;
		optionsPane = null;
		statusPane = null;
		actionPane = null;
		mainPane2 = null;

		tabs = null;

		filterButton = null;
		listButton = null;
		clearButton = null;
		countLabel = null;

		subOption = null;
		ownerName = null;
		objectName = null;
		actionName = null;
		partitionName = null;
		mainOption = null;
		query = null;
		whereClause = null;
		lastPartitionName = null;
		connectionKey = null;
		unusedCount = 0;
		rowCount = 0;

		if (columnNames != null)
		{
			columnNames.removeAllElements();
			columnNames = null;
		}

		if (rowData != null)
		{
			rowData.removeAllElements();
			rowData = null;
		}

		if (queryResult != null)
		{
			queryResult.removeAllElements();
			queryResult = null;
		}

		if (selectArgs != null)
		{
			selectArgs.removeAllElements();
			queryRunner = null;
		}

		if (actions != null)
		{
			actions.removeAllElements();
			actions = null;
		}

		if (keyColumns != null)
		{
			keyColumns.removeAllElements();
			keyColumns = null;
		}

		subOptionList = null;
		// The sorter is detached before the table reference is dropped.
		mainTable.setRowSorter(null);
		mainTable = null;

		detailTable = null;
		detailText = null;
		mainScroll = null;
		detailTextScroll = null;
		jsb = null;
		detailTableScroll = null;
		spp = null;

		rightLayout = null;
		mainLayout = null;
		leftLayout = null;
		topLayout = null;
		optionsLayout = null;

		constraints = null;

		jcboption = null;
		subOptionCombo = null;
		actionCombo = null;
		queryRunner = null;

		constraintBuilder = null;
		objectProcessor = null;

		subOptionModel = null;
		secondaryButton = null;
		menuButton = null;
		primaryButton = null;

		if (tableModel != null)// table model here is used to synchronize main table with popup menu activity
		{
			// Rows go from the last index down to 0, so each index still exists when it is
			// removed.
			for (int i = tableModel.getRowCount() - 1; i >= 0; i--)// remove all rows from the table model
			{
				tableModel.removeRow(i);
			}
		}

		tableModel = null;
		filterInstance = null;
		actionMenu = null;
		selectClass = null;
		actionClass = null;
		selectParamTypes = null;
		selectConstructor = null;
		metadata = null;
		currentRow = null;
		prefs = null;
		cursorHelper = null;
		optionsDialog = null;
		constructorArgs = null;

		selectionListener = null;
		dataChangeListener = null;
		tabChangeListener = null;
		actionComboListener = null;
		subOptionListener = null;

		active = false;
		
		// Cleared last; methods that test conn then skip their work.
		conn = null;

	}

	/**
	 * Looks up a JavaHelp set by name through this class's loader; any failure is printed and null
	 * is returned, so callers must handle null.
	 */
	public HelpSet getHelpSet(String MyHelpSetNameAndPath) 
	{
		HelpSet hs = null;
		ClassLoader cl = this.getClass().getClassLoader();
		try 
		{
			URL url = HelpSet.findHelpSet(cl,MyHelpSetNameAndPath);
			hs = new HelpSet(null,url);
		} 
		catch (Exception ee) 
		{ // Print error message
			System.out.println("HelpSet: " + ee.getMessage());
			System.out.println("HelpSet: " + MyHelpSetNameAndPath + " not found");
		}
		return hs;
	}
}
