/*
 * Builds and shows a two-tab window that opens an Oracle database connection, either from host,
 * port, database and user on the JDBC tab or from a tnsnames.ora alias on the OCI tab. Small
 * listener classes route button and combo events into act1 or ociact1. These branch on the event
 * source to connect, save, delete or load stored credentials through connectionProcessing, and
 * they rebuild the combos with setconnectioncombo and accesstnsnames. The tnsnames.ora path comes
 * from tnsnameslocation.xml, otherwise from ORACLE_HOME or the Windows registry, and both the
 * alias list and the OCI connect use it. A successful connect stores the result in the public
 * conn, ods and displaystring fields, disposes the frame and clicks the caller's button.
 */
package frames;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.jdbc.pool.OracleDataSource;

import org.jdom.JDOMException;

import app.zenreRa.buildconstraints;
import app.zenreRa.changecursor;
import app.zenreRa.StreamDrainer;
import v_10_2_0_3_0.xml.connectionProcessing;
import v_10_2_0_3_0.xml.tnsnamesProcessing;

/**
 * Registers itself as its own window focus listener in the constructor; both focus callbacks are
 * empty, so focus changes have no effect.
 */
public class connectionFrame extends JFrame implements WindowFocusListener {

	/**
	 * text fields for the connection details
	 */
	private JTextField hostField, portField, databaseField, userField, serviceField, sidField, tnsPathField;
	private JPasswordField passwordField;
	private JLabel savedConnectionsLabel, hostLabel, portLabel, databaseLabel, userLabel, passwordLabel,
			connectAsLabel, extraLabel, tnsEntryLabel, ociUserLabel, ociPasswordLabel, ociConnectAsLabel, tnsPathLabel;
	/**
	 * model for connect as field
	 */
	private DefaultComboBoxModel connectAsModel = new DefaultComboBoxModel(new String[] { "normal", "sysoper",
			"sysdba" });
	/**
	 * The OCI tab has its own model, so changing connect-as on one tab leaves the other unchanged;
	 * the selected value is passed to the driver as the internal_logon property.
	 */
	public DefaultComboBoxModel listModeloci = new DefaultComboBoxModel(new String[] { "normal", "sysoper", "sysdba" });
	/**
	 * spinner
	 */
	private JSpinner portSpinner;
	/**
	 * for oci connect as
	 */
	public JComboBox ocijsconnectas;
	/**
	 * Various buttons
	 */
	private JButton connectButton, cancelButton, ociConnectButton, ociCancelButton, tnsBrowseButton, saveButton,
			ociSaveButton, ociDeleteButton, helpButton, deleteButton, ociHelpButton, callerButton, ociRefreshButton,
			editButton;
	/**
	 * saved connection combo and connect as combo
	 */
	private JComboBox savedConnectionCombo, connectAsCombo;
	/**
	 * check boxes
	 */
	private JCheckBox sslCheckBox, autoCommitCheckBox;
	/**
	 * Tabbed pane holds all main panels: JDBC panel, OCI panel
	 */
	private JTabbedPane tabbedPane;
	/**
	 * JDBC panel
	 */
	private JPanel jdbcPanel;
	/**
	 * OCI panel
	 */
	private JPanel ociPanel, tnsPanel, jdbcButtonPanel, ociButtonPanel, tnsEntryPanel;

	private GridBagLayout gridLayout;
	/**
	 * Set by connectionProcess and ociconnectionProcess. It is empty once validation passes;
	 * otherwise it holds the missing field names, each with a leading space, such as " Host Port".
	 * act1 and ociact1 test it to decide whether to close the frame.
	 */
	public String ErrorString = ""; // holds error string

	// config file names and tnsnames path
	private String connectionsFile;
	private String sessionName, oracleHome, tnsLocationFile;
	/**
	 * Path of the tnsnames.ora file that accesstnsnames parses; its parent directory is handed to
	 * the driver by ociconnectionProcess, and it is replaced from tnsPathField after browsing.
	 */
	String tnsPath;
	private String extraText, extraText2;
	/**
	 * Holds the connection from the last successful connect; ods and displaystring are set
	 * alongside it before the caller's button is clicked.
	 */
	public Connection conn = null;

	private Class componentClass;
	private Class[] classArray;
	private DefaultComboBoxModel savedConnectionModel;
	private buildconstraints constraintsBuilder;

	/**
	 * v1 backs the saved-connection combo and has a blank entry at index 0; ociv1 holds the alias
	 * names parsed from tnsnames.ora.
	 */
	public Vector v1, ociv1;

