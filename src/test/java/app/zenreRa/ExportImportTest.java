/*
 * Builds the exp, imp, expdp and impdp windows on the Swing thread through onEdt, fills their
 * fields, presses Execute with click, and then waits on the process each window exposes with
 * finish. Results are checked through a SYSTEM connection and the imp.log file. Two tests copy
 * SCOTT's schema into a new user, and the first of them also makes a list-only run. The third
 * replaces the imp program with /bin/echo and reads the exact arguments back from the log window.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

import oracle.standin.TestDatabase;

/** Export, Import and Data Pump windows running the client-program stand-ins of stubs/. */
public class ExportImportTest {
	/**
	 * A relative path resolved against the JVM's working directory, so the tests must run from the
	 * directory that holds stubs; the trailing separator is part of the value.
	 */
	private static final String PROGRAMS = new File("stubs").getAbsolutePath() + File.separator;

	@Test
	public void exportedSchemaImportsIntoAnotherUserAndShowOnlyLists() throws Exception {
		// The one temporary folder is passed as both folder arguments of exp and imp, so the
		// import reads what the export left there, and imp.log is read back from it.
		String folder = Files.createTempDirectory("exp").toString() + File.separator;
		try (Connection system = TestDatabase.connect("SYSTEM", "manager")) {
			newUser(system, "IMPSCOTT");
			exp exporter = onEdt(() -> new exp("", "", folder, folder, PROGRAMS));
			onEdt(() -> {
				login(exporter.userField, exporter.passwordField, exporter.tnsField, "SCOTT", "tiger");
				exporter.fullDbCombo.setSelectedItem("Users");
				exporter.ownersField.setText("SCOTT");
				click(exporter, "Execute");
				return null;
			});
			// finish blocks only the test thread, so the window stays usable while the program
			// runs; a non-zero exit fails here before any table is queried.
			assertEquals(0, finish(exporter.exportProcess));
			imp importer = onEdt(() -> new imp("", "", folder, folder, PROGRAMS));
			onEdt(() -> {
				login(importer.userField, importer.passwordField, importer.tnsField, "SYSTEM", "manager");
				importer.fullDbCombo.setSelectedItem("Users");
				importer.fromUsersField.setText("SCOTT");
				importer.toUsersField.setText("IMPSCOTT");
				click(importer, "Execute");
				return null;
			});
			assertEquals(0, finish(importer.importProcess));
			assertEquals(count(system, "SCOTT.EMP"), count(system, "IMPSCOTT.EMP"));
			assertEquals(4, count(system, "IMPSCOTT.DEPT"));
			assertTrue(new String(Files.readAllBytes(new File(folder, "imp.log").toPath())).contains("rows imported"));
			newUser(system, "SHOWSCOTT");
			imp lister = onEdt(() -> new imp("", "", folder, folder, PROGRAMS));
			onEdt(() -> {
				login(lister.userField, lister.passwordField, lister.tnsField, "SYSTEM", "manager");
				lister.fullDbCombo.setSelectedItem("Users");
				lister.fromUsersField.setText("SCOTT");
				lister.toUsersField.setText("SHOWSCOTT");
				lister.listOnlyBox.setSelected(true);
				click(lister, "Execute");
				return null;
			});
			assertEquals(0, finish(lister.importProcess));
			// The list-only run must still report the DDL in imp.log, while the query below must
			// find no table for SHOWSCOTT.
			assertTrue(new String(Files.readAllBytes(new File(folder, "imp.log").toPath())).contains("CREATE TABLE \"DEPT\""));
			ResultSet tables = system.createStatement().executeQuery("SELECT COUNT(*) FROM ALL_TABLES WHERE OWNER = 'SHOWSCOTT'");
			tables.next();
			assertEquals("SHOW=Y changes nothing", 0, tables.getInt(1));
		}
	}

