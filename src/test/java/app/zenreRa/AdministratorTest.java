/*
 * Drives the administrator browser end to end under the OnSwingThread rule. Each test builds a
 * zenreRa window from preference files copied into a fresh temporary directory and attaches a
 * connection opened as SYSTEM. It then picks main and sub options, rows and detail tabs as a user
 * would, checking the tables against direct SQL counts or the connection's statement log. A 100 ms
 * timer answers and closes every dialog that opens and records its text in dialogs, which several
 * tests assert on. Finder helpers walk the component tree depth first to reach widgets by type,
 * text or tool tip.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import oracle.standin.TestDatabase;

/** The Administrator tab's jobs, through zenreRa as dbcommon.newadministrator builds it, on the in-process stand-in. */
public class AdministratorTest {
	@Rule
	public final OnSwingThread swing = new OnSwingThread();
	/**
	 * Backslash-separated sub-path appended straight to appData; the same string is passed to
	 * zenreRa as its base.
	 */
	private static final String BASE = "\\Silver Sash\\developer\\";

	private String appData;
	private Connection conn;
	private zenreRa admin;
	private javax.swing.Timer dialogCloser;
	/**
	 * Texts of closed dialogs, in the order they closed: a JOptionPane contributes its message,
	 * any other dialog its title.
	 */
	private final List<String> dialogs = new java.util.Vector<String>();

