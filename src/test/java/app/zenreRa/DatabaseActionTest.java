/*
 * Drives the application's action windows end to end against a TestDatabase connection. Each test
 * builds a window by reflection from the argument list the window classes take, sets its Swing
 * fields by name, presses its action button, and checks the statements TestDatabase logs or the
 * rows the database then holds. The helpers form one path: open constructs the window, fill sets
 * components found up the class chain, and sends joins both with a slice of the log taken around
 * the click. A class-wide connection and a 100 ms Timer share the dialogs list, which records and
 * disposes each modal message so that clicks return.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

import oracle.standin.TestDatabase;

/** The database, storage, partition and encryption windows, opened as zenreRa.performaction opens them, run against the stand-in. */
public class DatabaseActionTest {
	@Rule
	public final OnSwingThread swing = new OnSwingThread();
	/**
	 * Opened once in connect as SYSTEM and shared by every test; most windows run on it, and the
	 * logs are read through it.
	 */
	private static Connection conn;
	/**
	 * Started in connect and stopped in stop, so it polls for dialogs during every test of the
	 * class.
	 */
	private static Timer dialogCloser;
	/**
	 * Static and never cleared automatically, so it gathers messages from all tests in the order
	 * they appear; tests clear it just before the step whose messages they check.
	 */
	private static final List<String> dialogs = new ArrayList<String>();

