/*
 * Main window: a top bar with exit, new-editor and new-administrator buttons and a connection-pool
 * panel, above a tabbed pane of editor and administrator tabs. layouttoppanel must run first,
 * since it creates the pool vectors, the hidden buttons and mainTabs that the other methods use.
 * The connections, connectionInfos, uncommittedStatements and connectionPoolNames vectors are kept
 * in step by position, and currentIndex picks the entry that getcommitconfirm and
 * performcloseconnection act on. Hidden buttons act as event channels: code calls doClick on them,
 * and tab panes hang listeners on them. Several methods are empty here and can be overridden.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import oracle.jdbc.pool.OracleDataSource;

public class dbcommon extends JFrame
{
	/**
	 * Position in the parallel connection vectors that getcommitconfirm and performcloseconnection
	 * act on.
	 */
	protected int currentIndex;

	/**
	 * Set by getcommitconfirm: true after a successful commit or rollback, false on Cancel or a
	 * failed commit; exitmethod stops disconnecting once it is false.
	 */
	private boolean transactionsCommitted;

	/**
	 * exitmethod keeps clicking tab close buttons only while this stays true.
	 */
	protected boolean exiting;

	protected boolean loadQueryTables;

	protected  String baseDir;
	
	protected  String appDataPath;
	
	protected  String fileDirectory;
	
	protected  String fileExtension;
	
	protected  String fileBackup;
	
	protected  String fileSuffix;
	
	protected  String connectString;
	
	private String spareT;
	
	private String spareU;
	
	private String spareV;
	
	private String spareW;	
	
	private String spareX;
	
	private String spareY;
	
	private String spareZ;	
	
	private String spareAa;	
	
	private String spareAb;
	
	private String spareAc;	
	
	private String spareAd;
	
	private String spareAe;
	
	private String spareAf;	
	
	private String spareAg;
	
	private String spareAh;	
	
	/**
	 * Text passed to showinstructions after each new editor or administrator tab.
	 */
	private String newUserInstructions;

	protected String newUserInstructionsEditor;	
	
	protected JButton connectButton;
	
	protected JButton disconnectButton;

	protected JButton reconnectButton;
	
	protected JButton exportButton;
	
	protected JButton importButton;

	protected JButton helpButton;

	protected JButton compareButton;

	/**
	 * Not placed in any panel; its listeners, from layouttoppanel and from every tab pane, run
	 * when it is clicked.
	 */
	protected JButton newEditorButton;

	protected JButton newAdministratorButton;

	private JButton closeButton;

	private JButton objectButton;

	private JButton toolsButton;

	protected JPanel mainPanel;
	
	private JPanel exitPanel;
	
	protected JPanel connectionPoolPanel;

	protected JTabbedPane mainTabs;

	protected exp exportFrame;

	protected imp importFrame;

	protected expdp exportPumpFrame;

	protected impdp importPumpFrame;

	protected compare compareFrame;

	protected changecursor cursorHelper = new changecursor();

	private buildconstraints constraintsBuilder;

	protected updatesetting updateSettings;

	protected checkversion versionChecker;

	private editor editorFrame;

	protected zenreRa adminFrame;
	
	protected connectionFrame connectionDialogOne;

	protected connectionFrame connectionDialogTwo;

	protected Vector connections;

	protected JComboBox connectionSelector;

	/**
	 * One entry per connection; each entry is a list whose element 1 is the list of statement
	 * strings not yet committed.
	 */
	protected ArrayList uncommittedStatements = new ArrayList();

	/**
	 * Close buttons of open tabs in opening order; exitmethod clicks entry 0 until the list is
	 * empty, so each close action has to remove its own button.
	 */
	protected ArrayList tabComponents = new ArrayList();

	protected OracleDataSource primaryDataSource;
	
	protected OracleDataSource secondaryDataSource;
	
	protected Vector connectionInfos;

	protected Connection primaryConnection;

	protected Connection secondaryConnection;

	/**
	 * Display names of pool connections; tab panes copy it into their combos, and
	 * performcloseconnection rebuilds connectionSelector from it.
	 */
	protected Vector connectionPoolNames;	

	private dbcommon$connecteditorpane editorPane;

	private dbcommon$connectadministratorpane administratorPane;
	
	
	/**
	 * Empty; layouttoppanel builds the window.
	 */
	public dbcommon()
	{
	}
	
	
	public void displaymenu()
	{
		JMenuBar menubar = new JMenuBar();
		JMenu menu = new JMenu("Session");
		menu.setMnemonic('S');
		JMenuItem menuitem = new JMenuItem("New Editor");
		menuitem.addActionListener(new NewEditorButtonListener(this));
		// getKeyStroke(code, 2) means Ctrl plus the key with that virtual key code: 79 is O, 68 D,
		// 84 T, 73 I, 82 R, 88 X.
		menuitem.setAccelerator(KeyStroke.getKeyStroke(79, 2));
		menu.add(menuitem);
		menuitem = new JMenuItem("New Administrator");
		menuitem.addActionListener(new NewAdministratorButtonListener(this));
		menuitem.setAccelerator(KeyStroke.getKeyStroke(68, 2));
		menu.add(menuitem);
		menuitem = new JMenuItem("Connect");
		menuitem.addActionListener(new ButtonLClickListener(this));
		menuitem.setAccelerator(KeyStroke.getKeyStroke(84, 2));
		menu.add(menuitem);
		menuitem = new JMenuItem("Disconnect");
		menuitem.addActionListener(new ButtonMClickListener(this));
		menuitem.setAccelerator(KeyStroke.getKeyStroke(73, 2));
		menu.add(menuitem);
		menuitem = new JMenuItem("Re-connect");
		menuitem.addActionListener(new ButtonNClickListener(this));
		menuitem.setAccelerator(KeyStroke.getKeyStroke(82, 2));
		menu.add(menuitem);
		menuitem = new JMenuItem("Exit");
		menuitem.addActionListener(new ExitActionListener3(this));
		menuitem.setAccelerator(KeyStroke.getKeyStroke(88, 2));
		menu.add(menuitem);
		JMenu menu1 = new JMenu("Edit");
		menu1.setMnemonic('E');
		// DefaultEditorKit actions work on the focused text component, so these items act on
		// whichever text area has focus.
		menuitem = new JMenuItem(new javax.swing.text.DefaultEditorKit.CutAction());
		menuitem.setText("Cut");
		// 88, 67 and 86 are X, C and V, giving Ctrl+X, Ctrl+C and Ctrl+V.
		menuitem.setAccelerator(KeyStroke.getKeyStroke(88, 2));
		menu1.add(menuitem);
		menuitem = new JMenuItem(new javax.swing.text.DefaultEditorKit.CopyAction());
		menuitem.setText("Copy");
		menuitem.setAccelerator(KeyStroke.getKeyStroke(67, 2));
		menu1.add(menuitem);
		menuitem = new JMenuItem(new javax.swing.text.DefaultEditorKit.PasteAction());
		menuitem.setText("Paste");
		menuitem.setAccelerator(KeyStroke.getKeyStroke(86, 2));
		menu1.add(menuitem);
		menuitem = new JMenuItem("Refresh");
		menuitem.addActionListener(new RevalidateRepaintListener(this));
		menu1.add(menuitem);
		JMenu menu2 = new JMenu("Tools");
		menu2.setMnemonic('T');
		menuitem = new JMenuItem("Export");
		menuitem.addActionListener(new ExpCreateListener(this));
		menu2.add(menuitem);
		menuitem = new JMenuItem("Import");
		menuitem.addActionListener(new ImpCreateListener(this));
		menu2.add(menuitem);
		menuitem = new JMenuItem("Data Pump Export");
		menuitem.addActionListener(new DataPumpExportMenuListener(this));
		menu2.add(menuitem);
		menuitem = new JMenuItem("Data Pump Import");
		menuitem.addActionListener(new DataPumpImportMenuListener(this));
		menu2.add(menuitem);
		menuitem = new JMenuItem("Compare schemas");
		menuitem.addActionListener(new CompareSchemasMenuListener(this));
		menu2.add(menuitem);
		JMenu menu3 = new JMenu("Help");
		menu3.setMnemonic('H');
		// Hook for extra items in Session, Edit and Help; it is empty here, so Help stays empty
		// unless overridden.
		getappspecificmenu(menu, menu1, menu3);
		menubar.add(menu);
		menubar.add(menu1);
		menubar.add(menu2);
		menubar.add(menu3);
		setJMenuBar(menubar);	
	}
	

	public void layouttoppanel()
	{
		String s2;
		String s4 = "Application Data";
		newUserInstructions = "Instructions for new users:\n\nTo connect to a database,click on \"connect\" button in the connection pool.\nOnce connected,the connection will be available in the \"connected to\" drop down list\nof Editor even though you dont see it. (It is at the bottom of the list)\n\nTo use this connection, simply click on  \"connected to\" drop down list in Editor\nand select this connection";
		newUserInstructionsEditor = "Instructions for new users:\n\nThe connection you just made is now available in the \"connected to\" drop down list\nof Editor/Administrator/Monitor even though you dont see it. (It is at the bottom of the list)\n\nTo use this connection, simply click on  \"connected to\" drop down list in Editor, Administrator or Monitor\nand select this connection";
		exitPanel = new JPanel();
		// Resolved relative to this class's package.
		ImageIcon imageicon = new ImageIcon(getClass().getResource("exit.png"));
		JButton jbutton = new JButton(imageicon);
		jbutton.setPreferredSize(new Dimension(25, 25));
		jbutton.setMargin(new Insets(0, 0, 0, 0));
		jbutton.setToolTipText("Exit the application");
		// Every button action is wrapped by cursorHelper.createListener with this frame as the
		// first argument.
		jbutton.addActionListener(cursorHelper.createListener(this, new ExitActionListener3(this)));
		exitPanel.add(jbutton);
		JButton jbutton1 = new JButton("New Editor");
		jbutton1.addActionListener(cursorHelper.createListener(this, new NewEditorButtonListener(this)));
		exitPanel.add(jbutton1);
		JButton jbutton2 = new JButton("New Administrator");
		jbutton2.addActionListener(cursorHelper.createListener(this, new NewAdministratorButtonListener(this)));
		exitPanel.add(jbutton2);	
		connectionPoolPanel = new JPanel();
		connectButton = new JButton("Connect");
		connectButton.setToolTipText("Connect to a database. Once connected,the connection is added to the connection pool");
		connectButton.addActionListener(cursorHelper.createListener(this, new ConnectButtonListener(this)));
		connectButton.setMargin(new Insets(0, 0, 0, 0));
		connectionPoolPanel.add(connectButton);
		// The pool vectors are created here, so any code that reads them has to run after
		// layouttoppanel.
		connectionPoolNames = new Vector();
		connections = new Vector();
		connectionInfos = new Vector();
		connectionSelector = new JComboBox();
		connectionPoolPanel.add(connectionSelector);
		disconnectButton = new JButton("Disconnect");
		disconnectButton.setToolTipText("Disconnect the selected connection");
		disconnectButton.addActionListener(cursorHelper.createListener(this, new DisconnectButtonListener(this)));
		disconnectButton.setMargin(new Insets(0, 0, 0, 0));
		connectionPoolPanel.add(disconnectButton);
		reconnectButton = new JButton("Re-connect");
		reconnectButton.setToolTipText("Re-connect the selected connection if disconnected in the background");
		reconnectButton.addActionListener(cursorHelper.createListener(this, new ReconnectButtonListener(this)));
		reconnectButton.setMargin(new Insets(0, 0, 0, 0));
		connectionPoolPanel.add(reconnectButton);
		connectionPoolPanel.setBorder(new TitledBorder(new LineBorder(Color.black, 1), "Connection Pool"));
		((FlowLayout)connectionPoolPanel.getLayout()).setVgap(0);
		// Never shown; each tab pane registers a remove-connection listener on it, and
		// performcloseconnection clicks it to tell every open pane.
		closeButton = new JButton();
		JPanel jpanel = new JPanel();
		jpanel.setLayout(new BorderLayout());
		jpanel.add(exitPanel, "West");
		jpanel.add(connectionPoolPanel, "East");
		((BorderLayout)jpanel.getLayout()).setHgap(200);
		mainTabs = new JTabbedPane();
		mainTabs.setPreferredSize(new Dimension(1100, 560));
		// On Windows XP the shared application data folder has a localized name
		s2 = Locale.getDefault().getLanguage();
		// On XP the folder name depends on the language: for example German gives
		// ALLUSERSPROFILE\Anwendungsdaten, and any language not listed keeps "Application Data".
		if (System.getProperty("os.name").equals("Windows XP"))
			if (s2.equals("en"))
				s4 = "Application Data";
			else
			if (s2.equals("de"))
				s4 = "Anwendungsdaten";
			else
			if (s2.equals("it"))
				s4 = "Dati applicazioni";
			else
			if (s2.equals("es"))
				s4 = "Datos de programa";
			else
			if (s2.equals("pl"))
				s4 = "Dane aplikacji";
		// Vista uses ALLUSERSPROFILE itself; every other OS name appends a backslash and s4. If
		// the variable is unset, String.valueOf turns null into the text "null".
		if (System.getProperty("os.name").equals("Windows Vista"))
			appDataPath = System.getenv("ALLUSERSPROFILE");
		else
			appDataPath = (new StringBuilder(String.valueOf(System.getenv("ALLUSERSPROFILE")))).append("\\").append(s4).toString();
		// Called after appDataPath is set, so an override can use it.
		performreadupdatecheck();
		// These buttons are not added to any panel here; they are passed to tab frames or clicked
		// in code, so their listeners run only through doClick.
		exportButton = new JButton();
		exportButton.addActionListener(cursorHelper.createListener(this, new ExportButtonHandler(this)));
		newEditorButton = new JButton();
		newEditorButton.addActionListener(cursorHelper.createListener(this, new NewEditorButtonHandler(this)));
		newAdministratorButton = new JButton();
		newAdministratorButton.addActionListener(cursorHelper.createListener(this, new RevalidateRepaintListener(this)));
		compareButton = new JButton();
		compareButton.addActionListener(cursorHelper.createListener(this, new RevalidateRepaintListener(this)));
		toolsButton = new JButton();
		toolsButton.addActionListener(cursorHelper.createListener(this, new RevalidateRepaintListener(this)));
		objectButton = new JButton();
		objectButton.addActionListener(cursorHelper.createListener(this, new RevalidateRepaintListener(this)));
		importButton = new JButton();
		importButton.addActionListener(cursorHelper.createListener(this, new ImpdpStartListener(this)));
		helpButton = new JButton();
		helpButton.addActionListener(cursorHelper.createListener(this, new HelpButtonHandler(this)));
		displaymenu();
		GridBagLayout gridbaglayout = new GridBagLayout();
		mainPanel = new JPanel(gridbaglayout);
		GridBagConstraints gridbagconstraints = new GridBagConstraints();
		constraintsBuilder = new buildconstraints();
		gridbaglayout.setConstraints(jpanel, constraintsBuilder.setconstraints(0, 0, 1, 1, 1.0D, 1.0D, "N", "LS", 0, 0, 0, 0));
		mainPanel.add(jpanel);
		gridbagconstraints = constraintsBuilder.setconstraints(0, 1, 1, 10, 1.0D, 10D, "B", "S", 0, 0, 0, 0);
		gridbaglayout.setConstraints(mainTabs, gridbagconstraints);
		mainPanel.add(mainTabs);
		getContentPane().add(mainPanel);
		setIconImage((new ImageIcon(getClass().getResource("ssicon.png"))).getImage());
		// Runs before pack and setVisible, so an override can change settings before the window
		// first appears.
		readpreferences();
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		// 0 is DO_NOTHING_ON_CLOSE, so closing the window runs only DbCommonCloseListener.
		setDefaultCloseOperation(0);
		addWindowListener(new DbCommonCloseListener(this));
	}

	
	public void neweditor()
	{
		editorFrame = new editor(connectString, baseDir, appDataPath, exportButton, "adm");
		// Adding at the current count puts the new tab last, so i is its index.
		int i = mainTabs.getTabCount();
		mainTabs.add(editorFrame.mainpane, i);
		// The pane receives the shared newEditorButton and the hidden closeButton and adds
		// listeners to both.
		editorPane = new dbcommon$connecteditorpane(this, newEditorButton, closeButton, editorFrame);
		editoraction(editorFrame, editorPane);
		// Replaces the plain tab title with the pane, so the tab header holds the connection combo
		// and the close button.
		mainTabs.setTabComponentAt(i, editorPane);
		mainTabs.setSelectedIndex(i);
		// Registers the close button so exitmethod can close this tab.
		tabComponents.add(editorPane.tabComponent);
		showinstructions(newUserInstructions);
	}

	
	public void newadministrator()
	{	
		// Overwrites the field, so only the most recent administrator frame stays referenced here.
		adminFrame = new zenreRa(baseDir, appDataPath, exportButton, "adm", compareButton, objectButton, toolsButton);
		int i = mainTabs.getTabCount();
		mainTabs.add(adminFrame.mainPane2, i);
		administratorPane = new dbcommon$connectadministratorpane(this, newEditorButton, closeButton, adminFrame);
		administratoraction(adminFrame, administratorPane);
		mainTabs.setTabComponentAt(i, administratorPane);
		mainTabs.setSelectedIndex(i);
		// Registers the close button so exitmethod can close this tab.
		tabComponents.add(administratorPane.tabComponent);
		showinstructions(newUserInstructions);
	}

	
	public void newmonitor()
	{		
	}

	
	public void getappspecificmenu(JMenu jmenu, JMenu jmenu1, JMenu jmenu2)
	{		
	}	
	
	
	public void readpreferences()
	{		
	}

	
	public void performreadupdatecheck()
	{
	}	

	
	public void setconnectionpreferences(Connection connection1)
	{		
	}
	
	
	public void editoraction(final editor editorFrame, final dbcommon$connecteditorpane connecteditorpane)
	{
		connecteditorpane.tabComponent.addActionListener(new EditorTabCloseListener(this, editorFrame, connecteditorpane));
	}

	
	public void administratoraction(final zenreRa adminFrame, final dbcommon$connectadministratorpane connectadministratorpane)
	{
		connectadministratorpane.tabComponent.addActionListener(new AdminTabCloseListener(this, adminFrame, connectadministratorpane));
	}

	
	public void showinstructions(String s)
	{
	}
	

	/**
	 * Looks the help set up through this class's loader; any exception is printed to standard
	 * output and null is returned.
	 */
	public HelpSet getHelpSet(String s)
	{
		HelpSet helpset = null;
		ClassLoader classloader = getClass().getClassLoader();
		try
		{
			URL url = HelpSet.findHelpSet(classloader, s);
			helpset = new HelpSet(null, url);
		}
		catch(Exception exception)
		{
			System.out.println((new StringBuilder("HelpSet: ")).append(exception.getMessage()).toString());
			System.out.println((new StringBuilder("HelpSet: ")).append(s).append(" not found").toString());
		}
		return helpset;
	}


	public void getcommitconfirm()
	{
		JFrame jframe = new JFrame();
		jframe.setIconImage((new ImageIcon(getClass().getResource("ssicon.png"))).getImage());
		GridBagLayout gridbaglayout = new GridBagLayout();
		JPanel jpanel = new JPanel(gridbaglayout);
		JTextArea jtextarea = new JTextArea();
		JScrollPane jscrollpane = new JScrollPane(jtextarea);
		jtextarea.setColumns(50);
		jtextarea.setRows(20);
		jtextarea.append("The following statements have not been committed for this connection\n\n");
		// The loop body sits in the for header: it appends element 1 of the current connection's
		// entry, one statement per line.
		for (Iterator iterator = ((ArrayList)((ArrayList)uncommittedStatements.get(currentIndex)).get(1)).iterator(); iterator.hasNext(); jtextarea.append((new StringBuilder(String.valueOf((String)iterator.next()))).append("\n").toString()));
		jtextarea.setEditable(false);
		JOptionPane joptionpane = new JOptionPane(jscrollpane);
		String as[] = {
			"Commit", "Rollback", "Cancel"
		};
		joptionpane.setOptions(as);
		// createDialog returns a modal dialog, so show() blocks until the user picks an option or
		// closes it.
		JDialog jdialog = joptionpane.createDialog(jframe, "There are uncommitted transactions");
		jdialog.show();
		// Holds the chosen option string; if the dialog was closed without a choice, no branch
		// matches and transactionsCommitted keeps its value.
		Object obj = joptionpane.getValue();
		if(as[0].equals(obj))
		{
			// The connection is closed only if the commit succeeds; a failed commit sets the flag
			// false, which stops exitmethod's loop.
			try
			{
				((Connection)connections.get(currentIndex)).commit();
				transactionsCommitted = true;
				performcloseconnection();
			}
			catch(SQLException sqlexception)
			{
				JOptionPane.showMessageDialog(new JFrame(), sqlexception.getMessage(), "Database error", 0);
				transactionsCommitted = false;
			}
		} else
		if(as[1].equals(obj))
		{
			try
			{
				((Connection)connections.get(currentIndex)).rollback();
				transactionsCommitted = true;
			}
			catch(SQLException sqlexception1)
			{
				JOptionPane.showMessageDialog(new JFrame(), sqlexception1.getMessage(), "Database error", 0);
			}
			// Runs whether or not the rollback succeeded.
			performcloseconnection();
		} else
		if(as[2].equals(obj))
			transactionsCommitted = false;
		return;
	}
	

	public void performcloseconnection()
	{
		// If close throws, nothing is removed, so the vectors stay in step.
		try
		{
			((Connection)connections.get(currentIndex)).close();
			// The same index is removed from each parallel vector so later positions still line
			// up.
			connectionInfos.remove(currentIndex);
			connections.remove(currentIndex);
			uncommittedStatements.remove(currentIndex);
			// Clicked before the name leaves connectionPoolNames, so pane listeners still see the
			// old list at currentIndex.
			closeButton.doClick();
			connectionPoolNames.remove(currentIndex);
			// The selector gets a new model built from the shortened name list.
			DefaultComboBoxModel defaultcomboboxmodel = new DefaultComboBoxModel(connectionPoolNames);
			connectionSelector.setModel(defaultcomboboxmodel);
			connectionPoolPanel.revalidate();
			connectionPoolPanel.repaint();
		}
		catch(SQLException sqlexception)
		{
			JOptionPane.showMessageDialog(new JFrame(), sqlexception.getMessage(), "Database error", 0);
		}
		return;
	}
	

	// Disconnects every connection, then closes every tab; stops as soon as the user cancels
	public void exitmethod()
	{	
		// The loop body is in the header: each disconnectButton click is expected to drop one
		// connection. It ends when no uncommitted entries remain, or when a handler sets
		// transactionsCommitted false, as Cancel in getcommitconfirm does.
		for(transactionsCommitted = true; uncommittedStatements.size() > 0 && transactionsCommitted; disconnectButton.doClick());
		if(transactionsCommitted)
		{
			// Always clicks entry 0. The loop ends when the list is empty, or when a close action
			// clears exiting.
			for(exiting = true; tabComponents.size() > 0 && exiting; ((dbcommon$buttonTabComponent)tabComponents.get(0)).doClick());
			if(exiting)
				System.exit(0);
		}
		return;
	}

}