	/** The Data Pump windows log in with the alias of the connection dialog's OCI tab, found in the tnsnames.ora chosen there. */
	@Test
	public void dataPumpExportedSchemaImportsIntoAnotherUser() throws Exception {
		// A single alias, PUMP, pointing at the test database's port and the XE service; both Data
		// Pump windows are given this alias rather than a host string.
		File tnsnames = new File(Files.createTempDirectory("tns").toFile(), "tnsnames.ora");
		Files.write(tnsnames.toPath(), ("PUMP = (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=" + TestDatabase.port()
				+ "))(CONNECT_DATA=(SERVICE_NAME=XE)))\n").getBytes("UTF-8"));
		// as connectionFrame.ociconnectionProcess sets it when connecting with the alias
		System.setProperty("oracle.net.tns_admin", tnsnames.getParent());
		try (Connection system = TestDatabase.connect("SYSTEM", "manager")) {
			newUser(system, "DPSCOTT");
			expdp exporter = onEdt(() -> new expdp("", system, "", "", "", PROGRAMS, "PUMP",
					new JTextField("SCOTT"), new JPasswordField("tiger"), new JComboBox(new String[] { "normal" }), new JButton()));
			onEdt(() -> {
				exporter.modeCombo.setSelectedItem("Schemas");
				exporter.listField.setText("SCOTT");
				exporter.dumpFileField.setText("scott.dmp");
				click(exporter, "Execute");
				return null;
			});
			assertEquals(0, finish(exporter.exportProcess));
			impdp importer = onEdt(() -> new impdp("", system, "", "", "", PROGRAMS, "PUMP",
					new JTextField("SYSTEM"), new JPasswordField("manager"), new JComboBox(new String[] { "normal" }), new JButton()));
			onEdt(() -> {
				assertEquals("DATA_PUMP_DIR", importer.directoryCombo.getSelectedItem());
				importer.dumpFileField.setText("scott.dmp");
				importer.remapSchemaField.setText("SCOTT:DPSCOTT");
				click(importer, "Execute");
				return null;
			});
			assertEquals(0, finish(importer.importProcess));
			assertEquals(4, count(system, "DPSCOTT.DEPT"));
		} finally {
			// The system property is process-wide, so it is cleared even when the test fails,
			// keeping later tests from resolving aliases through the temporary file.
			System.clearProperty("oracle.net.tns_admin");
		}
	}

	@Test
	public void importArgumentsFollowTheWindow() throws Exception {
		imp importer = onEdt(() -> new imp("", "", "/d/", "/l/", ""));
		onEdt(() -> {
			login(importer.userField, importer.passwordField, importer.tnsField, "SYS", "pw");
			importer.loginModeCombo.setSelectedItem("sysdba");
			// echo prints its arguments and exits with 0, so the log window shows exactly what the
			// window would hand to imp, and finish still sees success.
			importer.executablePathField.setText("/bin/echo");
			click(importer, "Execute");
			return null;
		});
		assertEquals(0, finish(importer.importProcess));
		// Example: user SYS, password pw and the sysdba mode combine into one USERID option,
		// holding the host string that login set and ending in AS SYSDBA.
		assertEquals("USERID=SYS/pw@localhost:" + TestDatabase.port() + "/XE AS SYSDBA", importer.firstOption);
		// FULL=Y appears while fullDbCombo keeps its initial choice; after switching to Users
		// below, it is replaced by FROMUSER and TABLES.
		assertEquals("FILE=/d/expdat.dmp LOG=/l/imp.log SHOW=N GRANTS=Y INDEXES=Y ROWS=Y CONSTRAINTS=Y IGNORE=N COMMIT=N DESTROY=N FULL=Y"
				+ " SKIP_UNUSABLE_INDEXES=N RESUMABLE=N COMPILE=Y", arguments(importer));
		onEdt(() -> {
			// Each box is flipped rather than set, so every yes/no option in the second expected
			// line is the opposite of the one above.
			for (javax.swing.JCheckBox box : new javax.swing.JCheckBox[] { importer.listOnlyBox, importer.importGrantsBox, importer.importIndexesBox,
					importer.importRowsBox, importer.importConstraintsBox, importer.ignoreCreateErrorBox, importer.commitArrayBox,
					importer.overwriteTablespaceBox, importer.skipUnusableBox, importer.resumableBox, importer.compileBox })
				box.setSelected(!box.isSelected());
			importer.fullDbCombo.setSelectedItem("Users");
			// Spaces after commas are not sent: "SCOTT, ADAMS" must come out as
			// FROMUSER=SCOTT,ADAMS and "EMP, DEPT" as TABLES=EMP,DEPT.
			importer.fromUsersField.setText("SCOTT, ADAMS");
			importer.tablesField.setText("EMP, DEPT");
			importer.incrementalCombo.setSelectedItem("COMPLETE");
			importer.feedbackRowsField.setText("100");
			click(importer, "Execute");
			return null;
		});
		assertEquals(0, finish(importer.importProcess));
		assertEquals("FILE=/d/expdat.dmp LOG=/l/imp.log SHOW=Y GRANTS=N INDEXES=N ROWS=N CONSTRAINTS=N IGNORE=Y COMMIT=Y DESTROY=Y"
				+ " FROMUSER=SCOTT,ADAMS TABLES=EMP,DEPT INCTYPE=COMPLETE FEEDBACK=100 SKIP_UNUSABLE_INDEXES=Y RESUMABLE=Y COMPILE=N", arguments(importer));
		assertFalse(importer.bufferSizeField.getText().isEmpty());
	}

