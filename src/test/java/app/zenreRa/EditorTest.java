/*
 * Drives the SQL editor through its Swing components and public fields against the test database
 * reached through TestDatabase. open builds an editor over a temporary data folder holding a
 * written preferences file, and hands it a thin JDBC connection with autocommit off. close rolls
 * that connection back, closes it and disposes every window. Jobs are started on the event thread
 * with OnSwingThread and observed by polling resultsReady, while Swing timers answer or close the
 * modal dialogs the jobs raise. Statements the editor sent are checked through TestDatabase.log,
 * and committed effects through a second connection.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import oracle.standin.OracleServer;
import oracle.standin.TestDatabase;

/** The SQL Editor tab's jobs, through the editor as dbcommon.neweditor builds it, on the in-process stand-in. */
public class EditorTest {
	/**
	 * Preferences XML written before the editor is constructed;
	 * changedMaximumRowsIsSavedAndLimitsTheGrid changes its 500-row maximum through the editor's
	 * own dialog.
	 */
	private static final String PREFERENCES = "<preferences>"
			+ "<preference><type>devbackground</type><option>-1</option></preference>"
			+ "<preference><type>display table settings</type><option><v>-8355712</v></option><option><v>600</v></option>"
			+ "<option><v>300</v></option><option><v>18</v></option><option><v>2</v></option><option><v>1</v></option>"
			+ "<option><v>-1</v></option><option><v>-16777216</v></option><option><v>true</v></option><option><v>true</v></option></preference>"
			+ "<preference><type>Maximum number of rows displayed</type><option><v>500</v></option></preference>"
			+ "<preference><type>connection</type><option><v>false</v></option><option><v>false</v></option><option><v>READ COMMITTED</v></option></preference>"
			+ "<preference><type>font</type>"
			+ "<option><n>NORMAL TEXT</n><s>12</s><f>Monospaced</f><i>false</i><b>false</b><u>false</u><c>-16777216</c></option>"
			+ "<option><n>KEYWORD</n><s>12</s><f>Monospaced</f><i>false</i><b>true</b><u>false</u><c>-16776961</c></option>"
			+ "<option><n>COMMENT</n><s>12</s><f>Monospaced</f><i>true</i><b>false</b><u>false</u><c>-8355712</c></option>"
			+ "<option><n>QUOTE</n><s>12</s><f>Monospaced</f><i>false</i><b>false</b><u>false</u><c>-65536</c></option>"
			+ "</preference></preferences>";
	/**
	 * Passed to the editor as its folder below appData; the template test reads templates.xml from
	 * appData + BASE.
	 */
	private static final String BASE = "\\Silver Sash\\developer\\";

	/**
	 * Temporary folder path ending in a slash, so file names are appended to it directly.
	 */
	private String appData;
	private Connection conn;
	private editor ed;
	/**
	 * Holds the one timer a test starts; close stops it so it cannot act on the windows of the
	 * next test.
	 */
	private javax.swing.Timer dialogCloser;

	@Before
	public void open() throws Exception {
		// A new temporary folder per test keeps the saved files and templates of one test out of
		// the next.
		File dir = Files.createTempDirectory("editor").toFile();
		appData = dir.getPath() + "/";
		Files.write(new File(appData + "\\Silver Sash\\common\\cmnpreferences.xml").toPath(), PREFERENCES.getBytes("UTF-8"));
		// Built only after the preferences file is written, so construction can find it under
		// appData.
		ed = new editor("", BASE, appData, new JButton(), "adm");
		// as EditorConnectionSelectListener does with a pool connection that dbcommon set up from the preferences
		OracleDataSource ods = new OracleDataSource();
		ods.setDriverType("thin");
		ods.setServerName("localhost");
		ods.setDatabaseName(OracleServer.DATABASE);
		ods.setPortNumber(TestDatabase.port());
		ods.setUser("SCOTT");
		ods.setPassword("tiger");
		conn = ods.getConnection();
		// With autocommit off, the editor's DML stays in one open transaction: the commit and
		// rollback test depends on it, and close undoes whatever a test left uncommitted.
		conn.setAutoCommit(false);
		ed.conn = conn;
		ed.ods = ods;
	}

