/*
 * Tests the developer and administrator preference dialogs, the update-frequency window and the
 * version check, using preference files copied into a new temporary directory for each test. Each
 * test builds its windows on the Swing thread through OnSwingThread, while a Swing timer started
 * in open() answers whatever dialogs appear and records their messages in dialogs. The assertions
 * then compare that list, the counted clicks on ownerButton and the values that the read* classes
 * load back from the files. close() stops the timer, clears the proxy properties and disposes
 * every window, so no test leaves work for the next.
 */
package app.zenreRa;

import static app.zenreRa.StartupTest.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.StyleConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Developer and administrator preferences, the update settings and the version check through the update-site stand-in. */
public class PreferencesTest {
	/**
	 * The relative folder is shared with StartupTest, so both test classes place the developer
	 * files at the same path under the data folder.
	 */
	private static final String BASE = StartupTest.BASE;
	/**
	 * Formatted the same way the code stores the last update-check date, so tests can compare
	 * stored dates with this string directly.
	 */
	private static final String TODAY = new SimpleDateFormat("MMddyyyy").format(new Date());

	private String appData;
	private File devFile, admFile, cmnFile;
	private final List<String> dialogs = new ArrayList<String>();
	private javax.swing.Timer dialogAnswerer;
	/**
	 * Counts action events on ownerButton. The dialogs receive this button as their owner, so the
	 * count shows how often they notified the open windows.
	 */
	private int ownerClicks;
	/**
	 * When true, the answerer closes update-setting windows through a WINDOW_CLOSING event instead
	 * of choosing monthly and saving.
	 */
	private boolean closeSettings;
	private final JButton ownerButton = new JButton();

