/*
 * Builds each multiple-object action window by reflection from a class name and the argument list
 * the browser hands over, edits its table cells, then either runs the window's Execute listener or
 * only its statement builder. Effects are checked through dictionary views over the SYSTEM
 * connection. Other tests read TestDatabase.log when the action is only recorded, or the window's
 * sqlStatements. Row 0 of each table is a blank top row whose edits act on the object rows below
 * it, which start at 1. One class-wide timer disposes the modal result messages.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

import oracle.standin.TestDatabase;

/** The multiple-object action windows, opened as zenreRa.performaction opens them, run against the stand-in. */
public class MultipleObjectTest {
	@Rule
	public final OnSwingThread swing = new OnSwingThread();
	/**
	 * SYSTEM session shared by all tests; objects created over it stay for the rest of the class,
	 * so the tests give them distinct MO_ names.
	 */
	private static Connection conn;
	private static Timer dialogCloser;

	@BeforeClass
	public static void connect() throws Exception {
		conn = TestDatabase.connect("SYSTEM", "manager");
		// the result messages of a run are modal: close them as they appear
		dialogCloser = new Timer(100, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					window.dispose();
		});
		dialogCloser.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		dialogCloser.stop();
		OnSwingThread.run(() -> {
			// Only displayoutput windows are disposed here; the script test disposes the ones it
			// reads.
			for (Window window : Window.getWindows())
				if (window instanceof displayoutput)
					window.dispose();
		});
	}

	/** The window of the action, built from the argument list that zenreRa.performaction hands over. */
	private static multipleobjects open(String className, String type, String action, String[] columns, String[]... rows)
			throws Exception {
		// An empty where clause means no filter.
		return open("", className, type, action, columns, rows);
	}

	/** As above, with the browser's filter (the where clause) set. */
	private static multipleobjects open(String where, String className, String type, String action, String[] columns,
			String[]... rows) throws Exception {
		// Each row becomes a Vector of cells, as the browser's table data.
		Vector rowData = new Vector();
		for (String[] row : rows)
			rowData.add(new Vector(Arrays.asList(row)));
		// Column preferences: one list holding a [name, "100"] pair per column.
		ArrayList widths = new ArrayList();
		for (String column : columns)
			widths.add(new ArrayList(Arrays.asList(column, "100")));
		ArrayList columnPrefs = new ArrayList();
		columnPrefs.add(widths);
		// Sixteen arguments: connection, type, action, first and second cells of the first row,
		// rows, column names, column count, where clause, 0, a button, "key", "user", null, column
		// preferences and a button. Math.min repeats the first cell for one-column rows: {"SCOTT"}
		// gives SCOTT twice, while {"SCOTT","MO_OLD",...} gives SCOTT and MO_OLD.
		ArrayList args = new ArrayList(Arrays.asList(conn, type, action, rows[0][0], rows[0][Math.min(1, rows[0].length - 1)], rowData,
				new Vector(Arrays.asList(columns)), columns.length, where, 0, new JButton(), "key", "user", null, columnPrefs,
				new JButton()));
		// className must name a class in app.zenreRa with a constructor taking the ArrayList; a
		// missing class or constructor fails the test here.
		Constructor constructor = Class.forName("app.zenreRa." + className).getConstructor(ArrayList.class);
		multipleobjects[] window = new multipleobjects[1];
		// Built on the event thread; the one-slot array carries the window out of the lambda, and
		// checked exceptions are wrapped so the lambda can throw them.
		OnSwingThread.run(() -> {
			try {
				window[0] = (multipleobjects) constructor.newInstance(args);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return window[0];
	}

	/** Edits a cell as the user does, then runs the window's Execute action. */
	private static void run(multipleobjects window, Object... cells) throws Exception {
		OnSwingThread.run(() -> {
			// Cells come in triples of row, column and value: (1, 2, "MO_NEW") sets row 1, column
			// 2 to MO_NEW.
			for (int i = 0; i < cells.length; i += 3)
				window.table.setValueAt(cells[i + 2], (Integer) cells[i], (Integer) cells[i + 1]);
			// Runs the Execute action directly with a null event.
			new MultipleObjectRunListener(window).actionPerformed(null);
		});
	}

	private static ArrayList<String> statements(multipleobjects window, Object... cells) throws Exception {
		OnSwingThread.run(() -> {
			for (int i = 0; i < cells.length; i += 3)
				window.table.setValueAt(cells[i + 2], (Integer) cells[i], (Integer) cells[i + 1]);
			window.stopediting();
			// Statements are only built, not executed.
			window.preparesql();
		});
		// Read after the event-thread task has returned.
		return window.sqlStatements;
	}

	private static int count(String sql) throws Exception {
		try (Statement statement = conn.createStatement(); ResultSet rows = statement.executeQuery(sql)) {
			rows.next();
			return rows.getInt(1);
		}
	}

	/**
	 * Column names of the table browser, shared by the table tests; row cells follow them in this
	 * order.
	 */
	private static final String[] TABLE_COLUMNS = { "OWNER", "TABLE NAME", "TABLESPACE", "STATUS" };

	@Test
	public void dropTicksTheTopRowAndDropsEveryTable() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_DROP1 (ID INT)");
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_DROP2 (ID INT)");
		multipleobjects window = open("DROP", "TABLE", "DROP", TABLE_COLUMNS, new String[] { "SCOTT", "MO_DROP1", "USERS", "VALID" },
				new String[] { "SCOTT", "MO_DROP2", "USERS", "VALID" });
		// Ticking column 2 of the top row drops both tables.
		run(window, 0, 2, true);
		assertEquals(0, count("SELECT COUNT(*) FROM ALL_TABLES WHERE TABLE_NAME LIKE 'MO_DROP%'"));
	}

	@Test
	public void renameTable() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_OLD (ID INT)");
		multipleobjects window = open("RENAME", "TABLE", "RENAME", TABLE_COLUMNS, new String[] { "SCOTT", "MO_OLD", "USERS", "VALID" });
		// Row 1, column 2 takes the first table's new name.
		run(window, 1, 2, "MO_NEW");
		assertEquals(1, count("SELECT COUNT(*) FROM ALL_TABLES WHERE OWNER = 'SCOTT' AND TABLE_NAME = 'MO_NEW'"));
	}

	@Test
	public void generateScriptShowsTheTableAndUserDdl() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_DDL (ID INT PRIMARY KEY)");
		// Two ticks in row 1 for the table window and two for the user window; each run opens a
		// Generated Script window.
		run(open("GENERATE_SCRIPT", "TABLE", "GENERATE SCRIPT", TABLE_COLUMNS, new String[] { "SCOTT", "MO_DDL", "USERS", "VALID" }),
				1, 2, true, 1, 6, true);
		run(open("GENERATE_SCRIPT", "USER", "GENERATE SCRIPT", new String[] { "USERNAME" }, new String[] { "SCOTT" }), 1, 1, true, 1, 2, true);
		String script = "";
		// Scripts from all showing windows with that title are concatenated, then those windows
		// are disposed.
		for (Window shown : Window.getWindows())
			if (shown instanceof displayoutput && shown.isShowing() && ((displayoutput) shown).getTitle().equals("Generated Script")) {
				script += ((displayoutput) shown).outputArea.getText();
				shown.dispose();
			}
		assertTrue(script, script.contains("DROP TABLE SCOTT.MO_DDL;"));
		assertTrue(script, script.contains("TABLE \"SCOTT\".\"MO_DDL\"("));
		assertTrue(script, script.contains("GRANT CREATE SESSION TO \"SCOTT\";"));
	}

	/** Actions that only Oracle can carry out reach the stand-in's log as the window built them. */
	@Test
	public void oracleOnlyActionsAreSent() throws Exception {
		String[] object = { "OWNER", "OBJECT NAME", "STATUS" };
		conn.createStatement().execute("CREATE VIEW SCOTT.MO_VIEW AS SELECT * FROM SCOTT.DEPT");
		run(open("COMPILE", "VIEW", "COMPILE", object, new String[] { "SCOTT", "MO_VIEW", "VALID" }), 1, 2, true);
		// Row 1 gets a tick, method ESTIMATE, percent 20 and a second tick; the log then holds
		// both the statistics call and VALIDATE STRUCTURE.
		run(open("ANALYZETABLE", "TABLE", "ANALYZE", TABLE_COLUMNS, new String[] { "SCOTT", "EMP", "USERS", "VALID" }), 1, 2, true,
				1, 3, "ESTIMATE", 1, 4, "20", 1, 5, true);
		run(open("LOCKTABLE", "TABLE", "LOCK", TABLE_COLUMNS, new String[] { "SCOTT", "EMP", "USERS", "VALID" }), 1, 2, true, 1, 3,
				"EXCLUSIVE", 1, 4, true);
		// Column 3 of a job row takes FALSE, which reaches run_job as its second argument.
		run(open("RUNJOB", "JOB", "RUN", object, new String[] { "SCOTT", "MO_JOB", "VALID" }), 1, 3, "FALSE");
		run(open("RESTORERECYCLE_BIN", "RECYCLE BIN", "RESTORE", new String[] { "TYPE", "OWNER", "ORIGINAL NAME", "OBJECT NAME" },
				new String[] { "TABLE", "SCOTT", "MO_GONE", "BIN$MO==$0" }), 1, 4, true);
		// The tick, size 200 and unit MB give RESIZE 200 M.
		run(open("RESIZEDATAFILE", "DATAFILE", "RESIZE", new String[] { "FILE NAME", "TABLESPACE" },
				new String[] { "/u01/users.dbf", "USERS" }), 1, 1, true, 1, 2, "200", 1, 3, "MB");
		run(open("DROP", "TABLE PARTITION", "DROP", new String[] { "OWNER", "TABLE NAME", "PARTITION NAME" },
				new String[] { "SCOTT", "SALES", "SALES_2025" }), 1, 3, true);
		conn.createStatement().execute("CREATE SEQUENCE SCOTT.MO_SEQ");
		multipleobjects grant = open("GRANT_REVOKE_USER_PRIVILEGESEQUENCE", "SEQUENCE", "GRANT/REVOKE USER PRIVILEGE",
				new String[] { "OWNER", "SEQUENCE NAME" }, new String[] { "SCOTT", "MO_SEQ" });
		multipleobjects missing = open("GRANT_REVOKE_USER_PRIVILEGESEQUENCE", "SEQUENCE", "GRANT/REVOKE USER PRIVILEGE",
				new String[] { "OWNER", "SEQUENCE NAME" }, new String[] { "SCOTT", "MO_NOSEQ" });
		// Grantee rows start at 1; SCOTT's index is found by name in column 0 and reused for the
		// second window, which relies on both windows listing grantees in the same order.
		int scott = -1;
		for (int i = 1; i < grant.table.getRowCount(); i++)
			if (grant.table.getValueAt(i, 0).equals("SCOTT"))
				scott = i;
		run(grant, scott, 1, true);
		run(missing, scott, 1, true);
		String log = TestDatabase.log(conn);
		assertTrue(log, log.contains("ALTER VIEW \"SCOTT\".\"MO_VIEW\" COMPILE"));
		assertTrue(log, log.contains("DBMS_STATS.GATHER_TABLE_STATS(ownname => 'SCOTT',tabname => 'EMP',estimate_percent => '20' )"));
		assertTrue(log, log.contains("ANALYZE TABLE SCOTT.EMP VALIDATE STRUCTURE"));
		assertTrue(log, log.contains("LOCK TABLE SCOTT.EMP IN EXCLUSIVE MODE  NOWAIT"));
		assertTrue(log, log.contains("dbms_scheduler.run_job('MO_JOB',FALSE)"));
		assertTrue(log, log.contains("FLASHBACK  TABLE SCOTT.\"BIN$MO==$0\" TO BEFORE DROP"));
		assertTrue(log, log.contains("ALTER DATABASE DATAFILE '/u01/users.dbf' RESIZE 200 M"));
		assertTrue(log, log.contains("ALTER TABLE \"SCOTT\".\"SALES\" DROP PARTITION \"SALES_2025\""));
		assertTrue(log, log.contains("SELECT ON \"SCOTT\".\"MO_SEQ\" TO \"SCOTT\""));
		// Nothing naming the missing sequence is sent.
		assertTrue("a grant on a missing object fails", !log.contains("MO_NOSEQ"));
	}

	/** An edit of the blank top row acts on both selected objects: tablespaces, scheduler windows, recycle bin objects. */
	@Test
	public void topRowActsOnBothSelectedObjects() throws Exception {
		// The tick in column 2 of the top row puts both tablespaces into backup.
		run(open("BEGIN_BACKUPTABLESPACE", "TABLESPACE", "BEGIN BACKUP", new String[] { "TABLESPACE NAME", "CONTENTS", "STATUS",
				"EXTENT MANAGEMENT" }, new String[] { "USERS", "PERMANENT", "ONLINE", "LOCAL" },
				new String[] { "SYSAUX", "PERMANENT", "ONLINE", "LOCAL" }), 0, 2, true);
		String[] object = { "OWNER", "OBJECT NAME", "STATUS" };
		// Duration in column 3 and force flag in column 4 of the top row reach open_window for
		// both windows.
		run(open("OPENWINDOW", "WINDOW", "OPEN", object, new String[] { "SYS", "MO_WIN1", "VALID" },
				new String[] { "SYS", "MO_WIN2", "VALID" }), 0, 3, "INTERVAL '1' HOUR", 0, 4, "TRUE");
		// One TABLE and one INDEX; each purge statement takes the type of its own row.
		run(open("PURGERECYCLE_BIN", "RECYCLE BIN", "PURGE", new String[] { "TYPE", "OWNER", "ORIGINAL NAME", "OBJECT NAME" },
				new String[] { "TABLE", "SCOTT", "MO_BIN1", "BIN$MO1==$0" }, new String[] { "INDEX", "SCOTT", "MO_BIN2", "BIN$MO2==$0" }),
				0, 4, true);
		String log = TestDatabase.log(conn);
		for (String sent : new String[] { "ALTER TABLESPACE USERS BEGIN BACKUP", "ALTER TABLESPACE SYSAUX BEGIN BACKUP",
				"dbms_scheduler.open_window('MO_WIN1',INTERVAL '1' HOUR,TRUE)", "dbms_scheduler.open_window('MO_WIN2',INTERVAL '1' HOUR,TRUE)",
				"PURGE  TABLE SCOTT.\"BIN$MO1==$0\"", "PURGE  INDEX SCOTT.\"BIN$MO2==$0\"" })
			assertTrue(sent + "\n" + log, log.contains(sent));
	}

	/** The state windows send the states the user changed: a filtered table list's constraints, a tablespace offline. */
	@Test
	public void changedStatesAreSent() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_EN1 (ID INT CONSTRAINT MO_EN1_PK PRIMARY KEY)");
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_EN2 (ID INT CONSTRAINT MO_EN2_PK PRIMARY KEY)");
		// The where clause restricts the table list; unticking column 3 of the top row disables
		// the constraints of both tables.
		run(open("table_name LIKE 'MO_EN%'", "ENABLE_DISABLE_CONSTRAINTTABLE", "TABLE", "ENABLE/DISABLE CONSTRAINT", TABLE_COLUMNS,
				new String[] { "SCOTT", "MO_EN1", "USERS", "VALID" }, new String[] { "SCOTT", "MO_EN2", "USERS", "VALID" }), 0, 3, false);
		multipleobjects window = open("OFFLINETABLESPACE", "TABLESPACE", "OFFLINE", new String[] { "TABLESPACE NAME" },
				new String[] { "USERS" });
		int row = -1;
		// Tablespace rows start at 1; the USERS row is found by name.
		for (int i = 1; i < window.table.getRowCount(); i++)
			if (window.table.getValueAt(i, 0).equals("USERS"))
				row = i;
		// Mode IMMEDIATE in column 3 goes in before the tick in column 2, giving OFFLINE
		// IMMEDIATE.
		run(window, row, 3, "IMMEDIATE", row, 2, true);
		String log = TestDatabase.log(conn);
		assertTrue(log, log.contains("ALTER TABLE  SCOTT.MO_EN1 DISABLE CONSTRAINT MO_EN1_PK"));
		assertTrue(log, log.contains("ALTER TABLE  SCOTT.MO_EN2 DISABLE CONSTRAINT MO_EN2_PK"));
		assertTrue(log, log.contains("ALTER TABLESPACE USERS OFFLINE IMMEDIATE"));
	}

	/** With a user selected, each listed table's privilege box grants or revokes that privilege for the user. */
	@Test
	public void grantAndRevokeTablePrivilegesOfAUser() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_UT1 (ID INT)");
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_UT2 (ID INT)");
		conn.createStatement().execute("CREATE USER MO_GRANTEE PASSWORD 'x'");
		// MO_UT2 starts granted, so unticking it revokes, while ticking MO_UT1 grants.
		conn.createStatement().execute("GRANT SELECT ON SCOTT.MO_UT2 TO MO_GRANTEE");
		multipleobjects window = open("GRANT_REVOKE_TABLEPRIVILEGEUSER", "USER", "GRANT/REVOKE TABLEPRIVILEGE",
				new String[] { "USERNAME" }, new String[] { "MO_GRANTEE" });
		int first = -1, second = -1;
		// In this window column 1 holds the table names.
		for (int i = 1; i < window.table.getRowCount(); i++) {
			if (window.table.getValueAt(i, 1).equals("MO_UT1"))
				first = i;
			if (window.table.getValueAt(i, 1).equals("MO_UT2"))
				second = i;
		}
		run(window, first, 2, true, second, 2, false);
		assertEquals(1, count("SELECT COUNT(*) FROM DBA_TAB_PRIVS WHERE GRANTEE = 'MO_GRANTEE' AND TABLE_NAME = 'MO_UT1'"));
		assertEquals(0, count("SELECT COUNT(*) FROM DBA_TAB_PRIVS WHERE GRANTEE = 'MO_GRANTEE' AND TABLE_NAME = 'MO_UT2'"));
	}

	/** In the windows that show the current state, only the rows the user changed produce statements. */
	@Test
	public void onlyChangedRowsProduceStatements() throws Exception {
		multipleobjects window = open("ONLINE_OFFLINEDATAFILE", "DATAFILE", "ONLINE/OFFLINE", new String[] { "FILE NAME" },
				new String[] { "x", "x" });
		int row = -1;
		// The datafile whose name ends in users.dbf is looked up among the table's rows.
		for (int i = 1; i < window.table.getRowCount(); i++)
			if (window.table.getValueAt(i, 0).toString().endsWith("users.dbf"))
				row = i;
		// Unticking column 1 of one file yields exactly one OFFLINE statement; unchanged rows
		// yield none.
		assertEquals(Arrays.asList("ALTER DATABASE DATAFILE '/u01/app/oracle/oradata/XE/users.dbf' OFFLINE"),
				statements(window, row, 1, false));
		// the blank top row sets every file offline; SYSTEM's file was never online
		assertEquals(3, statements(window, 0, 1, false).size());
	}

	@Test
	public void grantTablePrivilegeToUser() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.MO_GRANT (ID INT)");
		conn.createStatement().execute("CREATE USER MO_USER PASSWORD 'x'");
		multipleobjects window = open("GRANT_REVOKE_USER_PRIVILEGETABLE", "TABLE", "GRANT/REVOKE USER PRIVILEGE", TABLE_COLUMNS,
				new String[] { "SCOTT", "MO_GRANT", "USERS", "VALID" });
		int row = -1;
		// Column 0 names the grantee; ticking column 1 grants SELECT.
		for (int i = 1; i < window.table.getRowCount(); i++)
			if (window.table.getValueAt(i, 0).equals("MO_USER"))
				row = i;
		run(window, row, 1, true);
		assertEquals(1, count("SELECT COUNT(*) FROM DBA_TAB_PRIVS WHERE GRANTEE = 'MO_USER' AND TABLE_NAME = 'MO_GRANT' AND PRIVILEGE = 'SELECT'"));
	}

	@Test
	public void grantUnderOnTypeToUser() throws Exception {
		multipleobjects window = open("GRANT_REVOKE_USER_PRIVILEGETYPE", "TYPE", "GRANT/REVOKE USER PRIVILEGE",
				new String[] { "OWNER", "TYPE NAME" }, new String[] { "SCOTT", "MO_TYPE" });
		int row = -1;
		for (int i = 1; i < window.table.getRowCount(); i++)
			if (window.table.getValueAt(i, 0).equals("SCOTT"))
				row = i;
		// Column 3 of a type's grant window is UNDER; the statement keeps the two spaces after
		// GRANT as built.
		assertEquals(Arrays.asList("GRANT  UNDER ON \"SCOTT\".\"MO_TYPE\" TO \"SCOTT\""), statements(window, row, 3, true));
	}

	@Test
	public void auditUserStatementsAndTableAccess() throws Exception {
		multipleobjects window = open("AUDITUSER", "USER", "AUDIT", new String[] { "USERNAME" }, new String[] { "SCOTT" });
		int row = -1;
		// Audit options are rows here; the CREATE TABLE row is found by name.
		for (int i = 1; i < window.table.getRowCount(); i++)
			if (window.table.getValueAt(i, 0).equals("CREATE TABLE"))
				row = i;
		// Tick in column 1 and BY ACCESS in column 2 give AUDIT CREATE TABLE BY SCOTT BY ACCESS
		// WHENEVER SUCCESSFUL.
		run(window, row, 1, true, row, 2, "BY ACCESS");
		window = open("AUDITTABLE", "TABLE", "AUDIT", TABLE_COLUMNS, new String[] { "SCOTT", "EMP", "USERS", "VALID" });
		// In the table audit window column 1 holds the table name; row changes only when EMP is
		// found.
		for (int i = 1; i < window.table.getRowCount(); i++)
			if (window.table.getValueAt(i, 1).equals("EMP"))
				row = i;
		run(window, row, 2, true, row, 4, "BY SESSION");
		String log = TestDatabase.log(conn);
		assertTrue(log, log.contains("AUDIT CREATE TABLE BY SCOTT BY ACCESS WHENEVER SUCCESSFUL"));
		assertTrue(log, log.contains("AUDIT ALTER ON SCOTT.EMP BY SESSION WHENEVER NOT SUCCESSFUL"));
	}

	/** The LIST columns of the type's XML are the key columns of its action windows. */
	@Test
	public void dropUserListedByTheXml() throws Exception {
		conn.createStatement().execute("CREATE USER MO_GONE PASSWORD 'x'");
		// Element 0 of element 0 of the nested result holds the list query's pieces, joined below
		// as SELECT, elements 1 and 0, FROM, element 2.
		ArrayList list = (ArrayList) ((ArrayList) new v_10_2_0_3_0.xml.objectProcessing().list("USER", conn).get(0)).get(0);
		// the query zenreRa.populatelist builds, filtered to the new user
		Vector listed = new v_10_2_0_3_0.database.runSQLselect().getVector2(conn,
				"SELECT " + list.get(1) + " " + list.get(0) + " FROM " + list.get(2) + " WHERE username = 'MO_GONE'", "N", "N");
		// getVector2 returns column names at index 0 and rows at index 1; the first row becomes
		// the String cells that open expects.
		String[] row = (String[]) ((Vector) ((Vector) listed.get(1)).get(0)).toArray(new String[0]);
		multipleobjects window = open("DROP", "USER", "DROP", (String[]) ((Vector) listed.get(0)).toArray(new String[0]), row);
		// The tick goes in column row.length, the first column after the data cells.
		run(window, 1, row.length, true);
		assertEquals(0, count("SELECT COUNT(*) FROM ALL_USERS WHERE USERNAME = 'MO_GONE'"));
	}

	/** DROP of a resource plan directive, its row as the XML's LIST gives it (CPU P1 a NUMBER column). */
	@Test
	public void dropResourcePlanDirective() throws Exception {
		ArrayList list = (ArrayList) ((ArrayList) new v_10_2_0_3_0.xml.objectProcessing().list("RESOURCE_PLAN_DIRECTIVE", conn).get(0)).get(0);
		Vector listed = new v_10_2_0_3_0.database.runSQLselect().getVector2(conn,
				"SELECT " + list.get(1) + " " + list.get(0) + " FROM " + list.get(2) + " WHERE group_or_subplan = 'SYS_GROUP'", "N", "N");
		Vector row = (Vector) ((Vector) listed.get(1)).get(0);
		multipleobjects window = open("DROP", "RESOURCE PLAN DIRECTIVE", "DROP", (String[]) ((Vector) listed.get(0)).toArray(new String[0]),
				(String[]) row.toArray(new String[row.size()]));
		// Only the statements are built, so the directive is not dropped.
		assertTrue(statements(window, 1, row.size(), true).contains("BEGIN dbms_resource_manager.delete_plan_directive('SYSTEM_PLAN','SYS_GROUP'); END;"));
	}

	/** DROP and RENAME of a LOB partition act on the table partition of the row: owner, table, partition. */
	@Test
	public void dropAndRenameLobPartition() throws Exception {
		String[] columns = { "OWNER", "TABLE NAME", "PARTITION NAME", "COLUMN NAME", "LOB PARTITION" };
		String[] row = { "SCOTT", "MO_SALES", "P1", "DOC", "SYS_LOB_P21" };
		// A LOB partition row acts on its table partition through columns 0 to 2; the column and
		// LOB partition cells do not appear in the statement.
		assertEquals(Arrays.asList("ALTER TABLE \"SCOTT\".\"MO_SALES\" DROP PARTITION \"P1\""),
				statements(open("DROP", "LOB PARTITION", "DROP", columns, row), 1, 3, true));
		assertEquals(Arrays.asList("ALTER TABLE \"SCOTT\".\"MO_SALES\" RENAME PARTITION \"P1\" TO P9"),
				statements(open("RENAME", "LOB PARTITION", "RENAME", columns, row), 1, 3, "P9"));
	}

	/**
	 * Actions with multiple-object classes, matched against the whole action text, so GRANT.*
	 * covers GRANT/REVOKE USER PRIVILEGE.
	 */
	private static final String FAMILIES = "AUDIT|GRANT.*|DROP|COMPILE.*|GENERATE SCRIPT|RENAME|PIN TO MEMORY|ANALYZE|CACHE|COMPRESS"
			+ "|COALESCE|ENABLE/DISABLE.*|MAKE .*|REBUILD|REBUILD INDEXES|MONITOR USAGE|ONLINE.*|OFFLINE.*|BEGIN BACKUP|END BACKUP|REFRESH|PURGE|RESTORE"
			+ "|TRUNCATE|LOCK|OPEN|CLOSE|COPY|RUN|STOP|RESIZE|RECOVER";

	/** Every multiple-object action in the XML resolves, as zenreRa.performaction looks it up, to a class it can build. */
	@Test
	public void everyXmlActionHasAClass() throws Exception {
		Pattern action = Pattern.compile("<action><type>([^<]+)</type>");
		ArrayList<String> missing = new ArrayList<>();
		// The resources are read as files, which needs the XML folder on the file system rather
		// than inside a jar.
		for (File file : new File(getClass().getResource("/v_10_2_0_3_0/xml").toURI()).listFiles()) {
			String type = file.getName().replace(".xml", "");
			Matcher m = action.matcher(new String(java.nio.file.Files.readAllBytes(file.toPath())));
			while (m.find()) {
				// Spaces and slashes become underscores: GRANT/REVOKE USER PRIVILEGE becomes
				// GRANT_REVOKE_USER_PRIVILEGE.
				String name = m.group(1).replaceAll(" ", "_").replaceAll("/", "_");
				// Types ending in 9, INDEX_PARTITION, and actions outside FAMILIES are skipped.
				if (type.endsWith("9") || type.equals("INDEX_PARTITION") || !m.group(1).matches(FAMILIES))
					continue;
				// Actions outside this list get the type appended: BEGIN BACKUP in TABLESPACE.xml
				// gives BEGIN_BACKUPTABLESPACE, while DROP stays DROP for every type.
				if (!name.matches("DROP|GENERATE_SCRIPT|COMPILE|COMPILE_DEPENDANT_OBJECTS|PIN_TO_MEMORY|RENAME|AUTOEXTEND"))
					name += type;
				try {
					// Same lookup as open: the class must exist with an ArrayList constructor.
					Class.forName("app.zenreRa." + name).getConstructor(ArrayList.class);
				} catch (ClassNotFoundException | NoSuchMethodException e) {
					missing.add(name);
				}
			}
		}
		// Comparing with an empty list makes the failure message name every missing class.
		assertEquals(new ArrayList<String>(), missing);
	}
}