	@BeforeClass
	public static void connect() throws Exception {
		conn = TestDatabase.connect("SYSTEM", "manager");
		// the result messages are modal: record and close them as they appear
		dialogCloser = new Timer(100, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = find(window, JOptionPane.class);
					dialogs.add(pane == null ? ((JDialog) window).getTitle() : String.valueOf(pane.getMessage()));
					// Disposing the dialog ends its modal wait, so the click that showed it can
					// return and the test can go on.
					window.dispose();
				}
		});
		dialogCloser.start();
	}

	@AfterClass
	public static void stop() {
		dialogCloser.stop();
	}

	/**
	 * Depth-first search that returns the first component of the given type, or null if there is
	 * none. A nested container is searched fully before its later siblings.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The window of the action, built from the argument list that zenreRa.performaction hands over. */
	private static objectaction open(Connection connection, String className, String type, String action, String owner, String object)
			throws Exception {
		// Owner and object form the single selected row, which is wrapped below as a one-row table
		// with the column names OWNER and NAME.
		Vector row = new Vector(Arrays.asList(owner, object));
		// The sixteen entries keep the order of the list the window classes take, starting with
		// connection, type, action, owner and object; changing their order or count changes what
		// each constructor reads.
		ArrayList args = new ArrayList(Arrays.asList(connection, type, action, owner, object, new Vector(Arrays.asList(row)),
				new Vector(Arrays.asList("OWNER", "NAME")), 2, "", 0, new JButton(), "key", "user", "", null, new JButton()));
		// A one-element array lets the lambda hand the built window out, since a lambda can only
		// capture effectively final locals.
		objectaction[] window = new objectaction[1];
		OnSwingThread.run(() -> {
			try {
				// The class is looked up in app.zenreRa by its bare name, so "ADD_MEMBERREDO_LOG"
				// gives app.zenreRa.ADD_MEMBERREDO_LOG, and it needs a public constructor taking
				// an ArrayList.
				window[0] = (objectaction) Class.forName("app.zenreRa." + className).getConstructor(ArrayList.class).newInstance(args);
			} catch (Exception e) {
				// Reflection throws checked exceptions that the lambda cannot declare, so they are
				// rethrown unchecked.
				throw new RuntimeException(e);
			}
		});
		return window[0];
	}

	/** Fills the named components as the user does: text, the combo item shown as the text (owner.name for pairs), ticks. */
	private static void fill(objectaction window, String... namesAndValues) throws Exception {
		OnSwingThread.run(() -> {
			try {
				// Arguments are read as name and value pairs, so the count must be even.
				for (int i = 0; i < namesAndValues.length; i += 2) {
					Object component = component(window, namesAndValues[i]);
					String value = namesAndValues[i + 1];
					// Text fields take the value as text. Check boxes and radio buttons are
					// selected only when the value is "true", following Boolean.parseBoolean. Any
					// other component is treated as a combo box.
					if (component instanceof JTextField)
						((JTextField) component).setText(value);
					else if (component instanceof AbstractButton)
						((AbstractButton) component).setSelected(Boolean.parseBoolean(value));
					else {
						JComboBox box = (JComboBox) component;
						// The loop does not stop at the first match, so the last item whose shown
						// text matches is chosen. If none matches, the index stays -1 and the
						// assertion fails, naming both the value and the component.
						int index = -1;
						for (int item = 0; item < box.getItemCount(); item++)
							if (shown(box.getItemAt(item)).equals(value))
								index = item;
						assertTrue(value + " offered by " + namesAndValues[i], index >= 0);
						// Selecting by index notifies the box's listeners, as a user's choice
						// would, so fields that depend on the choice are refreshed.
						box.setSelectedIndex(index);
					}
				}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}

	/**
	 * Pairs are compared as "owner.table" or "name.type"; for example, owner SCOTT with table EMP
	 * gives "SCOTT.EMP". Other items use String.valueOf, so a null item shows as "null".
	 */
	private static String shown(Object item) {
		if (item instanceof OwnerTablePair)
			return ((OwnerTablePair) item).getOwner() + "." + ((OwnerTablePair) item).getTable();
		if (item instanceof NameTypePair)
			return ((NameTypePair) item).getName() + "." + ((NameTypePair) item).getType();
		return String.valueOf(item);
	}

	private static Object component(objectaction window, String name) throws ReflectiveOperationException {
		// Walks from the window's own class up through its superclasses and returns the first
		// field declared with that name, private ones included. A name found on no class ends in
		// NoSuchFieldException.
		for (Class<?> type = window.getClass(); type != null; type = type.getSuperclass())
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(window);
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		throw new NoSuchFieldException(name);
	}

	/** Opens the window, makes the choices, presses its action button and finds the statement among those the stand-in logs. */
	private static void sends(String expected, String className, String type, String action, String... namesAndValues) throws Exception {
		// Every window built here opens on owner SCOTT and object SALES, whatever the action is.
		objectaction window = open(conn, className, type, action, "SCOTT", "SALES");
		fill(window, namesAndValues);
		// The log length before the click marks where new statements begin, so statements from
		// earlier tests, or from loading the window's lists, are left out.
		int before = TestDatabase.log(conn).length();
		OnSwingThread.run(() -> window.actionButton.doClick());
		String log = TestDatabase.log(conn).substring(before);
		// The expected text must be followed by a newline in the log, so it has to match through
		// to the end of a logged statement, every space included.
		assertTrue(className + " sent\n" + expected + "\nlog:\n" + log, log.contains(expected + "\n"));
		// A disposed window is no longer displayable, so this checks that the run closed the
		// window.
		assertFalse(className + " closes after the run", window.isDisplayable());
	}

	/**
	 * Returns the first column of the first row. A query with no rows makes getInt fail, because
	 * next has then returned false.
	 */
	private static int number(String sql) throws Exception {
		try (ResultSet rows = conn.createStatement().executeQuery(sql)) {
			rows.next();
			return rows.getInt(1);
		}
	}

	@Test
	public void redoLogWindows() throws Exception {
		// The redo log member offered by the member lists. It is reused for the CLEAR, DROP and
		// RENAME member windows.
		String member = "/u01/app/oracle/flash_recovery_area/XE/onlinelog/log2.log";
		// Each call gives the expected statement, then the class, the type and the action, then
		// field and value pairs. Spacing inside the expected text must match exactly, as in the
		// two spaces in "CLEAR  UNARCHIVED".
		sends("ALTER DATABASE ADD LOGFILE MEMBER '/u02/log2b.log' TO GROUP 2", "ADD_MEMBERREDO_LOG", "REDO LOG", "ADD MEMBER",
				"groupCombo", "2", "logfile1Field", "/u02/log2b.log");
		sends("ALTER DATABASE CLEAR  UNARCHIVED  LOGFILE GROUP 2 ", "CLEAR_GROUPREDO_LOG", "REDO LOG", "CLEAR GROUP",
				"groupComboBox", "2", "unarchivedBox", "true");
		sends("ALTER DATABASE CLEAR  LOGFILE '" + member + "' ", "CLEAR_MEMBERREDO_LOG", "REDO LOG", "CLEAR MEMBER", "groupComboBox", member);
		sends("ALTER DATABASE ADD LOGFILE  GROUP 3('/u02/log3a.log' ,'/u02/log3b.log') size 50M", "CREATE_GROUPREDO_LOG", "REDO LOG",
				"CREATE GROUP", "groupField", "3", "logfile1Field", "/u02/log3a.log", "logfile2Field", "/u02/log3b.log", "sizeField", "50M");
		sends("ALTER DATABASE DROP LOGFILE  GROUP 2", "DROP_GROUPREDO_LOG", "REDO LOG", "DROP GROUP", "groupCombo", "2");
		sends("ALTER DATABASE DROP LOGFILE  MEMBER '" + member + "'", "DROP_MEMBERREDO_LOG", "REDO LOG", "DROP MEMBER", "memberCombo", member);
		sends("ALTER DATABASE RENAME FILE '" + member + "' TO '/u02/log2.log'", "RENAME_MEMBERREDO_LOG", "REDO LOG", "RENAME MEMBER",
				"memberCombo", member, "newNameField", "/u02/log2.log");
		sends("ALTER SYSTEM SWITCH LOGFILE ", "SWITCH_LOGFILEREDO_LOG", "REDO LOG", "SWITCH LOGFILE");
		// Selecting groupRadio together with a group number gives the GROUP form; on the next
		// line, allRadio gives ALL under the ARCHIVE LOG type.
		sends("ALTER SYSTEM ARCHIVE LOG GROUP 1", "ARCHIVELOGREDO_LOG", "REDO LOG", "ARCHIVELOG", "groupRadio", "true", "groupField", "1");
		sends("ALTER SYSTEM ARCHIVE LOG ALL", "ARCHIVELOGARCHIVE_LOG", "ARCHIVE LOG", "ARCHIVELOG", "allRadio", "true");
	}

	@Test
	public void addMemberWithoutLogfileSendsNothing() throws Exception {
		// No field is filled, so the window has no log file to add.
		objectaction window = open(conn, "ADD_MEMBERREDO_LOG", "REDO LOG", "ADD MEMBER", "SCOTT", "SALES");
		int before = TestDatabase.log(conn).length();
		OnSwingThread.run(() -> window.actionButton.doClick());
		String log = TestDatabase.log(conn).substring(before);
		// Checks only that no ADD LOGFILE MEMBER statement reached the log, not whether the window
		// closed.
		assertFalse(log, log.contains("ADD LOGFILE MEMBER"));
	}

	@Test
	public void databaseInstanceAndControlFileWindows() throws Exception {
		sends("ALTER DATABASE BACKUP CONTROLFILE TO  '/u02/control.bkp'", "BACKUPCONTROL_FILE", "CONTROL FILE", "BACKUP",
				"filePathField", "/u02/control.bkp");
		sends("ALTER DATABASE BACKUP CONTROLFILE TO TRACE ", "BACKUP_TO_TRACECONTROL_FILE", "CONTROL FILE", "BACKUP TO TRACE");
		sends("ALTER DATABASE  NOARCHIVELOG", "ARCHIVELOGDATABASE", "DATABASE", "ARCHIVELOG", "modeCombo", "NOARCHIVELOG");
		// The expected block keeps a newline after each parameter, and the logged text must have
		// them in the same places.
		sends("BEGIN DBMS_STATS.GATHER_DATABASE_STATS(estimate_percent => 10,\nmethod_opt => 'FOR ALL COLUMNS SIZE AUTO',\ncascade => TRUE,\n"
				+ "options => 'GATHER STALE'); END;", "GATHER_STATSDATABASE", "DATABASE", "GATHER STATS", "estimatePercentField", "10",
				"methodOptField", "FOR ALL COLUMNS SIZE AUTO", "cascadeCheckBox", "true", "optionsBox", "GATHER STALE");
		sends("ALTER SYSTEM CHECKPOINT  GLOBAL", "CHECKPOINTINSTANCE", "INSTANCE", "CHECKPOINT", "comboBox", "GLOBAL");
		sends("ALTER SYSTEM set sql_trace =  false", "TRACE_THIS_SESSIONINSTANCE", "INSTANCE", "TRACE THIS SESSION", "traceBox",
				"SET TRACE OFF");
	}

	@Test
	public void shutdownGoesThroughTheOracleConnection() throws Exception {
		// A separate connection is used because the shutdown must leave it closed. The log is then
		// read through conn, so the assertion relies on the log also covering what was sent on
		// own.
		Connection own = TestDatabase.connect("SYSTEM", "manager");
		objectaction window = open(own, "SHUTDOWNDATABASE", "DATABASE", "SHUTDOWN", "", "XE");
		fill(window, "shutdownModeBox", "TRANSACTIONAL");
		OnSwingThread.run(() -> window.actionButton.doClick());
		String log = TestDatabase.log(conn);
		// The four statements must appear consecutively and in this order.
		assertTrue(log, log.contains("SHUTDOWN TRANSACTIONAL\nALTER DATABASE CLOSE NORMAL\nALTER DATABASE DISMOUNT\nSHUTDOWN FINAL\n"));
		assertTrue("the database connection is closed", own.isClosed());
		// The shutdown leaves a frame titled "Output Log"; disposing it keeps the frame from
		// outliving the test.
		for (Frame frame : Frame.getFrames())
			if (frame.getTitle().equals("Output Log"))
				frame.dispose();
	}

	@Test
	public void startupGoesThroughTheOracleConnectionInTheChosenMode() throws Exception {
		objectaction plain = open(conn, "STARTUPDATABASE", "DATABASE", "STARTUP", "", "XE");
		OnSwingThread.run(() -> plain.actionButton.doClick());
		// A window left at its defaults sends NO_RESTRICTION. endsWith requires it to be the last
		// logged statement.
		assertTrue(TestDatabase.log(conn).endsWith("STARTUP NO_RESTRICTION\n"));
		objectaction window = open(conn, "STARTUPDATABASE", "DATABASE", "STARTUP", "", "XE");
		fill(window, "restrictionBox", "RESTRICT");
		OnSwingThread.run(() -> window.actionButton.doClick());
		String log = TestDatabase.log(conn);
		assertTrue(log, log.endsWith("STARTUP RESTRICT\n"));
	}

	@Test
	public void storageWindows() throws Exception {
		sends("begin dbms_space_admin.tablespace_migrate_to_local('USERS',64,null); end;", "CONVERT_TO_LOCALLY_MANAGEDTABLESPACE",
				"TABLESPACE", "CONVERT TO LOCALLY MANAGED", "tablespaceCombo", "USERS", "unitSizeField", "64");
		sends("begin dbms_space_admin.tablespace_migrate_from_local('USERS'); end;", "CONVERT_TO_DICTIONARY_MANAGEDTABLESPACE", "TABLESPACE",
				"CONVERT TO DICTIONARY MANAGED", "tablespaceCombo", "USERS");
		sends("ALTER TABLE \"SCOTT\".\"EMP\" MOVE TABLESPACE SYSAUX", "MOVETABLE", "TABLE", "MOVE", "jcmb1", "SCOTT.EMP", "cb1", "SYSAUX");
	}

	/** AUTOEXTEND loads the settings of the chosen file and sends only what changed. */
	@Test
	public void autoextendSendsTheChangedSettings() throws Exception {
		String file = "/u01/app/oracle/oradata/XE/users.dbf";
		// The cast gives access to nextField, which only AUTOEXTEND declares.
		AUTOEXTEND window = (AUTOEXTEND) open(conn, "AUTOEXTEND", "DATAFILE", "AUTOEXTEND", "", file);
		fill(window, "fileCombo", file);
		// The text is parsed through BigDecimal, so a decimal form of the same number still
		// compares equal.
		assertEquals("increment in bytes", 10485760, new java.math.BigDecimal(window.nextField.getText()).intValue());
		// Choosing the file alone changes nothing, so no statement is prepared.
		assertEquals("", statement(window));
		fill(window, "maxField", "1073741824");
		// Changing only the maximum size gives AUTOEXTEND ON with MAXSIZE and nothing else.
		assertEquals("ALTER DATABASE DATAFILE '" + file + "'  AUTOEXTEND ON  MAXSIZE 1073741824", statement(window));
		fill(window, "autoExtendCheck", "false");
		// Unticking the box replaces the whole statement with AUTOEXTEND OFF.
		assertEquals("ALTER DATABASE DATAFILE '" + file + "'  AUTOEXTEND OFF", statement(window));
		OnSwingThread.run(() -> window.finishup());
	}

	private static String statement(objectaction window) throws Exception {
		// The list is cleared before preparesql, so the result depends only on the current
		// choices. The first statement is returned, or "" when none was prepared.
		OnSwingThread.run(() -> {
			window.sqlStatements.clear();
			window.preparesql();
		});
		return window.sqlStatements.isEmpty() ? "" : (String) window.sqlStatements.get(0);
	}

	/** CHANGE CURRVAL steps the sequence back and forth in the database until its next value follows the one asked for. */
	@Test
	public void changeCurrvalMovesTheSequence() throws Exception {
		// The sequence starts at 10. The finally block drops it even when an assertion fails, so a
		// later run can create it again.
		conn.createStatement().execute("CREATE SEQUENCE SCOTT.DB_SEQ START WITH 10");
		try {
			objectaction window = open(conn, "CHANGE_CURRVALSEQUENCE", "SEQUENCE", "CHANGE CURRVAL", "SCOTT", "DB_SEQ");
			fill(window, "valueField", "100");
			// Cleared right before the click, so only this run's messages are checked.
			dialogs.clear();
			OnSwingThread.run(() -> window.actionButton.doClick());
			assertTrue(dialogs.toString(), dialogs.toString().startsWith("[CURRVAL changed successfully"));
			// INCREMENT_BY must be back at 1 once the window has finished stepping the sequence.
			assertEquals("the increment is restored", 1, number("SELECT INCREMENT_BY FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'DB_SEQ'"));
			// Oracle continues at 101; H2 applies a changed INCREMENT BY one NEXTVAL late, which leaves it two short
			int next = number("SELECT SCOTT.DB_SEQ.NEXTVAL FROM DUAL");
			assertTrue(String.valueOf(next), next == 101 || next == 99);
			// a value beyond the int range
			objectaction far = open(conn, "CHANGE_CURRVALSEQUENCE", "SEQUENCE", "CHANGE CURRVAL", "SCOTT", "DB_SEQ");
			// 5000000000 is larger than Integer.MAX_VALUE, 2147483647, so the value cannot pass
			// through an int.
			fill(far, "valueField", "5000000000");
			dialogs.clear();
			OnSwingThread.run(() -> far.actionButton.doClick());
			assertTrue(dialogs.toString(), dialogs.toString().startsWith("[CURRVAL changed successfully"));
			assertEquals("the increment is restored", 1, number("SELECT INCREMENT_BY FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'DB_SEQ'"));
		} finally {
			conn.createStatement().execute("DROP SEQUENCE SCOTT.DB_SEQ");
		}
	}

	/** LOAD EXCEL FILE inserts the rows of the user's .xls into the chosen table and commits them. */
	@Test
	public void loadExcelFileInsertsItsRows() throws Exception {
		// The sheet has a text header row, then one row for each r whose first cell is r itself: r
		// = 1 gives 1 and "one", and r = 2 gives 2 and "it's". The apostrophe tests how the text
		// is quoted.
		File xls = File.createTempFile("load", ".xls");
		try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)) {
			HSSFSheet sheet = workbook.createSheet();
			String[][] cells = { { "ID", "NAME" }, { null, "one" }, { null, "it's" } };
			for (int r = 0; r < cells.length; r++) {
				HSSFRow row = sheet.createRow(r);
				// Only the header row gets text in its first cell. The null entries of cells are
				// never read, because the other rows store the number r.
				if (r == 0)
					row.createCell(0).setCellValue(cells[r][0]);
				else
					row.createCell(0).setCellValue(r);
				row.createCell(1).setCellValue(cells[r][1]);
			}
			// The workbook is written while the stream is open; try-with-resources then closes
			// both.
			workbook.write(out);
		}
		conn.createStatement().execute("CREATE TABLE SCOTT.XLS_LOAD (ID NUMBER, NAME VARCHAR2(20))");
		try {
			objectaction window = open(conn, "LOAD_EXCEL_FILETABLE", "TABLE", "LOAD EXCEL FILE", "SCOTT", "XLS_LOAD");
			fill(window, "jcmb1", "SCOTT.XLS_LOAD", "excelFileField", xls.getPath(), "cb", "true");
			OnSwingThread.run(() -> window.actionButton.doClick());
			// The rows are read over a second connection as SCOTT, so they are seen only if the
			// window committed them.
			try (Connection other = TestDatabase.connect("SCOTT", "tiger")) {
				ResultSet rows = other.createStatement().executeQuery("SELECT ID, NAME FROM SCOTT.XLS_LOAD ORDER BY ID");
				assertTrue(rows.next());
				assertEquals("1 one", rows.getInt(1) + " " + rows.getString(2));
				assertTrue(rows.next());
				assertEquals("2 it's", rows.getInt(1) + " " + rows.getString(2));
				// Exactly two rows: the header line must not be inserted.
				assertFalse("the header line is ignored", rows.next());
			}
		} finally {
			conn.createStatement().execute("DROP TABLE SCOTT.XLS_LOAD");
			xls.delete();
		}
	}

	@Test
	public void databaseLinkTestQueriesThroughTheLink() throws Exception {
		objectaction window = open(conn, "TESTDATABASE_LINK", "DATABASE LINK", "TEST", "SCOTT", "REMOTE.WORLD");
		dialogs.clear();
		OnSwingThread.run(() -> window.actionButton.doClick());
		// The message shown after the test must name the query on dual through the link.
		assertTrue(dialogs.toString(), dialogs.toString().contains("dual@REMOTE.WORLD"));
	}

	/** A window whose list query finds nothing says so and doesn't open. */
	@Test
	public void emptyListOpensNoWindow() throws Exception {
		// Auto-commit is turned off so the DELETE that empties the link list is rolled back in
		// finally, leaving it intact for the other tests.
		conn.setAutoCommit(false);
		try {
			conn.createStatement().execute("DELETE FROM SYS.ALL_DB_LINKS");
			dialogs.clear();
			objectaction window = open(conn, "TESTDATABASE_LINK", "DATABASE LINK", "TEST", "SCOTT", "REMOTE.WORLD");
			// Exactly one message is expected, and it comes while the window is being built,
			// before any click.
			assertEquals("[No objects found for connected user to perform action]", dialogs.toString());
			assertFalse(window.isDisplayable());
		} finally {
			conn.rollback();
			conn.setAutoCommit(true);
		}
	}

	@Test
	public void encryptionWindows() throws Exception {
		sends("ALTER SYSTEM SET ENCRYPTION KEY  IDENTIFIED BY \"w4llet\"", "CREATE_WALLETENCRYPTION", "ENCRYPTION", "CREATE WALLET",
				"walletPasswordField", "w4llet");
		sends("ALTER SYSTEM SET ENCRYPTION WALLET OPEN IDENTIFIED BY \"w4llet\"", "OPEN_CLOSE_WALLETENCRYPTION", "ENCRYPTION",
				"OPEN/CLOSE WALLET", "openCloseCombo", "OPEN", "passwordField", "w4llet");
		sends("ALTER TABLE SCOTT.EMP MODIFY ENAME ENCRYPT USING 'AES128' IDENTIFIED BY k3y 'SHA-1' NO SALT", "ENCRYPT_DECRYPT_COLUMNTABLE",
				"TABLE", "ENCRYPT/DECRYPT COLUMN", "tableCombo", "SCOTT.EMP", "columnCombo", "ENAME", "algorithCombo", "AES128", "saltCombo",
				"NO SALT", "passwordField", "k3y");
		sends("ALTER TABLE SCOTT.EMP MODIFY JOB DECRYPT ", "ENCRYPT_DECRYPT_COLUMNENCRYPTION", "ENCRYPTION", "ENCRYPT/DECRYPT COLUMN",
				"cmbdepend", "DECRYPT", "tableCombo", "SCOTT.EMP", "columnCombo", "JOB");
		sends("begin UPDATE SCOTT.EMP SET JOB =  dbms_crypto.Encrypt(src=>UTL_RAW.CAST_TO_RAW(CONVERT(JOB,'AL32UTF8','US7ASCII')),"
				+ "typ=>DBMS_CRYPTO.ENCRYPT_AES128+DBMS_CRYPTO.CHAIN_CBC+DBMS_CRYPTO.PAD_PKCS5,"
				+ "key=>UTL_RAW.CAST_TO_RAW(CONVERT('k3y','AL32UTF8','US7ASCII'))); end;",
				"ENCRYPT_DECRYPT_COLUMN_DATATABLE", "TABLE", "ENCRYPT/DECRYPT COLUMN DATA", "tableCombo", "SCOTT.EMP", "columnCombo", "JOB",
				"cipherCombo", "AES", "keyField", "k3y");
		// No JOB value may fall outside the five job names, which shows the encryption update left
		// the column data as it was.
		assertEquals("the data stays as it is in H2", 0, number("SELECT COUNT(*) FROM SCOTT.EMP WHERE JOB NOT IN ('PRESIDENT','MANAGER',"
				+ "'ANALYST','CLERK','SALESMAN')"));
	}

	@Test
	public void partitionWindows() throws Exception {
		sends("ALTER TABLE SCOTT.SALES SPLIT PARTITION SALES_2026 AT (TO_DATE('2026-07-01','YYYY-MM-DD')) INTO (PARTITION S1,PARTITION S2)",
				"SPLIT_PARTITIONTABLE_PARTITION", "TABLE PARTITION", "SPLIT PARTITION", "tableBox", "SCOTT.SALES", "partitionBox",
				"SALES_2026", "splitValuesField", "TO_DATE('2026-07-01','YYYY-MM-DD')", "intoFirstField", "S1", "intoSecondField", "S2");
		// splitTypeBox set to LIST makes the index split use VALUES (1,2) rather than AT.
		sends("ALTER INDEX SCOTT.SALES_DATE_IDX SPLIT PARTITION SALES_2025 VALUES (1,2) INTO (PARTITION I1,PARTITION I2)",
				"SPLIT_PARTITIONINDEX_PARTITION", "INDEX PARTITION", "SPLIT PARTITION", "tableBox", "SCOTT.SALES_DATE_IDX", "splitTypeBox",
				"LIST", "partitionBox", "SALES_2025", "splitValuesField", "1,2", "intoFirstField", "I1", "intoSecondField", "I2");
		sends("ALTER TABLE SCOTT.SALES MERGE PARTITIONS SALES_2025,SALES_2026 INTO PARTITION SALES_ALL UPDATE INDEXES ",
				"MERGE_PARTITIONTABLE_PARTITION", "TABLE PARTITION", "MERGE PARTITION", "jcmb1", "SCOTT.SALES", "cb1", "SALES_2025", "cb2",
				"SALES_2026", "textField2", "SALES_ALL", "cb", "true");
		// The LOB PARTITION type with MOVE PARTITION builds a quoted owner and table name and adds
		// NOLOGGING when cb is ticked.
		sends("ALTER TABLE \"SCOTT\".\"SALES\" MOVE PARTITION SALES_2026 TABLESPACE SYSAUX NOLOGGING ", "MOVE_PARTITIONLOB_PARTITION",
				"LOB PARTITION", "MOVE PARTITION", "jcmb1", "SCOTT.SALES", "cb1", "SALES_2026", "cb3", "SYSAUX", "cb", "true");
		sends("ALTER TABLE SCOTT.SALES EXCHANGE PARTITION SALES_2025 WITH TABLE SCOTT.DEPT", "EXCHANGE_PARTITIONTABLE_PARTITION",
				"TABLE PARTITION", "EXCHANGE PARTITION", "ownerCombo", "SCOTT.SALES", "exchangeColumnCombo", "SALES_2025", "exchangeTableCombo",
				"SCOTT.DEPT");
		sends("ALTER INDEX \"SCOTT\".\"SALES_DATE_IDX\" REBUILD PARTITION SALES_2026 TABLESPACE USERS", "REBUILDINDEX_PARTITION",
				"INDEX PARTITION", "REBUILD", "indexCombo", "SCOTT.SALES_DATE_IDX", "partitionCombo", "SALES_2026", "tablespaceCombo", "USERS");
		sends("ALTER TABLE \"SCOTT\".\"SALES\" MODIFY PARTITION SALES_2025 REBUILD UNUSABLE LOCAL INDEXES ",
				"REBUILD_UNUSABLE_LOCAL_INDEXESTABLE_PARTITION", "TABLE PARTITION", "REBUILD UNUSABLE LOCAL INDEXES", "tableCombo",
				"SCOTT.SALES", "partitionCombo", "SALES_2025");
	}

	/** Without the DBA tablespace list the REBUILD window says so and still opens, the tablespace being optional. */
	@Test
	public void rebuildIndexPartitionOpensWithoutTheTablespaceList() throws Exception {
		// Renaming the table makes the window's tablespace query fail. finally renames it back
		// even when an assertion fails.
		conn.createStatement().execute("ALTER TABLE SYS.DBA_TABLESPACES RENAME TO DBA_TABLESPACES_OFF");
		try {
			dialogs.clear();
			objectaction window = open(conn, "REBUILDINDEX_PARTITION", "INDEX PARTITION", "REBUILD", "SCOTT", "SALES");
			// Exactly one message, the one reporting the missing list.
			assertEquals(dialogs.toString(), 1, dialogs.size());
			assertTrue(window.isDisplayable());
			// The window stays open after the message, so the test disposes it itself.
			OnSwingThread.run(() -> window.dispose());
		} finally {
			conn.createStatement().execute("ALTER TABLE SYS.DBA_TABLESPACES_OFF RENAME TO DBA_TABLESPACES");
		}
	}

	/** The subpartition windows of the partition detail view, with the arguments select.getarglist gives them. */
	@Test
	public void subpartitionWindows() throws Exception {
		// These class names are not formed from action plus type; open takes any class name in the
		// package.
		sends("ALTER TABLE SCOTT.SALES SPLIT SUBPARTITION SALES_2026_LARGE AT (5000) INTO (SUBPARTITION L1,SUBPARTITION L2)",
				"SplitSubpartitionDialog", "SUBPARTITION", "SPLITTABLE", "tableBox", "SCOTT.SALES", "partitionBox", "SALES_2026_LARGE",
				"splitValuesField", "5000", "intoFirstField", "L1", "intoSecondField", "L2");
		sends("ALTER TABLE SCOTT.SALES MERGE SUBPARTITIONS SALES_2025_SMALL,SALES_2025_LARGE", "MergeSubpartitionDialog", "SUBPARTITION",
				"MERGETABLE", "jcmb1", "SCOTT.SALES", "cb1", "SALES_2025_SMALL", "cb2", "SALES_2025_LARGE");
		sends("ALTER TABLE \"SCOTT\".\"SALES\" MOVE SUBPARTITION SALES_2025_SMALL COMPRESS ", "MoveSubpartitionDialog", "SUBPARTITION",
				"MOVETABLE", "jcmb1", "SCOTT.SALES", "cb1", "SALES_2025_SMALL", "cb2", "true");
		sends("ALTER TABLE SCOTT.SALES EXCHANGE SUBPARTITION SALES_2026_SMALL WITH TABLE SCOTT.DEPT UPDATE GLOBAL INDEXES ",
				"SubPartitionExchange", "SUBPARTITION", "EXCHANGETABLE", "ownerCombo", "SCOTT.SALES", "exchangeColumnCombo", "SALES_2026_SMALL",
				"exchangeTableCombo", "SCOTT.DEPT", "updateIndexesCheck", "true");
	}

	/** VIEW SQL shows the statement built from the choices; CANCEL closes the window and hands back to the browser. */
	@Test
	public void viewSqlAndCancel() throws Exception {
		objectaction window = open(conn, "CHECKPOINTINSTANCE", "INSTANCE", "CHECKPOINT", "", "XE");
		// A one-element counter, so the listener lambda can increment it.
		int[] returned = new int[1];
		window.returnButton.addActionListener(e -> returned[0]++);
		fill(window, "comboBox", "LOCAL");
		OnSwingThread.run(() -> window.viewSqlButton.doClick());
		String shown = null;
		// Finds the showing "Generated SQL" frame, reads its text and disposes it, so it does not
		// outlive the test.
		for (Frame frame : Frame.getFrames())
			if (frame instanceof displayoutput && frame.isShowing() && frame.getTitle().equals("Generated SQL")) {
				shown = ((displayoutput) frame).outputArea.getText();
				frame.dispose();
			}
		assertEquals("ALTER SYSTEM CHECKPOINT  LOCAL\n", shown);
		// Cancel is taken by position as the third component of the bottom pane, so the order of
		// that pane's buttons must stay the same.
		JButton cancel = (JButton) window.framebottompane.getComponent(2);
		OnSwingThread.run(() -> cancel.doClick());
		assertFalse(window.isDisplayable());
		// Cancel must press the return button exactly once.
		assertEquals(1, returned[0]);
	}

	/**
	 * String.matches must match the whole action name. Entries with ".*" cover whole families:
	 * "CONVERT TO .*" covers both convert actions, and ".* PARTITION" covers SPLIT PARTITION,
	 * MERGE PARTITION and the like.
	 */
	private static final String ACTIONS = "ADD MEMBER|CLEAR GROUP|CLEAR MEMBER|CREATE GROUP|DROP GROUP|DROP MEMBER|RENAME MEMBER|SWITCH LOGFILE"
			+ "|ARCHIVELOG|BACKUP|BACKUP TO TRACE|GATHER STATS|STARTUP|SHUTDOWN|CHECKPOINT|TRACE THIS SESSION|CONVERT TO .*|AUTOEXTEND"
			+ "|CHANGE CURRVAL|TEST|MOVE|LOAD EXCEL FILE|CREATE WALLET|OPEN/CLOSE WALLET|ENCRYPT/DECRYPT COLUMN.*|.* PARTITION"
			+ "|REBUILD UNUSABLE LOCAL INDEXES";

	/** Every action of these windows in the XML resolves, as zenreRa.performaction looks it up, to a class it can build. */
	@Test
	public void everyXmlActionHasAClass() throws Exception {
		// Captures the type text of each action. It relies on <type> following <action> directly,
		// with no space between them.
		Pattern action = Pattern.compile("<action><type>([^<]+)</type>");
		ArrayList<String> missing = new ArrayList<>();
		int found = 0;
		// Turning the resource into a File works only while the resources lie on the file system,
		// not inside a jar.
		for (File file : new File(getClass().getResource("/v_10_2_0_3_0/xml").toURI()).listFiles()) {
			// The file name without ".xml" is the object type; for example, INDEX_PARTITION.xml
			// gives INDEX_PARTITION.
			String type = file.getName().replace(".xml", "");
			Matcher m = action.matcher(new String(java.nio.file.Files.readAllBytes(file.toPath())));
			while (m.find()) {
				// Skips files whose type ends in 9, and actions that ACTIONS does not list.
				// REBUILD is kept, but only for INDEX_PARTITION.
				if (type.endsWith("9") || !(m.group(1).matches(ACTIONS) || type.equals("INDEX_PARTITION") && m.group(1).equals("REBUILD")))
					continue;
				// Spaces and slashes become underscores and the type is appended, except for
				// AUTOEXTEND. For example, "OPEN/CLOSE WALLET" in ENCRYPTION gives
				// OPEN_CLOSE_WALLETENCRYPTION.
				String name = m.group(1).replaceAll(" ", "_").replaceAll("/", "_") + (m.group(1).equals("AUTOEXTEND") ? "" : type);
				found++;
				try {
					// Requires the same public ArrayList constructor that open calls.
					Class.forName("app.zenreRa." + name).getConstructor(ArrayList.class);
				} catch (ClassNotFoundException | NoSuchMethodException e) {
					missing.add(name);
				}
			}
		}
		// Comparing with an empty list makes a failure print every missing class name.
		assertEquals(new ArrayList<String>(), missing);
		// More than 40 matches guards against the pattern or the filter quietly matching nothing,
		// which would otherwise pass the check above.
		assertTrue(found > 40);
	}
}