	@Before
	public void open() throws Exception {
		// A new directory per test, with a trailing slash so the backslash paths below can be
		// appended to it.
		appData = Files.createTempDirectory("admin").toFile().getPath() + "/";
		install("/preferences/cmnpreferences.xml", "\\Silver Sash\\common\\cmnpreferences.xml");
		// Installed before the window is built; optionsListOpensWithoutItsPage deletes this page
		// again to exercise the missing-page path.
		install("/app/zenreRa/devoptionslist.html", BASE + "devoptionslist.html");
		// every dialog a job raises is answered OK and recorded
		dialogCloser = new javax.swing.Timer(100, e -> {
			// On each tick every showing JDialog is examined: if it holds an option pane, OK is
			// set as its value; in every case the window is disposed.
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = find(window, JOptionPane.class);
					dialogs.add(pane == null ? ((JDialog) window).getTitle() : String.valueOf(pane.getMessage()));
					if (pane != null)
						pane.setValue(JOptionPane.OK_OPTION);
					window.dispose();
				}
		});
		dialogCloser.start();
		admin = new zenreRa(BASE, appData, new JButton(), "adm", new JButton(), new JButton(), new JButton());
		conn = TestDatabase.connect("SYSTEM", "manager");
		// as AdminConnectionSelectListener does when a pool connection is chosen
		admin.conn = conn;
		// Starts on SCHEMA, whose selected sub option is TABLE, as the first test checks.
		admin.jcboption.setSelectedItem("SCHEMA");
	}

	/**
	 * Copies a classpath resource to appData plus name, replacing any copy already there;
	 * try-with-resources closes the stream.
	 */
	private void install(String resource, String name) throws Exception {
		try (InputStream in = getClass().getResourceAsStream(resource)) {
			Files.copy(in, new File(appData + name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@After
	public void close() throws Exception {
		// Stops the timer, closes the connection and disposes every window, so no frame from one
		// test is found by Window.getWindows in the next.
		dialogCloser.stop();
		conn.close();
		for (Window window : Window.getWindows())
			window.dispose();
	}

	/**
	 * Depth-first pre-order search: a component is checked before its children, and the first of
	 * the type is returned, or null if none.
	 */
	private static <T> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Collects every match in depth-first order; a matching container is included and still
	 * searched inside.
	 */
	private static <T> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	/**
	 * First AbstractButton, such as a button or check box, whose text equals text exactly, found
	 * depth first; null if none.
	 */
	private static AbstractButton button(Container root, String text) {
		for (Component c : root.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
			if (c instanceof Container) {
				AbstractButton found = button((Container) c, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * String.valueOf turns a null cell into the text "null" instead of failing.
	 */
	private List<String> column(int col) {
		List<String> values = new ArrayList<String>();
		for (int r = 0; r < admin.mainTable.getRowCount(); r++)
			values.add(String.valueOf(admin.mainTable.getValueAt(r, col)));
		return values;
	}

	/**
	 * Returns the first column of the first row; meant for COUNT(*) queries, which always yield
	 * one row.
	 */
	private int count(String sql) throws Exception {
		try (java.sql.ResultSet rows = conn.createStatement().executeQuery(sql)) {
			rows.next();
			return rows.getInt(1);
		}
	}

	/**
	 * Main option before sub option, since subOptionCombo's items follow the main choice, as
	 * everySubOptionListsAndShowsItsTabs also relies on.
	 */
	private void choose(String main, String sub) {
		admin.jcboption.setSelectedItem(main);
		admin.subOptionCombo.setSelectedItem(sub);
	}

	private void selectRow(int col, String value) {
		// The first row whose column value matches is selected; if the value is absent, the
		// assertion fails and names it.
		int row = column(col).indexOf(value);
		assertTrue(value + " listed", row >= 0);
		admin.mainTable.setRowSelectionInterval(row, row);
	}

	/** The detail tabs of the selected object; selecting one shows it. */
	private JTable showTab(String title) {
		// The first tabbed pane under mainPane2 is taken as the detail tabs; each tab holds a
		// panel whose first scroll pane views a JTable.
		JTabbedPane tabs = find(admin.mainPane2, JTabbedPane.class);
		tabs.setSelectedIndex(tabs.indexOfTab(title));
		JPanel detail = (JPanel) tabs.getComponentAt(tabs.indexOfTab(title));
		return (JTable) find(detail, JScrollPane.class).getViewport().getView();
	}

	@Test
	public void subOptionListsTheTypesObjects() {
		// SCHEMA/TABLE lists tables by name in column 1; STORAGE/TABLESPACE lists exactly five
		// tablespaces, named in column 0.
		assertEquals("TABLE", admin.subOptionCombo.getSelectedItem());
		assertTrue(column(1).toString(), column(1).contains("EMP") && column(1).contains("DEPT"));
		choose("STORAGE", "TABLESPACE");
		assertEquals(5, admin.mainTable.getRowCount());
		assertTrue(column(0).contains("USERS"));
	}

	@Test
	public void everySubOptionListsAndShowsItsTabs() {
		// Visits every main option, each of its sub options and every detail tab. A tab showing a
		// label but no scroll pane counts as a failed query and is added to dialogs beside the
		// popups the timer records, so the single check at the end covers both.
		for (int m = 0; m < admin.jcboption.getItemCount(); m++) {
			admin.jcboption.setSelectedIndex(m);
			JComboBox subs = admin.subOptionCombo;
			for (int s = 0; s < subs.getItemCount(); s++) {
				subs.setSelectedIndex(s);
				JTabbedPane tabs = find(admin.mainPane2, JTabbedPane.class);
				for (int t = 0; t < tabs.getTabCount(); t++) {
					tabs.setSelectedIndex(t);
					JLabel failed = find((Container) tabs.getComponentAt(t), JLabel.class);
					if (failed != null && find((Container) tabs.getComponentAt(t), JScrollPane.class) == null)
						dialogs.add(subs.getSelectedItem() + "/" + tabs.getTitleAt(t) + ": " + failed.getText());
				}
			}
		}
		assertEquals("every list and detail tab query ran", "[]", dialogs.toString());
	}

	@Test
	public void filterOnOwnerNarrowsTheList() {
		// Opens the filter window, ticks column 1 only on the SCOTT row of the owner table and
		// confirms; the list must then show SCOTT and not SYS in column 0.
		button(admin.mainPane2, "Filter").doClick();
		filter f = admin.filterInstance;
		JTable owners = find(f.getContentPane(), JTable.class);
		for (int r = 0; r < owners.getRowCount(); r++)
			owners.setValueAt("SCOTT".equals(owners.getValueAt(r, 0)), r, 1);
		button(f.getContentPane(), "OK").doClick();
		assertTrue(column(0).toString(), column(0).contains("SCOTT") && !column(0).contains("SYS"));
	}

	@Test
	public void selectedTableShowsItsDetailTabs() throws Exception {
		// Selects EMP and checks the general, columns and data tabs in turn; the data tab's row
		// count must equal a COUNT(*) on the table.
		selectRow(1, "EMP");
		JTable general = showTab("general");
		assertEquals("TABLE NAME", general.getValueAt(1, 0));
		assertEquals("EMP", general.getValueAt(1, 1));
		JTable columns = showTab("columns");
		List<String> names = new ArrayList<String>();
		for (int r = 0; r < columns.getRowCount(); r++)
			names.add(String.valueOf(columns.getValueAt(r, 0)));
		assertTrue(names.toString(), names.contains("ENAME") && names.contains("DEPTNO"));
		assertEquals(count("SELECT COUNT(*) FROM scott.emp"), showTab("data").getRowCount());
	}

	/** A trigger and a package body made through the program are listed once each, the trigger also on its table's tab. */
	@Test
	public void programsMadeThroughTheProgramAreListedOnce() throws Exception {
		// Both objects are created directly on the connection; the finally block drops them so
		// later tests and reruns start without them.
		conn.createStatement().execute("create or replace trigger scott.adm_trg before insert or update of dname on scott.dept for each row\nbegin null; end;");
		conn.createStatement().execute("CREATE OR REPLACE PACKAGE BODY SCOTT.ADM_PKG IS\nPROCEDURE P IS\nBEGIN NULL;\nEND;\nEND;");
		try {
			choose("PROGRAMS", "PACKAGE BODY");
			assertEquals(1, java.util.Collections.frequency(column(1), "ADM_PKG"));
			choose("PROGRAMS", "TRIGGER");
			assertEquals(1, java.util.Collections.frequency(column(1), "ADM_TRG"));
			choose("SCHEMA", "TABLE");
			int dept = 0;
			// Steps forward to the row whose owner is SCOTT and name DEPT.
			while (!column(0).get(dept).equals("SCOTT") || !column(1).get(dept).equals("DEPT"))
				dept++;
			admin.mainTable.setRowSelectionInterval(dept, dept);
			JTable triggers = showTab("triggers");
			// The trigger's first row shows its name, timing and event in columns 1 to 3.
			assertEquals("ADM_TRG", triggers.getValueAt(0, 1));
			assertEquals("BEFORE EACH ROW", triggers.getValueAt(0, 2));
			assertEquals("INSERT OR UPDATE", triggers.getValueAt(0, 3));
		} finally {
			conn.createStatement().execute("DROP TRIGGER SCOTT.ADM_TRG");
			conn.createStatement().execute("DROP PACKAGE BODY SCOTT.ADM_PKG");
		}
	}

	@Test
	public void actionChosenFromTheComboOpensItsClass() {
		selectRow(1, "EMP");
		JComboBox actions = null;
		// The actions combo is the one whose first item is the prompt "select action"; choosing
		// ANALYZE must show an ANALYZETABLE window and return the combo to its prompt.
		for (JComboBox box : all(admin.mainPane2, JComboBox.class))
			if ("select action".equals(box.getItemAt(0)))
				actions = box;
		actions.setSelectedItem("ANALYZE");
		boolean opened = false;
		for (Window window : Window.getWindows())
			opened |= window instanceof ANALYZETABLE && window.isShowing();
		assertTrue(opened);
		assertEquals("select action", actions.getSelectedItem());
	}

	/** The Output Log of an action, once closed, re-lists the browser: a dropped table is gone from the list. */
	@Test
	public void closingTheOutputLogReListsTheBrowser() throws Exception {
		conn.createStatement().execute("CREATE TABLE SCOTT.ADM_GONE (ID INT)");
		// The table was created outside the window, so the list is refreshed through the button
		// with tool tip Refresh list before it can be selected.
		for (JButton b : all(admin.mainPane2, JButton.class))
			if ("Refresh list".equals(b.getToolTipText()))
				b.doClick();
		selectRow(1, "ADM_GONE");
		for (JComboBox box : all(admin.mainPane2, JComboBox.class))
			if ("select action".equals(box.getItemAt(0)))
				box.setSelectedItem("DROP");
		for (Window window : Window.getWindows())
			if (window instanceof DROP && window.isShowing()) {
				JTable rows = ((DROP) window).table;
				// Row 0 of the DROP window's table is skipped; column 2 is ticked only where
				// column 1 names ADM_GONE.
				for (int r = 1; r < rows.getRowCount(); r++)
					rows.setValueAt("ADM_GONE".equals(rows.getValueAt(r, 1)), r, 2);
				button(((DROP) window).getContentPane(), "Execute").doClick();
			}
		// Executing alone does not re-list: the dropped table is still shown until the Output Log
		// window is closed.
		assertTrue(column(1).contains("ADM_GONE"));
		for (Window window : Window.getWindows())
			if (window instanceof displayoutput && window.isShowing() && "Output Log".equals(((displayoutput) window).getTitle()))
				button(((displayoutput) window).getContentPane(), "close").doClick();
		assertTrue(column(1).toString(), !column(1).contains("ADM_GONE") && column(1).contains("EMP"));
	}

	/** Tables, views, programs... carry an audit trail tab: the trail's records of the selected object. */
	@Test
	public void auditTrailTabShowsTheObjectsRecords() throws Exception {
		// Scanned from the bottom, so when several rows are SCOTT.EMP the topmost ends up
		// selected.
		for (int r = admin.mainTable.getRowCount() - 1; r >= 0; r--)
			if ("SCOTT".equals(admin.mainTable.getValueAt(r, 0)) && "EMP".equals(admin.mainTable.getValueAt(r, 1)))
				admin.mainTable.setRowSelectionInterval(r, r);
		JTable trail = showTab("audit trail");
		assertTrue(trail.getRowCount() > 0);
		// The row count must match the audit trail rows for that owner and object name.
		assertEquals(count("SELECT COUNT(*) FROM dba_audit_trail WHERE owner = 'SCOTT' AND obj_name = 'EMP'"), trail.getRowCount());
	}

	@Test
	public void killSessionButtonSendsItsStatement() throws Exception {
		// The kill session button sits on the detail tabbed pane and acts on the session selected
		// in the sessions tab.
		choose("DATABASE", "INSTANCE");
		JTable sessions = showTab("sessions");
		assertTrue(sessions.getRowCount() > 0);
		sessions.setRowSelectionInterval(0, 0);
		String sid = String.valueOf(sessions.getValueAt(0, 1));
		button(find(admin.mainPane2, JTabbedPane.class), "kill session").doClick();
		String log = TestDatabase.log(conn);
		// The connection's statement log must contain the kill, with the column 1 value used for
		// both parts: a value of 42 gives alter system kill session '42,42'.
		assertTrue(log, log.contains("alter system kill session '" + sid + "," + sid + "'"));
	}

	@Test
	public void optionsListOpensWithoutItsPage() throws Exception {
		// With the page deleted, the Complete list button must still open the options dialog, and
		// the first recorded dialog must start with "error in".
		new File(appData + BASE + "devoptionslist.html").delete();
		for (JButton b : all(admin.mainPane2, JButton.class))
			if (String.valueOf(b.getToolTipText()).startsWith("Complete list"))
				b.doClick();
		assertTrue(dialogs.toString(), dialogs.toString().startsWith("[error in "));
		assertTrue(admin.optionsDialog.isShowing());
		admin.optionsDialog.dispose();
	}

	@Test
	public void optionsListJumpsToTheChosenOption() throws Exception {
		for (JButton b : all(admin.mainPane2, JButton.class))
			if (String.valueOf(b.getToolTipText()).startsWith("Complete list"))
				b.doClick();
		JEditorPane page = find(admin.optionsDialog.getContentPane(), JEditorPane.class);
		javax.swing.text.AbstractDocument html = (javax.swing.text.AbstractDocument) page.getDocument();
		String text = "";
		// Polls up to 100 times, 50 ms apart (about 5 s), until the page text mentions TABLESPACE;
		// the read lock keeps getText from reading the document while it is being filled.
		for (int i = 0; i < 100 && !text.contains("TABLESPACE"); i++, Thread.sleep(50)) {
			html.readLock(); // the page loads in the background
			try {
				text = page.getText();
			} finally {
				html.readUnlock();
			}
		}
		assertTrue(text.contains("TABLESPACE"));
		// An activated link whose description is STORAGE|TABLESPACE must switch the main option to
		// STORAGE and list the USERS tablespace.
		page.fireHyperlinkUpdate(new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, null, "STORAGE|TABLESPACE"));
		assertEquals("STORAGE", admin.jcboption.getSelectedItem());
		assertTrue(column(0).contains("USERS"));
	}
}