	@After
	public void close() throws Exception {
		if (dialogCloser != null)
			dialogCloser.stop();
		// The rollback only removes uncommitted work; rows a test commits must be removed by that
		// test.
		conn.rollback();
		conn.close();
		// Disposal runs on the event thread, so windows a test left open do not carry over into
		// the next test.
		OnSwingThread.run(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	/** Closes every dialog that a job raises (the stand-in's answers bring some). */
	private void closeDialogs() {
		// Timer actions run on the event thread. While a modal dialog blocks a doClick call, the
		// dialog's own event loop keeps the timer firing, so the dialog is still found and
		// disposed. This repeats every 200 ms until close stops the timer.
		dialogCloser = new javax.swing.Timer(200, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					window.dispose();
		});
		dialogCloser.start();
	}

	/** Answers the modal dialogs that a job raises: a file chooser gets the file, an input dialog the text. */
	private void answerDialogs(String answer) {
		// Same polling as closeDialogs, but each showing dialog is answered instead of disposed; a
		// dialog still showing at the next tick is answered again.
		dialogCloser = new javax.swing.Timer(200, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					answer((java.awt.Container) window, answer);
		});
		dialogCloser.start();
	}

	/**
	 * Depth-first walk of the component tree in child order. A file chooser gets the file selected
	 * and approved; a text field gets the text; a button labelled OK is clicked. Returning true
	 * ends the walk once the dialog is answered, so a text field gets the answer only if it comes
	 * before OK in that order.
	 */
	private static boolean answer(java.awt.Container container, String answer) {
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof javax.swing.JFileChooser) {
				((javax.swing.JFileChooser) component).setSelectedFile(new File(answer));
				((javax.swing.JFileChooser) component).approveSelection();
				return true;
			}
			if (component instanceof javax.swing.JTextField)
				((javax.swing.JTextField) component).setText(answer);
			if (component instanceof JButton && "OK".equals(((JButton) component).getText())) {
				((JButton) component).doClick();
				return true;
			}
			if (component instanceof java.awt.Container && answer((java.awt.Container) component, answer))
				return true;
		}
		return false;
	}

	private void run(String action) throws Exception {
		// runsql is started on the event thread; the run finishes later, so its results are
		// awaited separately.
		OnSwingThread.run(() -> ed.runsql(action));
		waitForResults();
	}

	private void waitForResults() throws Exception {
		// Polls for at most 200 × 50 ms, that is ten seconds.
		for (int i = 0; i < 200 && !ed.resultsReady; i++)
			Thread.sleep(50);
		// An empty task on the event thread: events queued before it are handled first, so the
		// components the assertions read are up to date.
		OnSwingThread.run(() -> {
		});
		assertTrue("the run ends", ed.resultsReady);
	}

	/** Presses the button of that text (or tooltip start) in a window part, as a click does. */
	private static boolean press(java.awt.Container container, String text) {
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof JButton && (text.equals(((JButton) component).getText())
					|| ((JButton) component).getToolTipText() != null && ((JButton) component).getToolTipText().startsWith(text))) {
				((JButton) component).doClick();
				return true;
			}
			// Only the first matching button in depth-first order is clicked.
			if (component instanceof java.awt.Container && press((java.awt.Container) component, text))
				return true;
		}
		return false;
	}

	private JTable grid(int index) {
		// Relies on the result tab layout: each tab is a JPanel whose second child is a scroll
		// pane viewing the result JTable. A change to that layout breaks every grid lookup.
		return (JTable) ((javax.swing.JScrollPane) ((javax.swing.JPanel) ed.outputTabs.getComponentAt(index)).getComponent(1)).getViewport().getView();
	}

	private int count(String sql) throws Exception {
		// A separate session sees only committed rows, so counts show what the editor committed,
		// not what it merely executed.
		try (Connection other = TestDatabase.connect("SCOTT", "tiger"); ResultSet rows = other.createStatement().executeQuery(sql)) {
			rows.next();
			return rows.getInt(1);
		}
	}

	@Test
	public void executeAllShowsQueryRowsAndDmlMessages() throws Exception {
		ed.editorPane.setText("SELECT ename FROM emp WHERE deptno = 10 ORDER BY ename;\nUPDATE emp SET sal = sal + 1 WHERE empno = 7839;");
		run("jbexecute");
		// Only the query produces a result tab; the update reports through the message area.
		assertEquals(1, ed.outputTabs.getTabCount());
		// The test expects two rows for department 10, with CLARK first in ename order.
		assertEquals(2, grid(0).getRowCount());
		assertEquals("CLARK", grid(0).getValueAt(0, 0));
		assertTrue(ed.messageArea.getText(), ed.messageArea.getText().contains("1 rows processed"));
		// The update is recorded for commit without its trailing semicolon.
		assertEquals("UPDATE emp SET sal = sal + 1 WHERE empno = 7839", ed.sqlcommitlist.get(0));
	}

	@Test
	public void plsqlDescribeAndExecuteGoAsBuiltAndStopOnErrorStops() throws Exception {
		ed.stopOnErrorBox.setSelected(true);
		ed.serverOutputBox.setSelected(true);
		// Five statements: an anonymous block, DESCRIBE, EXECUTE, a query on a missing table, and
		// a final query that stop-on-error must keep from running.
		ed.editorPane.setText("BEGIN NULL; END;\nDESCRIBE dept;\nEXECUTE ed_proc(1);\nSELECT * FROM no_such_table;\nSELECT 1 FROM dual;");
		run("jbexecute");
		String log = TestDatabase.log(conn);
		assertTrue(log, log.contains("BEGIN NULL; END;"));
		// EXECUTE is sent wrapped as an anonymous block, with no space before END.
		assertTrue(log, log.contains("BEGIN ed_proc(1);END;"));
		// With server output checked, output is enabled and its lines are fetched.
		assertTrue("server output read", log.contains("begin dbms_output.enable(1000000); end;") && log.contains("dbms_output.get_line"));
		assertEquals("only the DESCRIBE grid: execution stopped at the failing query", 1, ed.outputTabs.getTabCount());
		// The DESCRIBE grid lists the three columns of dept, DEPTNO first.
		assertEquals(3, grid(0).getRowCount());
		assertEquals("DEPTNO", grid(0).getValueAt(0, 0));
		assertTrue(ed.messageArea.getText(), ed.messageArea.getText().contains("Execution stopped on error"));
	}

	@Test
	public void preparesqlSplitsOnSemicolonsOutsideCommentsQuotesAndBlocks() throws Exception {
		ed.editorPane.setText("-- first; comment\nSELECT 'a;b' FROM dual;\n/* x; y */\n"
				+ "CREATE OR REPLACE PROCEDURE scott.p2 IS\nBEGIN\n  NULL;\nEND p2;\n"
				+ "DECLARE\n  n NUMBER;\nBEGIN\n  BEGIN n := 1; END;\nEND;\nDESC emp;\nEXEC p2;");
		// preparesql is called directly here, so the action runsql would receive is set first.
		ed.action = "jbexecute";
		assertEquals(0, ed.preparesql());
		ArrayList<String> types = new ArrayList<>();
		// Each entry is a list whose element 0 is the statement type and element 4 the text;
		// entries with empty text are left out of the type list.
		for (Object entry : ed.statementList)
			if (!((String) ((ArrayList) entry).get(4)).isEmpty())
				types.add((String) ((ArrayList) entry).get(0));
		// Semicolons inside the line comment, the quoted 'a;b', the block comment and the nested
		// BEGIN ... END split nothing, so five statements remain.
		assertEquals("[SELECT, CREATE, DECLARE, DESC, EXEC]", types.toString());
		assertEquals("SELECT 'a;b' FROM dual", ((ArrayList) ed.statementList.get(0)).get(4));
		ArrayList create = (ArrayList) ed.statementList.get(1);
		// A CREATE entry also holds object type, owner and name, upper-cased: scott.p2 gives SCOTT
		// and P2. PL/SQL text keeps its closing semicolon, while the SELECT above loses it.
		assertEquals("[CREATE, PROCEDURE, SCOTT, P2, CREATE OR REPLACE PROCEDURE scott.p2 IS\nBEGIN\n  NULL;\nEND p2;]", create.toString());
		assertEquals("DECLARE\n  n NUMBER;\nBEGIN\n  BEGIN n := 1; END;\nEND;", ((ArrayList) ed.statementList.get(2)).get(4));
		// EXEC p2 becomes the anonymous block BEGIN p2;END;.
		assertEquals("BEGIN p2;END;", ((ArrayList) ed.statementList.get(4)).get(4));
		ed.statementList.clear();
		// Cleared so that the assertions below see only the entries of the second text.
		ed.editorPane.setText("CREATE TYPE BODY t AS\n  MEMBER FUNCTION f RETURN NUMBER IS\n  BEGIN\n    RETURN 1;\n  END;\nEND;\nSELECT 1 FROM dual;");
		assertEquals(0, ed.preparesql());
		// A type body whose member function ends in a bare END; is one statement; with no owner in
		// the text, SCOTT, the connected user, is filled in.
		assertEquals("[CREATE, TYPE BODY, SCOTT, T, CREATE TYPE BODY t AS\n  MEMBER FUNCTION f RETURN NUMBER IS\n  BEGIN\n    RETURN 1;\n  END;\nEND;]",
				ed.statementList.get(0).toString());
		assertEquals("SELECT 1 FROM dual", ((ArrayList) ed.statementList.get(1)).get(4));
	}

	@Test
	public void packageBodyWhoseProceduresEndWithBareEndIsOneStatement() throws Exception {
		// Both procedures end in a bare END; before the body's END pk;, so the split must not end
		// the body at the first END;.
		String body = "CREATE OR REPLACE PACKAGE BODY pk AS\n  PROCEDURE a IS\n  BEGIN\n    NULL;\n  END;\n  PROCEDURE b IS\n  BEGIN\n    NULL;\n  END;\nEND pk;";
		ed.editorPane.setText(body + "\nSELECT 1 FROM dual;");
		ed.action = "jbexecute";
		assertEquals(0, ed.preparesql());
		assertEquals(body, ((ArrayList) ed.statementList.get(0)).get(4));
		assertEquals("SELECT 1 FROM dual", ((ArrayList) ed.statementList.get(1)).get(4));
	}

	@Test
	public void closeWhoseSaveFailsKeepsTheTab() throws Exception {
		// A directory path, given as the save file so that the save cannot write it.
		String folder = Files.createTempDirectory("notafile").toFile().getPath();
		ed.editorPane.setText("SELECT 1 FROM dual;");
		// Each showing dialog gets Yes pressed when it has such a button; otherwise it is answered
		// with the folder path.
		dialogCloser = new javax.swing.Timer(200, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && !press((java.awt.Container) window, "Yes"))
					answer((java.awt.Container) window, folder);
		});
		dialogCloser.start();
		OnSwingThread.run(ed::jbclosetabaction);
		// closeeditor false means the tab was kept.
		assertEquals("the file cannot be written: the tab stays", false, ed.closeeditor);
	}

	@Test
	public void explainPlanShowsThePlanOfTheSelectedStatement() throws Exception {
		ed.editorPane.setText("SELECT * FROM emp WHERE empno = 7839");
		// The whole text is selected, since the plan is made for the selected statement.
		ed.editorPane.selectAll();
		run("jbexplainplan");
		assertEquals(ed.messageArea.getText(), 1, ed.outputTabs.getTabCount());
		JTable plan = grid(0);
		StringBuilder text = new StringBuilder();
		// Plan lines are read from column 0 of each row; the predicate of the WHERE clause appears
		// among them.
		for (int i = 0; i < plan.getRowCount(); i++)
			text.append(plan.getValueAt(i, 0)).append('\n');
		assertTrue(text.toString(), text.toString().contains("EMPNO = "));
	}

	@Test
	public void commitKeepsAndRollbackUndoesTheEditorsChanges() throws Exception {
		ed.editorPane.setText("INSERT INTO dept VALUES (50, 'ED', 'X');");
		run("jbexecute");
		assertEquals(1, ed.sqlcommitlist.size());
		// The listener is invoked directly on the event thread with a null event.
		OnSwingThread.run(() -> new CommitListener(ed).actionPerformed(null));
		// Seen from a second session, so the insert was committed.
		assertEquals(1, count("SELECT COUNT(*) FROM dept WHERE deptno = 50"));
		assertTrue(ed.sqlcommitlist.isEmpty());
		ed.editorPane.setText("DELETE FROM dept WHERE deptno = 50;");
		run("jbexecute");
		// Rollback clears the pending list and undoes the delete, so the committed row remains.
		OnSwingThread.run(() -> new RollbackListener(ed).actionPerformed(null));
		assertTrue(ed.sqlcommitlist.isEmpty());
		assertEquals(1, count("SELECT COUNT(*) FROM dept WHERE deptno = 50"));
		// The committed row outlives close's rollback, so the test deletes it and commits.
		conn.createStatement().executeUpdate("DELETE FROM dept WHERE deptno = 50");
		conn.commit();
	}

	@Test
	public void changedMaximumRowsIsSavedAndLimitsTheGrid() throws Exception {
		// The timer types 3 into the input dialog the listener opens and presses OK.
		answerDialogs("3");
		OnSwingThread.run(() -> new ChangeRowsListener(ed).actionPerformed(null));
		assertEquals(3, ed.editorPreferences.maxRows);
		ed.editorPane.setText("SELECT * FROM emp;");
		run("jbexecute");
		// The grid of all of emp is capped at the new maximum of 3.
		assertEquals(3, grid(0).getRowCount());
	}

	@Test
	public void savedFileOpensAgain() throws Exception {
		String file = appData + "script.sql";
		// One answer serves both the save chooser and the open chooser.
		answerDialogs(file);
		// Both clicks happen in one event-thread task; each blocks in its modal chooser until the
		// timer answers it.
		OnSwingThread.run(() -> {
			ed.editorPane.setText("SELECT 1 FROM dual;\n");
			ed.saveButton.doClick();
			ed.editorPane.setText("");
			ed.openButton.doClick();
		});
		assertEquals("SELECT 1 FROM dual;\n", ed.editorPane.getText());
		// savedText matches the text just loaded from the file.
		assertEquals(ed.savedText, ed.editorPane.getText());
	}

	@Test
	public void historyInsertsAnExecutedText() throws Exception {
		ed.editorPane.setText("SELECT 1 FROM dual;");
		run("jbexecute");
		ed.editorPane.setText("");
		OnSwingThread.run(() -> {
			// Index 0 of the history list is the text just run; the insert button is found by
			// layout, as the first child of the content pane's second component.
			ed.historyButton.doClick();
			ed.historyView.statementList.setSelectedIndex(0);
			((JButton) ((javax.swing.JPanel) ed.historyView.getContentPane().getComponent(1)).getComponent(0)).doClick();
		});
		assertEquals("SELECT 1 FROM dual;", ed.editorPane.getText());
	}

	@Test
	public void templatesAreAddedInsertedAndDeletedThroughTemplatesXml() throws Exception {
		OnSwingThread.run(ed.insertTemplateButton::doClick);
		inserttemplate templates = ed.templateInserter;
		// Number of templates before the test; the new template is expected at this index.
		int shipped = templates.table.getRowCount();
		assertTrue(shipped > 0);
		OnSwingThread.run(() -> {
			new NewTemplateListener(templates).actionPerformed(null);
			templates.helper.nameField.setText("count emp");
			templates.helper.contentArea.setText("SELECT COUNT(*) FROM emp;");
			// Saving writes templates.xml in the BASE folder under appData, read back below.
			new TemplateEditorSaveListener(templates.helper).actionPerformed(null);
		});
		String file = new String(Files.readAllBytes(new File(appData + BASE + "templates.xml").toPath()), "UTF-8");
		assertTrue(file, file.contains("<name>count emp</name>"));
		OnSwingThread.run(() -> {
			templates.table.setRowSelectionInterval(shipped, shipped);
			new InsertChosenTemplateListener(templates).actionPerformed(null);
		});
		assertEquals("SELECT COUNT(*) FROM emp;", ed.editorPane.getText());
		OnSwingThread.run(() -> {
			ed.insertTemplateButton.doClick();
			ed.templateInserter.table.setRowSelectionInterval(shipped, shipped);
			new DeleteTemplateListener(ed.templateInserter).actionPerformed(null);
		});
		// Deleting the added row brings the count back to the starting number.
		assertEquals(shipped, ed.templateInserter.table.getRowCount());
	}

	@Test
	public void openProgramLoadsTheSourceOfAProcedureCreatedInTheEditor() throws Exception {
		String source = "CREATE OR REPLACE PROCEDURE ed_open IS\nBEGIN\n  NULL;\nEND ed_open;";
		ed.editorPane.setText(source);
		run("jbexecute");
		ed.editorPane.setText("");
		OnSwingThread.run(() -> {
			ed.openProgramButton.doClick();
			JTable programs = ed.programOpener.programTable;
			// Column 1 of the program table holds object names; the row named ED_OPEN, the name
			// upper-cased, is selected.
			for (int i = 0; i < programs.getRowCount(); i++)
				if ("ED_OPEN".equals(programs.getValueAt(i, 1)))
					programs.setRowSelectionInterval(i, i);
			new OpenSelectedProgramListener(ed.programOpener).actionPerformed(null);
		});
		// The loaded source ends in a newline that the executed text did not have.
		assertEquals(source + "\n", ed.editorPane.getText());
	}

	@Test
	public void replaceAllAndBeautify() throws Exception {
		// on the event thread, where the caret follows the replaced text
		String[] texts = new String[3];
		OnSwingThread.run(() -> {
			ed.editorPane.setText("select ename from emp where job = 'clerk' and deptno = 20;");
			ReplaceDialog dialog = new ReplaceDialog(new javax.swing.JFrame(), ed);
			dialog.findField.setText("E");
			dialog.replaceField.setText("e");
			// The caret at 0 makes each replace pass start at the beginning of the text.
			ed.editorPane.setCaretPosition(0);
			new ReplaceSelectionListener(dialog, ed).actionPerformed(null);
			texts[0] = ed.editorPane.getText();
			dialog.findField.setText("emp");
			dialog.replaceField.setText("scott.emp");
			ed.editorPane.setCaretPosition(0);
			new ReplaceSelectionListener(dialog, ed).actionPerformed(null);
			texts[1] = ed.editorPane.getText();
			ed.editorPane.select(0, 0);
			assertTrue("beautify is on the toolbar", press(ed.toolbar, "Beautify"));
			texts[2] = ed.editorPane.getText();
		});
		// Replacing E with e leaves this lower-case text unchanged.
		assertEquals("select ename from emp where job = 'clerk' and deptno = 20;", texts[0]);
		// Only the table name matches emp; ename and deptno do not contain it.
		assertEquals("select ename from scott.emp where job = 'clerk' and deptno = 20;", texts[1]);
		// With an empty selection the whole text is formatted: SELECT, FROM and WHERE are
		// upper-cased and each clause, AND included, starts a line, while identifiers and literals
		// keep their case.
		assertEquals("SELECT ename\nFROM scott.emp\nWHERE job = 'clerk'\nAND deptno = 20;", texts[2]);
	}

	@Test
	public void debugModeCompilesWithDebugInATargetSessionAndEachButtonReachesTheDebugSession() throws Exception {
		// Dialogs that the debug calls raise are disposed as they appear.
		closeDialogs();
		ed.editorPane.setText("CREATE OR REPLACE PROCEDURE ed_debug IS\nBEGIN\n  NULL;\nEND;");
		OnSwingThread.run(() -> ed.debugModeButton.doClick());
		// The button's text names the mode that the next click switches to.
		assertEquals("switch to normal mode", ed.debugModeButton.getText());
		debugmode dm = ed.debugMode;
		OnSwingThread.run(() -> press(dm.debugPanel, "compile with debug"));
		assertTrue("compiled", dm.compiled);
		String log = TestDatabase.log(conn);
		// Compiling sends ALTER ... COMPILE DEBUG, turns debugging on, attaches to a target
		// session by its numeric id and synchronizes with it.
		assertTrue(log, log.contains("ALTER  PROCEDURE ED_DEBUG COMPILE DEBUG") && log.contains("{call dbms_debug.debug_on}")
				&& log.matches("(?s).*\\{call dbms_debug.attach_session\\('\\d+'\\)}.*") && log.contains("dbms_debug.synchronize(ri"));
		// The program starts in the target session in the background, so the log is polled for up
		// to 100 × 50 ms.
		for (int i = 0; i < 100 && !log.contains("{call ED_DEBUG}"); i++) {
			Thread.sleep(50);
			log = TestDatabase.log(conn);
		}
		assertTrue("the program runs in the target session", log.contains("{call ED_DEBUG}"));
		// no PL/SQL debugger answers the stand-in's session: the debug session's calls are recorded
		OnSwingThread.run(() -> {
			dm.sourceArea.setCaretPosition(dm.sourceText.indexOf("NULL"));
			press(dm.debugPanel, "toggle breakpoint");
			assertEquals("[[3, 0]]", dm.breakpoints.toString());
			// A second toggle on the same line removes the breakpoint again.
			press(dm.debugPanel, "toggle breakpoint");
			assertTrue(dm.breakpoints.isEmpty());
			// Each button is pressed with a variable name and value filled in, since get value and
			// set value read those fields.
			for (String button : new String[] { "step into", "step over", "continue execution", "break on exception", "get value", "set value" }) {
				dm.variableNameField.setText("n");
				dm.newValueField.setText("5");
				assertTrue(button, press(dm.debugPanel, button));
			}
		});
		log = TestDatabase.log(conn);
		for (String call : new String[] { "dbms_debug.set_breakpoint(pi, 3, bp)", "dbms_debug.delete_breakpoint(0)", "dbms_debug.break_any_call",
				"dbms_debug.break_next_line", "dbms_debug.continue(ri, 0,", "dbms_debug.break_exception", "dbms_debug.get_value(varname",
				"dbms_debug.set_value(frame,'n:=5;')" })
			assertTrue(call + " in " + log, log.contains(call));
		assertTrue("still compiled: no call failed", dm.compiled);
		OnSwingThread.run(() -> ed.debugModeButton.doClick());
		assertEquals("switch to debug mode", ed.debugModeButton.getText());
		// Back in normal mode, the editor panel is shown again.
		assertTrue(ed.editorPanel.isVisible());
	}

	@Test
	public void debugCompileKeepsTheSourcesCaseAndCutsTheNameAtTheFirstAs() throws Exception {
		closeDialogs();
		// A quoted mixed-case name followed by AS, and IS NOT NULL in the body: the name keeps its
		// quotes and case, and the body is sent unchanged.
		ed.editorPane.setText("CREATE OR REPLACE PROCEDURE \"EdAs\" AS\nBEGIN\n  IF 'a' IS NOT NULL THEN NULL; END IF;\nEND;");
		OnSwingThread.run(() -> ed.debugModeButton.doClick());
		debugmode dm = ed.debugMode;
		OnSwingThread.run(() -> press(dm.debugPanel, "compile with debug"));
		String log = TestDatabase.log(conn);
		assertTrue(log, log.contains("IF 'a' IS NOT NULL") && log.contains("ALTER  PROCEDURE \"EdAs\" COMPILE DEBUG"));
		OnSwingThread.run(() -> ed.debugModeButton.doClick());
	}

	@Test
	public void aTerminatedRunsLateResultsStayOutOfTheNextRun() throws Exception {
		// Three sessions: other holds the row lock, system watches for blocked sessions, and conn
		// is the editor's.
		try (Connection other = TestDatabase.connect("SCOTT", "tiger"); Connection system = TestDatabase.connect("SYSTEM", "manager")) {
			// another session holds the row, so the editor's query waits (as long as Oracle would: H2 needs a lock timeout)
			other.setAutoCommit(false);
			// The uncommitted update holds the lock on department 10 until other.rollback below.
			other.createStatement().executeUpdate("UPDATE dept SET loc = loc WHERE deptno = 10");
			conn.createStatement().execute("SET LOCK_TIMEOUT 60000");
			ed.editorPane.setText("SELECT loc FROM dept WHERE deptno = 10 FOR UPDATE;");
			OnSwingThread.run(() -> ed.runsql("jbexecute"));
			// Waits up to 200 × 50 ms until the wait window shows and the query is blocked, so
			// Terminate hits a running statement.
			for (int i = 0; i < 200 && !(OnSwingThread.get(() -> ed.waitFrame.isVisible()) && blocked(system)); i++)
				Thread.sleep(50);
			// Terminate in the wait window is expected to end the run, and set resultsReady, while
			// the query is still blocked.
			OnSwingThread.run(() -> assertTrue(press(ed.waitFrame.getContentPane(), "Terminate")));
			waitForResults();
			assertTrue(ed.messageArea.getText(), ed.messageArea.getText().contains("Execution terminated"));
			ed.editorPane.setText("SELECT 'again' FROM dual;");
			OnSwingThread.run(() -> ed.runsql("jbexecute"));
			// Waits until the second run's worker has started, so the first query completes while
			// the second run is under way.
			while (ed.backgroundTask.getState() == javax.swing.SwingWorker.StateValue.PENDING)
				Thread.sleep(10);
			other.rollback(); // the terminated query ends now, while the next run waits for the connection
			waitForResults();
		}
		// Only the second run's results remain: the late FOR UPDATE result reached neither the
		// tabs, the messages nor the status text.
		assertEquals(1, ed.outputTabs.getTabCount());
		assertEquals("again", grid(0).getValueAt(0, 0));
		assertTrue(ed.messageArea.getText(), !ed.messageArea.getText().contains("FOR UPDATE") && ed.statusText.equals("1 statement(s) executed, 0 error(s)"));
	}

	private static boolean blocked(Connection system) throws Exception {
		// BLOCKER_ID is set for a session waiting on another's lock, so a count above 0 means the
		// editor's query is waiting.
		try (ResultSet rows = system.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS WHERE BLOCKER_ID IS NOT NULL")) {
			rows.next();
			return rows.getInt(1) > 0;
		}
	}
}
