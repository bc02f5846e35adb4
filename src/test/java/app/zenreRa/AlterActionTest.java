/*
 * Opens each ALTER window the way the action menu does, edits its Swing controls, and checks the
 * statements that `preparesql` leaves in `sqlStatements`. Many tests then click `actionButton` and
 * read the catalog or `TestDatabase.log` to see what ran. `open` starts a timer that answers every
 * dialog and records its text in `dialogs`, so a test can prove that no error message appeared.
 * `close` drops the SCOTT objects the tests created and deletes the catalog rows they inserted by
 * hand. `sql` clears the statement list before each `preparesql`, so one window can be checked
 * again after every edit.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import oracle.standin.TestDatabase;

/** The ALTER windows, opened with the arguments the Administrator's action menu passes, on the in-process stand-in. */
public class AlterActionTest {
	@Rule
	public final OnSwingThread swing = new OnSwingThread();
	/**
	 * Opened as SYSTEM before each test and passed to every window as its first argument. The
	 * tests also use it to create objects, insert catalog rows and read the log.
	 */
	private Connection conn;
	private javax.swing.Timer dialogCloser;
	/**
	 * Holds the message or title of each dialog the timer answered, in order. An empty list shows
	 * that the window ran without raising an error dialog.
	 */
	private final List<String> dialogs = new ArrayList<String>();
	/**
	 * Passed as the last window argument. `alterTableAddsTheNewColumnOnly` counts its action
	 * events to show that the window clicks it once after running its statement.
	 */
	private final JButton refreshButton = new JButton();