	@Before
	public void open() throws Exception {
		// The trailing slash is needed because names are concatenated straight onto this path.
		// Where the separator is '/', the backslashes in those names stay part of one file name
		// directly inside the temp directory.
		appData = Files.createTempDirectory("prefs").toFile().getPath() + "/";
		devFile = install("devpreferences.xml", BASE + "devpreferences.xml");
		admFile = install("admpreferences.xml", BASE + "admpreferences.xml");
		// The common preferences go under the common folder rather than BASE.
		cmnFile = install("cmnpreferences.xml", "\\Silver Sash\\common\\cmnpreferences.xml");
		ownerButton.addActionListener(e -> ownerClicks++);
		// message dialogs are answered OK and recorded; the update windows get the buttons the tests name
		dialogAnswerer = new javax.swing.Timer(100, e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = StartupTest.find((JDialog) window, JOptionPane.class);
					if (pane != null) {
						dialogs.add(String.valueOf(pane.getMessage()));
						// Sets OK as the pane's value, so the code waiting on the dialog sees OK;
						// the window is then disposed.
						pane.setValue(JOptionPane.OK_OPTION);
						window.dispose();
					} else if (window instanceof updatesetting && closeSettings) {
						window.dispatchEvent(new java.awt.event.WindowEvent(window, java.awt.event.WindowEvent.WINDOW_CLOSING));
					} else if (window instanceof updatesetting) {
						((updatesetting) window).monthlyAdapter.setSelected(true);
						// Selects monthly before saving, which is why updateSettingsAreSaved
						// expects "monthly".
						button((JDialog) window, "Save & continue").doClick();
					} else if (((JDialog) window).getTitle().equals("Quarry DB Updater") && dialogs.add("offered"))
						button((JDialog) window, "Download & install").doClick();
				}
		});
		dialogAnswerer.start();
	}

	/**
	 * Copies the classpath resource /preferences/<resource> over any existing file at appData +
	 * name. It returns the file so tests can later compare its bytes.
	 */
	private File install(String resource, String name) throws Exception {
		File file = new File(appData + name);
		try (InputStream in = getClass().getResourceAsStream("/preferences/" + resource)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	/**
	 * Searches depth-first for a JButton whose text matches exactly. It returns the first match in
	 * component order, or null if none is found.
	 */
	static JButton button(java.awt.Container container, String text) {
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof JButton && text.equals(((JButton) component).getText()))
				return (JButton) component;
			if (component instanceof java.awt.Container) {
				JButton found = button((java.awt.Container) component, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@After
	public void close() throws Exception {
		// The timer is stopped first so it cannot answer or dispose windows while teardown runs.
		dialogAnswerer.stop();
		// Clears the proxy that updateSite pointed at the local server, so later HTTPS calls are
		// not routed there.
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		OnSwingThread.run(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	@Test
	public void developerPreferencesAreSavedAndReadBack() throws Exception {
		showdevpreferences prefs = OnSwingThread.get(() -> new showdevpreferences(ownerButton, BASE, appData));
		OnSwingThread.run(() -> {
			prefs.maxRowsField.setText("250");
			prefs.connectionCheckOne.setSelected(true);
			((JComboBox) field(prefs, "isolationCombo")).setSelectedItem("SERIALIZABLE");
			((JComboBox) field(prefs, "lookCombo")).setSelectedItem("Nimbus");
			prefs.syntaxCombo.setSelectedItem("KEYWORD");
			// The entry at index 1 is the one whose size and italic setting show up on the word
			// "select" checked below.
			JTextField keywordSize = (JTextField) prefs.sizeFields.get(1);
			keywordSize.setText("15");
			// The listeners are called directly because no real focus change happens in the test.
			// The value typed into the field only takes effect through the focus-lost handling.
			for (java.awt.event.FocusListener listener : keywordSize.getFocusListeners())
				listener.focusLost(new FocusEvent(keywordSize, FocusEvent.FOCUS_LOST));
			((JCheckBox) prefs.italicBoxes.get(1)).doClick();
			prefs.weeklyAdapter.setSelected(true);
			((JButton) field(prefs, "saveButton")).doClick();
		});
		// At least two clicks are expected from the developer save, while the administrator save
		// in another test gives exactly one.
		assertTrue("the open windows re-read them", ownerClicks >= 2);
		assertTrue(dialogs.toString(), dialogs.contains("Preferences saved"));

		// Reads the file again from disk. Its fields hold the values the dialog wrote, for example
		// updateUser for the frequency and updatePassword for the last-check date.
		readdevpreferences read = new readdevpreferences(BASE, appData);
		assertTrue(read.autoCommit);
		assertEquals(Connection.TRANSACTION_SERIALIZABLE, read.isolationLevel);
		assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", read.fileUser);
		assertEquals("weekly", read.updateUser);
		assertEquals(TODAY, read.updatePassword);
		assertEquals(250, new readeditorpreferences(BASE, appData).maxRows);
		// Inserting a keyword into the styled document makes its first character take the keyword
		// style, whose size and italic flag are checked.
		read.sl.insertString(0, "select", null);
		javax.swing.text.AttributeSet keyword = read.sl.getCharacterElement(0).getAttributes();
		assertEquals(15, StyleConstants.getFontSize(keyword));
		assertTrue(StyleConstants.isItalic(keyword));
		// Finishing the first dialog and opening a new one proves the value comes from the saved
		// file, not from the old dialog's state.
		OnSwingThread.run(prefs::finishup);
		assertEquals("reopened, the dialog shows the saved values", "250",
				OnSwingThread.get(() -> new showdevpreferences(ownerButton, BASE, appData)).maxRowsField.getText());
	}

	@Test
	public void closingThePreferencesLeavesTheFilesAsTheyWere() throws Exception {
		// Snapshots all three files so the closing paths can be shown to write nothing.
		byte[] dev = Files.readAllBytes(devFile.toPath()), cmn = Files.readAllBytes(cmnFile.toPath()), adm = Files.readAllBytes(admFile.toPath());
		OnSwingThread.run(() -> {
			showdevpreferences prefs = new showdevpreferences(ownerButton, BASE, appData);
			prefs.maxRowsField.setText("1");
			((JComboBox) field(prefs, "isolationCombo")).setSelectedItem("SERIALIZABLE");
			((JButton) field(prefs, "closeButton")).doClick();
			assertFalse(prefs.isShowing());
			showadmpreferences admPrefs = new showadmpreferences(ownerButton, BASE, appData);
			admPrefs.autoCommitBox.setSelected(true);
			// Closes through the window's X, unlike the developer dialog, which is closed with its
			// close button.
			admPrefs.dispatchEvent(new java.awt.event.WindowEvent(admPrefs, java.awt.event.WindowEvent.WINDOW_CLOSING));
			assertFalse(admPrefs.isShowing());
		});
		assertArrayEquals(dev, Files.readAllBytes(devFile.toPath()));
		assertArrayEquals(cmn, Files.readAllBytes(cmnFile.toPath()));
		assertArrayEquals(adm, Files.readAllBytes(admFile.toPath()));
	}

	@Test
	public void administratorPreferencesAreSavedAndReadBack() throws Exception {
		showadmpreferences prefs = OnSwingThread.get(() -> new showadmpreferences(ownerButton, BASE, appData));
		OnSwingThread.run(() -> {
			prefs.maxRowsField.setText("77");
			((JComboBox) field(prefs, "isolationCombo")).setSelectedItem("SERIALIZABLE");
			((JComboBox) field(prefs, "lookAndFeelCombo")).setSelectedItem("Motif");
			prefs.monthlyAdapter.setSelected(true);
			((JButton) field(prefs, "saveButton")).doClick();
		});
		// Unlike the developer dialog, the administrator save notifies the owner exactly once.
		assertEquals(1, ownerClicks);
		readadmpreferences read = new readadmpreferences(BASE, appData);
		assertEquals("com.sun.java.swing.plaf.motif.MotifLookAndFeel", read.lookAndFeelClass);
		assertEquals(Connection.TRANSACTION_SERIALIZABLE, new readdevpreferences(BASE, appData).isolationLevel);
		assertEquals(77, new readeditorpreferences(BASE, appData).maxRows);
		// Checked as raw text because the frequency and the date are written as <v> elements in
		// the administrator file.
		String adm = new String(Files.readAllBytes(admFile.toPath()), "UTF-8");
		assertTrue(adm, adm.contains("<v>monthly</v>") && adm.contains("<v>" + TODAY + "</v>"));
	}

	@Test
	public void updateSettingsAreSaved() throws Exception {
		// While the window is up, the answerer selects monthly and saves. Today's date must also
		// be recorded as the last check.
		OnSwingThread.run(() -> new updatesetting(BASE, appData, "devpreferences.xml"));
		readdevpreferences read = new readdevpreferences(BASE, appData);
		// The flag is cleared once the question has been answered.
		assertFalse("asked once", read.updateFlag);
		assertEquals("monthly", read.updateUser);
		assertEquals(TODAY, read.updatePassword);
	}

	@Test
	public void updateSettingsClosedWithTheirXAreDisposedUnsaved() throws Exception {
		// Makes the answerer close the window instead of saving it.
		closeSettings = true;
		OnSwingThread.run(() -> new updatesetting(BASE, appData, "devpreferences.xml"));
		for (Window window : Window.getWindows())
			assertFalse("disposed by its close listener", window instanceof updatesetting && window.isDisplayable());
		// The frequency keeps the value from the installed file, which is "never".
		assertEquals("never", new readdevpreferences(BASE, appData).updateUser);
	}

	@Test
	public void versionCheckOffersAndDownloadsANewerVersionOnly() throws Exception {
		File site = Files.createTempDirectory("site").toFile();
		new File(site, "contents/free").mkdirs();
		new File(site, "downloads").mkdirs();
		// The version file holds three lines: the version, the download folder and the file name.
		Files.write(new File(site, "contents/free/versiondev.txt").toPath(), "1.0.19\n/downloads/\nsilversash-1.0.19.bin\n".getBytes("UTF-8"));
		Files.write(new File(site, "downloads/silversash-1.0.19.bin").toPath(), "new build".getBytes("UTF-8"));
		java.net.ServerSocket server = StartupTest.updateSite(site);
		try {
			// The current version equals the offered one, so nothing is shown. The check still
			// writes today as the last check.
			OnSwingThread.run(() -> new checkversion(BASE, appData, "1.0.19", "versiondev.txt", "devpreferences.xml"));
			assertEquals("the same version: nothing offered", "[]", dialogs.toString());
			assertEquals(TODAY, new readdevpreferences(BASE, appData).updatePassword);

			List<Integer> exits = new ArrayList<Integer>();
			SecurityManager none = System.getSecurityManager();
			// Records each exit status and throws, so the test JVM keeps running. The empty
			// checkPermission lets every other action through.
			System.setSecurityManager(new SecurityManager() {
				public void checkExit(int status) {
					exits.add(status);
					throw new SecurityException("exit");
				}

				public void checkPermission(Permission permission) {
				}
			});
			try {
				// The named file is missing on the site, so the download fails with an error
				// dialog and must not lead to an exit.
				Files.write(new File(site, "contents/free/versiondev.txt").toPath(), "1.0.19\n/downloads/\nmissing-1.0.19.bin\n".getBytes("UTF-8"));
				OnSwingThread.run(() -> new checkversion(BASE, appData, "1.0.18", "versiondev.txt", "devpreferences.xml"));
				assertTrue(dialogs.toString(), dialogs.toString().contains("Read IOException"));
				assertEquals("a failed download is not run and the program goes on", "[]", exits.toString());
				Files.write(new File(site, "contents/free/versiondev.txt").toPath(), "1.0.19\n/downloads/\nsilversash-1.0.19.bin\n".getBytes("UTF-8"));
				OnSwingThread.run(() -> new checkversion(BASE, appData, "1.0.18", "versiondev.txt", "devpreferences.xml"));
				// Polls for up to five seconds (50 × 100 ms) for the exit that follows a
				// successful download.
				for (int i = 0; i < 50 && exits.isEmpty(); i++)
					Thread.sleep(100);
			} finally {
				// The previous security manager is restored even if an assertion fails.
				System.setSecurityManager(none);
			}
			assertEquals("offered", dialogs.get(0));
			// The downloaded file is written under appData + BASE with its name from the version
			// file.
			assertEquals("new build", new String(Files.readAllBytes(new File(appData + BASE + "silversash-1.0.19.bin").toPath()), "UTF-8"));
			assertEquals("the program ends to install it", "[0]", exits.toString());
		} finally {
			server.close();
		}
	}
}