	/** The arguments after USERID and BUFFER, as the program received them (echo prints them). */
	private static String arguments(imp importer) throws Exception {
		// Polls every 100 ms for up to 10 seconds; the condition is tested before the first sleep,
		// so a log already shown is taken at once.
		String text = "";
		for (long end = System.currentTimeMillis() + 10000; !text.contains("FILE=") && System.currentTimeMillis() < end; Thread.sleep(100))
			text = onEdt(() -> {
				// A matching log window is disposed once read, so the second call in
				// importArgumentsFollowTheWindow cannot pick up the first run's output.
				for (java.awt.Window window : java.awt.Window.getWindows())
					if (window instanceof imp$logscreen && window.isDisplayable()) {
						String log = ((imp$logscreen) window).logArea.getText();
						if (log.contains("FILE=")) {
							window.dispose();
							return log;
						}
					}
				return "";
			});
		// Cuts away the USERID and BUFFER arguments printed before FILE=. If no log appeared in
		// time, text is empty, indexOf gives -1 and substring throws, failing the test.
		return text.substring(text.indexOf("FILE=")).trim();
	}

	static void login(JTextField user, JPasswordField password, JTextField database, String name, String secret) {
		user.setText(name);
		password.setText(secret);
		// login declares no checked exception, so it can be called inside the Swing-thread
		// lambdas; a failure of TestDatabase.port() is rethrown unchecked.
		try {
			database.setText("localhost:" + TestDatabase.port() + "/XE");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void newUser(Connection system, String name) throws Exception {
		// IF NOT EXISTS turns a repeat call for an existing user or schema into a no-op; the
		// schema owned by the user receives the imported tables.
		system.createStatement().execute("CREATE USER IF NOT EXISTS " + name + " PASSWORD 'secret'");
		system.createStatement().execute("CREATE SCHEMA IF NOT EXISTS " + name + " AUTHORIZATION " + name);
	}

	static int count(Connection connection, String table) throws Exception {
		ResultSet rows = connection.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
		rows.next();
		return rows.getInt(1);
	}

	static int finish(Process process) throws Exception {
		// A program still running after 60 seconds fails the test instead of hanging it; exitValue
		// is read only after the process has ended.
		assertTrue("the program ends", process.waitFor(60, TimeUnit.SECONDS));
		return process.exitValue();
	}

	/** Clicks the button of the given text in a window. */
	static void click(java.awt.Container container, String text) {
		// Searches depth-first through nested containers and clicks every button with that text,
		// not only the first. Callers run it inside onEdt, so the listeners that doClick fires run
		// on the Swing thread.
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof JButton && text.equals(((JButton) component).getText()))
				((JButton) component).doClick();
			else if (component instanceof java.awt.Container)
				click((java.awt.Container) component, text);
		}
	}

	static <T> T onEdt(java.util.concurrent.Callable<T> job) throws Exception {
		return OnSwingThread.get(job);
	}
}
