/*
 * Builds a Swing SQL editor panel that splits the editor text into SQL and PL/SQL statements and
 * runs them on a JDBC connection away from the event thread. The constructor lays out the toolbar,
 * the editor pane, the execute buttons and a split pane whose lower half holds an output tab and a
 * messages tab, then applies stored preferences. runsql checks that there is text and a
 * connection, has preparesql fill statementList with one five-element entry per statement, and
 * starts a processInbackground worker whose done() turns the collected result vectors and messages
 * into tabs. preparesql first records where block comments, line comments and quoted strings lie,
 * so that checkcomments can reject semicolons and BEGIN or END keywords found inside them while
 * getendstring and getendlocation look for the end of a PL/SQL unit. finishup clears the panel's
 * references when its tab closes, and done() returns early once outputTabs is null.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.RowSorter;
import javax.swing.SwingWorker;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.undo.UndoManager;

import oracle.jdbc.pool.OracleDataSource;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

public class editor extends JPanel {


		JFrame frame;
	    JPanel topPanel;
	    JPanel outputPanel;
	    private JPanel spacerPanel;
	    JPanel toolbar;
	    private JPanel buttonPanel;
	    private JPanel extraPanel;
	    JPanel contentPanel;
	    private JPanel maxRowsPanel;
	    JPanel wrapperPanel;
	    JPanel editorPanel;
	    JPanel sparePanel;
	    public JPanel mainpane;
	    /**
	     * Number of statements the last run executed; done() copies it from the worker, which
	     * counts each statement that did not throw.
	     */
	    int executionCount;
	    int pendingCount;
	    int rowCount;
	    private GridBagLayout mainLayout;
	    private GridBagLayout topLayout;
	    private GridBagLayout outputLayout;
	    private GridBagLayout spareLayout;
	    GridBagLayout toolbarLayout;
	    private GridBagLayout buttonLayout;
	    private GridBagLayout unusedLayout;
	    GridBagLayout editorLayout;
	    GridBagConstraints constraints;
	    JTextPane editorPane;
	    private JLabel maxRowsLabel;
	    JLabel statusLabel;
	    JTextField searchField;
	    JTextArea messageArea;
	    private JScrollPane editorScroll;
	    JScrollPane messageScroll;
	    JTabbedPane outputTabs;
	    JTabbedPane resultTabs;
	    JCheckBox stopOnErrorBox;
	    JCheckBox serverOutputBox;
	    /**
	     * Result sets of the latest run, replaced wholesale in done() by the worker's own vector;
	     * each element is the vector from getlimitedrows with the statement's SQL text appended as
	     * its last element.
	     */
	    public Vector sqldata; 
	    /**
	     * Message texts of the latest run, also replaced in done(), which joins them into
	     * messageArea with a blank line after each entry.
	     */
	    Vector pendingMessages;
	    JButton executeAllButton;
	    JButton executeSelectedButton;
	    JButton explainPlanButton;
	    JButton saveButton;
	    JButton openButton;
	    JButton printButton;
	    JButton historyButton;
	    JButton iconButton;
	    private JButton undoButton;
	    private JButton redoButton;
	    JButton debugModeButton;
	    private JButton unusedButton;
	    private JButton spareButton;
	    JButton openProgramButton;
	    JButton auxButton;
	    JButton findReplaceButton;
	    JButton insertTemplateButton;
	    JButton auxButtonTwo;
	    private JButton changeRowsButton;
	    JButton minimizeButton;
	    JButton maximizeButton;
	    JButton commitButton;
	    JButton rollbackButton;
	    private JButton selectAllButton;
	    JButton gotoLineButton;
	    private JButton copyButton;
	    private JButton cutButton;
	    private JButton pasteButton;
	    JButton spareButtonTwo;
	    JButton spareButtonThree;
	    private JButton beautifyButton;
	    Connection savedConnection;
	    /**
	     * Connection every statement runs on; runsql refuses to start while it is null, and
	     * applyreadeditorpreferences pushes the auto-commit, read-only and isolation settings onto
	     * it when it is non-null at that call.
	     */
	    public Connection conn;
	    ArrayList savedStatements;
	    /**
	     * Grows by the full editor text on every runsql call that passes the empty-text and
	     * connection checks, even when preparesql then rejects the text.
	     */
	    ArrayList executedTexts = new ArrayList<>();
	    /**
	     * One ArrayList per statement built by preparesql: index 0 is the statement type, 1 the
	     * object type, 2 the owner, 3 the object name and 4 the SQL text to run; runsql clears it
	     * before each preparesql call and the worker iterates it.
	     */
	    ArrayList statementList = new ArrayList<>();
	    /**
	     * Used by querytable.loadschema; the worker keeps its own runners instead of this one.
	     */
	    protected runSQLselect selectRunner = new runSQLselect();
	    /**
	     * The worker of the most recent runsql call; each call replaces it with a new one.
	     */
	    protected editor.processInbackground backgroundTask;
	    protected runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();
	    buildconstraints constraintBuilder;
	    readeditorpreferences editorPreferences;
	    private readadmpreferences adminPreferences;
	    private saveJTable tableSaver;
	    historylist historyView;
	    debugmode debugMode;
	    openprogram programOpener;
	    inserttemplate templateInserter;
	    changecursor cursorChanger = new changecursor();
	    /**
	     * Names the button that started the run; preparesql branches on the literals "jbexecute",
	     * "jbexecuteselected" and "jbexplainplan".
	     */
	    String action;
	    String statusText;
	    String errorText;
	    String connectionName;
	    private String lastTitle;
	    /**
	     * Scratch slot for the keyword getprogram matched while preparesql classifies a CREATE or
	     * plain statement.
	     */
	    private String programType;
	    /**
	     * jbclosetabaction compares the editor text against this and updates it after writing a
	     * file; it starts empty, so any non-empty text counts as changed at close time.
	     */
	    String savedText;
	    String savedFileName;
	    String preferencesPath;
	    JFileChooser fileChooser;
	    private DefaultStyledDocument styledDocument;
	    public JButton preferenceexit;
	    RowSorter rowSorter;
	    JSplitPane splitPane;
	    private ImageIcon saveIcon;
	    private ImageIcon printIcon;
	    private ImageIcon openIcon;
	    private ImageIcon undoIcon;
	    private ImageIcon redoIcon;
	    private ImageIcon spareIcon;
	    private ImageIcon spareIconTwo;
	    private ImageIcon openProgramIcon;
	    private ImageIcon findReplaceIcon;
	    private ImageIcon maximizeIcon;
	    private ImageIcon minimizeIcon;
	    private ImageIcon commitIcon;
	    private ImageIcon rollbackIcon;
	    private ImageIcon selectAllIcon;
	    private ImageIcon gotoLineIcon;
	    private ImageIcon copyIcon;
	    private ImageIcon cutIcon;
	    private ImageIcon pasteIcon;
	    private ImageIcon beautifyIcon;
	    boolean open;
	    UndoManager undoManager;
	    public OracleDataSource ods;
	    private CallableStatement callStatementOne;
	    private CallableStatement callStatementTwo;
	    private boolean busy;
	    private boolean cancelled;
	    private boolean running;
	    private boolean stopped;
	    boolean inBackground;
	    /**
	     * Stays false from the start of runsql until the run's done() finishes, which sets it true
	     * as its last step.
	     */
	    boolean resultsReady;
	    /**
	     * Result of jbclosetabaction: true when the tab may close, false when the user cancelled
	     * or saving failed.
	     */
	    public boolean closeeditor;
	    private GraphicsEnvironment graphicsEnv;
	    GraphicsDevice screenDevice;
	    Frame parentFrame;
	    Window parentWindow;
	    public static final int delay = 250;
	    final JLabel executingLabel = new JLabel("Executing SQL statement....Please wait");
	    Object[] terminateOptions = new Object[]{"Terminate"};
	    JFrame waitFrame = new JFrame();
	    int spareCount;
	    /**
	     * Side panel placed beside the editor by loadquerytables, which disposes of any previous
	     * one first.
	     */
	    private editor.querytable queryTable;
	    /**
	     * SQL texts of INSERT, UPDATE and DELETE statements run while auto-commit is off; the
	     * worker appends them and empties the list when a COMMIT or ROLLBACK statement runs.
	     */
	    public ArrayList sqlcommitlist = new ArrayList<>();

	       /**
	        * Creates every component, wires the buttons to listener objects that receive this
	        * editor, places the components with GridBagLayout and ends by applying the editor
	        * preferences, which must come after editorPane and maxRowsLabel exist.
	        */
	       public editor(String editorcontents,String connectionName,String preferencesPath, JButton preferenceexit, String title)
	       {

	       //  instantiate super 
	            super(); 
	            
	            // Set false by jbclosetabaction once the tab has been torn down.
	            open=true;
	            this.connectionName = connectionName;
	            this.preferencesPath = preferencesPath;
	            savedText = "";
	      //set up grid bag layouts to the various panels with specified components

	    	this.preferenceexit = preferenceexit;
	    	// The caller supplies this button; pressing it reaches this editor through
	    	// PreferenceExitListener.
	    	this.preferenceexit.addActionListener(new PreferenceExitListener(this));	        
	    	
	        this.mainLayout = new GridBagLayout();
	        this.mainpane = new JPanel(this.mainLayout);        
	        this.toolbarLayout = new GridBagLayout();
	        this.toolbar = new JPanel(this.toolbarLayout);
	        this.unusedLayout = new GridBagLayout();
	        new JPanel(unusedLayout);	        	       	        	
	        this.topLayout = new GridBagLayout();
	        this.topPanel = new JPanel(this.topLayout);	       	        
	        this.editorLayout = new GridBagLayout();
	        this.editorPanel = new JPanel(this.editorLayout);		        
	        this.buttonLayout = new GridBagLayout();
	        this.buttonPanel = new JPanel(this.buttonLayout);		
	        resultTabs = new JTabbedPane();	        
	        this.outputLayout = new GridBagLayout();
	        this.outputPanel = new JPanel(this.outputLayout);        
	        this.messageArea = new JTextArea();        
	        this.messageScroll = new JScrollPane(this.messageArea);	        
	        outputTabs = new JTabbedPane();	        
	        this.editorPane = new JTextPane();	        
	        this.editorScroll = new JScrollPane(this.editorPane);	        
	        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);	       
	        // Icons are looked up with getResource relative to this class's package, so each image
	        // file must sit beside editor.class on the classpath.
	        openIcon  = new ImageIcon(this.getClass().getResource("open.png"));	        
	        this.openButton = new JButton(this.openIcon);	        
	        // A 25 by 25 size with zero margins keeps the icon buttons square and packed tightly
	        // in the toolbar.
	        this.openButton.setPreferredSize(new Dimension(25,25));
	        this.openButton.setMargin(new Insets(0,0,0,0));
	        this.openButton.setToolTipText("Open SQL file (Alt f)");	        
	        this.openButton.addActionListener(cursorChanger.createListener(this.mainpane,new OpenFileListener(this)));	        
	        this.openButton.setMnemonic(KeyEvent.VK_F);	        
	        saveIcon  = new ImageIcon(this.getClass().getResource("save.png"));	        
	        this.saveButton = new JButton(this.saveIcon);	        
	        this.saveButton.setPreferredSize(new Dimension(25,25));
	        this.saveButton.setMargin(new Insets(0,0,0,0));
	        this.saveButton.setToolTipText("Save editor contents (Alt s)");	        
	        this.saveButton.addActionListener(cursorChanger.createListener(this.mainpane,new SaveFileListener(this)));	        
	        this.saveButton.setMnemonic(KeyEvent.VK_S);	        	        
	        printIcon  = new ImageIcon(this.getClass().getResource("print.png"));	        
	        this.printButton = new JButton(this.printIcon);	        
	        this.printButton.setPreferredSize(new Dimension(25,25));
	        this.printButton.setMargin(new Insets(0,0,0,0));
	        this.printButton.setToolTipText("Print editor contents (Alt t)");	        
	        this.printButton.addActionListener(cursorChanger.createListener(this.mainpane,new PrintListener(this)));		        
	        this.printButton.setMnemonic(KeyEvent.VK_T);
	        selectAllIcon = new ImageIcon(this.getClass().getResource("selectall.png"));
	        selectAllButton = new JButton(this.selectAllIcon);
	        selectAllButton.setPreferredSize(new Dimension(25,25));
	        selectAllButton.setMargin(new Insets(0,0,0,0));
	        selectAllButton.setToolTipText("Select all (Ctrl a)");	        
	        selectAllButton.addActionListener(new SelectAllListener(this));
	        copyIcon = new ImageIcon(this.getClass().getResource("copy.png"));
	        copyButton = new JButton(this.copyIcon);
	        copyButton.setPreferredSize(new Dimension(25,25));
	        copyButton.setMargin(new Insets(0,0,0,0));
	        copyButton.setToolTipText("Copy (Ctrl c)");	        
	        copyButton.addActionListener(new CopyListener(this));
	        cutIcon = new ImageIcon(this.getClass().getResource("cut.png"));
	        cutButton = new JButton(this.cutIcon);
	        cutButton.setPreferredSize(new Dimension(25,25));
	        cutButton.setMargin(new Insets(0,0,0,0));
	        cutButton.setToolTipText("Cut (Ctrl x)");	        
	        cutButton.addActionListener(new CutListener(this));
	        pasteIcon = new ImageIcon(this.getClass().getResource("paste.png"));
	        pasteButton = new JButton(this.pasteIcon);
	        pasteButton.setPreferredSize(new Dimension(25,25));
	        pasteButton.setMargin(new Insets(0,0,0,0));
	        pasteButton.setToolTipText("Paste (Ctrl v)");	        
	        pasteButton.addActionListener(new PasteListener(this));
	        gotoLineIcon = new ImageIcon(this.getClass().getResource("gotoline.png"));
	        gotoLineButton = new JButton(this.gotoLineIcon);
	        gotoLineButton.setPreferredSize(new Dimension(25,25));
	        gotoLineButton.setMargin(new Insets(0,0,0,0));
	        gotoLineButton.setToolTipText("Go to line (Ctrl a)");
	        gotoLineButton.addActionListener(new GoToLineListener(this)); 	        	   
	        // Created before applyreadeditorpreferences attaches the undo listener to the
	        // document.
	        this.undoManager = new UndoManager();	       	       
	        undoIcon  = new ImageIcon(this.getClass().getResource("undo.png"));	        
	        undoButton  = new JButton(this.undoIcon);	        
	        this.undoButton.setPreferredSize(new Dimension(25,25));
	        this.undoButton.setMargin(new Insets(0,0,0,0));
	        this.undoButton.setToolTipText("Undo last change (Alt u)");	        
	        this.undoButton.addActionListener(new UndoListener(this));       
	        this.undoButton.setMnemonic(KeyEvent.VK_U);        
	        redoIcon  = new ImageIcon(this.getClass().getResource("redo.png"));        
	        this.redoButton  = new JButton(this.redoIcon);	        
	        this.redoButton.setPreferredSize(new Dimension(25,25));
	        this.redoButton.setMargin(new Insets(0,0,0,0));
	        this.redoButton.setToolTipText("Redo last change (Alt r)");	        
	        this.redoButton.addActionListener(new RedoListener(this));	        
	        this.redoButton.setMnemonic(KeyEvent.VK_R);	        
	        this.historyButton = new JButton("history");	        
	        this.historyButton.setToolTipText("history of executed statements in this session (Alt h)");	        
	        this.historyButton.addActionListener(cursorChanger.createListener(this.mainpane,new HistoryListener(this)));	        
	        this.historyButton.setMnemonic(KeyEvent.VK_H);	        
	        this.insertTemplateButton = new JButton("insert template");	        
	        this.insertTemplateButton.setToolTipText("insert pre-created templates (Alt i)");	        
	        this.insertTemplateButton.addActionListener(cursorChanger.createListener(this.mainpane,new InsertTemplateListener(this)));	        
	        this.insertTemplateButton.setMnemonic(KeyEvent.VK_I);	        
	        this.debugModeButton = new JButton("switch to debug mode");	        
	        this.debugModeButton.setToolTipText("switch to debug mode (Alt m)");  
	        this.debugModeButton.addActionListener(cursorChanger.createListener(this.mainpane,new DebugModeListener(this))); 	        
	        this.debugModeButton.setMnemonic(KeyEvent.VK_M); 	        
	        this.iconButton  = new JButton();	        
	        this.iconButton.addActionListener(cursorChanger.createListener(this.mainpane,new UnnamedButtonListener(this))); 	        
	        this.auxButtonTwo = new JButton();	        
	        this.auxButtonTwo.addActionListener(cursorChanger.createListener(this.mainpane,new AuxButtonListener(this))); 	 
	        openProgramIcon = new ImageIcon(this.getClass().getResource("openprogram.png"));
	        this.openProgramButton = new JButton(this.openProgramIcon);
	        this.openProgramButton.setPreferredSize(new Dimension(25,25));
	        this.openProgramButton.setMargin(new Insets(0,0,0,0));
	        this.openProgramButton.setToolTipText("Open PL/SQL program from database (Alt p)");
	        this.openProgramButton.addActionListener(cursorChanger.createListener(this.mainpane,new OpenProgramListener(this)));       
	        this.openProgramButton.setMnemonic(KeyEvent.VK_P);              
	        this.auxButton = new JButton();	        
	        this.auxButton.addActionListener(cursorChanger.createListener(this.mainpane,new AuxButtonTwoListener(this))); 	 
	        findReplaceIcon = new ImageIcon(this.getClass().getResource("findandreplace.png"));
	        this.findReplaceButton = new JButton(this.findReplaceIcon);
	        this.findReplaceButton.setPreferredSize(new Dimension(25,25));
	        this.findReplaceButton.setMargin(new Insets(0,0,0,0));
	        this.findReplaceButton.setToolTipText("find/replace in this editor (Alt d)");
	        this.findReplaceButton.addActionListener(cursorChanger.createListener(this.mainpane,new FindReplaceListener(this)));       
	        this.findReplaceButton.setMnemonic(KeyEvent.VK_D);      
	        beautifyIcon = new ImageIcon(this.getClass().getResource("beautify.png"));
	        this.beautifyButton = new JButton(this.beautifyIcon);
	        this.beautifyButton.setPreferredSize(new Dimension(25,25));
	        this.beautifyButton.setMargin(new Insets(0,0,0,0));
	        this.beautifyButton.setToolTipText("Beautify the selected SQL or all of it (Alt b)");
	        this.beautifyButton.addActionListener(cursorChanger.createListener(this.mainpane,new BeautifyListener(this)));       
	        this.beautifyButton.setMnemonic(KeyEvent.VK_B);     
	        this.graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
	        this.screenDevice = graphicsEnv.getDefaultScreenDevice();
	        maximizeIcon = new ImageIcon(this.getClass().getResource("maximize.png"));
	        this.maximizeButton = new JButton(this.maximizeIcon);
	        this.maximizeButton.setPreferredSize(new Dimension(25,25));
	        this.maximizeButton.setMargin(new Insets(0,0,0,0));
	        this.maximizeButton.setToolTipText("Maximize editor view (Alt e)");
	        // Maximize and minimize pass this panel itself to cursorChanger, while most other
	        // buttons pass mainpane.
	        this.maximizeButton.addActionListener(cursorChanger.createListener(this,new MaximizeListener(this)));       
	        this.maximizeButton.setMnemonic(KeyEvent.VK_E);      
	        minimizeIcon = new ImageIcon(this.getClass().getResource("minimize.png"));
	        this.minimizeButton = new JButton(this.minimizeIcon);
	        this.minimizeButton.setPreferredSize(new Dimension(25,25));
	        this.minimizeButton.setMargin(new Insets(0,0,0,0));
	        this.minimizeButton.setToolTipText("Reduce editor view (Alt g)");
	        this.minimizeButton.addActionListener(cursorChanger.createListener(this,new MinimizeListener(this)));       
	        this.minimizeButton.setMnemonic(KeyEvent.VK_G);           
	        executeAllButton = new JButton("execute all");	        
	        executeAllButton.setToolTipText("Execute all SQL and PL/SQL statements in editor (Alt a) - Hint:end each statement with semicolon");	        
	        // Execute all registers ExecuteAllListener directly, unlike execute selected and
	        // explain plan, whose listeners go through cursorChanger.
	        executeAllButton.addActionListener(new ExecuteAllListener(this));	        
	        executeAllButton.setMnemonic(KeyEvent.VK_A);
	        commitIcon = new ImageIcon(this.getClass().getResource("commit.png"));
	        this.commitButton = new JButton(this.commitIcon);
	        this.commitButton.setPreferredSize(new Dimension(25,25));
	        this.commitButton.setMargin(new Insets(0,0,0,0));
	        this.commitButton.setToolTipText("Commit (Alt o)");
	        this.commitButton.addActionListener(cursorChanger.createListener(this.mainpane,new CommitListener(this)));       
	        this.commitButton.setMnemonic(KeyEvent.VK_O);	        	        
	        rollbackIcon = new ImageIcon(this.getClass().getResource("rollback.png"));
	        this.rollbackButton = new JButton(this.rollbackIcon);
	        this.rollbackButton.setPreferredSize(new Dimension(25,25));
	        this.rollbackButton.setMargin(new Insets(0,0,0,0));
	        this.rollbackButton.setToolTipText("Rollback (Alt k)");
	        this.rollbackButton.addActionListener(cursorChanger.createListener(this.mainpane,new RollbackListener(this)));       
	        this.rollbackButton.setMnemonic(KeyEvent.VK_K);	        
	        executeSelectedButton = new JButton("execute selected");	        
	        executeSelectedButton.setToolTipText("Execute selected SQL and PL/SQL statements in editor (Alt l) - Hint:end each statement with semicolon");	        
	        executeSelectedButton.addActionListener(cursorChanger.createListener(this.mainpane,new ExecuteSelectedListener(this)));	        
	        executeSelectedButton.setMnemonic(KeyEvent.VK_L);	              
	        explainPlanButton = new JButton("explain plan");	        
	        explainPlanButton.setToolTipText("Generate explain plan of selected statement (Alt p)");	        
	        explainPlanButton.addActionListener(cursorChanger.createListener(this.mainpane,new ExplainPlanListener(this)));	        
	        explainPlanButton.setMnemonic(KeyEvent.VK_P);
	        stopOnErrorBox = new JCheckBox("Stop on error    ");	        
	        stopOnErrorBox.setToolTipText("When executing multiple statements,stop execution if any one fails");
	        serverOutputBox = new JCheckBox("Server output on"); 
            serverOutputBox.setToolTipText("display output for certain procedures and packages that do not in usually");
            maxRowsPanel = new JPanel();
            // Read here so maxRowsLabel can show the limit; applyreadeditorpreferences reads the
            // preferences again at the end of the constructor.
            this.editorPreferences = new readeditorpreferences(this.connectionName,this.preferencesPath);
	        this.maxRowsLabel = new JLabel("         Maximum rows displayed:" + Integer.toString(this.editorPreferences.maxRows));
	        this.changeRowsButton = new JButton("change");
	        this.changeRowsButton.setToolTipText("Change the maximum number of rows displayed");
	        this.changeRowsButton.addActionListener(cursorChanger.createListener(this.maxRowsPanel,new ChangeRowsListener(this)));
	        this.changeRowsButton.setMargin(new Insets(0,0,0,0));
	        maxRowsPanel.add(this.maxRowsLabel);
	        maxRowsPanel.add(this.changeRowsButton);
	        // The cast holds because a JPanel built with no layout argument uses FlowLayout; a
	        // vertical gap of 0 keeps the row-limit strip thin.
	        FlowLayout flowLayout = (FlowLayout)maxRowsPanel.getLayout();
	        flowLayout.setVgap(0);
	        //assemble the top panel's contents from the various components defined earlier
	        this.constraints = new GridBagConstraints();    
	        this.constraintBuilder = new buildconstraints(); 
	        // Toolbar entries get first arguments 0 through 17 in the order they are added, each
	        // with a second argument of 0.
	        this.constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.openButton, this.constraints);
	        this.toolbar.add(this.openButton);
	        this.constraints = constraintBuilder.setconstraints(1, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.openProgramButton, this.constraints);
	        this.toolbar.add(this.openProgramButton);
	        this.constraints = constraintBuilder.setconstraints(2, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.saveButton, this.constraints);
	        this.toolbar.add(this.saveButton);
	        this.constraints = constraintBuilder.setconstraints(3, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.printButton, this.constraints);
	        this.toolbar.add(this.printButton);
	        this.constraints = constraintBuilder.setconstraints(4, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.selectAllButton, this.constraints);
	        this.toolbar.add(this.selectAllButton);
	        this.constraints = constraintBuilder.setconstraints(5, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.copyButton, this.constraints);
	        this.toolbar.add(this.copyButton);
	        this.constraints = constraintBuilder.setconstraints(6, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.cutButton, this.constraints);
	        this.toolbar.add(this.cutButton);
	        this.constraints = constraintBuilder.setconstraints(7, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.pasteButton, this.constraints);
	        this.toolbar.add(this.pasteButton);
	        this.constraints = constraintBuilder.setconstraints(8, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.gotoLineButton, this.constraints);
	        this.toolbar.add(this.gotoLineButton);
	        this.constraints = constraintBuilder.setconstraints(9, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.undoButton, this.constraints);
	        this.toolbar.add(this.undoButton);
	        this.constraints = constraintBuilder.setconstraints(10, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.redoButton, this.constraints);
	        this.toolbar.add(this.redoButton);
	        this.constraints = constraintBuilder.setconstraints(11, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.findReplaceButton, this.constraints);
	        this.toolbar.add(this.findReplaceButton);
	        // add with a constraints object hands them to the GridBagLayout directly, the same
	        // outcome as the setConstraints-then-add pairs around it.
	        this.toolbar.add(this.beautifyButton, constraintBuilder.setconstraints(12, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0));
	        this.constraints = constraintBuilder.setconstraints(13, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.historyButton, this.constraints);
	        this.toolbar.add(this.historyButton);
	        this.constraints = constraintBuilder.setconstraints(14, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.insertTemplateButton, this.constraints);
	        this.toolbar.add(this.insertTemplateButton);
	        this.constraints = constraintBuilder.setconstraints(15, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.debugModeButton, this.constraints);
	        this.toolbar.add(this.debugModeButton);
	        this.constraints = constraintBuilder.setconstraints(16, 0, 1, 1, 0.0, 0.0, "N", "E", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.maximizeButton, this.constraints);
	        this.toolbar.add(this.maximizeButton);
	        this.constraints = constraintBuilder.setconstraints(17, 0, 1, 1, 0.0, 0.0, "N", "E", 0, 0, 0, 0);
	        this.toolbarLayout.setConstraints(this.minimizeButton, this.constraints);
	        this.toolbar.add(this.minimizeButton);
	        // Starts hidden, so only maximize shows at first.
	        this.minimizeButton.setVisible(false);
	        this.constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.topLayout.setConstraints(this.toolbar, this.constraints);
	        this.topPanel.add(this.toolbar);	        
	        // The 0.85 here pairs with the 0.15 that loadquerytables gives the table panel it adds
	        // to the same editorPanel.
	        this.constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 0.85, 1.0, "B", "LS", 0, 0, 0, 0);
	        this.editorLayout.setConstraints(this.editorScroll, this.constraints);
	        this.editorPanel.add(this.editorScroll);
	        this.constraints = constraintBuilder.setconstraints(0, 1, 10, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
	        this.topLayout.setConstraints(this.editorPanel, this.constraints);
	        this.topPanel.add(this.editorPanel);	        
	        this.constraints = constraintBuilder.setconstraints(0, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.buttonLayout.setConstraints(this.executeAllButton, this.constraints);
	        this.buttonPanel.add(this.executeAllButton);
	        this.constraints = constraintBuilder.setconstraints(1, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.buttonLayout.setConstraints(this.commitButton, this.constraints);
	        this.buttonPanel.add(this.commitButton);
	        this.constraints = constraintBuilder.setconstraints(2, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.buttonLayout.setConstraints(this.rollbackButton, this.constraints);
	        this.buttonPanel.add(this.rollbackButton);
	        this.constraints = constraintBuilder.setconstraints(3, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.buttonLayout.setConstraints(this.executeSelectedButton, this.constraints);
	        this.buttonPanel.add(this.executeSelectedButton);
	        this.constraints = constraintBuilder.setconstraints(4, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.buttonLayout.setConstraints(this.explainPlanButton, this.constraints);
	        this.buttonPanel.add(this.explainPlanButton);
	        this.constraints = constraintBuilder.setconstraints(5, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.buttonLayout.setConstraints(this.stopOnErrorBox, this.constraints);
	        this.buttonPanel.add(this.stopOnErrorBox);
	        this.constraints = constraintBuilder.setconstraints(6, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.buttonLayout.setConstraints(this.serverOutputBox, this.constraints);
	        this.buttonPanel.add(this.serverOutputBox);
	        this.constraints = constraintBuilder.setconstraints(0, 2, 1, 1, 0.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.topLayout.setConstraints(this.buttonPanel, this.constraints);
	        this.topPanel.add(this.buttonPanel);
	        this.splitPane.setTopComponent(this.topPanel);
	        this.constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
	        this.outputLayout.setConstraints(this.outputTabs, this.constraints);
	        this.outputPanel.add(this.outputTabs);
	        // Tab order matters: done() selects index 0 for output and index 1 for messages.
	        this.resultTabs.addTab("output", this.outputPanel);
	        this.resultTabs.addTab("messages", this.messageScroll);
	        this.splitPane.setBottomComponent(this.resultTabs);
	        this.splitPane.setContinuousLayout(true);
	        this.splitPane.setDividerSize(5);
	        // Divider placed 330 pixels from the top, giving the editor the upper part of the
	        // split.
	        this.splitPane.setDividerLocation(330);	
	        this.constraints = constraintBuilder.setconstraints(0, 3, 3, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
	        this.mainLayout.setConstraints(this.splitPane, this.constraints);
	        this.mainpane.add(this.splitPane);
	        this.constraints = constraintBuilder.setconstraints(0, 4, 1, 1, 1.0, 0.0, "N", "LS", 0, 0, 0, 0);
	        this.mainLayout.setConstraints(this.maxRowsPanel, this.constraints);
	        this.mainpane.add(this.maxRowsPanel);	        
	        // Last step because it swaps the editor's document and updates maxRowsLabel, both of
	        // which must already exist.
	        this.applyreadeditorpreferences();
	        this.editorPane.requestFocusInWindow();        

}

	       

/**
 * Rereads the preferences and applies them to the editor pane, the row-limit label and, if already
 * connected, the connection.
 */
public void applyreadeditorpreferences()

{
String savedtext;

// Preferences are reread from connectionName and preferencesPath on every call, replacing the
// object the constructor built.
this.editorPreferences = new readeditorpreferences(this.connectionName,this.preferencesPath);
// The text is saved first because setStyledDocument replaces the document and would drop it.
savedtext = this.editorPane.getText();
this.editorPane.setBackground(this.editorPreferences.backgroundcolor);
this.editorPane.setStyledDocument(editorPreferences.sl);
// The undo listener has to be added to the newly installed document, since listeners belong to a
// document rather than to the pane.
this.editorPane.getDocument().addUndoableEditListener(new UndoableEditListener2(this));
// The text is restored after the listener is attached, so the restore itself fires undoable-edit
// events to it.
this.editorPane.setText(savedtext);
this.maxRowsLabel.setText(" Maximum rows displayed:" + Integer.toString(this.editorPreferences.maxRows));
try
{
// On the constructor's call conn is still null, so these settings reach the database only when
// this runs after a connection is assigned.
if (conn != null)
{	
	this.conn.setAutoCommit(this.editorPreferences.autoCommit);
	this.conn.setReadOnly(this.editorPreferences.readOnly);
	this.conn.setTransactionIsolation(this.editorPreferences.isolationLevel);		
}
}
catch (SQLException e)
{
	// An SQLException from any of the three setters shows its message and skips the setters after
	// it.
	JFrame f=new JFrame();
	JOptionPane.showMessageDialog(f,e.getMessage(),"Database error",JOptionPane.ERROR_MESSAGE); 		
}
}
	       

/**
 * Starts a run for the given action: rejects empty text or a missing connection with a warning,
 * lets preparesql build statementList, and only when it returns 0 starts the timer and background
 * worker. Returns at once; results arrive later through processInbackground.done().
 */
public void runsql(String action) {
	
		if (this.editorPane.getText()==null || this.editorPane.getText().isEmpty())
		{
			JFrame f=new JFrame();
			JOptionPane.showMessageDialog(f,"Editor is empty","Editor is empty",JOptionPane.WARNING_MESSAGE); 		
			return;
		}
		
		if (this.conn == null)
		{                	
	    	JFrame f=new JFrame();
			JOptionPane.showMessageDialog(f,"Editor not connected to a database\nSelect a connection from the \"Connected to\" drop down list","Editor not connected",JOptionPane.WARNING_MESSAGE); 		
			return ;
		}

this.action = action;

this.resultsReady=false;
this.statementList.clear();
// Recorded before parsing, so the kept texts include ones that preparesql later rejects.
this.executedTexts.add(this.editorPane.getText());
// preparesql returns 1 after it has already shown its own error dialog, in which case nothing
// runs.
int error = this.preparesql();

if (error==0)
{	

	// BackgroundTimerTask is scheduled once, 250 ms later, on a java.util.Timer thread separate
	// from the worker.
	BackgroundTimerTask task=new BackgroundTimerTask(this);
    Timer timer=new Timer();
    timer.schedule(task,250);

    this.backgroundTask=new editor.processInbackground(this);

    this.backgroundTask.addPropertyChangeListener(
    		new BackgroundStatusListener(this,timer)
    	);

    // execute hands doInBackground to the SwingWorker thread pool and returns; done() later runs
    // on the event thread.
    this.backgroundTask.execute();
}	
return;
}

/**
 * Decides whether the tab may close, reporting the answer in closeeditor; when the text differs
 * from savedText it asks Yes, No or Cancel and, on Yes, writes the text to a chosen file. Each
 * path that closes calls finishup before setting open to false.
 */
public void jbclosetabaction()
{
	if (!(this.editorPane.getText().equals(this.savedText)))
	{
	JOptionPane optionPane=new JOptionPane("Editor content has changed. Save?");
	String[] opt={"Yes","No","Cancel"};
	optionPane.setOptions(opt);
	JDialog dialog=optionPane.createDialog(new JFrame(),"Confirm");
	// The dialog from createDialog is modal, so show blocks until a button is pressed or the
	// dialog is closed.
	dialog.show();
	// getValue holds the chosen option string; closing the dialog without a choice matches none of
	// the three options, leaving closeeditor as it was.
	Object response=optionPane.getValue();
	if (opt[0].equals(response))
	{
	this.fileChooser = new JFileChooser();
	// Cancelling the file chooser keeps the tab open through the else branch below.
	int r = this.fileChooser.showSaveDialog(null);

	if (r == JFileChooser.APPROVE_OPTION) {
	File file = this.fileChooser.getSelectedFile();
	java.io.FileWriter fw;
	try
	{
	 fw = new java.io.FileWriter(file);
	this.editorPane.write(fw);
	fw.close();
	// Updated only after the writer closes without error, so a failed save still counts as
	// unsaved.
	this.savedText = this.editorPane.getText();
	}
	catch (IOException ioe)
	{
	 JFrame f=new JFrame();
	 JOptionPane.showMessageDialog(f,ioe.getMessage(),"Error writing file",JOptionPane.ERROR_MESSAGE); 	 	 		
	 this.closeeditor = false;
	 return;
	}

	}
	else {this.closeeditor = false; return;}
	
	// closeeditor is set before finishup, which clears most fields but not this flag or open.
	this.closeeditor = true;
	this.finishup();
	this.open=false;
	}
	else if (opt[1].equals(response))
	{
	this.closeeditor = true;
	this.finishup();
	this.open=false;               		
	}
	else if (opt[2].equals(response))
	{this.closeeditor = false;}
	
	}	
	else
	{
	// Unchanged text closes straight away without a prompt.
	this.closeeditor = true;
	this.finishup();
	this.open=false;
	return;		
	}

}

                /**
                 * Turns the trimmed editor text, or the selection for execute selected and explain
                 * plan, into statementList entries; returns 0 on success and 1 after showing an
                 * error dialog. It first maps comment and string ranges, then walks the text from
                 * startpos, choosing for each statement how to find its end: a PL/SQL unit ends
                 * after its matching END;, other statements at the next semicolon outside any
                 * recorded range. Positions throughout are offsets into the trimmed text, not into
                 * the editor document.
                 */
                public int preparesql()
           	 {
          		
           	   String statement = "";
           		String text =null;
           		String regex=null;
           		// getprogram picks the longest matching prefix, so "PACKAGE BODY" wins over
           		// "PACKAGE" and "TYPE BODY" is matched whole.
           		String[] starttokens = {"PROCEDURE","FUNCTION","PACKAGE","PACKAGE BODY","TRIGGER","TYPE BODY"};
           		String[] objtokens = {"DIRECTORY","LIBRARY","OPERATOR","INDEXTYPE","CONTEXT"};
           		// Likewise "DESCRIBE" beats "DESC" and "EXECUTE" beats "EXEC".
           		String[] tokens = {"SELECT","INSERT","UPDATE","DELETE","COMMIT","ROLLBACK","DROP","DESCRIBE","DESC","EXECUTE","EXEC"};
           		
           		// For any other action value statement stays empty, which yields a single entry
           		// with empty type and empty SQL text that the worker skips.
           		if (this.action == "jbexecute")
           		{
           			statement =this.editorPane.getText();
               	}
               	else if (this.action=="jbexecuteselected"||this.action=="jbexplainplan")
               	{
               		// getSelectedText returns null when nothing is selected.
               		if (this.editorPane.getSelectedText()==null)
               		{
               			JFrame f=new JFrame();
           				JOptionPane.showMessageDialog(f,"Please select SQL to execute","Execution error",JOptionPane.WARNING_MESSAGE); 		
           				return 1;	
               		}
               		statement =this.editorPane.getSelectedText();
               	}
           	
           		// Trimming means every position below is relative to the trimmed text.
           		text=statement.trim();
          
           		// Each done flag turns 1 once that kind of construct has no further occurrence;
           		// the loop below runs until all six are 1.
           		int mcstartdone=0;
           		int mcenddone=0;
           		int lcdone=0;
           		int lcenddone=0;
           		int quotedone=0;
           		int quoteenddone=0;
           		int mcstartindex=0;
           		int mcendindex=0;
           		int lcstartindex=0;
           		int lcendindex=0;
           		int quotestartindex=0;
           		int quoteendindex=0;
           		int preindex=0;
           		ArrayList multiarray = new ArrayList<>();
           		ArrayList singlearray = new ArrayList<>();
           		ArrayList quotearray = new ArrayList<>();
           		
           		// record the ranges of multi-line comments, line comments and quoted strings
           		while (mcstartdone==0 || mcenddone==0 ||lcdone==0 ||
           				lcenddone==0||quotedone==0||quoteenddone==0)
           		  {
           			// Each pass looks for the next start of each kind from preindex, keeps the one
           			// that begins first, finds its end and moves preindex there, so a "--" inside
           			// a string or a quote inside a comment is not taken as a start. Example "x :=
           			// '--'; -- c": the quote at 5 precedes the "--" found at 6, so the range [5,8]
           			// is stored; the next pass finds "--" at 11 and stores [12,15].
           			if (mcstartdone==0)
           				{
           				try
          	      			{
           					regex="/\\*";
            				Pattern pattern=Pattern.compile(regex,Pattern.DOTALL );        			
        			    	Matcher matcher=pattern.matcher(text);        			  
        			    	boolean found=matcher.find(preindex);
        			    	if (found == false)
        			    		{
           						mcstartdone=1;
           						mcenddone=1;
        			    		}
        			    	else
        			    	{mcstartindex=matcher.start()+1;}
           					}
           				catch (IllegalStateException exception)
           					{
           					mcstartdone=1;
           					mcenddone=1;
           					}
          	      		catch (IndexOutOfBoundsException exception)
           					{
           					mcstartdone=1;
           					mcenddone=1;
           					}
           				catch (PatternSyntaxException exception)
           					{}
           				}
      			
           			if (lcdone==0)
       				{
       				try
      	      			{
       					// lcstartindex likewise points one past the first dash.
       					regex="--";
        				Pattern pattern=Pattern.compile(regex);        			
    			    	Matcher matcher=pattern.matcher(text);        			  
    			    	boolean found=matcher.find(preindex);
    			    	if (found == false)
    			    		{
       						lcdone=1;
       						lcenddone=1; 			    		}
    			    	else
    			    		{lcstartindex=matcher.start()+1;}
       					}
       				catch (IllegalStateException exception)
       					{
       					lcdone=1;
       					lcenddone=1;
       					}
      	      		catch (IndexOutOfBoundsException exception)
       					{
       					lcdone=1;
       					lcenddone=1;
       					}
       				catch (PatternSyntaxException exception)
       					{}
       				}
           			
           			
           			if (quotedone==0)
           				{
           				try
          	      			{
           					regex="'";
            				Pattern pattern=Pattern.compile(regex);        			
        			    	Matcher matcher=pattern.matcher(text);        			  
        			    	// Searching from preindex+1 steps past the closing quote that the
        			    	// previous quote range left in preindex, so it is not read as a new
        			    	// opening quote; quotestartindex keeps the quote's own position.
        			    	boolean found=matcher.find(preindex + 1);
        			    	if (found == false)
        			    		{
           						quotedone=1;
           						quoteenddone=1;
        			    		}
        			    	else
        			    	{quotestartindex=matcher.start();}
           					}
           				catch (IllegalStateException exception)
           					{
           					quotedone=1;
           					quoteenddone=1;
           					}
          	      		catch (IndexOutOfBoundsException exception)
           					{
           					quotedone=1;
           					quoteenddone=1;
           					}
           				catch (PatternSyntaxException exception)
           					{}
           				}
           			
           			
           			// Picks which still-open kind starts first; a kind whose flag is 1 drops out
           			// of the comparison, and comment stays empty when all three are done.
           			String comment="";
           			if (mcstartdone==1 && lcdone==1 && quotedone==1)
           			{comment = "";}
           			else if (mcstartdone==1 && lcdone==1 && quotedone==0)
           			{comment = "quote";}
           			else if (mcstartdone==1 && lcdone==0 && quotedone==1)
           			{comment = "linecomment";}
           			else if (mcstartdone==0 && lcdone==1 && quotedone==1)
           			{comment = "multicomment";}
           			else if (mcstartdone==1 && lcdone==0 && quotedone==0)
           			{
           				if (lcstartindex>quotestartindex)
           				{comment="quote";}
           				else if (lcstartindex<quotestartindex)
           				{comment="linecomment";}
           			}
           			else if (mcstartdone==0 && lcdone==1 && quotedone==0)
           			{
           				if (mcstartindex>quotestartindex)
           				{comment="quote";}
           				else if (mcstartindex<quotestartindex)
           				{comment="multicomment";}
           			}
           			else if (mcstartdone==0 && lcdone==0 && quotedone==1)
           			{
           				if (mcstartindex>lcstartindex)
           				{comment="linecomment";}
           				else if (mcstartindex<lcstartindex)
           				{comment="multicomment";}
           			}
           			else if (mcstartdone==0 && lcdone==0 && quotedone==0)
           			{
           				if (mcstartindex>lcstartindex)
           				{
           					if (lcstartindex>quotestartindex)
           					{comment="quote";}
           					else if (lcstartindex<quotestartindex)
           					{comment="linecomment";}
           			}
           				else if (mcstartindex<lcstartindex)
           				{
           					if (mcstartindex>quotestartindex)
           					{comment="quote";}
           					else if (mcstartindex<quotestartindex)
           					{comment="multicomment";}
           			}
           			}
           			if (comment.equals("multicomment"))
           			{
           				try
  	      	   			{
  	      	   			regex="\\*/";
  	      	   			Pattern pattern=Pattern.compile(regex,Pattern.DOTALL );	  	      	   
  	      	   			Matcher matcher=pattern.matcher(text);        			  
  	      	   			boolean found=matcher.find(mcstartindex);
  	      	   			if (found == false)
  	      	   			{
  	      	   			mcenddone=1;
  	      	   			mcstartdone=1;
  	      	   			}
  	      	   			else 
  	      	   			{
  	      	   				preindex=matcher.start();
  	      	   				ArrayList<Integer> arr1 = new ArrayList();
  	      	   				arr1.add(mcstartindex);
  	      	   				arr1.add(matcher.start());  	      			
  	      	   				multiarray.add(arr1);
  	      	   			}  	      	   			
  	      	   			}
  	      	   	    catch (IllegalStateException exception)
  	       	   			{
  	      	   			mcenddone=1;
  	      	   			mcstartdone=1;
  	       	   			}
  	      	   		catch (IndexOutOfBoundsException exception)
  	       	   			{
  	      	   			mcenddone=1;
  	      	   			mcstartdone=1;
  	       	   			}			
  	      	   		catch (PatternSyntaxException exception)	      	   			
  	       	   			{}
           			}
           			else if (comment.equals("linecomment"))
           			{
           				try
  	      	   			{
  	      	   			  // A line comment ends at the next newline or, on the last line, at the
  	      	   			  // end of the text, where $ matches; preindex then sits at that newline
  	      	   			  // or at the text's length.
  	      	   			  regex= "(\\n|$)";
  	      	   			  Pattern pattern=Pattern.compile(regex);	  	      	   
  	      	   			  Matcher matcher=pattern.matcher(text);        			  
  	      	   			  boolean found=matcher.find(lcstartindex);
  	      	   			  if (found == false)
  	      	   			  	{
  	      	   				lcenddone=1;
  	      	   				lcdone=1;
  	      	   			  	}
  	      	   			  else 
  	      	   			  	{
  	      	   				preindex=matcher.start(); 
  	      	   				ArrayList<Integer> arr2 = new ArrayList();
  	      	   				arr2.add(lcstartindex);
  	      	   				arr2.add(matcher.start());  	      			
  	      	   				singlearray.add(arr2);
	      	   			  	}          	      	   			  		  	      	   			
  	      	   			  	
  	      	   			}
  	      	   	    catch (IllegalStateException exception)
  	       	   			{
  	      	   			lcenddone=1;
  	      	   			lcdone=1;
  	       	   			}
  	      	   		catch (IndexOutOfBoundsException exception)
  	       	   			{
  	      	   			lcenddone=1;
  	      	   			lcdone=1;
  	       	   			}			
  	      	   		catch (PatternSyntaxException exception)	      	   			
  	       	   			{}
           			}
           			else if (comment.equals("quote"))
           			{
           				try
  	      	   			{
           					regex="'";
             				Pattern pattern=Pattern.compile(regex);        			
         			    	Matcher matcher=pattern.matcher(text);        			  
         			    	boolean found=matcher.find(quotestartindex + 1);
         			    	if (found == false)
         			    		{
            						quoteenddone=1;
            						quotedone=1;
         			    		}
         			    	else
         			    	{
                				// Moving preindex to the closing quote makes the next pass search
                				// after it.
                				preindex=matcher.start();
	      	   			  		ArrayList<Integer> arr3 = new ArrayList();
	      	   			  		arr3.add(quotestartindex);
	      	   			  		arr3.add(matcher.start());  	      			
	      	   			  		quotearray.add(arr3);
         			    	}
            					}
             				catch (IllegalStateException exception)
             					{
            					quotedone=1;
            					quoteenddone=1;
             					}
            	      		catch (IndexOutOfBoundsException exception)
             					{
                        	quotedone=1;
                        	quoteenddone=1;
             					}
             				catch (PatternSyntaxException exception)
             					{}
           			}
           			}//end of loop
            	   		
           		// eflag marks where the current statement ends: the index of its terminating
           		// semicolon, a position just past a PL/SQL END;, or -1 when the statement runs to
           		// the end of the text.
           		int eflag=0,startpos=0,endpos=0,length=0;
           		
           		// Explain plan splits at every semicolon indexOf finds and keeps only SELECT,
           		// INSERT, UPDATE and DELETE statements.
           		if (this.action=="jbexplainplan")
           			{
           			while (eflag!=-1)
              		 	 		{
              			 String object_type="", program_owner="", object_name="", sqltext="";
              			 ArrayList arraylist = new ArrayList();
              			 
              			 eflag=text.toUpperCase().indexOf(";",startpos);

              			 statement=text.substring(startpos);
              			 statement=statement.trim();
              			 String temp=statement.trim().toUpperCase();
              			 if (temp.startsWith("SELECT") || temp.startsWith("INSERT") || temp.startsWith("UPDATE") || temp.startsWith("DELETE"))
              				 {
              				 // Each kept statement yields two entries: an "EXPLAIN PLAN" entry,
              				 // which the worker sends to executeupdate, followed by a "SELECT"
              				 // entry on DBMS_XPLAN.DISPLAY, which it runs through getlimitedrows
              				 // so the plan rows appear as a result tab.
              				 if (eflag==-1)
              				 	{
              				  	//be careful to leave a space at the end
              					sqltext = "EXPLAIN PLAN FOR " + text.substring(startpos).trim();
              					arraylist.add("EXPLAIN PLAN");
              					arraylist.add(object_type);
              					arraylist.add(program_owner);
              					arraylist.add(object_name);
              					arraylist.add(sqltext);
              					statementList.add(arraylist);
              					
              				 	}
              				 else
              				 	{
              					sqltext = "EXPLAIN PLAN FOR " + text.substring(startpos,eflag).trim();
              					arraylist.add("EXPLAIN PLAN");
              					arraylist.add(object_type);
              					arraylist.add(program_owner);
              					arraylist.add(object_name);
              					arraylist.add(sqltext);
              					statementList.add(arraylist);
              				 		
              				 	}
              			 
              			 sqltext="SELECT * FROM TABLE(DBMS_XPLAN.DISPLAY)";
              			 arraylist = new ArrayList();
              			 arraylist.add("SELECT");
              			 arraylist.add(object_type);
              			 arraylist.add(program_owner);
              			 arraylist.add(object_name);
              			 arraylist.add(sqltext);
              			 statementList.add(arraylist);
              			 
              				 }
              							
             		 
              			 // After the last statement eflag is -1, so startpos becomes 0 but the
              			 // loop ends.
              			 startpos=eflag+1;
              	 	 		}
           	
           			}
           		else
           		{
           	// Each pass classifies the statement starting at startpos by its first keyword and
           	// computes eflag; how startpos advances afterwards depends on the same classification,
           	// repeated at the bottom of the loop.
           	while (eflag!=-1)
           		 	 		{
           			 String program_owner="", program_type="",object_type="",object_name="",sqltext="";
           			 String variable="";
           			 ArrayList arraylist = new ArrayList();
           			
              		statement=text.substring(startpos);
             // An anonymous block ends after the END; matching its first BEGIN, found by
             // getendstring with an empty program name. A -1 result is not treated as an error
             // here: the block then runs to the end of the text.
             if((statement.trim()).toUpperCase().startsWith("BEGIN") || (statement.trim()).toUpperCase().startsWith("DECLARE"))
            	 {
            	 eflag=getendstring(text,startpos,"",new ArrayList<>(),multiarray,singlearray,quotearray);	            	
				   if (statement.trim().toUpperCase().startsWith("BEGIN"))
				   {program_type="BEGIN";}
				   else if (statement.trim().toUpperCase().startsWith("DECLARE"))
				   {program_type="DECLARE";}
            	 }
             else if ((statement.trim()).toUpperCase().startsWith("CREATE")) 
             {
       // substring(6) removes "CREATE"; the rest is the upper-cased remainder of the whole text,
       // which getprogram and getprogramname then examine.
       variable=statement.trim().toUpperCase().substring(6).trim();
       //CREATE can have OR REPLACE or just nothing . Code for both variations
       if (variable.startsWith("OR") && (variable.substring(2).trim()).startsWith("REPLACE"))
	       {
	       // Drops "OR" and then the seven letters of "REPLACE". For "CREATE OR REPLACE PACKAGE
	       // BODY pkg AS ..." this leaves "PACKAGE BODY PKG AS ...", and createtype becomes
	       // "PACKAGE BODY".
	       variable=variable.substring(2).trim().substring(7).trim();
	       String createtype=this.getprogram(variable, starttokens);
	       if (!(createtype.isEmpty()))
		       {
		       // getprogramname gets the text after the unit keyword and returns name, quoted flag
		       // and schema, of which indexes 0 and 2 go into the entry.
		       ArrayList programname=this.getprogramname(variable.substring(createtype.length()).trim(), createtype,multiarray,singlearray);
		       // A unit whose END cannot be found aborts the whole run, unlike an anonymous block.
		       int endstring=getendstring(text,startpos,createtype,programname,multiarray,singlearray,quotearray);
		       if (endstring==-1)
		       {
		    	   JFrame f=new JFrame();
		    	   JOptionPane.showMessageDialog(f,"END; statement not in the right format","Syntax error",JOptionPane.ERROR_MESSAGE);
		    	   return 1;
		       }
		       eflag=endstring;
		       object_type=createtype;
		       program_owner=(String) programname.get(2);
			   object_name=(String) programname.get(0);
		       }
	       else if (!(this.getprogram(variable, objtokens).isEmpty()))
	       {
	    	  boolean flag=true;
	    	  int startpos2=startpos,eflag2=0;
	    	  eflag=1;
	    	  // eflag is set to 1 only to enter the loop. A semicolon inside a comment or string
	    	  // makes checkcomments return true and the search resumes one character later;
	    	  // indexOf's -1 lies inside no range, so it ends the loop and the statement runs to
	    	  // the end of the text.
	    	  while (eflag!=-1 && flag ==true)
	    	  {
	    	   eflag2=text.toUpperCase().indexOf(";",startpos2);
	    	   flag=checkcomments(eflag2,multiarray,singlearray,quotearray);
	    	   if (flag==false)
	    	       {
	    		   eflag=eflag2;
	    	       }
	    	   startpos2=eflag2+1;
	    	  }
	       }
	       else
	       {
	    	  boolean flag=true;
	    	  int startpos2=startpos,eflag2=0;
	    	  eflag=1;
	    	  while (eflag!=-1 && flag ==true)
	    	  {
	    	   eflag2=text.toUpperCase().indexOf(";",startpos2);
	    	   flag=checkcomments(eflag2,multiarray,singlearray,quotearray);
	    	   if (flag==false)
	    	       {
	    		   eflag=eflag2;
	    	       }
	    	   startpos2=eflag2+1;
	    	  }
	       }
	       }
       else if (!(this.programType=this.getprogram(variable, starttokens)).isEmpty())
	       {
	       ArrayList programname=this.getprogramname(variable.substring(this.programType.length()).trim(), this.programType,multiarray,singlearray);
	       int endstring=getendstring(text,startpos,this.programType,programname,multiarray,singlearray,quotearray);
	       if (endstring==-1)
	       {
	    	   JFrame f=new JFrame();
	    	   JOptionPane.showMessageDialog(f,"END; statement not in the right format","Syntax Error",JOptionPane.ERROR_MESSAGE);
	    	   return 1;
	       }
	       eflag=endstring;
	       object_type=this.programType;
	       program_owner=(String) programname.get(2);
		   object_name=(String) programname.get(0);
	       }
       else
	       {
	         boolean flag=true;
	         int startpos2=startpos,eflag2=0;
	         eflag=1;
	         while (eflag!=-1 && flag ==true)
	         {
	        	 eflag2=text.toUpperCase().indexOf(";",startpos2);
	        	 flag=checkcomments(eflag2,multiarray,singlearray,quotearray);
	        	 if (flag==false)
	        	     {
	        		 eflag=eflag2;
	        	     }
	        	 startpos2=eflag2+1;
	         }
	       }
       // Every CREATE gets program_type CREATE; object_type holds the unit kind only for the
       // PL/SQL units handled above.
       program_type="CREATE";
             }
             else if ((statement.trim()).toUpperCase().startsWith("--"))
             	{
            	// A leading line comment ends at the first newline found from startpos+1; without
            	// one it runs to the end and eflag becomes -1 either way. The comment produces no
            	// entry.
            	try
  	      	   			{
            		regex="\n";
          			  	Pattern pattern=Pattern.compile(regex);        			
          			    Matcher matcher=pattern.matcher(text); 
            		regex="$";
            		Pattern pattern2=Pattern.compile(regex);        			
      			    Matcher matcher2=pattern2.matcher(text);           		
            		if (matcher.find(startpos+1) != false)
            			{eflag=matcher.start();}
            		else if (matcher2.find(startpos+1) != false)
            			{eflag=-1;}
            		else
            			{eflag=-1;}
  	      	   			}
  	      	   	    catch (IllegalStateException exception)
  	       	   			{
  	      	   			eflag = -1;
  	       	   			}
  	      	   		catch (IndexOutOfBoundsException exception)
  	       	   			{
	      	   			eflag = -1;
	       	   			}			
  	      	   		catch (PatternSyntaxException exception)	      	   			
  	       	   			{}
            	program_type="--";
             	}
             else if ((statement.trim()).toUpperCase().startsWith("/*"))
           	{
             try
	      	   			{
            regex="\\*/";
            Pattern pattern=Pattern.compile(regex,Pattern.DOTALL);        			
  			    Matcher matcher=pattern.matcher(text); 
            if (matcher.find(startpos+1) != false)
           		{
        		eflag=matcher.start()+1;
           		}
            else
           		{eflag=-1;}
	      	   			}		
	      	   	   catch (IllegalStateException exception)
	       	   			{
	      	   			eflag = -1;
	       	   			}
	      	   		catch (IndexOutOfBoundsException exception)
	       	   			{
  	      	   			eflag = -1;
	       	   			}	
	      	   		catch (PatternSyntaxException exception)	      	   			
	       	   			{}
            program_type="/*";	
           	}
             else if ((statement.trim()).toUpperCase().startsWith("/"))
           	{	
            program_type="/";
            // A lone slash gets eflag equal to startpos, giving an entry with empty SQL text,
            // which the worker skips; startpos then advances one character.
            eflag=startpos;
           	}
             else
          {  
            // Any other statement: a known leading keyword becomes program_type, otherwise it
            // stays empty, and either way the statement ends at the next semicolon outside
            // recorded ranges.
            variable=statement.trim().toUpperCase();
          	if (!(this.programType=this.getprogram(variable, tokens)).isEmpty())
    	       {
    	       program_type=this.programType;
    	       }
          	boolean flag=true;
        	 int startpos2=startpos,eflag2=0;
        	 eflag=1;
        	 while (eflag!=-1 && flag ==true)
        	 {
        		 eflag2=text.toUpperCase().indexOf(";",startpos2);
        		 flag=checkcomments(eflag2,multiarray,singlearray,quotearray);
        		 if (flag==false)
        		     {
        			 eflag=eflag2;
        		     }
        		 startpos2=eflag2+1;
        	 }
          }
        
          // length is the exclusive end for substring: the whole text for the last statement, the
          // semicolon's index for a plain statement so the semicolon is left out, and the position
          // after END; for a PL/SQL unit so its semicolon stays in.
          if (eflag==-1)
            	{
            	length=text.length();
            	}      
          else
      	{
          	if (program_type.equals("/*"))
          	{
          	length=eflag+1;
          	}
          	else
          	{
    	length=eflag;
    	    		}
          	}       
          
       // DESCRIBE and DESC are rewritten into a query on all_tab_cols and all_synonyms listing
       // column name, type, length, precision and scale in column order.
       if (program_type.equals("DESCRIBE") || program_type.equals("DESC"))
       {
    	   String temp="";
    	   if (program_type.equals("DESCRIBE"))
    	   {temp=text.substring(startpos,length).trim();
    	   // substring(9) removes "DESCRIBE" and the character after it; substring(5) below does
    	   // the same for "DESC". Example: "desc app.orders" leaves "app.orders", split at the dot
    	   // into schema APP and table ORDERS.
    	   temp=temp.substring(9).trim();
    	   }
    	   else if (program_type.equals("DESC"))
    	   {temp=text.substring(startpos,length).trim();
    	   temp=temp.substring(5).trim();
    	   }
    	   // Without a dot the table is matched by name alone in any schema, and synonyms by name
    	   // from any owner.
    	   if (temp.indexOf(".",0) != -1)
    	   {
    	   String schema=temp.substring(0,temp.indexOf(".",0)).trim().toUpperCase();
    	   String table=temp.substring(temp.indexOf(".",0)+1).trim().toUpperCase();
    	   sqltext="select column_name,DATA_TYPE,DATA_LENGTH,DATA_PRECISION,DATA_SCALE from " + 
    			   	"(SELECT a.column_id,a.COLUMN_NAME,a.DATA_TYPE,a.DATA_LENGTH,a.DATA_PRECISION,a.DATA_SCALE " + 
    	   			"FROM all_tab_cols a " +
    	   			"WHERE a.OWNER = '" + schema + "' AND a.TABLE_NAME = '" + table + "' \n" +
    	   			"UNION " +
    	   			"SELECT a.column_id,a.COLUMN_NAME,a.DATA_TYPE,a.DATA_LENGTH,a.DATA_PRECISION,a.DATA_SCALE " +
    	   			"FROM  all_tab_cols a, all_synonyms b " +
    	   			"where a.OWNER = b.TABLE_OWNER and a.table_name = b.table_name and (b.owner = '" + schema + "' or b.owner = 'PUBLIC' )" + 
    	   			"AND b.synonym_name = '" + table + "') ORDER BY COLUMN_ID ";  
    	   }
    	   else
    	   {
    	   String table=temp.toUpperCase();
    	   sqltext="select column_name,DATA_TYPE,DATA_LENGTH,DATA_PRECISION,DATA_SCALE from " + 
				"(SELECT a.column_id,a.COLUMN_NAME,a.DATA_TYPE,a.DATA_LENGTH,a.DATA_PRECISION,a.DATA_SCALE " + 
			"FROM all_tab_cols a " +
			"WHERE a.TABLE_NAME = '" + table + "' \n" +
			"UNION " +
			"SELECT a.column_id,a.COLUMN_NAME,a.DATA_TYPE,a.DATA_LENGTH,a.DATA_PRECISION,a.DATA_SCALE " +
			"FROM  all_tab_cols a, all_synonyms b " +
			"where a.OWNER = b.TABLE_OWNER and a.table_name = b.table_name " + 
			"and b.synonym_name = '" + table + "') ORDER BY COLUMN_ID "; 
    	   }
       }
       
       else if (program_type.equals("EXECUTE") || program_type.equals("EXEC"))
       {
    	   // EXECUTE and EXEC are wrapped in an anonymous block: "exec p(1)" becomes "BEGIN
    	   // p(1);END;". substring(8) and substring(5) drop the keyword and one following
    	   // character.
    	   String variable9="";
    	   if (program_type.equals("EXECUTE"))
    	   {variable9=text.substring(startpos,length).trim();
    	   variable9=variable9.substring(8).trim();
    	   }
    	   else if (program_type.equals("EXEC"))
    	   {variable9=text.substring(startpos,length).trim();
    	   variable9=variable9.substring(5).trim();}
    	   sqltext="BEGIN " + variable9 + ";END;";
       	}
       else
       	{sqltext=text.substring(startpos,length).trim();}
         
       // Leading comments are skipped; every other piece, including one with an empty type or
       // empty text, becomes an entry.
       if (!(program_type.equals("--") || program_type.equals("/*")))
       	{
         arraylist.add(program_type);
         arraylist.add(object_type);
         arraylist.add(program_owner);
	     arraylist.add(object_name);
         arraylist.add(sqltext);
         statementList.add(arraylist);
       	}
       	
             
           // For anonymous blocks and CREATE of a PL/SQL unit, eflag already lies after the END;,
           // so startpos takes it unchanged; other statements skip their semicolon with eflag+1.
           if((statement.trim()).toUpperCase().startsWith("BEGIN") || (statement.trim()).toUpperCase().startsWith("DECLARE"))
           	 {
        		   startpos=eflag;
           	 }
           else if ((statement.trim()).toUpperCase().startsWith("CREATE")) 
            {
      // The CREATE classification is repeated here to choose between those two advances.
      variable=statement.trim().toUpperCase().substring(6).trim();
      if (variable.startsWith("OR") && (variable.substring(2).trim()).startsWith("REPLACE"))
      	{variable=variable.substring(2).trim();
      	variable=variable.substring(7).trim();
      	if (!(this.programType=this.getprogram(variable, starttokens)).isEmpty())
           {startpos=eflag;}
      	else
      		{startpos=eflag+1;}
      	}
      else
      	{
      if (!(this.programType=this.getprogram(variable, starttokens)).isEmpty())
           {startpos=eflag;}
	   else
		{startpos=eflag+1;}
      	}
           	
            }
   
         else
        	{startpos=eflag+1;}
       
                 		 	 		}
           		}
 
  return 0;
          }
           	
                            /**
                             * Returns the longest token that text starts with, or an empty string
                             * when none does. It is a plain prefix test, so "PACKAGE BODY X"
                             * matches both "PACKAGE" and "PACKAGE BODY" and yields the latter.
                             */
                            public String getprogram(String text,String[] tokens)
           	   {
           	
           		String returnvalue="";
           		for (int i=0;i<tokens.length;i++)
                {
                if (text.startsWith(tokens[i]) && tokens[i].length() > returnvalue.length())
                {returnvalue=tokens[i];}
                }
           	   return returnvalue;   
           	   }
           
           
                              
                            /**
                             * Extracts the unit name from the text following its keyword and
                             * returns a three-element list: the name, "Y" or "N" for whether it
                             * was double-quoted, and the schema. The text is cut before IS, AS,
                             * AUTHID, RETURN or a parameter list, or for a trigger before BEFORE,
                             * AFTER or INSTEAD. Example: "APP.LOAD_DATA(P NUMBER) IS ..." is cut
                             * at " IS " to "APP.LOAD_DATA(P NUMBER)", then at "(" to
                             * "APP.LOAD_DATA", giving [LOAD_DATA, N, APP].
                             */
                            public ArrayList getprogramname(String text,String program,ArrayList multiarray,ArrayList singlearray)
         	{
         		String schemaname="";
         		ArrayList returnarray = new ArrayList();
         		if (program.equals("TRIGGER"))
         		{text=this.getregexstring(text,"(\\s+BEFORE\\s+|\\s+AFTER\\s+|\\s+INSTEAD\\s+)",false,multiarray,singlearray);}
         		else
         		{
         		String string1=this.getregexstring(text,"(\\s+IS\\s+|\\s+AS\\s+)",false,multiarray,singlearray);
         		String string2=this.getregexstring(string1,"\\s+AUTHID\\s+",false,multiarray,singlearray);
         		if (program.equals("FUNCTION"))
         		{string2=this.getregexstring(string2,"\\s+RETURN\\s+",false,multiarray,singlearray);}
         		// The DOTALL flag lets the parenthesised parameter list span lines.
         		text=this.getregexstring(string2,"\\(.*\\)",true,multiarray,singlearray);
         		}
         		// Any dot makes the part before the first dot the schema and the rest the name.
         		String regex=".*\\..*";
        			Pattern pattern=Pattern.compile(regex,Pattern.DOTALL);        			
    			    Matcher matcher=pattern.matcher(text);        			  
    			   if (matcher.matches())
    			   {
    			   schemaname=text.substring(0,text.indexOf("."));
    			   text=text.substring(text.indexOf(".")+1);	
    			   }
    			   else
    			   {
    			   	// With no dot the schema is the connection's user name from DatabaseMetaData.
    			   	try
	   					{
	       				DatabaseMetaData info=this.conn.getMetaData();
	       				schemaname=info.getUserName();
	   					}
	   					catch (SQLException e)
	   					{
	   						JFrame f=new JFrame();
	   						JOptionPane.showMessageDialog(f,e.getMessage(),"Syntax error",JOptionPane.ERROR_MESSAGE); 		
	   					}
    			   }
    			   
    			   // A name wrapped in double quotes has them stripped and is flagged "Y".
    			   regex="\".*\"";
    			   pattern=Pattern.compile(regex,Pattern.DOTALL);        			
  			   matcher=pattern.matcher(text);	
  			   String objname=null;
  			   
  			   if (matcher.matches())
  			   {
  				   objname=text.substring(1,text.length()-1);
  				   returnarray.add(objname);
  				   returnarray.add("Y");
  				   returnarray.add(schemaname);
  				   
  			   }
  			   else
  			   {
  			   	objname=text;	
  			   	returnarray.add(objname);
  			   	returnarray.add("N");
			   	returnarray.add(schemaname);
  			   }
         	   return returnarray;   
         	}
              /**
               * Returns the position just after the END; that closes a unit of the given kind, or
               * -1 when none lies after startpos. An empty program means an anonymous block;
               * PACKAGE takes the first matching END after startpos, a package or type body walks
               * its subprograms, and procedures, functions and triggers defer to getendlocation
               * with their name.
               */
              public int getendstring(String text,int startpos,String program,ArrayList params,ArrayList multiarray,ArrayList singlearray,ArrayList quotearray)
         	   {
           		int endpos=0;
           		
           		String prgm_name="",prgm_name2="";
           		// params holds getprogramname's list; only the name at index 0 is used, in plain
           		// and double-quoted form.
           		if (!(program.isEmpty()))
           		{
           		prgm_name=(String) params.get(0);
           		prgm_name2="\"" + prgm_name + "\"";
           		}
           		
         		String text2=text.toUpperCase();	
         		if(program.equals("PACKAGE"))
         			{
        		  		// Matches END preceded by whitespace or a semicolon and followed either by
        		  		// a semicolon or by the unit's name and a semicolon, so END IF; or END
        		  		// LOOP; does not match.
        		  		String regex="(\\s+|;)END(\\s*;|\\s+(" +
                                         prgm_name + "|" + prgm_name2 + ")\\s*;)";
         		  		
         		  		Pattern pattern=Pattern.compile(regex);        			
        			    Matcher matcher=pattern.matcher(text2);
        			    //need to pass start position which is the start of the current statement
        			    try
        			    {
        			    	if (matcher.find(startpos) != false)
        			    	{
        			    	// end() is the index just past the semicolon; without a match endpos
        			    	// stays 0, which the final check turns into -1.
        			    	endpos=matcher.end();
        			    	}
        			    	
        			    }
        			    catch (IllegalStateException exception)
          	   			{endpos=-1;
          	   			}
        			  
        			
         			}
         		  
         		else if(program.equals("PACKAGE BODY") || program.equals("TYPE BODY"))
        			{
       		  		// For a body, each PROCEDURE or FUNCTION header after endpos is located, its
       		  		// end found with getendlocation, and then the rest of the text is checked for
       		  		// the body's own END before the next header.
       		  		String regex="(\\s+PROCEDURE\\s+|\\s+FUNCTION\\s+)";
        		  		Pattern pattern=Pattern.compile(regex);        			
       			    	Matcher matcher=pattern.matcher(text2);
       			    	// endpos starts at startpos; a body with no PROCEDURE or FUNCTION header
       			    	// leaves it there, which the final check turns into -1.
       			    	endpos=startpos;
       			    	int flag=0;boolean found=false;
       			    	while (flag==0)
       		    		{
       			    try
      			    {
       		    	found=matcher.find(endpos);
       		    	if (found==false)
       		    		{flag=1;}
       		    	else
       		    		{
       		            // The header keyword and the text after it go to getprogramname so
       		            // getendlocation can look for "END name;" as well as "END;".
       		            params=this.getprogramname(text2.substring(matcher.end()).trim(),text2.substring(matcher.start(),matcher.end()).trim(),multiarray,singlearray);
       		    		// getendlocation starts from endpos, so each subprogram search begins
       		    		// where the previous one ended.
       		    		endpos=this.getendlocation(text2, endpos,params,multiarray,singlearray,quotearray);
       		    		if (endpos==-1)
       		    		{flag=1;}
       		    		}
      			    }		  
  	   			    catch (IllegalStateException exception)
          	   			{
  	    		    	flag=1;
          	   			}
  	   			  catch (IndexOutOfBoundsException exception)
     	      	   			{
     	      	   			flag=1;
     	      	   			}
      		if (flag==0)
      		{	
      		try
     	      	   			{
     	      	   				
     	      	   			String text3 = text2.substring(endpos,text2.length());
     	        		  		String regex2="(\\s+|;)END(\\s*;|\\s+(" +
                                        prgm_name + "|" + prgm_name2 + ")\\s*;)";
     	        		  		Pattern pattern2=Pattern.compile(regex2);
     	        		  		Matcher matcher2=pattern2.matcher(text3);
     	        		  		found = matcher2.find();
     	        		  		// The END found in the remaining text closes the body only when no
     	        		  		// further PROCEDURE or FUNCTION header starts before it; adding
     	        		  		// endpos to matcher2's start puts both positions in full-text
     	        		  		// terms.
     	        		  		if (found && matcher.find(endpos) && matcher.start() < endpos + matcher2.start())
     	        		  		{found = false;}
     	        		  		if (found)
     	      	   				{flag=1;
     	      	   				// matcher2 worked on text3, which begins at endpos, so its end is
     	      	   				// shifted back into full-text positions.
     	      	   				endpos=endpos+matcher2.end();
     	      	   				}
     	      	   			}
     	            		catch (IllegalStateException exception)
     	               			{}
     	      	   			catch (IndexOutOfBoundsException exception)
     	               			{JFrame f=new JFrame();
     	                         JOptionPane.showMessageDialog(f,exception.getMessage(),"IndexOutOfBoundsException",JOptionPane.ERROR_MESSAGE); 		
     	      	               }
      		}
       			    	}
       			    	
 
       			}
         		else if(program.equals("PROCEDURE"))
        			{
         		  		endpos=this.getendlocation(text2, startpos,params,multiarray,singlearray,quotearray);
        			}
         		else if(program.equals("FUNCTION"))
        			{
      		    endpos=this.getendlocation(text2, startpos,params,multiarray,singlearray,quotearray);
        			}
         		
         		else if(program.equals("TRIGGER"))
    			{
       				endpos=this.getendlocation(text2, startpos,params,multiarray,singlearray,quotearray);
    			}
         		else if(program.isEmpty())
    			{
       		  		// An anonymous block passes null params, so no name is looked for and END
       		  		// followed by a semicolon closes it.
       		  		endpos= this.getendlocation(text2, startpos,null,multiarray,singlearray,quotearray);
    			}
         	   
         	   // Any result not strictly after startpos, including getendlocation's -1, becomes
         	   // -1.
         	   return endpos > startpos ? endpos : -1;   
         	   }

              public boolean checkcomments(int endpos2,ArrayList multiarray,ArrayList singlearray,ArrayList quotearray)
        	   {
        		   int cflag1=0,cflag2=0,cflag3=0;          	   		
         		   Iterator iterator = multiarray.iterator();
         		   while(iterator.hasNext()) 
         		   {
         		    ArrayList arlist = new ArrayList();
         		    arlist=(ArrayList) iterator.next();
         		    // Each range is a two-element list [start, end] built in preparesql; the
         		    // strict comparisons exclude both ends.
         		    if (endpos2 > (Integer) arlist.get(0) && endpos2 < (Integer) arlist.get(1))
         		  {cflag1=1;}
         		   } 
         		   
         		   iterator = singlearray.iterator();
         		   while(iterator.hasNext()) 
         		   {
         		    ArrayList arlist = new ArrayList();
         		    arlist=(ArrayList) iterator.next();
         		    if (endpos2 > (Integer) arlist.get(0) && endpos2 < (Integer) arlist.get(1))
                    {cflag2=1;}
         		   }         		     		   
         		 if (quotearray!=null)
         		 {
         		   	   iterator = quotearray.iterator();
              		   while(iterator.hasNext()) 
              		   {
              		   	ArrayList arlist = new ArrayList();
              		   	arlist=(ArrayList) iterator.next();
              		   	if (endpos2 > (Integer) arlist.get(0) && endpos2 < (Integer) arlist.get(1))
                    {cflag3=1;}
         		   }
         		 	}
              		   
         		   if (cflag1 == 1 || cflag2 == 1 || cflag3 == 1)
         		   	{return true;}
         		    else
         		    {return false;}
      		    
   	   }
              /**
               * Cuts text before a match of regex and trims it. After each match it asks
               * checkcomments, without quote ranges, whether the match is inside a comment: a
               * match outside one stops the loop, a match inside one lets the search go on. The
               * matcher keeps scanning the original text, so a later match beyond the shortened
               * text makes substring throw, which also ends the loop.
               */
              public String getregexstring(String text,String regex,boolean dotall,ArrayList multiarray,ArrayList singlearray)
           	   {
              		int flag=0;
              		boolean found=true;
              		
        		  		Pattern pattern=null;
        		  		if (dotall)
        		  		{pattern=Pattern.compile(regex,Pattern.DOTALL);}
        		  		else
        		  		{pattern=Pattern.compile(regex);}
        		    Matcher matcher=pattern.matcher(text);           	   
              		while (flag==0 && found == true)
              		{
              		try
              			{
              			found=matcher.find();
              			if (found != false)
              				{
              				int endpos= matcher.start();
              				found = checkcomments(endpos,multiarray,singlearray,null);
              				text=text.substring(0, endpos);
              				text=text.trim();
              				}
  	      	   			}
              		catch (IllegalStateException exception)
  	       	   			{
  	      	   			flag = 1;
  	       	   			}
  	      	   		catch (IndexOutOfBoundsException exception)
  	       	   			{
  	      	   			flag = 1;
  	       	   			}			
  	      	   		catch (PatternSyntaxException exception)	      	   			
  	       	   			{}
              		}
              		
              	   return text;         	   
              	   }
              /**
               * Returns the index just after the semicolon of the END that matches the first BEGIN
               * at or after startpos, or -1. params, when given, supplies the unit name so "END
               * name;" also counts. Example "BEGIN BEGIN x; END; END;": the inner BEGIN raises
               * begincount to 1, the first END raises endcount to 1, and the second END raises it
               * to 2, ending the count at that END.
               */
              public int getendlocation(String text,int startpos,ArrayList params,ArrayList multiarray,ArrayList singlearray,ArrayList quotearray)
        	   {
        		int searchpos=0,begincount=0,endcount=0,beginpos=startpos,endpos=0,flag=0;
        		String prgm_name="",prgm_name2=""; 
          		boolean flag4=true;
          		String text2=text.toUpperCase();	
          		// BEGIN counts at the start of the text, after whitespace or after a semicolon,
          		// and must be followed by whitespace.
          		String regex="(^BEGIN\\s+)|(\\s+BEGIN\\s+)|(;BEGIN\\s+)";
          		Pattern pattern=Pattern.compile(regex);        			
      			Matcher matcher=pattern.matcher(text2);        
      			
      			if (params != null)
      			{
        		prgm_name=(String) params.get(0);
        		prgm_name2="\"" + prgm_name + "\"";
      			}
      			
      			// Same END pattern as in getendstring; with null params the name alternatives are
      			// empty.
      			String regex2="(\\s+|;)END(\\s*;|\\s+(" + 
   			    prgm_name + "|" +
   			    prgm_name2 + ")\\s*;)";
      			Pattern pattern2=Pattern.compile(regex2);        			
  			Matcher matcher2=pattern2.matcher(text2); 
      			  
      			// find the first BEGIN that is not inside a comment or quoted string
      			while (flag==0 && flag4)
      				{
    		  	try
    		  		{
    		  		// The boolean from find is not checked: when there is no match, start() throws
    		  		// IllegalStateException, and that catch reports the missing BEGIN; a start
    		  		// position beyond the text throws IndexOutOfBoundsException instead.
    		  		matcher.find(beginpos);
    		  		// BEGINs inside comments or strings are skipped by resuming after them; the
    		  		// first real one leaves searchpos on the last whitespace character after the
    		  		// keyword, so a following BEGIN or END can still match its leading whitespace.
    		  		flag4=checkcomments(matcher.start(),multiarray,singlearray,quotearray);
    		  		if (flag4)
    		  			{beginpos=matcher.end();}
    		  		else
    		  			{searchpos=matcher.end()-1;}
    		  		}
    		  	catch (IllegalStateException exception)
           			{flag=1;
           			beginpos=-1;
           			JFrame f=new JFrame();
           			JOptionPane.showMessageDialog(f,"BEGIN not found for " + prgm_name,"Syntax Error",JOptionPane.ERROR_MESSAGE); 		
           			}
    		    catch (IndexOutOfBoundsException exception)
           			{
           			flag=1;
           			}
    		    catch (PatternSyntaxException exception)
           			{
           			}
      				}

      			// count nested BEGIN and END keywords until the matching END is reached
      			int done=0,nobegin=0,noend=0;
      			// Each pass finds the next real BEGIN and the next real END from searchpos and
      			// advances past whichever comes first; the loop ends when ENDs outnumber the
      			// BEGINs counted after the first, or when neither can be found.
      			while(begincount >= endcount && done==0) 
      			{
      			int flag2=0;
      			flag4=true;
      			// Both searches start from the same position, so the nearer of the two keywords
      			// decides the step.
      			int savedpos=searchpos;
    			while(flag2==0 && flag4) 
    			{
    			try
    				{
    	  			matcher.find(searchpos);
    	  			flag4=checkcomments(matcher.start(),multiarray,singlearray,quotearray);
    	  			if (flag4)
    	  				{searchpos=matcher.end();}
    	  			else 
    	  				{beginpos=matcher.end()-1;}
    				}	
    			catch (IllegalStateException exception)
    				{beginpos=-1;
    				nobegin=1;
    				flag2=1;
    				}
    			catch (IndexOutOfBoundsException exception)
       				{flag2=1;
			    	}
    			catch (PatternSyntaxException exception)
    				{}
    			}

    			int flag3=0;
    			flag4=true;
    			searchpos=savedpos;
    			while(flag3==0 && flag4)
    			{
    			try
    				{
    	  			matcher2.find(searchpos);
    	  			flag4=checkcomments(matcher2.start(),multiarray,singlearray,quotearray);
    	  			if (flag4)
    	  				{searchpos=matcher2.end();}
    	  			else
    	  				{endpos=matcher2.end()-1;}
    				}
    			catch (IllegalStateException exception)
    				{endpos=-1;
    				noend=1;
    				flag3=1;
    				}
    			catch (IndexOutOfBoundsException exception)
       				{flag3=1;
			    	}
    			catch (PatternSyntaxException exception)
					{}
    			}

    		// With no further BEGIN, the next END is taken.
    		if (beginpos == -1)
    		{
    		endcount++;
    		searchpos=endpos;
    		}
    		else if (beginpos < endpos)
    		{
    		// A BEGIN before the END opens another nesting level.
    		begincount++;
    		searchpos=beginpos;
    		}
    		else if (endpos < beginpos)
    		{
    		endcount++;
    		searchpos=endpos;
    		}
    		// Neither keyword remaining stops the loop, with endpos -1 from the failed END search.
    		if (nobegin==1 && noend==1)
    		{done=1;}
      			}	
      				// endpos pointed at the semicolon; adding one gives the position after it,
      				// which callers use as an exclusive end.
      				if (endpos != -1) {endpos=endpos+1;}
      			
        	   return endpos;
        	   
        	   }

/**
 * Drops the references held by this editor after its tab is closed, leaving the components,
 * buffers and runners unreachable from this object; conn is set to null, not closed. Anything
 * still using the editor afterwards must check for nulls, as processInbackground.done() does with
 * outputTabs.
 */
public void finishup()
{

    topPanel = null;
    outputPanel = null;
    toolbar = null;
    contentPanel = null;
    mainpane = null;
    executionCount = 0;
    pendingCount = 0;
    mainLayout = null;
    topLayout = null;
    outputLayout = null;
    toolbarLayout = null;
    unusedLayout = null;
    constraints = null;
    constraintBuilder = null;
    editorPane = null;
    messageArea = null;
    editorScroll = null;
    messageScroll = null;
    outputTabs = null;
    resultTabs = null;
    savedStatements = null;
    executedTexts = null;
    sqldata = null;
    pendingMessages = null;
    executeAllButton = null;
    executeSelectedButton = null;
    explainPlanButton = null;
    saveButton = null;
    openButton = null;
    printButton = null;
    historyButton = null;
    iconButton = null;
    undoButton = null;
    redoButton = null;
    debugModeButton = null;
    openProgramButton = null;
    auxButton = null;
    findReplaceButton = null;
    insertTemplateButton = null;
    auxButtonTwo = null;
    savedConnection = null;
    conn = null;
    statementList = null;
    this.selectRunner = null;
    this.updateRunner = null;
    this.editorPreferences = null;
    this.historyView = null;
    this.debugMode = null;
    this.programOpener = null;
    this.templateInserter = null;
    this.action = "";
    this.statusText = "";
    this.errorText = "";
    this.connectionName = "";
    this.programType = "";
    this.savedText = "";
    this.fileChooser = null;
    preferenceexit = null;
    this.cursorChanger = null;
    this.rowSorter = null;
    this.splitPane = null;
    saveIcon = null;
    printIcon = null;
    openIcon = null;
    undoIcon = null;
    redoIcon = null;
    openProgramIcon = null;
    findReplaceIcon = null;
    this.undoManager = null;
    this.ods = null;

}

/**
 * Locates the named help set through this class's loader and returns it, or null after showing an
 * error dialog when finding or loading it throws.
 */
public HelpSet getHelpSet(String helpfile)
{        
 HelpSet hs = null;
 ClassLoader cl = getClass().getClassLoader();
 try
 {
 URL url = HelpSet.findHelpSet(cl,helpfile);
 hs = new HelpSet(null, url);
 }
 catch (Exception e) {
	JFrame f=new JFrame();
	JOptionPane.showMessageDialog(f,e.getMessage(),helpfile+"not found",JOptionPane.ERROR_MESSAGE); 		
 } 
 return hs;
}

/**
 * Removes any existing table panel from editorPanel and, when output is true and the connection is
 * present and valid, adds a fresh querytable beside the editor scroll and fills it.
 */
public void loadquerytables(boolean output)
{
	// The old panel is hidden, removed and released before a new one is built, so repeated calls
	// do not stack panels.
	if (this.queryTable != null)
	{
		this.queryTable.tablePanel.setVisible(false);
		this.editorPanel.remove(this.queryTable.tablePanel);
		this.editorPanel.revalidate();
		this.editorPanel.repaint();
		this.queryTable.finishupquerytable();
		this.queryTable = null;
	}

	if (output==true)
	{
	try
	{
		if (conn!=null)
		{
		// isValid with 0 means no timeout is applied to the check.
		boolean b = this.conn.isValid(0);
		if (b==true)
		{
			this.queryTable = new editor.querytable(this);
	        // The 0.15 here pairs with the 0.85 the constructor gave the editor scroll in the same
	        // panel.
	        this.constraints = constraintBuilder.setconstraints(1, 0, 1, 1, 0.15, 1.0, "B", "LS", 0, 0, 0, 0);
	        this.editorLayout.setConstraints(this.queryTable.tablePanel, this.constraints);
	        this.editorPanel.add(this.queryTable.tablePanel);
	        this.queryTable.loadschema();
		}
		}
	}
	catch (SQLException exception)
	{
		JFrame f=new JFrame();
		JOptionPane.showMessageDialog(f,exception.getMessage(),"Error checking connection status",JOptionPane.ERROR_MESSAGE); 		
	}
	}
}

// runs the statements that preparesql listed, away from the event thread; done() shows their results
class processInbackground extends SwingWorker<Object, Object>
{
	private editor editorWindow;
	/**
	 * Statements that threw or whose outcome reported an error; reset at the start of each
	 * doInBackground.
	 */
	private int errorCount;
	// this run's own results and runners: a terminated run that is still finishing its statement cannot write into a later run's
	private Vector sqldata = new Vector();
	private Vector pendingMessages = new Vector();
	/**
	 * Statements that completed, including ones whose outcome reported an error; copied to the
	 * editor in done().
	 */
	private int executionCount;
	private runSQLselect selectRunner = new runSQLselect();
	private runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();

	processInbackground(editor editorWindow)
	{
		this.editorWindow = editorWindow;
	}

	/**
	 * Runs each statementList entry in order on the worker thread: SELECT, DESC and DESCRIBE
	 * through getlimitedrows with the preference row limit, everything else through executeupdate.
	 * Cancellation is checked only between statements. Messages and results accumulate in this
	 * worker's own vectors for done().
	 */
	protected Object doInBackground()
	{
		errorCount = 0;
		Iterator iterator = editorWindow.statementList.iterator();
		while (iterator.hasNext() && !isCancelled())
		{
			ArrayList entry = (ArrayList) iterator.next();
			String type = (String) entry.get(0);
			String sqltext = (String) entry.get(4);
			// Entries with empty SQL text, such as those from a lone slash, are skipped without
			// counting.
			if (sqltext.isEmpty())
			{continue;}
			try
			{
				if (type.equals("SELECT") || type.equals("DESC") || type.equals("DESCRIBE"))
				{
					// The result's element 1 is read as the row vector, whose size gives the
					// rows-selected count; the SQL text is appended at its end.
					Vector result = selectRunner.getlimitedrows(editorWindow.conn, sqltext, "N", "N", editorWindow.editorPreferences.maxRows);
					result.add(sqltext);
					sqldata.add(result);
					pendingMessages.add(sqltext + "\n" + ((Vector) result.get(1)).size() + " rows selected\n");
				}
				else
				{
					// The outcome list is read as: 0 rows processed, 1 a number that is positive
					// on error, 2 the error text, 3 the server output.
					ArrayList outcome = updateRunner.executeupdate(editorWindow.conn, entry, editorWindow.serverOutputBox);
					String message = sqltext + "\n";
					if (type.equals("INSERT") || type.equals("UPDATE") || type.equals("DELETE"))
					{
						message = message + outcome.get(0) + " rows processed\n";
						// DML is remembered only while auto-commit is off; with it on, each
						// statement is already committed.
						if (!editorWindow.conn.getAutoCommit())
						{editorWindow.sqlcommitlist.add(sqltext);}
					}
					else
					{
						message = message + "SQL executed successfully\n";
						// A COMMIT or ROLLBACK statement run from the editor empties the
						// pending-DML list.
						if (type.equals("COMMIT") || type.equals("ROLLBACK"))
						{editorWindow.sqlcommitlist.clear();}
					}
					if ((Integer) outcome.get(1) > 0)
					{
						message = message + outcome.get(2) + "\n";
						errorCount++;
					}
					if (editorWindow.serverOutputBox.isSelected() && outcome.get(3) != null)
					{message = message + "Server output:\n" + outcome.get(3) + "\n";}
					pendingMessages.add(message);
					// With stop on error checked, executionCount is incremented here because the
					// break skips the increment after this block.
					if ((Integer) outcome.get(1) > 0 && editorWindow.stopOnErrorBox.isSelected())
					{
						executionCount++;
						pendingMessages.add("Execution stopped on error\n");
						break;
					}
				}
				executionCount++;
			}
			catch (Exception exception)
			{
				// A thrown exception counts as an error but not as an executed statement.
				errorCount++;
				pendingMessages.add(sqltext + "\n" + exception.getMessage() + "\n");
				if (editorWindow.stopOnErrorBox.isSelected())
				{
					pendingMessages.add("Execution stopped on error\n");
					break;
				}
			}
		}
		return null;
	}

	/**
	 * Runs on the event thread after doInBackground returns or the worker is cancelled, and
	 * publishes this run's results into the editor: one "result n" tab per result vector, then all
	 * messages and a summary line in messageArea.
	 */
	protected void done()
	{
		// outputTabs is null once finishup has run, meaning the tab closed while the worker was
		// busy.
		if (editorWindow.outputTabs == null)
		{return;}
		// The editor's fields are replaced by this worker's vectors rather than appended to, so
		// each run shows only its own results.
		editorWindow.sqldata = sqldata;
		editorWindow.pendingMessages = pendingMessages;
		editorWindow.executionCount = executionCount;
		editorWindow.outputTabs.removeAll();
		for (int i = 0; i < editorWindow.sqldata.size(); i++)
		{
			// Each result vector goes to editor$populateoutput, whose jpoutput panel becomes the
			// tab; tabs are numbered from 1.
			editor$populateoutput output = new editor$populateoutput(editorWindow, (Vector) editorWindow.sqldata.get(i));
			editorWindow.outputTabs.addTab("result " + (i + 1), output.jpoutput);
		}
		StringBuilder messages = new StringBuilder();
		for (int i = 0; i < editorWindow.pendingMessages.size(); i++)
		{messages.append(editorWindow.pendingMessages.get(i)).append("\n");}
		// A cancelled run still shows whatever the vectors hold at this point, followed by this
		// notice.
		if (isCancelled())
		{messages.append("Execution terminated\n");}
		// Example: three completed statements and one thrown exception give "3 statement(s)
		// executed, 1 error(s)".
		editorWindow.statusText = editorWindow.executionCount + " statement(s) executed, " + errorCount + " error(s)";
		messages.append(editorWindow.statusText).append("\n");
		editorWindow.messageArea.setText(messages.toString());
		// With no result sets the messages tab at index 1 is brought forward, otherwise the output
		// tab at index 0.
		editorWindow.resultTabs.setSelectedIndex(editorWindow.sqldata.isEmpty() ? 1 : 0);
		editorWindow.resultsReady = true;
	}
}

// the side panel listing the tables the connection can query
class querytable
{
	private editor editorWindow;
	JPanel tablePanel;
	JTable tableList;

	/**
	 * Builds a BorderLayout panel with the table in a scroll pane; the click listener gets both
	 * the editor and this object.
	 */
	querytable(editor editorWindow)
	{
		this.editorWindow = editorWindow;
		tablePanel = new JPanel(new java.awt.BorderLayout());
		tableList = new JTable();
		tableList.addMouseListener(new QueryTableClickListener(editorWindow, this));
		tablePanel.add(new JScrollPane(tableList), java.awt.BorderLayout.CENTER);
	}

	/**
	 * Lists every owner and table name visible through all_tables, using the editor's selectRunner
	 * rather than a worker's.
	 */
	public void loadschema()
	{
		try
		{
			Vector result = editorWindow.selectRunner.getVector(editorWindow.conn, "SELECT owner,table_name FROM all_tables ORDER BY owner,table_name", "N", "N");
			// The runner's result is read as element 0 column names and element 1 rows, matching
			// DefaultTableModel's data-then-column-names constructor order.
			tableList.setModel(new javax.swing.table.DefaultTableModel((Vector) result.get(1), (Vector) result.get(0)));
		}
		catch (SQLException exception)
		{
			JOptionPane.showMessageDialog(new JFrame(), exception.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Releases the references; loadquerytables calls it after removing tablePanel from
	 * editorPanel.
	 */
	public void finishupquerytable()
	{
		tableList = null;
		tablePanel = null;
		editorWindow = null;
	}
}

}