	/**
	 * Reads and writes the connections file; act1 and ociact1 also read its public host, port,
	 * username and similar fields after querydetails or querydetailsoci has run.
	 */
	private connectionProcessing connectionStore = new connectionProcessing();
	private tnsnamesProcessing tnsStore = new tnsnamesProcessing();
	private changecursor cursorHelper = new changecursor();
	/**
	 * Kept in fields so that setconnectioncombo and accesstnsnames can detach and reattach these
	 * same listener instances while they swap combo models.
	 */
	private ActionListener savedComboListener = cursorHelper.createListener(this, new savedCombo()); 
	private ActionListener ociComboListener = cursorHelper.createListener(this, (new OciAct1AltListener()));
	public String displaystring;
	public OracleDataSource ods;
	private JFileChooser fileChooser;
	private ImageIcon refreshIcon;
	public JTextField ocijtuser;
	public JPasswordField ocijtpassword;
	public JComboBox ocijcb;

	/**
	 * Builds both tabs, resolves the tnsnames.ora path, fills both combos and then shows the
	 * frame. callerButton is clicked after a successful connect; connectionsFile is the store that
	 * saved connections are read from and written to.
	 */
	public connectionFrame(JButton callerButton, String connectionsFile) {
		super("Connect to database");
		this.callerButton = callerButton;
		this.connectionsFile = connectionsFile;
		// initialize some values
		gridLayout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		// Build Main top JDBC panel

		jdbcPanel = new JPanel(gridLayout);

		// create various components
		savedConnectionsLabel = new JLabel("Saved Connections");
		hostLabel = new JLabel("Host");
		portLabel = new JLabel("Port");
		databaseLabel = new JLabel("Database");
		userLabel = new JLabel("User");
		passwordLabel = new JLabel("Password");
		connectAsLabel = new JLabel("Connect as");
		hostField = new JTextField(20);
		portField = new JTextField(4);
		databaseField = new JTextField(10);
		userField = new JTextField(10);
		passwordField = new JPasswordField(10);
		passwordField.setEchoChar('*');
		connectAsCombo = new JComboBox(connectAsModel);
		connectAsCombo.setSelectedItem("normal");

		savedConnectionCombo = new JComboBox();
		savedConnectionCombo.addActionListener(savedComboListener);
		// Fills the combo before any button exists; act1 only compares its event source with the
		// buttons, so a null button there matches nothing.
		this.setconnectioncombo();

		// create buttons and attach listeners
		connectButton = new JButton("connect");
		connectButton.addActionListener(cursorHelper.createListener(this, (new Act1Listener())));
		saveButton = new JButton("save");
		saveButton.addActionListener(new saveListener());
		deleteButton = new JButton("delete");
		deleteButton.addActionListener(new DeleteListener());
		cancelButton = new JButton("cancel");
		cancelButton.addActionListener(new Act1AltListener());
		helpButton = new JButton("help");
		// Both tabs load the same help set and open it at the "top" ID.
		HelpSet jdbcHelpSet = getHelpSet("help/connection/connection.hs");
		HelpBroker jdbcHelpBroker = jdbcHelpSet.createHelpBroker();
		CSH.setHelpIDString(helpButton, "top");
		helpButton.addActionListener(new CSH.DisplayHelpFromSource(jdbcHelpBroker));
		jdbcButtonPanel = new JPanel();
		jdbcButtonPanel.add(connectButton);
		jdbcButtonPanel.add(cancelButton);
		jdbcButtonPanel.add(saveButton);
		jdbcButtonPanel.add(deleteButton);
		jdbcButtonPanel.add(helpButton);

		// Add components to panel using gridbaglayout

		constraintsBuilder = new buildconstraints();

		// savedconnectionslabel
		c = constraintsBuilder.setconstraints(0, 0, 1, 1, 30, 10, "N", "W", 5, 5, 0, 0);
		gridLayout.setConstraints(savedConnectionsLabel, c);
		jdbcPanel.add(savedConnectionsLabel);

		// saved connections combo
		c = constraintsBuilder.setconstraints(1, 0, 1, 1, 30, 00, "N", "W", 5, 0, 0, 0);
		gridLayout.setConstraints(savedConnectionCombo, c);
		jdbcPanel.add(savedConnectionCombo);

		// host
		c = constraintsBuilder.setconstraints(0, 1, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(hostLabel, c);
		jdbcPanel.add(hostLabel);

		c = constraintsBuilder.setconstraints(1, 1, 1, 1, 0, 0, "N", "W", 0, 0, 0, 5);
		gridLayout.setConstraints(hostField, c);
		jdbcPanel.add(hostField);

		// port
		c = constraintsBuilder.setconstraints(0, 2, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(portLabel, c);
		jdbcPanel.add(portLabel);

		c = constraintsBuilder.setconstraints(1, 2, 1, 1, 0, 00, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(portField, c);
		jdbcPanel.add(portField);

		// database
		c = constraintsBuilder.setconstraints(0, 3, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(databaseLabel, c);
		jdbcPanel.add(databaseLabel);

		c = constraintsBuilder.setconstraints(1, 3, 1, 1, 0, 0, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(databaseField, c);
		jdbcPanel.add(databaseField);

		// user
		c = constraintsBuilder.setconstraints(0, 4, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(userLabel, c);
		jdbcPanel.add(userLabel);

		c = constraintsBuilder.setconstraints(1, 4, 1, 1, 0, 0, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(userField, c);
		jdbcPanel.add(userField);

		// password
		c = constraintsBuilder.setconstraints(0, 5, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(passwordLabel, c);
		jdbcPanel.add(passwordLabel);

		c = constraintsBuilder.setconstraints(1, 5, 1, 1, 0, 0, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(passwordField, c);
		jdbcPanel.add(passwordField);

		// connect as
		c = constraintsBuilder.setconstraints(0, 6, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(connectAsLabel, c);
		jdbcPanel.add(connectAsLabel);

		c = constraintsBuilder.setconstraints(1, 6, 1, 1, 0, 0, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(connectAsCombo, c);
		jdbcPanel.add(connectAsCombo);

		// button panel
		c = constraintsBuilder.setconstraints(0, 8, 2, 1, 0, 0, "N", "C", 10, 0, 0, 0);
		gridLayout.setConstraints(jdbcButtonPanel, c);
		jdbcPanel.add(jdbcButtonPanel);

		// onward to OCI panel

		ociPanel = new JPanel(gridLayout);

		// create various components
		ocijtuser = new JTextField(10);
		ocijtpassword = new JPasswordField(10);
		ociv1 = new Vector();

		// tnsnameslocation.xml remembers the path chosen with the browse button; if reading it
		// throws, tnsPath stays empty and the fallbacks below take over.
		tnsLocationFile = "tnsnameslocation.xml";
		tnsPath = "";
		try {
			tnsPath = tnsStore.query(tnsLocationFile);
		} catch (JDOMException w) {
			JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception", JOptionPane.ERROR_MESSAGE);
		} catch (IOException z) {
			JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
		}

		// if it is empty then try to fetch value from system env variable
		if (tnsPath.trim().isEmpty()) {
			oracleHome = "";
			if (System.getProperty("os.name").startsWith("Windows")) {
				if (System.getenv("ORACLE_HOME") != null) {
					oracleHome = System.getenv("ORACLE_HOME");
				} else {
					// use a command here to get the oracle-home information
					String command = "reg query \"HKLM\\SOFTWARE\\ORACLE\" /v ORACLE_HOME /s";
					try {
						Process p = Runtime.getRuntime().exec(command);
						// The process output is read on a separate thread, started before waitFor,
						// so a full output pipe cannot stall the process while this thread waits.
						StreamDrainer regReader = new StreamDrainer(p.getInputStream());
						regReader.start();
						p.waitFor();
						// Joining ensures that getOutput returns everything the reader collected,
						// not a partial read.
						regReader.join(); // wait for the thread to die before
											// continuing
						oracleHome = regReader.getOutput();
						// Parse output

						oracleHome = oracleHome.substring(oracleHome.indexOf("REG_SZ") + 6).trim();

						oracleHome = oracleHome.substring(0, oracleHome.indexOf("\n")).trim();
					} catch (Exception e) {
						// ignore
					}
				}
				if (!oracleHome.trim().isEmpty())
					tnsPath = oracleHome + "\\network\\admin\\tnsnames.ora";

			} else if (System.getenv("ORACLE_HOME") != null)
				tnsPath = System.getenv("ORACLE_HOME") + "/network/admin/tnsnames.ora";
		}

		tnsPanel = new JPanel();

		tnsPathLabel = new JLabel("tnsnames.ora path:");
		tnsPathField = new JTextField(20);
		tnsPathField.setText(tnsPath);
		// The icons are loaded as resources relative to this class's package.
		tnsBrowseButton = new JButton(new ImageIcon(this.getClass().getResource("changefolder.png")));
		tnsBrowseButton.setPreferredSize(new Dimension(25, 25));
		tnsBrowseButton.setMargin(new Insets(0, 0, 0, 0));
		tnsBrowseButton.setToolTipText("Change tnsnames.ora path");
		tnsBrowseButton.addActionListener(new tnsPathBrowseListener());

		editButton = new JButton(new ImageIcon(this.getClass().getResource("edit.png")));
		editButton.setPreferredSize(new Dimension(25, 25));
		editButton.setMargin(new Insets(0, 0, 0, 0));
		editButton.setToolTipText("Edit tnsnames.ora file");
		editButton.addActionListener(new tnsNamesEditListener());

		tnsPanel.add(tnsPathLabel);
		tnsPanel.add(tnsPathField);
		tnsPanel.add(tnsBrowseButton);
		tnsPanel.add(editButton);

		// tns entry label, tns entry list box and refresh button with panel for
		// them
		tnsEntryLabel = new JLabel("TNS Entry");
		// Lists the aliases from tnsnames.ora; selecting one loads that alias's stored user,
		// password and connect-as through ociact1.
		ocijcb = new JComboBox();
		ocijcb.addActionListener(ociComboListener);

		refreshIcon = new ImageIcon(this.getClass().getResource("refresh.png"));
		ociRefreshButton = new JButton(refreshIcon);
		ociRefreshButton.setPreferredSize(new Dimension(25, 25));
		ociRefreshButton.setMargin(new Insets(0, 0, 0, 0));
		ociRefreshButton.setToolTipText("Refresh TNS entry drop down list");
		ociRefreshButton.addActionListener(cursorHelper.createListener(this, new refreshTNS()));

		tnsEntryPanel = new JPanel();
		tnsEntryPanel.add(tnsEntryLabel);
		tnsEntryPanel.add(ocijcb);
		tnsEntryPanel.add(ociRefreshButton);

		ociUserLabel = new JLabel(" User");
		ociPasswordLabel = new JLabel(" Password");
		ocijtpassword.setEchoChar('*');
		ociConnectAsLabel = new JLabel(" Connect as");
		ocijsconnectas = new JComboBox(listModeloci);
		ocijsconnectas.setSelectedItem("normal");
		// Runs after ocijtuser, ocijtpassword and ocijsconnectas exist, because selecting the
		// first alias goes through ociComboListener to ociact1, which writes to those fields.
		this.accesstnsnames();

		// create buttons and attach listeners
		ociConnectButton = new JButton("connect");
		ociConnectButton.addActionListener(cursorHelper.createListener(this, (new OciConnectListener())));
		ociSaveButton = new JButton("save");
		ociSaveButton.addActionListener(new OciSaveListener());
		ociDeleteButton = new JButton("delete");
		ociDeleteButton.addActionListener(new OciDeleteListener());
		ociCancelButton = new JButton("cancel");
		ociCancelButton.addActionListener(new OciAct1Listener());
		ociHelpButton = new JButton("help");
		HelpSet ociHelpSet = getHelpSet("help/connection/connection.hs");
		HelpBroker ociHelpBroker = ociHelpSet.createHelpBroker();
		CSH.setHelpIDString(ociHelpButton, "top");
		ociHelpButton.addActionListener(new CSH.DisplayHelpFromSource(ociHelpBroker));

		ociButtonPanel = new JPanel();
		ociButtonPanel.add(ociConnectButton);
		ociButtonPanel.add(ociCancelButton);
		ociButtonPanel.add(ociSaveButton);
		ociButtonPanel.add(ociDeleteButton);
		ociButtonPanel.add(ociHelpButton);

		constraintsBuilder = new buildconstraints();

		// tns panel
		c = constraintsBuilder.setconstraints(0, 0, 2, 1, 30, 10, "N", "W", 5, 5, 0, 0);
		gridLayout.setConstraints(tnsPanel, c);
		ociPanel.add(tnsPanel);

		// tns entry panel
		c = constraintsBuilder.setconstraints(0, 1, 2, 1, 30, 10, "N", "W", 5, 5, 0, 0);
		gridLayout.setConstraints(tnsEntryPanel, c);
		ociPanel.add(tnsEntryPanel);

		// user
		c = constraintsBuilder.setconstraints(0, 2, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(ociUserLabel, c);
		ociPanel.add(ociUserLabel);

		c = constraintsBuilder.setconstraints(1, 2, 1, 1, 0, 0, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(ocijtuser, c);
		ociPanel.add(ocijtuser);

		// password
		c = constraintsBuilder.setconstraints(0, 3, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(ociPasswordLabel, c);
		ociPanel.add(ociPasswordLabel);

		c = constraintsBuilder.setconstraints(1, 3, 1, 1, 0, 0, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(ocijtpassword, c);
		ociPanel.add(ocijtpassword);

		// connect as
		c = constraintsBuilder.setconstraints(0, 4, 1, 1, 0, 10, "N", "W", 0, 5, 0, 0);
		gridLayout.setConstraints(ociConnectAsLabel, c);
		ociPanel.add(ociConnectAsLabel);

		c = constraintsBuilder.setconstraints(1, 4, 1, 1, 0, 0, "N", "W", 0, 0, 0, 0);
		gridLayout.setConstraints(ocijsconnectas, c);
		ociPanel.add(ocijsconnectas);

		// button panel
		c = constraintsBuilder.setconstraints(0, 5, 2, 1, 0, 10, "N", "C", 10, 0, 0, 0);
		gridLayout.setConstraints(ociButtonPanel, c);
		ociPanel.add(ociButtonPanel);

		// Now combine OCI panel and jdbcpanel into tabbed pane

		tabbedPane = new JTabbedPane();
		tabbedPane.add("JDBC", jdbcPanel);
		tabbedPane.add("OCI", ociPanel);

		// Set icon for session window. First, get the image.

		getContentPane().add(tabbedPane);
		ImageIcon sessionicon = new ImageIcon(this.getClass().getResource("ssicon.png"));
		this.setIconImage(sessionicon.getImage());
		// Packing before setLocationRelativeTo(null) gives the frame its final size, so it is
		// centred correctly on screen.
		pack();

		setLocationRelativeTo(null);
		setVisible(true);
		this.addWindowFocusListener(this);
		// Closing the window disposes it, the same as the cancel buttons do.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Reloads the saved-connection names from connectionsFile into a fresh model. The listener is
	 * detached during the swap, so any events raised by replacing the model are not handled as a
	 * user's choice.
	 */
	public void setconnectioncombo() {
		savedConnectionCombo.removeActionListener(savedComboListener);
		v1 = new Vector();
		try {
			// If the query throws, v1 keeps the empty vector created above, so the combo still
			// gets its blank first entry.
			v1 = connectionStore
					.query(connectionsFile);
		} catch (JDOMException w) {
			JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception", JOptionPane.ERROR_MESSAGE);
		} catch (IOException z) {
			JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
		}

		// The blank entry at index 0 stands for no saved connection; delete selects it afterwards
		// to reset the JDBC form.
		v1.add(0, "   ");
		savedConnectionModel = new DefaultComboBoxModel(v1);
		savedConnectionCombo.setModel(savedConnectionModel);
		savedConnectionCombo.addActionListener(savedComboListener);
	}

	/**
	 * Rebuilds the alias combo from tnsPath with its listener detached, then reattaches the
	 * listener and selects the first entry so that its stored credentials are loaded.
	 */
	public void accesstnsnames() {
		ocijcb.removeActionListener(ociComboListener);
		ociv1 = new Vector();
		try {
			FileReader fr = new FileReader(tnsPath);
			BufferedReader br = new BufferedReader(fr);
			String line;
			while ((line = br.readLine()) != null) {
				// Accepts a line whose first letter has no "(" before it and is followed somewhere
				// by "=". "ORCL = (DESCRIPTION =" gives the alias ORCL, while "  (ADDRESS =
				// (PROTOCOL = TCP)" is skipped.
				if (line.matches("[^(]*[a-zA-Z].*=.*")) {
					ociv1.add(line.substring(0, line.indexOf("=")).trim());
				}
			}
			br.close();
			fr.close();
		} catch (IOException e) {
			// An empty path or a missing or unreadable file leaves a single entry of spaces, so
			// the combo is never empty after a failure.
			ociv1.add("       ");
		} finally {
			// Runs on success and on failure alike, so the combo always gets the new list and the
			// listener is always restored.
			ocijcb.setModel(new DefaultComboBoxModel(ociv1));
			ocijcb.addActionListener(ociComboListener);
			// Because the listener is attached again, this selection triggers ociact1's combo
			// branch for the first alias.
			if (ociv1.size() > 0) {
				ocijcb.setSelectedIndex(0);
			}
		}
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
	}

	/**
	 * This listener and the ones below only forward to act1 or ociact1, which work out the pressed
	 * control from event.getSource().
	 */
	private class Act1AltListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			act1(event);
		}

	}

	private class savedCombo implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			act1(event);
		}

	}

	private class OciAct1AltListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			ociact1(event);
		}

	}

	private class Act1Listener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			act1(event);
		}
	}

	private class DeleteListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			act1(event);
		}
	}

	private class saveListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			act1(event);
		}
	}

	/**
	 * Opens a tnsNamesEdit window on the current tnsPath; if constructing it throws IOException,
	 * an error is shown and nothing opens.
	 */
	private class tnsNamesEditListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			tnsNamesEdit frame = null;
			try {
				frame = new tnsNamesEdit(tnsPath, "Edit tnsnames.ora");
			} catch (IOException e) {
				JOptionPane.showMessageDialog(new JFrame(),
						"Can't find device-specified file " + e.getMessage() + ", check the path",
						"File Input Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Center window
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		}
	}

	private class OciSaveListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			ociact1(event);
		}
	}

	private class OciDeleteListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			ociact1(event);
		}
	}

