/*
 * Tests the main developer window against a database reached through TestDatabase on localhost,
 * with the preference files placed under APPDATA. start() saves the bytes of every file the code
 * may touch, deletes them, installs the default preferences, starts a timer that answers dialogs,
 * and builds the window on the Swing thread. stop() closes open connections, disposes all windows
 * and restores each saved file, or deletes it if it did not exist before. The fields answer,
 * dontShowAgain and chosenFile decide how dialogs are answered, so tests set them before the click
 * that opens a dialog. The static helpers find, field, menuItem, install and updateSite are also
 * used by PreferencesTest.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import frames.connectionFrame;
import frames.globalexceptionhandler;
import frames.tnsNamesEdit;
import oracle.standin.TestDatabase;

/** The main window's jobs: connection pool, connection dialog, tabs, disconnect/exit prompts, help, error dialog. */
public class StartupTest {
	/**
	 * Relative folder with Windows-style backslashes. It is appended to the data folder, and on
	 * other systems the backslashes stay inside file names.
	 */
	static final String BASE = "\\Silver Sash\\developer\\";
	// where the code looks for its files: ALLUSERSPROFILE + "\Application Data" (cwd-relative "null\..." when unset)
	static final String APPDATA = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
	/**
	 * The saved-connections file, which holds passwords. One test checks its POSIX permissions.
	 */
	private static final String CONNECTIONS = APPDATA + "\\Silver Sash\\common\\connections.xml";

	/**
	 * Each file maps to its bytes before the test, or to null if it did not exist. The linked map
	 * restores files in the order they were saved.
	 */
	private final Map<File, byte[]> kept = new LinkedHashMap<File, byte[]>();
	private final List<String> dialogs = new ArrayList<String>();
	/**
	 * Passed to setValue on each option pane, so it must match a button's text, such as "Rollback"
	 * or "Commit".
	 */
	private String answer = "OK";
	/**
	 * The state given to any checkbox inside an answered pane, such as a do-not-show-again box.
	 */
	private boolean dontShowAgain;
	/**
	 * The file approved in any file chooser that opens; it is set before clicking a browse button.
	 */
	private File chosenFile;
	private javax.swing.Timer dialogAnswerer;
	private developer main;