	@Before
	public void open() throws Exception {
		// every dialog a job raises is answered OK and recorded
		dialogCloser = new javax.swing.Timer(100, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					// A dialog without a `JOptionPane` is recorded by its title instead of a
					// message, and it is closed by `dispose` rather than by setting a value.
					JOptionPane pane = find(window, JOptionPane.class);
					dialogs.add(pane == null ? ((JDialog) window).getTitle() : String.valueOf(pane.getMessage()));
					// an option pane closes its own dialog (disposing it here too can hang the thread that showed it)
					if (pane != null)
						pane.setValue(JOptionPane.OK_OPTION);
					else
						window.dispose();
				}
		});
		dialogCloser.start();
		// SYSTEM can create and drop objects in SCOTT and can write the SYS catalog tables that
		// several tests fill by hand.
		conn = TestDatabase.connect("SYSTEM", "manager");
	}

	@After
	public void close() throws Exception {
		dialogCloser.stop();
		// the objects the tests made, so that other tests see SCOTT as it was
		for (String drop : Arrays.asList("DROP VIEW IF EXISTS SCOTT.ALTERVIEW1", "DROP SYNONYM IF EXISTS SCOTT.ALTERSYN",
				"DROP SEQUENCE IF EXISTS SCOTT.ALTERSEQ", "DROP TABLE IF EXISTS SCOTT.ALTERME, SCOTT.DROPME, SCOTT.ALTERTRG, SCOTT.ALTERIDXT",
				"DROP FUNCTION SCOTT.ALTERFN", "DROP PACKAGE BODY SCOTT.ALTERPKG", "DROP PACKAGE SCOTT.ALTERPKG"))
			conn.createStatement().execute(drop);
		// Each entry is a catalog table followed by its owner column. For example, "ALL_MVIEW_LOGS
		// WHERE LOG_OWNER" becomes DELETE FROM SYS.ALL_MVIEW_LOGS WHERE LOG_OWNER = 'SCOTT'. This
		// removes the rows the tests inserted directly.
		for (String rows : Arrays.asList("ALL_LIBRARIES WHERE OWNER", "ALL_OPBINDINGS WHERE OWNER", "ALL_OPARGUMENTS WHERE OWNER", "ALL_INDEXTYPES WHERE OWNER",
				"ALL_INDEXTYPE_OPERATORS WHERE OWNER", "ALL_CLUSTERS WHERE OWNER", "ALL_MVIEWS WHERE OWNER", "ALL_MVIEW_LOGS WHERE LOG_OWNER", "DBA_CONTEXT WHERE SCHEMA"))
			conn.createStatement().execute("DELETE FROM SYS." + rows + " = 'SCOTT'");
		conn.close();
		// Disposes every window still open, including the ALTER windows the test built, so that
		// none carries over into the next test.
		for (Window window : Window.getWindows())
			window.dispose();
	}

	/**
	 * Searches depth-first and checks the component itself before its children. It returns the
	 * first match in child order, or null when the tree holds no component of that type.
	 */
	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component))
			return type.cast(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The arguments zenreRa.performaction hands to an action window. */
	private ArrayList args(String type, String owner, String name) {
		// The position of each entry matters: the connection is at 0, the object type at 1, the
		// action at 2, the owner at 3, the name at 4 and `refreshButton` last. The remaining
		// entries are the same for every window.
		return new ArrayList(Arrays.asList(conn, type, "ALTER", owner, name, new Vector(), new Vector(), 4, "", 0, new JButton(),
				"adm", "adm", null, new ArrayList(), refreshButton));
	}

	/**
	 * Clears the list first, because `preparesql` only adds to it. It returns a copy, so a later
	 * call or edit does not change a list that a test already holds.
	 */
	private static List<String> sql(objectaction window) {
		window.sqlStatements.clear();
		window.preparesql();
		return new ArrayList<String>(window.sqlStatements);
	}

	/** A private component of a window. */
	private static Object field(Object window, String name) throws ReflectiveOperationException {
		// `getDeclaredField` only sees fields declared by the window's own class. A field
		// inherited from a superclass would throw `NoSuchFieldException`.
		java.lang.reflect.Field field = window.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(window);
	}

	/**
	 * `tableViews` is indexed by tab, then by table within that tab. `rowComponents` holds one
	 * Vector of editors per row, so `row(w, 0, 0, 2)` is the third row of the first table on the
	 * first tab.
	 */
	private static Vector row(objectaction window, int tab, int table, int row) {
		return (Vector) window.tableViews.get(tab).get(table).rowComponents.elementAt(row);
	}

	@Test
	public void alterTableAddsTheNewColumnOnly() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.ALTERME (ID NUMBER(4) PRIMARY KEY, NAME VARCHAR2(10))");
		ALTERTABLE window = new ALTERTABLE(args("TABLE", "SCOTT", "ALTERME"));
		// A window that has not been edited has nothing to change, so it yields no statement.
		assertEquals(new ArrayList(), sql(window));
		// The table already shows ID and NAME as rows 0 and 1, so Add appends the new column as
		// row 2.
		window.tableViews.get(0).get(0).addButton.doClick();
		// In this row, element 1 is the name, element 2 the type and element 3 the size, which
		// gives REGION VARCHAR2(20).
		Vector added = row(window, 0, 0, 2);
		((JTextField) added.elementAt(1)).setText("REGION");
		((JComboBox) added.elementAt(2)).setSelectedItem("VARCHAR2");
		((JTextField) added.elementAt(3)).setText("20");
		// Only the added column produces a statement; the unchanged ID and NAME produce none.
		assertEquals(Arrays.asList("ALTER TABLE SCOTT.ALTERME ADD (REGION VARCHAR2(20) NULL )"), sql(window));
		// A one-element array lets the listener lambda increment a count that the test reads
		// afterwards.
		int refreshed[] = { 0 };
		refreshButton.addActionListener(e -> refreshed[0]++);
		window.actionButton.doClick();
		ResultSet rows = conn.createStatement().executeQuery("SELECT DATA_TYPE FROM SYS.ALL_TAB_COLUMNS WHERE OWNER = 'SCOTT' AND TABLE_NAME = 'ALTERME' AND COLUMN_NAME = 'REGION'");
		assertTrue(rows.next());
		assertEquals("VARCHAR2", rows.getString(1));
		assertEquals(1, refreshed[0]);
	}

	@Test
	public void alterTableDropsARemovedColumn() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.DROPME (ID NUMBER(4), NOTE VARCHAR2(10))");
		ALTERTABLE window = new ALTERTABLE(args("TABLE", "SCOTT", "DROPME"));
		objectaction.setJTable columns = window.tableViews.get(0).get(0);
		// Row 1 is NOTE. Dropping the selected row must produce DROP COLUMN for that column only.
		columns.table.setRowSelectionInterval(1, 1);
		columns.dropButton.doClick();
		assertEquals(Arrays.asList("ALTER TABLE SCOTT.DROPME DROP COLUMN NOTE"), sql(window));
	}

	@Test
	public void alterTableAddsAUniqueConstraintOnAPickedColumn() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.ALTERME (ID NUMBER(4), NAME VARCHAR2(10))");
		ALTERTABLE window = new ALTERTABLE(args("TABLE", "SCOTT", "ALTERME"));
		// Tab 1, table 1 holds the unique constraints. Adding a row there creates the
		// `UniqueConstraintFrame` that is read from `refrows` below.
		window.tableViews.get(1).get(1).addButton.doClick();
		((JTextField) row(window, 1, 1, 0).elementAt(2)).setText("ALTERME_UK");
		javax.swing.JTable columns = find(((UniqueConstraintFrame) window.refrows.get(0)).panel, javax.swing.JTable.class);
		// In the frame's column table, row 1 is ticked in column 1 and given the order "1" in
		// column 2, which picks one column for the constraint.
		columns.setValueAt(true, 1, 1);
		columns.setValueAt("1", 1, 2);
		window.actionButton.doClick();
		ResultSet rows = conn.createStatement().executeQuery("SELECT CONSTRAINT_TYPE FROM SYS.ALL_CONSTRAINTS WHERE CONSTRAINT_NAME = 'ALTERME_UK'");
		// The log is the failure message, so a missing constraint shows which statements actually
		// ran.
		assertTrue(TestDatabase.log(conn), rows.next());
		assertEquals("U", rows.getString(1));
	}

	@Test
	public void alterSequenceChangesTheChangedPropertyOnly() throws Exception {
		conn.createStatement().execute("CREATE SEQUENCE SCOTT.ALTERSEQ INCREMENT BY 1");
		ALTERSEQUENCE window = new ALTERSEQUENCE(args("SEQUENCE", "SCOTT", "ALTERSEQ"));
		assertEquals(new ArrayList(), sql(window));
		((JTextField) row(window, 0, 0, 0).elementAt(1)).setText("5");
		// The statement this window builds starts with a newline, so the expected text includes
		// it.
		assertEquals(Arrays.asList("\nALTER SEQUENCE SCOTT.ALTERSEQ INCREMENT BY 5"), sql(window));
		window.actionButton.doClick();
		ResultSet rows = conn.createStatement().executeQuery("SELECT INCREMENT_BY FROM SYS.ALL_SEQUENCES WHERE SEQUENCE_NAME = 'ALTERSEQ'");
		assertTrue(rows.next());
		assertEquals(5, rows.getInt(1));
	}

	@Test
	public void alterTablespaceAddsADatafileThatTheStandInRecords() throws Exception {
		// A tablespace has no owner, so null is passed and the statement names USERS without a
		// schema.
		ALTERTABLESPACE window = new ALTERTABLESPACE(args("TABLESPACE", null, "USERS"));
		// Tab 0, table 1 lists the data files. USERS already has one file in row 0, so the added
		// file is row 1.
		objectaction.setJTable files = window.tableViews.get(0).get(1);
		files.addButton.doClick();
		((JTextField) row(window, 0, 1, 1).elementAt(0)).setText("/u01/app/oracle/oradata/XE/users02.dbf");
		((JTextField) row(window, 0, 1, 1).elementAt(1)).setText("10M");
		String statement = "ALTER TABLESPACE USERS ADD DATAFILE '/u01/app/oracle/oradata/XE/users02.dbf' SIZE 10M";
		assertEquals(Arrays.asList(statement), sql(window));
		window.actionButton.doClick();
		// `TestDatabase.log` returns the statements run on the connection, which shows that this
		// DDL was sent.
		assertTrue(TestDatabase.log(conn).contains(statement));
	}

	@Test
	public void alterUserLocksTheAccount() throws Exception {
		ALTERUSER window = new ALTERUSER(args("USER", null, "SCOTT"));
		((JComboBox) row(window, 0, 0, 3).elementAt(1)).setSelectedItem("LOCKED");
		assertEquals(Arrays.asList("ALTER USER SCOTT ACCOUNT LOCK"), sql(window));
	}

	@Test
	public void alterViewCompilesWithTheChangedCompilerSetting() throws Exception {
		conn.createStatement().execute("CREATE VIEW SCOTT.ALTERVIEW1 AS SELECT DEPTNO FROM SCOTT.DEPT");
		ALTERVIEW window = new ALTERVIEW(args("VIEW", "SCOTT", "ALTERVIEW1"));
		// The second text area of the first tab shows the view's DDL, so it must contain the view
		// name.
		assertTrue(window.textAreaViews.get(0).get(1).textArea.getText().contains("ALTERVIEW1"));
		assertEquals("VIEW : SCOTT.ALTERVIEW1", ((javax.swing.JLabel) window.ownerobjectpane.getComponent(0)).getText());
		// Ticking compile alone yields the first statement. Setting plsql_debug in row 2 of tab 1
		// adds a second statement carrying that setting.
		window.compileCheckBox.doClick();
		((JComboBox) row(window, 1, 0, 2).elementAt(1)).setSelectedItem("TRUE");
		assertEquals(Arrays.asList("ALTER VIEW SCOTT.ALTERVIEW1 COMPILE ", "ALTER VIEW SCOTT.ALTERVIEW1 COMPILE  plsql_debug= TRUE"), sql(window));
		// the view tab leaves the constraint tabs room for their table, Add button and a new row's panel beside the DDL
		window.tabbedPanes.get(0).setSelectedIndex(1);
		window.tabbedPanes.get(2).setSelectedIndex(1);
		objectaction.setJTable keys = window.tableViews.get(2).get(1);
		keys.addButton.doClick();
		// `validate` lays the window out, so the positions and heights checked next are real
		// values rather than zeros.
		window.validate();
		// The Add button must have a position and the table's viewport must be at least one row
		// high.
		assertTrue(keys.addButton.getX() >= 0 && keys.table.getParent().getHeight() >= keys.table.getRowHeight());
		javax.swing.JTable columns = find(((PrimaryKeyPanel) window.primaryKeyRows.get(0)).panel, javax.swing.JTable.class);
		assertTrue(columns.getParent().getHeight() >= 2 * columns.getRowHeight());
	}

	@Test
	public void alterIndexSetsNologgingAndParallel() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.ALTERIDXT (NAME VARCHAR2(10))");
		conn.createStatement().execute("CREATE INDEX SCOTT.ALTERIDX ON SCOTT.ALTERIDXT (NAME)");
		ALTERINDEX window = new ALTERINDEX(args("INDEX", "SCOTT", "ALTERIDX"));
		// The first check box in the window's component tree is the logging one. Clicking it
		// yields NOLOGGING.
		find(window, JCheckBox.class).doClick();
		assertEquals(Arrays.asList("ALTER INDEX SCOTT.ALTERIDX NOLOGGING "), sql(window));
		((JCheckBox) field(window, "parallelBox")).doClick();
		((JTextField) field(window, "degreeField")).setText("4");
		assertEquals(Arrays.asList("ALTER INDEX SCOTT.ALTERIDX NOLOGGING ", "ALTER INDEX SCOTT.ALTERIDX PARALLEL 4"), sql(window));
		// For an ordinary index, `disableBox` is disabled.
		assertFalse(((JCheckBox) field(window, "disableBox")).isEnabled());
		// an index on a virtual column is function-based: only its status can be disabled
		conn.createStatement().execute("ALTER TABLE SCOTT.ALTERIDXT ADD UPPERNAME VARCHAR2(10) AS (UPPER(NAME))");
		conn.createStatement().execute("CREATE INDEX SCOTT.ALTERFIDX ON SCOTT.ALTERIDXT (UPPERNAME)");
		ALTERINDEX function = new ALTERINDEX(args("INDEX", "SCOTT", "ALTERFIDX"));
		((JCheckBox) field(function, "disableBox")).doClick();
		assertEquals(Arrays.asList("ALTER INDEX SCOTT.ALTERFIDX DISABLE "), sql(function));
		function.actionButton.doClick();
		// `endsWith` shows that DISABLE was the last statement the click ran.
		assertTrue(TestDatabase.log(conn).endsWith("ALTER INDEX SCOTT.ALTERFIDX DISABLE \n"));
	}

	/** A trigger body that does nothing, so that the stand-in can hold a trigger. */
	public static class NoOpTrigger extends org.h2.tools.TriggerAdapter {
		/**
		 * Does nothing on purpose: the test only needs the trigger to exist so it can alter it.
		 */
		@Override
		public void fire(Connection connection, ResultSet oldRow, ResultSet newRow) {
		}
	}

	@Test
	public void alterTriggerDisablesTheTrigger() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.ALTERTRG (ID INT)");
		// The CALL clause names the trigger class by its binary name, which H2 loads to build the
		// trigger.
		conn.createStatement().execute("CREATE TRIGGER SCOTT.DEPT_TRG BEFORE INSERT ON SCOTT.ALTERTRG FOR EACH ROW CALL \"" + NoOpTrigger.class.getName() + "\"");
		ALTERTRIGGER window = new ALTERTRIGGER(args("TRIGGER", "SCOTT", "DEPT_TRG"));
		assertTrue(window.textAreaViews.get(0).get(1).textArea.getText().contains("DEPT_TRG"));
		JCheckBox enabled = (JCheckBox) window.topPanels.get(0).get(0).getComponent(3);
		assertEquals("Enabled", enabled.getText());
		enabled.doClick();
		String statement = "ALTER TRIGGER SCOTT.DEPT_TRG DISABLE";
		assertEquals(Arrays.asList(statement), sql(window));
		window.actionButton.doClick();
		assertTrue(TestDatabase.log(conn).contains(statement));
	}

	@Test
	public void alterSynonymRecreatesItForTheNewTable() throws Exception {
		conn.createStatement().execute("CREATE SYNONYM SCOTT.ALTERSYN FOR SCOTT.DEPT");
		ALTERSYNONYM window = new ALTERSYNONYM(args("SYNONYM", "SCOTT", "ALTERSYN"));
		((JTextField) row(window, 0, 0, 1).elementAt(1)).setText("EMP");
		window.actionButton.doClick();
		ResultSet rows = conn.createStatement().executeQuery("SELECT TABLE_NAME FROM SYS.ALL_SYNONYMS WHERE SYNONYM_NAME = 'ALTERSYN'");
		assertTrue(rows.next());
		assertEquals("EMP", rows.getString(1));
	}

	@Test
	public void compileWithChangedWarningsQuotesTheValue() throws Exception {
		conn.createStatement().execute("CREATE OR REPLACE FUNCTION SCOTT.ALTERFN RETURN NUMBER IS BEGIN RETURN 1; END;");
		ALTERFUNCTION window = new ALTERFUNCTION(args("FUNCTION", "SCOTT", "ALTERFN"));
		window.compileCheckBox.doClick();
		((JTextField) row(window, 1, 0, 3).elementAt(1)).setText("ENABLE:ALL");
		// plsql_warnings is sent as a quoted string, while plsql_code_type NATIVE later in this
		// file is not quoted.
		assertEquals(Arrays.asList("ALTER FUNCTION SCOTT.ALTERFN COMPILE", "ALTER FUNCTION SCOTT.ALTERFN COMPILE plsql_warnings= 'ENABLE:ALL'"), sql(window));
	}

	/** The program windows show the DDL that the stand-in computes for each kind of object and compile the unit. */
	@Test
	public void programWindowsShowTheirDdlAndCompileWithTheChangedSetting() throws Exception {
		// Creates the program units and inserts the catalog rows that the context, library,
		// operator and indextype windows read to build their DDL.
		for (String statement : Arrays.asList("CREATE OR REPLACE FUNCTION SCOTT.ALTERFN RETURN NUMBER IS BEGIN RETURN 1; END;",
				"CREATE OR REPLACE PACKAGE SCOTT.ALTERPKG IS PROCEDURE P; END;", "CREATE OR REPLACE PACKAGE BODY SCOTT.ALTERPKG IS PROCEDURE P IS BEGIN NULL; END; END;",
				"INSERT INTO SYS.DBA_CONTEXT VALUES ('ALTERCTX', 'SCOTT', 'ALTERPKG', 'ACCESSED GLOBALLY')",
				"INSERT INTO SYS.ALL_LIBRARIES VALUES ('SCOTT', 'ALTERLIB', '/lib/alter.so', 'Y', 'VALID')",
				"INSERT INTO SYS.ALL_OPBINDINGS (OWNER, OPERATOR_NAME, \"BINDING#\", FUNCTION_NAME, RETURN_TYPE) VALUES ('SCOTT', 'ALTEROP', 1, 'SCOTT.ALTERFN', 'NUMBER')",
				"INSERT INTO SYS.ALL_OPARGUMENTS VALUES ('SCOTT', 'ALTEROP', 1, 1, 'VARCHAR2'), ('SCOTT', 'ALTEROP', 1, 2, 'NUMBER')",
				"INSERT INTO SYS.ALL_INDEXTYPES (OWNER, INDEXTYPE_NAME, IMPLEMENTATION_SCHEMA, IMPLEMENTATION_NAME) VALUES ('SCOTT', 'ALTERIT', 'SCOTT', 'ALTERIT_IM')",
				"INSERT INTO SYS.ALL_INDEXTYPE_OPERATORS VALUES ('SCOTT', 'ALTERIT', 'SCOTT', 'ALTEROP', 1)"))
			conn.createStatement().execute(statement);
		// Each row gives the type, owner and object name to open, then the DDL its window must
		// show.
		String[][] windows = { { "FUNCTION", "SCOTT", "ALTERFN", "CREATE OR REPLACE FUNCTION SCOTT.ALTERFN RETURN NUMBER IS BEGIN RETURN 1; END;" },
				{ "PACKAGE", "SCOTT", "ALTERPKG", "CREATE OR REPLACE PACKAGE SCOTT.ALTERPKG IS PROCEDURE P; END;\n"
						+ "CREATE OR REPLACE PACKAGE BODY SCOTT.ALTERPKG IS PROCEDURE P IS BEGIN NULL; END; END;" },
				{ "CONTEXT", "", "ALTERCTX", "CREATE OR REPLACE CONTEXT \"ALTERCTX\" USING \"SCOTT\".\"ALTERPKG\" ACCESSED GLOBALLY" },
				{ "LIBRARY", "SCOTT", "ALTERLIB", "CREATE OR REPLACE LIBRARY \"SCOTT\".\"ALTERLIB\" AS '/lib/alter.so'" },
				{ "OPERATOR", "SCOTT", "ALTEROP", "CREATE OR REPLACE OPERATOR \"SCOTT\".\"ALTEROP\" BINDING (VARCHAR2, NUMBER) RETURN NUMBER USING SCOTT.ALTERFN" },
				{ "INDEXTYPE", "SCOTT", "ALTERIT", "CREATE OR REPLACE INDEXTYPE \"SCOTT\".\"ALTERIT\" FOR \"SCOTT\".\"ALTEROP\"(VARCHAR2, NUMBER) USING \"SCOTT\".\"ALTERIT_IM\"" },
				{ "DIRECTORY", "SYS", "DATA_PUMP_DIR", "CREATE OR REPLACE DIRECTORY \"DATA_PUMP_DIR\" AS '/" } };
		for (String[] w : windows) {
			// The class name is ALTER followed by the type, for example ALTEROPERATOR. Every such
			// window is a `programsaction`.
			programsaction window = (programsaction) Class.forName("app.zenreRa.ALTER" + w[0]).getConstructor(ArrayList.class).newInstance(args(w[0], w[1], w[2]));
			// The DDL sits in the last text area of the first tab, and it is trimmed before
			// comparison.
			String ddl = window.textAreaViews.get(0).get(window.textAreaViews.get(0).size() - 1).textArea.getText().trim();
			// For DIRECTORY only a prefix is compared: the first w[3].length() characters, up to
			// the quote and slash that open the path.
			assertEquals(w[0], w[3], w[0].equals("DIRECTORY") ? ddl.substring(0, w[3].length()) : ddl);
		}
		// None of the seven windows may raise a dialog while loading.
		assertEquals(new ArrayList<String>(), dialogs);
		// a context (no owner) offers no compile: the edited DDL is sent
		ALTERCONTEXT context = new ALTERCONTEXT(args("CONTEXT", "", "ALTERCTX"));
		assertEquals("CONTEXT : ALTERCTX", ((javax.swing.JLabel) context.ownerobjectpane.getComponent(0)).getText());
		// A context window builds no compile check box, so the field stays null.
		assertEquals(null, context.compileCheckBox);
		// With the DDL left as shown, the context window yields no statement.
		assertEquals(new ArrayList(), sql(context));
		String replaced = "CREATE OR REPLACE CONTEXT \"ALTERCTX\" USING \"SCOTT\".\"ALTERPKG\"";
		context.textAreaViews.get(0).get(0).textArea.setText(replaced);
		assertEquals(Arrays.asList(replaced), sql(context));
		context.actionButton.doClick();
		// The log ends each statement with a newline, so the last statement run is the edited DDL
		// followed by "\n".
		assertTrue(TestDatabase.log(conn).endsWith(replaced + "\n"));
		ALTERFUNCTION window = new ALTERFUNCTION(args("FUNCTION", "SCOTT", "ALTERFN"));
		window.compileCheckBox.doClick();
		// Ticking compile with no setting changed yields a single plain COMPILE.
		assertEquals(Arrays.asList("ALTER FUNCTION SCOTT.ALTERFN COMPILE"), sql(window));
		((JComboBox) row(window, 1, 0, 1).elementAt(1)).setSelectedItem("NATIVE");
		String statement = "ALTER FUNCTION SCOTT.ALTERFN COMPILE plsql_code_type= NATIVE";
		assertEquals(Arrays.asList("ALTER FUNCTION SCOTT.ALTERFN COMPILE", statement), sql(window));
		window.actionButton.doClick();
		// The click runs both statements, in the order `preparesql` listed them.
		assertTrue(TestDatabase.log(conn).endsWith("ALTER FUNCTION SCOTT.ALTERFN COMPILE\n" + statement + "\n"));
	}

	@Test
	public void materializedViewAndItsLogAlterTheChangedOptionOnly() throws Exception {
		// The materialized view and its log exist only as catalog rows, which `close` deletes
		// again.
		conn.createStatement().execute("INSERT INTO SYS.ALL_MVIEWS (OWNER, MVIEW_NAME, QUERY, REFRESH_MODE, REFRESH_METHOD, BUILD_MODE, REWRITE_ENABLED)"
				+ " VALUES ('SCOTT', 'ALTERMV', 'SELECT * FROM DEPT', 'DEMAND', 'FORCE', 'IMMEDIATE', 'N')");
		conn.createStatement().execute("INSERT INTO SYS.ALL_MVIEW_LOGS (LOG_OWNER, MASTER, LOG_TABLE, ROWIDS, PRIMARY_KEY, OBJECT_ID, SEQUENCE)"
				+ " VALUES ('SCOTT', 'DEPT', 'MLOG$_DEPT', 'NO', 'YES', 'NO', 'NO')");
		ALTERMATERIALIZED_VIEW view = new ALTERMATERIALIZED_VIEW(args("MATERIALIZED VIEW", "SCOTT", "ALTERMV"));
		// The values shown match the catalog, so there is no statement until REWRITE_ENABLED is
		// ticked in tab 0, table 2, row 0.
		assertEquals(new ArrayList(), sql(view));
		((JCheckBox) row(view, 0, 2, 0).elementAt(1)).doClick();
		assertEquals(Arrays.asList("ALTER MATERIALIZED VIEW SCOTT.ALTERMV  ENABLE QUERY REWRITE"), sql(view));
		// the browser passes the list row's OWNER and MASTER (columns 0 and 1 of the LIST)
		ALTERMATERIALIZED_VIEW_LOG log = new ALTERMATERIALIZED_VIEW_LOG(args("MATERIALIZED VIEW LOG", "SCOTT", "DEPT"));
		// The catalog's PRIMARY_KEY 'YES' must show in row 1. The browser passes the master table
		// DEPT as the name.
		assertEquals("YES", ((JComboBox) row(log, 0, 0, 1).elementAt(1)).getSelectedItem());
		((JComboBox) row(log, 0, 0, 3).elementAt(1)).setSelectedItem("YES");
		// Only SEQUENCE, in row 3, changed from NO to YES, so only it appears after ADD.
		assertEquals(Arrays.asList("ALTER MATERIALIZED VIEW LOG ON SCOTT.DEPT\nADD  SEQUENCE  "), sql(log));
		((JComboBox) row(log, 0, 2, 10).elementAt(1)).setSelectedItem("NO");
		// Row 10 of table 2 is the logging setting. Setting it to NO adds a NOLOGGING statement
		// among the others.
		assertTrue(sql(log).toString(), sql(log).contains("ALTER MATERIALIZED VIEW LOG ON SCOTT.DEPT NOLOGGING"));
		assertEquals(new ArrayList<String>(), dialogs);
	}

	@Test
	public void materializedViewLogAddsColumnsAfterABlankRow() throws Exception {
		conn.createStatement().execute("INSERT INTO SYS.ALL_MVIEW_LOGS (LOG_OWNER, MASTER, LOG_TABLE, ROWIDS, PRIMARY_KEY, OBJECT_ID, SEQUENCE)"
				+ " VALUES ('SCOTT', 'DEPT', 'MLOG$_DEPT', 'NO', 'YES', 'NO', 'NO')");
		ALTERMATERIALIZED_VIEW_LOG log = new ALTERMATERIALIZED_VIEW_LOG(args("MATERIALIZED VIEW LOG", "SCOTT", "DEPT"));
		// Two rows are added, and only the second is filled. The blank first row must not appear
		// in the ADD column list.
		log.tableViews.get(0).get(1).addButton.doClick();
		log.tableViews.get(0).get(1).addButton.doClick();
		((JTextField) row(log, 0, 1, 1).elementAt(0)).setText("DNAME");
		assertEquals(Arrays.asList("ALTER MATERIALIZED VIEW LOG ON SCOTT.DEPT\nADD  (DNAME)"), sql(log));
	}

	@Test
	public void clusterRollbackSegmentAndConsumerGroupAlterTheChangedValue() throws Exception {
		conn.createStatement().execute("INSERT INTO SYS.ALL_CLUSTERS (OWNER, CLUSTER_NAME, TABLESPACE_NAME, CLUSTER_TYPE, PCT_FREE, KEY_SIZE, DEGREE, CACHE)"
				+ " VALUES ('SCOTT', 'ALTERCL', 'USERS', 'INDEX', 10, 600, '1', 'N')");
		ALTERCLUSTER cluster = new ALTERCLUSTER(args("CLUSTER", "SCOTT", "ALTERCL"));
		assertEquals(new ArrayList(), sql(cluster));
		((JTextField) row(cluster, 0, 0, 0).elementAt(1)).setText("20");
		assertEquals(Arrays.asList("ALTER CLUSTER SCOTT.ALTERCL PCTFREE 20"), sql(cluster));
		// A consumer group is changed through the resource manager: a pending area is created, the
		// update is made, then the area is validated and submitted, giving four statements.
		ALTERCONSUMER_GROUP group = new ALTERCONSUMER_GROUP(args("CONSUMER GROUP", "", "SYS_GROUP"));
		((JComboBox) row(group, 0, 0, 1).elementAt(1)).setSelectedItem("RUN-TO-COMPLETION");
		assertEquals(Arrays.asList("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;", " BEGIN DBMS_RESOURCE_MANAGER.UPDATE_CONSUMER_GROUP"
				+ " (consumer_group =>'SYS_GROUP',new_comment => null,new_cpu_mth =>'RUN-TO-COMPLETION'); END;",
				"BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;", "BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;"), sql(group));
		// The rollback segment name SYSTEM is quoted in the statement. Row 0 of its properties
		// sets the status.
		ALTERROLLBACK_SEGMENT segment = new ALTERROLLBACK_SEGMENT(args("ROLLBACK SEGMENT", "SYS", "SYSTEM"));
		assertEquals(new ArrayList(), sql(segment));
		((JComboBox) row(segment, 0, 0, 0).elementAt(1)).setSelectedItem("OFFLINE");
		String statement = "ALTER ROLLBACK SEGMENT \"SYSTEM\"  OFFLINE";
		assertEquals(Arrays.asList(statement), sql(segment));
		segment.actionButton.doClick();
		assertTrue(TestDatabase.log(conn).endsWith(statement + "\n"));
	}

	/** Every ALTER in the action menus opens a class ALTER+type with the public (ArrayList) constructor performaction calls. */
	@Test
	public void everyAlterActionHasItsWindow() throws Exception {
		// Takes the folder of the XML files from a file known to be in it.
		File folder = new File(getClass().getResource("/v_10_2_0_3_0/xml/TABLE.xml").toURI()).getParentFile();
		int found = 0;
		for (File file : folder.listFiles())
			// the object types of the browser: the files with a LIST (the others are the windows' own layouts)
			if (!file.getName().endsWith("9.xml") && new String(Files.readAllBytes(file.toPath())).contains("<type>LIST</type>")
					&& new v_10_2_0_3_0.xml.objectProcessing().actions(file.getName().replace(".xml", "")).contains("ALTER")) {
				// `getConstructor` throws `NoSuchMethodException` when the class lacks a public
				// (ArrayList) constructor, which fails the test.
				Class.forName("app.zenreRa.ALTER" + file.getName().replace(".xml", "")).getConstructor(ArrayList.class);
				found++;
			}
		// At least 20 object types must have passed the check, so an empty or misread folder
		// cannot pass.
		assertTrue(found >= 20);
	}
}