	private class OciAct1Listener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			ociact1(event);
		}
	}

	private class OciConnectListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			ociact1(event);
		}
	}

	private class refreshTNS implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			accesstnsnames();
		}

	}

	/**
	 * Lets the user pick a tnsnames.ora file, starting the chooser in the folder or file currently
	 * shown in tnsPathField.
	 */
	private class tnsPathBrowseListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			int returnValue;
			fileChooser = new JFileChooser(tnsPathField.getText());
			if ((returnValue = fileChooser.showOpenDialog(null)) == JFileChooser.APPROVE_OPTION) {
				fileChooser.getSelectedFile();
				tnsPathField.setText(fileChooser.getSelectedFile().getPath());
			}
			// Runs even when the dialog is cancelled, so the aliases are reloaded from whatever
			// the field holds, including a path typed by hand.
			tnsPath = tnsPathField.getText();
			accesstnsnames();
			try {
				// Persists the path to tnsnameslocation.xml, which the constructor reads first the
				// next time the frame is built.
				tnsStore.add(tnsLocationFile, tnsPathField.getText());
			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}
		}

	}

	/**
	 * Handles every JDBC-tab control; the branches compare event.getSource() with each control,
	 * and the save, delete and cancel branches return as soon as they are done.
	 */
	public void act1(ActionEvent event) {
		// connectionProcess returns normally both when validation fails and when it connects; only
		// ErrorString tells the two apart.
		if (event.getSource().equals(connectButton)) { // User has clicked
														// "connect" button of
														// jdbc
			try {
				getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				connectionProcess();
				getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				if (!(ErrorString.equals(""))) { // Some fields have prob
					return;
				}
				// The frame is disposed before the caller's button is clicked, and conn, ods and
				// displaystring are already set, so the click's handler can read them.
				dispose(); // Connected, so connection Frame
							// won't be needed anymore, dispose it off
				callerButton.doClick();
				getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}

			catch (SQLException connectionException) {
				JOptionPane.showMessageDialog(new JFrame(),
						connectionException.getErrorCode() + " " + connectionException.getMessage(), "Connection error",
						JOptionPane.ERROR_MESSAGE);
				getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}

		// The connect-as combo is not checked because its model always has a selected value.
		if (event.getSource().equals(saveButton)) { // User has clicked
													// "save" button

			if (hostField.getText() == null || hostField.getText().isEmpty() || portField.getText() == null
					|| portField.getText().isEmpty() || databaseField.getText() == null
					|| databaseField.getText().isEmpty() || userField.getText() == null || userField.getText().isEmpty()
					|| passwordField.getText() == null || passwordField.getText().isEmpty()) {
				JOptionPane.showMessageDialog(new JFrame(),
						"To save connection, enter\nHost,Database,Port,Username,Password,Connect as\nand then click save",
						"Missing information", JOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				// Example: host dbhost, database ORCL and user scott are saved under the key
				// "dbhost:ORCL:scott", the same form that delete builds.
				connectionStore
						.save(connectionsFile,
								hostField.getText() + ":" + databaseField.getText() + ":" + userField.getText(),
								hostField.getText(), portField.getText(), databaseField.getText(), userField.getText(),
								String.valueOf(passwordField.getPassword()), (String) connectAsCombo.getSelectedItem());
				JOptionPane.showMessageDialog(new JFrame(), "Connection successfully added");
			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}

			// Reloads the combo so the new entry appears; this runs even if saving threw.
			setconnectioncombo();
			return;
		}

		if (event.getSource().equals(deleteButton)) { // User has clicked
														// "delete" button
			try {
				// Deletes by the key built from the fields currently shown, so the fields must
				// match what was saved for the entry to be found.
				connectionStore.delete(connectionsFile,
						hostField.getText() + ":" + databaseField.getText() + ":" + userField.getText());
				JOptionPane.showMessageDialog(new JFrame(), "Connection successfully deleted");
			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}
			setconnectioncombo();
			// Selecting the blank entry with the listener attached runs the combo branch below,
			// which reloads the form for that entry.
			savedConnectionCombo.setSelectedIndex(0);
			return;
		}

		if (event.getSource().equals(cancelButton)) { // User has clicked
														// cancel button
			dispose();
			return;
		}

		if (event.getSource().equals(savedConnectionCombo)) { // User has
																// selected
																// different
																// saved
																// connection
																// from drop
																// down list

			connectionStore.host = "";
			connectionStore.port = "";
			connectionStore.database = "";
			connectionStore.username = "";
			connectionStore.password = "";
			connectionStore.connectas = "normal";

			JComboBox jcb = (JComboBox) event.getSource();
			String combockey = (String) jcb.getSelectedItem();

			try {
				connectionStore.querydetails(connectionsFile, combockey);
			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}

			hostField.setText(connectionStore.host);
			portField.setText(connectionStore.port);
			databaseField.setText(connectionStore.database);
			userField.setText(connectionStore.username);
			passwordField.setText(connectionStore.password);
			connectAsCombo.setSelectedItem(connectionStore.connectas);

		}

	}// end of act1

	/**
	 * Handles the OCI-tab controls by comparing event.getSource() with each of them, in the same
	 * way act1 does for the JDBC tab.
	 */
	public void ociact1(ActionEvent event) {
		if (event.getSource().equals(ociConnectButton)) { // User has clicked
															// "connect" button
															// of oci
			try {

				ociconnectionProcess();

				if (!(ErrorString.equals(""))) { // Some fields have prob
					return;
				}
				dispose(); // Connected, so connection Frame
							// won't be needed anymore, dispose it off
				callerButton.doClick();

			}

			catch (SQLException connectionException) {
				JOptionPane.showMessageDialog(new JFrame(),
						"Connection Error" + connectionException.getErrorCode() + " "
								+ connectionException.getMessage(),
						"Connection error", JOptionPane.ERROR_MESSAGE);
			} catch (UnsatisfiedLinkError oracleNotFound) {
				JOptionPane.showMessageDialog(new JFrame(),
						"Oracle Client is missing \nFor OCI connection, please install Oracle client"
								+ "\nElse you may choose the JDBC connection" + "\n\nError Details:"
								+ oracleNotFound.getMessage(),
						"Connection error", JOptionPane.ERROR_MESSAGE);
			}
		}// end of if oci connect button click

		if (event.getSource().equals(ociSaveButton)) { // User has clicked
														// "save" button for
														// oci

			if ((String) ocijcb.getSelectedItem() == null || ((String) ocijcb.getSelectedItem()).isEmpty()
					|| ocijtuser.getText() == null || ocijtuser.getText().isEmpty()
					|| ocijtpassword.getText() == null || ocijtpassword.getText().isEmpty()) {
				JOptionPane.showMessageDialog(new JFrame(),
						"To save connection, enter\nUsername,Password,Connect as\nand then click save",
						"Missing information", JOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				// Credentials are stored under the alias name, for example ORCL, which
				// querydetailsoci and deleteoci use as the key.
				connectionStore.saveoci(connectionsFile, (String) ocijcb.getSelectedItem(), ocijtuser.getText(),
						String.valueOf(ocijtpassword.getPassword()), (String) ocijsconnectas.getSelectedItem());
				JOptionPane.showMessageDialog(new JFrame(), "Connection successfully added");
			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}
			// Also reloads the JDBC saved-connection list, which setconnectioncombo reads from the
			// same connectionsFile.
			setconnectioncombo();
			return;
		}

		if (event.getSource().equals(ociDeleteButton)) { // User has clicked
															// "delete" button
															// for oci
			try {
				// Removes only the stored credentials for the selected alias; the alias stays in
				// tnsnames.ora and in the combo, and the form fields are cleared to match.
				connectionStore.deleteoci(connectionsFile, (String) ocijcb.getSelectedItem());
				ocijtuser.setText("");
				ocijtpassword.setText("");
				ocijsconnectas.setSelectedItem("normal");
				JOptionPane.showMessageDialog(new JFrame(),
						"Username,password and connectas successfully deleted from SilverSash config files"
								+ "\nHowever the tnsnames.ora entries are intact",
						"Successfully deleted", JOptionPane.INFORMATION_MESSAGE);

			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}

			return;
		}

		if (event.getSource().equals(ociCancelButton)) { // User has clicked
															// cancel button
			dispose();
			return;
		}

		// Fires both on user selection and on the setSelectedIndex(0) call in accesstnsnames,
		// filling the user, password and connect-as fields for the alias.
		if (event.getSource().equals(ocijcb)) { // User has selected different
												// TNS entry from drop
												// down list

			JComboBox jcb = (JComboBox) event.getSource();
			String combockey = (String) jcb.getSelectedItem();

			try {
				connectionStore.querydetailsoci(connectionsFile, combockey);
			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}

			ocijtuser.setText(connectionStore.usernameoci);
			ocijtpassword.setText(connectionStore.passwordoci);
			ocijsconnectas.setSelectedItem(connectionStore.connectasoci);
			return;
		}

		if (event.getSource().equals(tnsBrowseButton)) { // User has clicked
															// "tns browse"
															// button
			fileChooser = new JFileChooser(tnsPathField.getText());
			int returnValue;
			if ((returnValue = fileChooser.showOpenDialog(null)) == JFileChooser.APPROVE_OPTION) {
				fileChooser.getSelectedFile();

				tnsPathField.setText(fileChooser.getSelectedFile().getPath());
			}

			// next get ready to query tnsnames entries
			tnsPath = tnsPathField.getText();
			accesstnsnames();
			try {
				tnsStore.add(tnsLocationFile, tnsPathField.getText());
			} catch (JDOMException w) {
				JOptionPane.showMessageDialog(new JFrame(), w.getMessage(), "JDOM Exception",
						JOptionPane.ERROR_MESSAGE);
			} catch (IOException z) {
				JOptionPane.showMessageDialog(new JFrame(), z.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
			}
			return;
		}

	}// end of ociact1

	/**
	 * Validates the JDBC form and, if it is complete, opens a thin-driver connection; an
	 * SQLException from the connect attempt propagates to act1.
	 */
	public void connectionProcess() throws SQLException {
		ErrorString = "";

		if (hostField.getText().equals(""))
			ErrorString = ErrorString + " Host";

		if (portField.getText().equals(""))
			ErrorString = ErrorString + " Port";

		if (databaseField.getText().equals(""))
			ErrorString = ErrorString + " Database";

		if (userField.getText().equals(""))
			ErrorString = ErrorString + " User";

		if (passwordField.getPassword().length == 0)
			ErrorString = ErrorString + " Password";

		// Example: with both host and port empty, the user sees "Please enter values for -  Host
		// Port" and no connection is attempted.
		if (!(ErrorString.equals(""))) { // Some fields are empty, display
											// notification error
			JOptionPane.showMessageDialog(new JFrame(), "Please enter values for - " + ErrorString);
			getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}

		Properties connectionProperties = new Properties();

		// "normal", "sysoper" or "sysdba" from the combo chooses the logon privilege.
		connectionProperties.put("internal_logon", (String) connectAsCombo.getSelectedItem());

		ods = new OracleDataSource();

		ods.setConnectionProperties(connectionProperties);

		ods.setDriverType("thin");
		ods.setServerName(hostField.getText());
		ods.setDatabaseName(databaseField.getText());
		// Integer.valueOf parses the port text, for example "1521", into the number that
		// setPortNumber needs.
		ods.setPortNumber(Integer.valueOf(portField.getText()));
		ods.setUser(userField.getText());
		ods.setPassword(String.valueOf(passwordField.getPassword()));

		conn = ods.getConnection();
		// Example: dbhost, ORCL and scott produce "dbhost:ORCL:scott", the same form as a
		// saved-connection key.
		displaystring = ods.getServerName() + ":" + ods.getDatabaseName() + ":" + ods.getUser();

	}

	/**
	 * Validates the OCI form and connects through the selected tnsnames.ora alias; an SQLException
	 * propagates to ociact1.
	 */
	public void ociconnectionProcess() throws SQLException {

		ErrorString = "";

		if (ocijtuser.getText().equals(""))
			ErrorString = ErrorString + " Username";

		if (ocijtpassword.getPassword().length == 0)
			ErrorString = ErrorString + " Password";

		if (!(ErrorString.equals(""))) { // Some fields are empty, display
											// notification error
			JOptionPane.showMessageDialog(new JFrame(), "Please enter values for - " + ErrorString);
			return;
		}

		// The driver looks for tnsnames.ora in this directory. For /u01/net/admin/tnsnames.ora it
		// is set to /u01/net/admin; the property applies to the whole JVM.
		System.setProperty("oracle.net.tns_admin", new java.io.File(tnsPath).getAbsoluteFile().getParent());
		Properties connectionProperties = new Properties();

		connectionProperties.put("user", ocijtuser.getText());
		connectionProperties.put("password", String.valueOf(ocijtpassword.getPassword()));
		connectionProperties.put("internal_logon", (String) ocijsconnectas.getSelectedItem());

		ods = new OracleDataSource();

		ods.setDriverType("thin");

		// The alias selected in the combo is resolved against the tnsnames.ora found in the
		// oracle.net.tns_admin directory.
		ods.setTNSEntryName((String) ocijcb.getSelectedItem());

		ods.setConnectionProperties(connectionProperties);

		conn = ods.getConnection();
		// Example: alias ORCL with user scott produces "ORCL:scott".
		displaystring = ods.getTNSEntryName() + ":" + ods.getConnectionProperties().get("user");

	}

	/**
	 * Loads a HelpSet from the class path
	 */
	public HelpSet getHelpSet(String helpsetname) {
		HelpSet helpset = null;
		ClassLoader cl = getClass().getClassLoader();

		try {
			// findHelpSet searches the class loader's resources for the name, so
			// help/connection/connection.hs must be on the class path; if lookup fails, a dialog
			// is shown and null is returned.
			URL url = HelpSet.findHelpSet(cl, helpsetname);
			helpset = new HelpSet(null, url);
		} catch (Exception ee) {
			JOptionPane.showMessageDialog(new JFrame(), ee.getMessage(), "HelpSet: " + helpsetname + " not found",
					JOptionPane.ERROR_MESSAGE);
		}
		return helpset;
	}

}