	@Before
	public void start() throws Exception {
		// The tnsnameslocation.xml entry is relative to the working directory, unlike the others,
		// which sit under APPDATA.
		for (String name : new String[] { APPDATA + BASE + "devpreferences.xml", APPDATA + BASE + "admpreferences.xml",
				APPDATA + "\\Silver Sash\\common\\cmnpreferences.xml", CONNECTIONS, "tnsnameslocation.xml" }) {
			File file = new File(name);
			kept.put(file, file.exists() ? Files.readAllBytes(file.toPath()) : null);
			Files.deleteIfExists(file.toPath());
		}
		install("devpreferences.xml", APPDATA + BASE + "devpreferences.xml");
		install("admpreferences.xml", APPDATA + BASE + "admpreferences.xml");
		install("cmnpreferences.xml", APPDATA + "\\Silver Sash\\common\\cmnpreferences.xml");
		// every dialog gets the answer set by the test (OK by default) and is recorded as "title: message"
		dialogAnswerer = new javax.swing.Timer(100, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = find((JDialog) window, JOptionPane.class);
					JFileChooser chooser = find((JDialog) window, JFileChooser.class);
					if (pane != null) {
						Object message = pane.getMessage();
						// A message can be an array, for example text together with a checkbox.
						// Only the first element is recorded, after the dialog's title.
						dialogs.add(((JDialog) window).getTitle() + ": " + (message instanceof Object[] ? ((Object[]) message)[0] : message));
						if (find(pane, JCheckBox.class) != null)
							find(pane, JCheckBox.class).setSelected(dontShowAgain);
						pane.setValue(answer);
					} else if (chooser != null) {
						chooser.setSelectedFile(chosenFile);
						chooser.approveSelection();
					} else
						dialogs.add(((JDialog) window).getTitle());
					// Every showing dialog is disposed after it is handled, including choosers and
					// other dialogs.
					window.dispose();
				}
		});
		dialogAnswerer.start();
		// Each test gets a new main window built on the Swing thread.
		main = ExportImportTest.onEdt(() -> new developer(BASE)); // on the Swing thread, as startdeveloper creates it
	}

	/**
	 * Same copy as PreferencesTest.install, but to an absolute name and without returning the
	 * file.
	 */
	static void install(String resource, String name) throws Exception {
		try (InputStream in = StartupTest.class.getResourceAsStream("/preferences/" + resource)) {
			Files.copy(in, new File(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@After
	public void stop() throws Exception {
		dialogAnswerer.stop();
		// Connections are closed first so their database sessions end before the windows that hold
		// them are disposed.
		for (Object connection : main.connections)
			((Connection) connection).close();
		OnSwingThread.run(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
		// A null value means the file did not exist before the test, so whatever the test created
		// is deleted.
		for (Map.Entry<File, byte[]> file : kept.entrySet())
			if (file.getValue() == null)
				Files.deleteIfExists(file.getKey().toPath());
			else
				Files.write(file.getKey().toPath(), file.getValue());
	}

	/** Starts the update-site stand-in on the folder and points the program's HTTPS at it, as README's start does. */
	static java.net.ServerSocket updateSite(File folder) throws Exception {
		// Port 0 lets the system pick a free port. The proxy properties send the program's HTTPS
		// requests there, and the trust store lets it accept the server's certificate.
		java.net.ServerSocket server = updatesite.UpdateSite.start(0, folder.getPath());
		System.setProperty("https.proxyHost", "localhost");
		System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
		System.setProperty("javax.net.ssl.trustStore", updatesite.UpdateSite.KEYSTORE);
		System.setProperty("javax.net.ssl.trustStorePassword", updatesite.UpdateSite.PASSWORD);
		return server;
	}

	/**
	 * Searches children depth-first and returns the first instance of the type, or null. The
	 * container itself is not tested.
	 */
	static <T> T find(Container container, Class<T> type) {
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

	/**
	 * Reads a private field by reflection. getDeclaredField looks only at the object's own runtime
	 * class, so a field inherited from a superclass throws NoSuchFieldException.
	 */
	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * Finds an item by exact text in the menu at the given index of the menu bar. It throws an
	 * AssertionError carrying that text if no item matches.
	 */
	static AbstractButton menuItem(JFrame frame, int menu, String text) {
		JMenu items = frame.getJMenuBar().getMenu(menu);
		for (int i = 0; i < items.getItemCount(); i++)
			if (items.getItem(i).getText().equals(text))
				return items.getItem(i);
		throw new AssertionError(text);
	}

	// the editor of a tab, as its "Connected to" listener holds it
	static editor editorOf(dbcommon$connecteditorpane pane) throws Exception {
		// The tab's combo keeps its editor two levels down: its first action listener has a field
		// "listener", whose field "editor" is the tab's editor.
		return (editor) field(field(pane.connectionCombo.getActionListeners()[0], "listener"), "editor");
	}

	/**
	 * Opens the connection dialog by clicking the main window's button, then fills in the fields.
	 * The database field is always XE.
	 */
	private connectionFrame openDialog(String host, String port, String user, String password) throws Exception {
		OnSwingThread.run(main.connectButton::doClick);
		connectionFrame dialog = main.connectionDialogOne;
		((JTextField) field(dialog, "hostField")).setText(host);
		((JTextField) field(dialog, "portField")).setText(port);
		((JTextField) field(dialog, "databaseField")).setText("XE");
		((JTextField) field(dialog, "userField")).setText(user);
		((JPasswordField) field(dialog, "passwordField")).setText(password);
		return dialog;
	}

	private void connect(String user, String password) throws Exception {
		// Clicks connect on the Swing thread, so the connection exists once this returns.
		OnSwingThread.run(((JButton) field(openDialog("localhost", String.valueOf(TestDatabase.port()), user, password), "connectButton"))::doClick);
	}

	/**
	 * Each entry in uncommittedStatements is a list whose element 1 is the statement list for that
	 * connection. Adding to it makes the code treat the connection as having pending work.
	 */
	private void addUncommitted(int index, String statement) {
		((ArrayList) ((ArrayList) main.uncommittedStatements.get(index)).get(1)).add(statement);
	}

	/**
	 * Uses its own connection, so the count shows only committed rows.
	 */
	private int count(String sql) throws Exception {
		try (Connection other = TestDatabase.connect("SYSTEM", "manager"); ResultSet rows = other.createStatement().executeQuery(sql)) {
			rows.next();
			return rows.getInt(1);
		}
	}

	@Test
	public void mainWindowOpensWithMenusPoolHelpAndAbout() throws Exception {
		assertTrue(main.isShowing());
		// Four menus are expected, and their order fixes the indexes used with menuItem: 0
		// Session, 1 Edit, 2 Tools, 3 Help.
		assertEquals(4, main.getJMenuBar().getMenuCount());
		String[] menus = { "Session", "Edit", "Tools", "Help" };
		for (int i = 0; i < menus.length; i++)
			assertEquals(menus[i], main.getJMenuBar().getMenu(i).getText());
		assertTrue(main.connectionPoolPanel.isShowing());
		OnSwingThread.run(menuItem(main, 3, "contents")::doClick);
		JFrame help = null;
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing() && frame.getTitle().equals("Silver Sash Developer") && frame != main)
				help = (JFrame) frame;
		assertNotNull("the help window", help);
		// each later start in this JVM updates the look and feel of every frame, and the help viewer then lays out its
		// page while it loads it again in the background: emptied, the help window is out of that race
		OnSwingThread.run(help.getContentPane()::removeAll);
		OnSwingThread.run(menuItem(main, 3, "about")::doClick);
		// Gives the 100 ms answerer time to catch and record the About dialog.
		Thread.sleep(500);
		assertTrue(dialogs.toString(), dialogs.contains("About Silver Sash Developer"));
	}

	@Test
	public void connectionJoinsPoolAndTheTabsThatListIt() throws Exception {
		OnSwingThread.run(main::neweditor);
		dbcommon$connecteditorpane editorPane = (dbcommon$connecteditorpane) main.mainTabs.getTabComponentAt(0);
		connect("SYSTEM", "manager");
		assertEquals(1, main.connections.size());
		assertEquals("localhost:XE:SYSTEM", main.connectionSelector.getSelectedItem().toString());
		assertTrue(dialogs.toString(), dialogs.contains("Connected successfully!!: " + main.newUserInstructionsEditor));
		assertFalse("the dialog closes", main.connectionDialogOne.isShowing());
		// Two items means the entry at index 0 plus the new connection, which the tabs list at
		// index 1.
		assertEquals("the open editor tab lists the new connection", 2, editorPane.connectionCombo.getItemCount());
		OnSwingThread.run(main::newadministrator);
		dbcommon$connectadministratorpane adminPane = (dbcommon$connectadministratorpane) main.mainTabs.getTabComponentAt(1);
		assertEquals("localhost:XE:SYSTEM", adminPane.connectionCombo.getItemAt(1).toString());
		OnSwingThread.run(() -> adminPane.connectionCombo.setSelectedIndex(1));
		assertTrue(main.adminFrame.conn == main.connections.get(0));
		OnSwingThread.run(() -> editorPane.connectionCombo.setSelectedIndex(1));
		editor editorTab = editorOf(editorPane);
		assertTrue(editorTab.conn == main.connections.get(0));
		assertTrue(editorTab.sqlcommitlist == ((ArrayList) main.uncommittedStatements.get(0)).get(1));
		connect("SCOTT", "tiger");
		OnSwingThread.run(() -> editorPane.connectionCombo.setSelectedIndex(2));
		// Index 0 selects the first connection, SYSTEM, so the next disconnect removes it and
		// leaves SCOTT.
		OnSwingThread.run(() -> main.connectionSelector.setSelectedIndex(0));
		OnSwingThread.run(main.disconnectButton::doClick);
		assertEquals("the tabs drop the closed connection", 2, editorPane.connectionCombo.getItemCount());
		assertEquals(2, adminPane.connectionCombo.getItemCount());
		assertEquals("localhost:XE:SCOTT", editorPane.connectionCombo.getSelectedItem().toString());
		// After the removal, SCOTT moves to index 0, and the tab must still hold that same
		// connection and its own statement list.
		assertTrue(editorTab.conn == main.connections.get(0));
		assertTrue("with its own statement list", editorTab.sqlcommitlist == ((ArrayList) main.uncommittedStatements.get(0)).get(1));
		OnSwingThread.run(main.disconnectButton::doClick);
		// Disconnecting the last connection leaves the tab with no connection.
		assertEquals(null, editorTab.conn);
		OnSwingThread.run(editorPane.tabComponent::doClick);
		OnSwingThread.run(adminPane.tabComponent::doClick);
		assertEquals(0, main.mainTabs.getTabCount());
		assertEquals(0, main.tabComponents.size());
	}

	@Test
	public void connectionDialogReportsDatabaseErrorsAndEmptyFields() throws Exception {
		connectionFrame dialog = openDialog("localhost", String.valueOf(TestDatabase.port()), "SYSTEM", "wrong");
		OnSwingThread.run(((JButton) field(dialog, "connectButton"))::doClick);
		// The failed login must produce exactly one dialog before the field check below adds the
		// second.
		assertEquals(dialogs.toString(), 1, dialogs.size());
		assertTrue(dialogs.get(0), dialogs.get(0).startsWith("Connection error: ") && dialogs.get(0).toLowerCase().contains("password"));
		assertTrue("the dialog stays for another try", dialog.isShowing());
		((JPasswordField) field(dialog, "passwordField")).setText("");
		((JTextField) field(dialog, "hostField")).setText("");
		OnSwingThread.run(((JButton) field(dialog, "connectButton"))::doClick);
		// The message lists every empty required field, here both host and password.
		assertEquals("Message: Please enter values for -  Host Password", dialogs.get(1));
		assertEquals(0, main.connections.size());
	}

	@Test
	public void savedConnectionsAreKeptAcrossDialogsUntilDeleted() throws Exception {
		connectionFrame dialog = openDialog("localhost", "1521", "SCOTT", "tiger");
		OnSwingThread.run(((JButton) field(dialog, "saveButton"))::doClick);
		// The permission string shows owner read and write only. This check needs a POSIX file
		// system.
		assertEquals("the saved password is for its owner only", "rw-------",
				java.nio.file.attribute.PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(CONNECTIONS).toPath())));
		dialog.dispose();
		dialog = openDialog("", "", "", "");
		JComboBox saved = (JComboBox) field(dialog, "savedConnectionCombo");
		// Two items: the one saved connection plus one more entry.
		assertEquals(2, saved.getItemCount());
		saved.setSelectedItem("localhost:XE:SCOTT");
		assertEquals("1521", ((JTextField) field(dialog, "portField")).getText());
		assertEquals("tiger", new String(((JPasswordField) field(dialog, "passwordField")).getPassword()));
		OnSwingThread.run(((JButton) field(dialog, "deleteButton"))::doClick);
		assertEquals(1, saved.getItemCount());
		assertEquals("[Message: Connection successfully added, Message: Connection successfully deleted]", dialogs.toString());
	}

	@Test
	public void tnsAliasesAreBrowsedEditedRefreshedAndConnected() throws Exception {
		File tnsnames = new File(Files.createTempDirectory("tns").toFile(), "tnsnames.ora");
		// Both aliases share this address, which points at the test database port, so the
		// connection made by alias later works.
		String address = " = (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=" + TestDatabase.port() + "))(CONNECT_DATA=(SERVICE_NAME=XE)))\n";
		Files.write(tnsnames.toPath(), ("# aliases\nFIRST" + address).getBytes("UTF-8"));
		OnSwingThread.run(main.connectButton::doClick);
		connectionFrame dialog = main.connectionDialogOne;
		chosenFile = tnsnames;
		// The answerer approves chosenFile in the file chooser, and the dialog then lists the
		// aliases from that file.
		OnSwingThread.run(((JButton) field(dialog, "tnsBrowseButton"))::doClick);
		JComboBox aliases = dialog.ocijcb;
		assertEquals(1, aliases.getItemCount());
		assertEquals("FIRST", aliases.getItemAt(0));
		OnSwingThread.run(((JButton) field(dialog, "editButton"))::doClick);
		tnsNamesEdit edit = null;
		for (Window window : Window.getWindows())
			if (window instanceof tnsNamesEdit && window.isShowing())
				edit = (tnsNamesEdit) window;
		JTextArea text = find(edit, JTextArea.class);
		java.awt.KeyboardFocusManager focus = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// Requests focus up to 30 times, 100 ms apart, until the editor window has it. The extra
		// wait then shows the focus stays there.
		for (int i = 0; i < 30 && focus.getFocusedWindow() != edit; i++) {
			OnSwingThread.run(text::requestFocus);
			Thread.sleep(100);
		}
		Thread.sleep(500);
		assertEquals("the editor keeps the focus it is given", edit, focus.getFocusedWindow());
		text.append("SECOND" + address);
		// Clicks the first button in the second component of the edit window's content pane. The
		// refresh that follows must then find the new alias.
		OnSwingThread.run(find((Container) edit.getContentPane().getComponent(1), JButton.class)::doClick);
		OnSwingThread.run(((JButton) field(dialog, "ociRefreshButton"))::doClick);
		assertEquals(2, aliases.getItemCount());
		dialog.dispose();
		OnSwingThread.run(main.connectButton::doClick);
		dialog = main.connectionDialogOne;
		// A dialog opened later reads back the stored tnsnames location.
		assertEquals("the location is stored", tnsnames.getPath(), ((JTextField) field(dialog, "tnsPathField")).getText());
		dialog.ocijcb.setSelectedItem("SECOND");
		dialog.ocijtuser.setText("SCOTT");
		dialog.ocijtpassword.setText("tiger");
		OnSwingThread.run(((JButton) field(dialog, "ociConnectButton"))::doClick);
		// A connection made by alias is listed as alias:user.
		assertEquals(dialogs.toString(), "SECOND:SCOTT", main.connectionSelector.getSelectedItem().toString());
	}

	@Test
	public void tnsAliasWrittenWithoutSpaceBeforeTheEqualsSignIsListedWhole() throws Exception {
		File tnsnames = new File(Files.createTempDirectory("tns").toFile(), "tnsnames.ora");
		// No space before the equals sign; the alias must still be read as exactly "FIRST".
		Files.write(tnsnames.toPath(), "FIRST=(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1521))(CONNECT_DATA=(SERVICE_NAME=XE)))\n".getBytes("UTF-8"));
		OnSwingThread.run(main.connectButton::doClick);
		chosenFile = tnsnames;
		OnSwingThread.run(((JButton) field(main.connectionDialogOne, "tnsBrowseButton"))::doClick);
		assertEquals("FIRST", main.connectionDialogOne.ocijcb.getItemAt(0));
	}

	@Test
	public void disconnectAsksAboutUncommittedStatementsAndDoesWhatIsChosen() throws Exception {
		connect("SYSTEM", "manager");
		Connection connection = (Connection) main.connections.get(0);
		// The refresh to 0 after Rollback below shows this connection does not auto-commit, so the
		// insert stays uncommitted.
		connection.createStatement().executeUpdate("CREATE TABLE startup_t (n NUMBER)");
		connection.createStatement().executeUpdate("INSERT INTO startup_t VALUES (1)");
		// The prompt depends on this recorded list, not on the database, so the statement is
		// recorded as well as executed.
		addUncommitted(0, "INSERT INTO startup_t VALUES (1)");
		// With Cancel, the connection stays open.
		answer = "Cancel";
		OnSwingThread.run(main.disconnectButton::doClick);
		assertEquals(1, main.connections.size());
		assertTrue(dialogs.get(dialogs.size() - 1).startsWith("There are uncommitted transactions"));
		answer = "Rollback";
		OnSwingThread.run(main.disconnectButton::doClick);
		assertEquals(0, main.connections.size());
		assertEquals(0, main.connectionSelector.getItemCount());
		assertEquals(0, count("SELECT COUNT(*) FROM startup_t"));
		connect("SYSTEM", "manager");
		((Connection) main.connections.get(0)).createStatement().executeUpdate("INSERT INTO startup_t VALUES (2)");
		addUncommitted(0, "INSERT INTO startup_t VALUES (2)");
		answer = "Commit";
		OnSwingThread.run(main.disconnectButton::doClick);
		assertEquals(0, main.connections.size());
		assertEquals(1, count("SELECT COUNT(*) FROM startup_t"));
		connect("SYSTEM", "manager");
		OnSwingThread.run(menuItem(main, 0, "Disconnect")::doClick);
		assertEquals("no uncommitted statements: closed without asking", 0, main.connections.size());
		// Dropped through a separate connection, because the program's connections are all closed
		// by now.
		TestDatabase.connect("SYSTEM", "manager").createStatement().executeUpdate("DROP TABLE startup_t");
	}

	@Test
	public void reconnectOpensTheSelectedConnectionAgain() throws Exception {
		// Ticks the do-not-show-again box on the new-user message shown after connecting.
		dontShowAgain = true;
		// on the Swing thread, as a click is: ticking the box re-reads the preferences, look and feel included
		OnSwingThread.run(() -> {
			try {
				connect("SCOTT", "tiger");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		// Ticking the box saved the flag as false in the preferences file.
		assertFalse("the new-user message is not shown again", new readdevpreferences(BASE, main.appDataPath).transactionFlag);
		OnSwingThread.run(main::neweditor);
		dbcommon$connecteditorpane editorPane = (dbcommon$connecteditorpane) main.mainTabs.getTabComponentAt(0);
		OnSwingThread.run(() -> editorPane.connectionCombo.setSelectedIndex(1));
		Connection old = (Connection) main.connections.get(0);
		// Closing the old connection directly shows that Re-connect builds a new one instead of
		// reusing it.
		old.close();
		OnSwingThread.run(menuItem(main, 0, "Re-connect")::doClick);
		Connection renewed = (Connection) main.connections.get(0);
		assertFalse(renewed.isClosed());
		assertFalse("the connection preferences apply", renewed.getAutoCommit());
		assertTrue("the tab takes the new connection", editorOf(editorPane).conn == renewed);
	}

	@Test
	public void exitAsksAboutUncommittedWorkThenEnds() throws Exception {
		connect("SCOTT", "tiger");
		addUncommitted(0, "UPDATE emp SET sal = sal");
		answer = "Cancel";
		// With Cancel, the close event must leave the window and its connection in place.
		OnSwingThread.run(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
		assertEquals("cancelled: the program stays", 1, main.connections.size());
		answer = "Rollback";
		SecurityManager none = System.getSecurityManager();
		// Throws with the status in its message, so the test can both stop the exit and check that
		// the status was 0.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			public void checkPermission(Permission permission) {
			}
		});
		try {
			OnSwingThread.run(menuItem(main, 0, "Exit")::doClick);
			// Reached only if the exit was never attempted.
			fail("the program ends");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
		assertEquals(0, main.connections.size());
	}

	@Test
	public void savedPreferencesApplyToTheOpenWindowsAndNewConnections() throws Exception {
		// One-element array that carries the UI class name out of the lambda.
		String[] buttonUI = new String[1];
		// on the Swing thread, as clicks are: the look and feel changes under the open windows
		OnSwingThread.run(() -> {
			try {
				menuItem(main, 1, "Preferences").doClick();
				for (Window window : Window.getWindows())
					if (window instanceof showdevpreferences && window.isShowing()) {
						((JComboBox) field(window, "lookCombo")).setSelectedItem("Motif");
						((showdevpreferences) window).connectionCheckOne.setSelected(true);
						((JButton) field(window, "saveButton")).doClick();
					}
				// Captured before the look and feel is reset below.
				buttonUI[0] = main.connectButton.getUI().getClass().getName();
				// Switches back to Metal and updates every frame, so later tests in this JVM do
				// not start under Motif.
				javax.swing.UIManager.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());
				for (Frame frame : Frame.getFrames())
					javax.swing.SwingUtilities.updateComponentTreeUI(frame);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		assertTrue(buttonUI[0], buttonUI[0].contains("motif"));
		connect("SCOTT", "tiger");
		// The saved connectionCheckOne applies to connections made after the save.
		assertTrue("auto commit now on", ((Connection) main.connections.get(0)).getAutoCommit());
	}

	@Test
	public void updateCheckRunsOnlyWhenThePeriodHasPassed() throws Exception {
		File site = Files.createTempDirectory("site").toFile();
		new File(site, "contents/free").mkdirs();
		// The site offers version 1.0.18, and no offer dialog must appear, so each check only
		// records the date.
		Files.write(new File(site, "contents/free/versiondev.txt").toPath(), "1.0.18\n/downloads/\nsame.bin\n".getBytes("UTF-8"));
		java.net.ServerSocket server = updateSite(site);
		SimpleDateFormat format = new SimpleDateFormat("MMddyyyy");
		String today = format.format(new Date());
		File devFile = new File(APPDATA + BASE + "devpreferences.xml");
		String defaults = new String(Files.readAllBytes(devFile.toPath()), "UTF-8");
		// frequency, last check, whether the version check runs (it writes today as the last check)
		String[][] cases = { { "weekly", "8", "true" }, { "weekly", "6", "false" }, { "monthly", "31", "true" },
				{ "monthly", "29", "false" }, { "weekly", "not a date", "true" }, { "monthly", "", "true" } };
		try {
			for (String[] period : cases) {
				// A digit string means that many days ago: "8" gives now minus 8 × 86400000 ms,
				// formatted as MMddyyyy. Any other string, including "", is stored as it is.
				String last = period[1].matches("\\d+") ? format.format(new Date(System.currentTimeMillis() - Long.parseLong(period[1]) * 86400000L)) : period[1];
				// Replaces the frequency "never" and the date in the installed defaults, so each
				// case starts from the same file.
				Files.write(devFile.toPath(), defaults.replace("<v>never</v>", "<v>" + period[0] + "</v>").replace("<v>01012026</v>", "<v>" + last + "</v>").getBytes("UTF-8"));
				OnSwingThread.run(main::performreadupdatecheck);
				// The check ran only if the stored last-check date is now today. For example,
				// weekly at 6 days must not run, but an unreadable date must.
				assertEquals(String.join(" ", period), Boolean.parseBoolean(period[2]), new readdevpreferences(BASE, main.appDataPath).updatePassword.equals(today));
			}
			assertEquals("the same version: nothing offered", "[]", dialogs.toString());
		} finally {
			server.close();
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
	}

	@Test
	public void uncaughtExceptionShowsTheErrorAndItsDetails() throws Exception {
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("broken job");
		}, "worker");
		// The handler under test; it shows the message dialog and a details frame.
		worker.setUncaughtExceptionHandler(new globalexceptionhandler());
		worker.start();
		worker.join();
		Frame details = null;
		// Polls for up to five seconds for the details frame, which appears apart from the worker
		// thread.
		for (int i = 0; i < 50 && details == null; i++) {
			Thread.sleep(100);
			for (Frame frame : Frame.getFrames())
				if (frame.isShowing() && frame.getTitle().equals("Application error details"))
					details = frame;
		}
		assertEquals("[Message: Application error on thread worker: java.lang.IllegalStateException: broken job]", dialogs.toString());
		assertNotNull(details);
		String text = find((Container) details, JTextArea.class).getText();
		// The details start with the thread name directly followed by the exception, and the stack
		// trace includes this test class.
		assertTrue(text, text.startsWith("workerjava.lang.IllegalStateException: broken job") && text.contains("StartupTest"));
	}
}
