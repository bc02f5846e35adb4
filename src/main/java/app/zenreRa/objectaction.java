/*
 * Builds and shows a Swing window that performs one action, such as ALTER, on a database object of
 * a given type, with one tab per row of an XML-described layout. A caller fills the fields through
 * extractarguments, a positional list, and then calls a getlayout overload. getlayout builds the
 * owner/object pane, the tabbed pane, the bottom buttons and the menu in that order, then packs
 * and shows the frame. Each tab row's content comes from objectProcessing queries and, when a key
 * name is given, from a database read through runSQLalter; it is shown as a setJTable or a
 * setJTextArea. The parallel ArrayLists are indexed first by tab and then by row, and the empty
 * hook methods are where a subclass adds type-specific components and fills sqlStatements, which
 * displaysql shows and processsql runs.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.undo.UndoManager;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * Implements TableModelListener so that the instance can be registered on every setJTable model;
 * tableChanged is empty here, so edits trigger nothing until a subclass overrides it.
 */
public class objectaction extends JFrame implements TableModelListener{

    //GUI definitions   
    public JPanel mainPane,ownerobjectpane,tabletypepane,framebottompane;
    /**
     * One JTabbedPane per tab index; slots below the first used index are null, as set up by
     * addarraylist.
     */
    protected ArrayList<JTabbedPane> tabbedPanes=new ArrayList();
    protected JLabel ownerLabel,typeLabel;
    protected JLabel nameLabel;
    protected JTextField ownerField,objectField;
    protected JButton actionButton,viewSqlButton,returnButton,helpButton;
    private JButton cancelButton,refreshButton;
    protected JRadioButton radioOne,radioTwo,radioThree,radioFour;
    protected ButtonGroup radioGroup;

    //Variable definitions
    protected String objectType,ownerName,objectName,action,sqlTemplate,originalName;
    /**
     * Taken from the current query row by displaytab and overwritten for each row, so they only
     * hold the values of the row being built.
     */
    private String detailType,detailName,detailOwner,rowIndex,tabTitle;
    protected String pendingSql,lastSql,headerText,sourceTitle,schemaName,title;
    /**
     * SQL statements joined by displaysql and passed to the update runner by processsql; nothing
     * in this class adds to it, so it stays empty unless a hook fills it.
     */
    protected ArrayList sqlStatements=new ArrayList();
    private String columnNames[];
    private ArrayList fieldNames=new ArrayList(),
                      fieldTypes=new ArrayList();
    private int tabCount,pendingCount,pendingIndex;
    protected int currentTab,currentRow,sqlResult;
    /**
     * These and the other per-tab lists below are parallel: index n of each belongs to tab n, and
     * each entry is itself a list indexed by row number.
     */
    private ArrayList tabRowSelections=new ArrayList(),tabRowValues=new ArrayList(),tabRowNames=new ArrayList();
    protected Vector queryValues;
    private Vector queryRows,detailRows,cachedRows,pendingVector,savedVector,currentRowVector;
    protected Vector detailColumns;
    private Vector lastVector;
    private ArrayList keyNames=new ArrayList();
    protected DefaultTableModel tableModel;
    private JTable dataTable=new JTable();
    /**
     * Per tab and row, the column vector read from element 4 of the detail query and handed to
     * setJTable as its column editors.
     */
    protected ArrayList<ArrayList<Vector<Vector<Vector>>>> columnVectors=new ArrayList();
    private ArrayList tabRowHeaders=new ArrayList();
    /**
     * Panel lists for each tab and row; displaytab fills the top, center and bottom panels, and
     * displaytabbedpane places them inside the matching tab panel.
     */
    protected ArrayList<ArrayList<JPanel>> tabPanels=new ArrayList(),
                      topPanels=new ArrayList(),
                      centerPanels=new ArrayList(),
                      bottomPanels=new ArrayList();
    /**
     * Per tab and row, the setJTextArea or setJTable built for that row; the other list keeps null
     * at that row.
     */
    protected ArrayList<ArrayList<setJTextArea>> textAreaViews=new ArrayList();
    protected ArrayList<ArrayList<setJTable>> tableViews=new ArrayList();
    private JPanel spacerPanels[],gridPanels[],labelPanels[],buttonPanels[],footerPanels[];
    protected GridBagConstraints constraints;
    protected GridBagLayout mainLayout,topLayout,centerLayout,bottomLayout,tabPanelLayout;
    private GridBagLayout tabLayout;
    protected runSQLalter alterRunner=new runSQLalter();
    private runSQLselect selectRunner=new runSQLselect();
    private runSQLexecuteupdate updateRunner=new runSQLexecuteupdate();
    protected buildconstraints constraintBuilder;
    private buildconstraints spareBuilder;
    private objectProcessing xmlProcessor=new objectProcessing();
    private EachCellEditor cellEditor;
    protected seteditors editorSetter=new seteditors();
    protected changecursor cursorChanger=new changecursor();
    private Dimension unusedSize;
    protected Dimension preferredSize;
    private Iterator rowIterator;
    private ArrayList spareList;
    /**
     * Per tab and row, whether the row gets a top panel; displaytabbedpane sets each row's flag to
     * true before calling displaytab.
     */
    protected ArrayList<ArrayList<Boolean>> tabVisibility=new ArrayList();
    private boolean hasChanges=false;
    protected boolean objectChanged;
    protected char separator;
    private ArrayList tabEnabled=new ArrayList();
    
    //Menu definitions
    private JMenuBar menuBar=new JMenuBar();
    protected JMenu fileMenu;
    private JMenu editMenu,viewMenu;
    
    //Utility definitions
    private DefaultStyledDocument styledDocument;
    protected JTable tableView;
    UndoManager undoManager;
    protected readdatabaseFramepreferences preferences;
    protected Connection connection;
    
    /**
     * Handed to every setJTable so that row selection in any tab reaches the same listener object.
     */
    private ListSelectionListener selectionListener;
    private ActionListener actionListener;
    /**
     * Set true by getlayout; setJTable's Add handler treats false as a refused row, resets it to
     * true and adds nothing.
     */
    protected boolean layoutReady;

    /**
     * Only the two listeners are created here; the frame is built later by a getlayout call.
     */
    public objectaction() {        
            selectionListener=new objectactionSelectionListener(this);
            actionListener=new objectactionActionListener(this);
    }

    /**
     * Sets the title from the function title, but getlayout() then replaces it with action plus
     * title, so the text set here is only shown until that call.
     */
    public void getlayout(String action,String objectType,String functionTitle){
        super.setTitle("Datapump "+functionTitle);
        this.action=action;
        this.objectType=objectType;
        getlayout();
    }

    /**
     * Overrides the template from extractarguments before building; the template reaches the
     * detail query made for each tab row.
     */
    public void getlayout(String sqlTemplate) {
        this.sqlTemplate=sqlTemplate;
        getlayout();
    }

    /**
     * Reads a fixed positional list. Index 0 is the connection, 1 the type name, 2 the action, 3
     * and 4 owner and object name, 7 and 9 integers, 10 and 15 buttons. Index 14 is never read,
     * but the list needs at least 16 entries, because a shorter one makes get(15) throw.
     */
    public void extractarguments(ArrayList argumentsList){
        connection=(Connection)argumentsList.get(0);
        // The type keeps its spaces in title and originalName, but objectType has them turned into
        // underscores, e.g. "DB LINK" becomes "DB_LINK", and this form drives the layout queries
        // and the ALTER check below.
        objectType=((String)argumentsList.get(1)).replace(' ','_');
        title=(String)argumentsList.get(1);
        originalName=(String)argumentsList.get(1);
        action=(String)argumentsList.get(2);
        ownerName=(String)argumentsList.get(3);
        objectName=(String)argumentsList.get(4);
        detailColumns=(Vector)argumentsList.get(5);
        argumentsList.get(6);   //index 6 is read but not kept
        pendingCount=(Integer)argumentsList.get(7);
        schemaName=(String)argumentsList.get(8);
        pendingIndex=(Integer)argumentsList.get(9);
        returnButton=(JButton)argumentsList.get(10);
        headerText=(String)argumentsList.get(11);
        sourceTitle=(String)argumentsList.get(12);
        sqlTemplate=(String)argumentsList.get(13);
        helpButton=(JButton)argumentsList.get(15);
        // For ALTER the title names the object: types TABLESPACE and USER give e.g. "TABLESPACE
        // DATA1", any other type gives owner-qualified text such as "TABLE APP.ORDERS".
        if(action.equals("ALTER")) {
            if(objectType.equals("TABLESPACE") || objectType.equals("USER")){
                title=title+" "+objectName;
            } else {
                title=title+" "+ownerName+"."+objectName;
            }
        }
    }

    /**
     * Must run after extractarguments or the overloads have set action, title, objectType and
     * returnButton, since every step below reads them.
     */
    public void getlayout(){
        super.setTitle(action+" "+title);
        currentTab=0;
        layoutReady=true;
        mainLayout=new GridBagLayout();
        mainPane=new JPanel(mainLayout);
        topLayout=new GridBagLayout();
        centerLayout=new GridBagLayout();
        bottomLayout=new GridBagLayout();
        tabPanelLayout=new GridBagLayout();
        constraints=new GridBagConstraints();
        constraintBuilder=new buildconstraints();

        // Hooks that are empty here; placecomponentsinmainPane adds ownerobjectpane, so a subclass
        // must build it in showownerobject before that step.
        showownerobject();
        displayobjectcomponents();
        Vector tabTest=new Vector();
        boolean loadTabbedPane=displaytabbedpane(this.objectType);
        // On a failed layout or detail query, finishup disposes the frame and clears most fields;
        // returnButton is not among them, so the click after it still reaches the button from the
        // argument list.
        if(!loadTabbedPane) {
            finishup();
            returnButton.doClick();
            return;
        }
        // The bottom pane and the tabbed pane must exist before placecomponentsinmainPane adds
        // them to mainPane.
        displaybottompane();
        placecomponentsinmainPane();
        undoManager=new UndoManager();
        displaymenu();
        getContentPane().add(mainPane);
        setsize();
        setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());
        pack();
        setLocationRelativeTo(null);                                //Centers interface
        setVisible(true);
        // With DO_NOTHING_ON_CLOSE the title-bar close does nothing by itself; what happens is
        // left to the added window listener.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);              //Suppresses default close handler
        addWindowListener(new FinishOnCloseAdapter2(this));
    }

    /**
     * pack() in getlayout sizes the frame from this fixed 800 by 700 preferred size.
     */
    public void setsize() {
        preferredSize=new Dimension();
        preferredSize.setSize(800,700);
        setPreferredSize(preferredSize);
    }
    
    /**
     * View SQL, the action item and Cancel use the same listener classes as the bottom buttons,
     * each wrapped by changecursor. The action item is labelled with the action string itself.
     */
    public void displaymenu() {
        JMenuItem viewSqlItem,actionItem,cancelItem;
        fileMenu=new JMenu("File");
        fileMenu.setMnemonic('F');
        editMenu=new JMenu("Edit");
        editMenu.setMnemonic('E');
        viewSqlItem=new JMenuItem("View SQL");
        viewSqlItem.addActionListener(cursorChanger.createListener(this,new DisplaySqlListener(this)));
        viewSqlItem.setMnemonic('O');
        fileMenu.add(viewSqlItem);
        actionItem=new JMenuItem(action);
        actionItem.addActionListener(cursorChanger.createListener(this,new ProcessSqlListener(this)));
        actionItem.setMnemonic('S');
        fileMenu.add(actionItem);
        cancelItem=new JMenuItem("Cancel");
        cancelItem.addActionListener(cursorChanger.createListener(this,new FinishAndClickListener(this)));
        cancelItem.setMnemonic('D');
        fileMenu.add(cancelItem);
        
        //Create a couple text edit items for Edit menu
        JMenuItem undoItem,redoItem;
        undoItem=new JMenuItem("Undo");
        undoItem.addActionListener(cursorChanger.createListener(this,new objectactionUndoListener(this)));
        editMenu.add(undoItem);
        redoItem=new JMenuItem("Redo");
        redoItem.addActionListener(cursorChanger.createListener(this,new objectactionRedoListener(this)));
        editMenu.add(redoItem);
        // The DefaultEditorKit actions work on the text component that has focus, so Cut, Copy and
        // Paste work in any text field or cell editor of the window. The Cut accelerator is
        // Ctrl+T.
        JMenuItem cutItem=new JMenuItem(new DefaultEditorKit.CutAction());
        cutItem.setText("Cut");
        cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,
        Event.CTRL_MASK));
        editMenu.add(cutItem);
        JMenuItem copyItem=new JMenuItem(new DefaultEditorKit.CopyAction());
        copyItem.setText("Copy");
        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
        Event.CTRL_MASK));
        editMenu.add(copyItem);
        JMenuItem pasteItem=new JMenuItem(new DefaultEditorKit.PasteAction());
        pasteItem.setText("Paste");
        pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,
        Event.CTRL_MASK));
        editMenu.add(pasteItem);
        
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        // Called before setJMenuBar so that a subclass can add its own menus to menuBar first.
        displayobjectmenu();
        setJMenuBar(menuBar);
    }

    /**
     * Adds the owner/object pane, the tabbed pane and the bottom pane to mainPane, each with its
     * own constraints from buildconstraints.
     */
    public void placecomponentsinmainPane() {

        constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
        mainLayout.setConstraints(ownerobjectpane, constraints);
        mainPane.add(ownerobjectpane);

        constraints=constraintBuilder.setconstraints(0, 1, 5, 1, 1.0, 90.0, "B", "FLE",0,0,0,0);
        // Only the tabbed pane at currentTab is placed, which getlayout has reset to 0.
        mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab), constraints);
        mainPane.add((JTabbedPane)tabbedPanes.get(currentTab));

        constraints=constraintBuilder.setconstraints(0, 2, 1, 1, 0, 5, "N", "S",0,0,0,0);
        mainLayout.setConstraints(framebottompane, constraints);
        mainPane.add(framebottompane);

    }

    /**
     * Builds the three bottom buttons; CANCEL uses FinishAndClickActionListener, while the Cancel
     * menu item uses FinishAndClickListener.
     */
    public void displaybottompane(){

        viewSqlButton=new JButton("VIEW SQL");
        viewSqlButton.addActionListener(cursorChanger.createListener(this,new DisplaySqlListener(this)));
        actionButton=new JButton(action);
        actionButton.addActionListener(cursorChanger.createListener(this,new ProcessSqlListener(this)));
        cancelButton=new JButton("CANCEL");
        cancelButton.addActionListener(cursorChanger.createListener(this,new FinishAndClickActionListener(this)));
        framebottompane=new JPanel();

        framebottompane.add(viewSqlButton);
        framebottompane.add(actionButton);
        framebottompane.add(cancelButton);
    }
 
    /**
     * Returns false when the layout query or any tab row fails; getlayout then aborts the window.
     * A true result means every row returned by the query became a tab.
     */
    public boolean displaytabbedpane(String objectType) {

        tabLayout=new GridBagLayout();
        currentRow=0;
        tabCount=0;

        // Makes sure the per-tab lists have a fresh slot at currentTab before any row is inserted
        // into it.
        addarraylist();//tabbedPanes via addarraylist
        
        try {
            // Each row of the result is a Vector of strings: row index, tab title, detail type,
            // detail name and detail owner, read by displaytab in that order.
            queryRows=xmlProcessor.query(action,objectType);
        } catch(JDOMException e) {
            JFrame frame;
            JOptionPane.showMessageDialog(frame=new JFrame(),"JDOM Error"+'\n'+e.getMessage());
            return false;
        } catch(IOException e) {
            JFrame frame;
            JOptionPane.showMessageDialog(frame=new JFrame(),"IO Error"+'\n'+e.getMessage());
            return false;
        }
        rowIterator=queryRows.iterator();

        while(rowIterator.hasNext()) {
            currentRowVector =(Vector)rowIterator.next();
            ((ArrayList)tabVisibility.get(currentTab)).add(Integer.parseInt((String)(currentRowVector).elementAt(0)),true);
            // displaytab fills the panels for this row; the code after it puts the top, center and
            // bottom panels into the row's tab panel and adds it as a tab titled with the row's
            // title.
            boolean displayTab=displaytab(currentRowVector,objectType);
            if(!displayTab) {
                return false;
            } else {
                tabCount++;

                constraints=constraintBuilder.setconstraints(0, 0, 1, 5, 1.0,0.05, "N", "LS",0,0,0,0);
                tabPanelLayout.setConstraints(((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)), constraints);
                ((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).add(((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)));

                constraints=constraintBuilder.setconstraints(0, 5, 1, 90, 1.0,0.90, "B", "LS",0,0,0,0);
                tabPanelLayout.setConstraints(((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)), constraints);
                ((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).add(((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)));

                constraints=constraintBuilder.setconstraints(0, 95, 1, 5, 1.0,0.05, "B", "LS",0,0,0,0);
                tabPanelLayout.setConstraints(((JPanel)((ArrayList)bottomPanels.get(currentTab)).get(currentRow)), constraints);
                ((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).add(((JPanel)((ArrayList)bottomPanels.get(currentTab)).get(currentRow)));

                constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0,1.0, "B", "FLS",0,0,0,0);
                tabLayout.setConstraints(((JPanel)(((ArrayList)tabPanels.get(currentTab)).get(currentRow))), constraints);

                ((JTabbedPane)tabbedPanes.get(currentTab)).addTab(tabTitle,((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)));
            }
       }

       // Reached only when every row was built; a query with no rows still returns true, giving an
       // empty tabbed pane.
       return true;
    }

    /**
     * Makes every per-tab list hold a slot at currentTab. If the lists already reach that index,
     * the slot is replaced with fresh empty lists and a new JTabbedPane. Otherwise they are
     * extended, with null and false for lower indexes. Example: empty lists and currentTab 2 give
     * null at 0 and 1 and fresh lists at 2.
     */
    public void addarraylist(){
        boolean arrayUsed=false;
        // The loop body resets the slot at currentTab, not at i, so the reset happens once per
        // existing tab with the same effect; only setPreferredSize uses i.
        for(int i=0;i<tabEnabled.size();i++){
            if(currentTab+1 <= tabEnabled.size()) {
                arrayUsed=true;
                tabEnabled.set(currentTab, true);
                tabRowSelections.set(currentTab, new ArrayList());
                tabRowValues.set(currentTab, new ArrayList());
                tabRowNames.set(currentTab, new ArrayList());
                topPanels.set(currentTab,new ArrayList());
                centerPanels.set(currentTab,new ArrayList());
                bottomPanels.set(currentTab,new ArrayList());
                tabVisibility.set(currentTab, new ArrayList());
                tabRowHeaders.set(currentTab, new ArrayList());
                tabPanels.set(currentTab,new ArrayList());
                keyNames.set(currentTab, new ArrayList());
                fieldNames.set(currentTab, new ArrayList());
                fieldTypes.set(currentTab, new ArrayList());
                columnVectors.set(currentTab, new ArrayList());
                textAreaViews.set(currentTab,new ArrayList());
                tableViews.set(currentTab,new ArrayList());
                tabbedPanes.set(currentTab,new JTabbedPane());
                ((JTabbedPane)tabbedPanes.get(i)).setPreferredSize(new Dimension(10,10));
            }
        }
        // Runs only when no existing slot covered currentTab, including the first call, when
        // tabEnabled is empty.
        if(!arrayUsed) {
            // Walks from the current size up to currentTab, so each list grows by exactly
            // currentTab minus size plus one entries and keeps every per-tab list the same length.
            for(int removeIdx=tabEnabled.size();removeIdx<=currentTab;removeIdx++) {
                if(removeIdx==currentTab) {
                    tabEnabled.add(removeIdx, true);
                    tabRowSelections.add(removeIdx, new ArrayList());
                    tabRowValues.add(removeIdx, new ArrayList());
                    tabRowNames.add(removeIdx, new ArrayList());
                    topPanels.add(removeIdx,new ArrayList());
                    centerPanels.add(removeIdx,new ArrayList());
                    bottomPanels.add(removeIdx,new ArrayList());
                    tabVisibility.add(removeIdx, new ArrayList());
                    tabRowHeaders.add(removeIdx, new ArrayList());
                    tabPanels.add(removeIdx,new ArrayList());
                    keyNames.add(removeIdx, new ArrayList());
                    fieldNames.add(removeIdx, new ArrayList());
                    fieldTypes.add(removeIdx, new ArrayList());
                    columnVectors.add(removeIdx, new ArrayList());
                    textAreaViews.add(removeIdx,new ArrayList());
                    tableViews.add(removeIdx,new ArrayList());
                    tabbedPanes.add(removeIdx,new JTabbedPane());
                    ((JTabbedPane)tabbedPanes.get(removeIdx)).setPreferredSize(new Dimension(10,10));
                } else if(removeIdx<currentTab) {
                    tabEnabled.add(removeIdx, false);
                    tabRowSelections.add(removeIdx, null);
                    tabRowValues.add(removeIdx, null);
                    tabRowNames.add(removeIdx, null);
                    topPanels.add(removeIdx,null);
                    centerPanels.add(removeIdx, null);
                    bottomPanels.add(removeIdx, null);
                    tabVisibility.add(removeIdx, null);
                    tabRowHeaders.add(removeIdx, null);
                    tabPanels.add(removeIdx, null);
                    keyNames.add(removeIdx, null);
                    fieldNames.add(removeIdx, null);
                    fieldTypes.add(removeIdx,null);
                    columnVectors.add(removeIdx,null);
                    textAreaViews.add(removeIdx, null);
                    tableViews.add(removeIdx, null);
                    tabbedPanes.add(removeIdx, null);
                }
            }
        }
    }

    /**
     * Resets sqlResult first, so the field holds the runner's return for this run only.
     */
    public void processsql(){
        sqlResult=0;
        sqlResult=updateRunner.processsql(connection,sqlStatements,returnButton,headerText,sourceTitle);
    }

    /**
     * Joins the statements with a newline after each, e.g. "A" and "B" give "A\nB\n", and opens a
     * displayoutput window with them. An empty list gives an empty text.
     */
    public void displaysql(){
        String fullSQL="";
        for(Iterator iter = sqlStatements.iterator();iter.hasNext();){
            fullSQL=fullSQL+(String)iter.next()+"\n";
        }
        displayoutput displayOutput=new displayoutput("Generated SQL",fullSQL,returnButton,headerText,sourceTitle);
    }

    /**
     * Empty hooks, called at fixed points of the build and by setJTable; a subclass overrides them
     * to add type-specific components, handle events and fill sqlStatements.
     */
    public void displayobjectcomponents() {}
    public void displaytabcomponents() {}
    public void act1(ActionEvent event){}
    public void sel1(ListSelectionEvent event){}
    @Override
    public void tableChanged(TableModelEvent event){}
    public void objectactionfordrop() {}
    public void objectactionforadd(int tabNumber){}
    public void preparesql(){}
    public void setcolumndetails(){}
    public void actprocedurecall(ActionEvent event){}
    public void filltab(int row) {}
    public void displayobjectmenu(){}
    public void objectsettings(int currentTab, int currentRow) {}
    public void showownerobject(){}

    /**
     * The parameter is one row of the layout query, not the whole result. Returns false after
     * showing a dialog when a detail or database query fails.
     */
    public boolean displaytab(Vector queryRows,String objectType) {
        rowIndex=(String)queryRows.elementAt(0);
        tabTitle=(String)queryRows.elementAt(1);
        detailType=(String)queryRows.elementAt(2);
        detailName=(String)queryRows.elementAt(3);
        detailOwner=(String)queryRows.elementAt(4);

        // Null placeholders are inserted at this row in every per-row list so that set(currentRow,
        // …) below can replace them; like the visibility list, this needs rows in index order
        // starting at 0.
        currentRow=Integer.parseInt(rowIndex);
        ((ArrayList)tabRowHeaders.get(currentTab)).add(currentRow,null);
        ((ArrayList)centerPanels.get(currentTab)).add(currentRow,null);
        ((ArrayList)bottomPanels.get(currentTab)).add(currentRow,null);
        ((ArrayList)tabPanels.get(currentTab)).add(currentRow,null);
        ((ArrayList)keyNames.get(currentTab)).add(currentRow,null);
        ((ArrayList)fieldNames.get(currentTab)).add(currentRow,null);
        ((ArrayList)fieldTypes.get(currentTab)).add(currentRow,null);
        ((ArrayList)columnVectors.get(currentTab)).add(currentRow,null);
        ((ArrayList)textAreaViews.get(currentTab)).add(currentRow,null);
        ((ArrayList)tableViews.get(currentTab)).add(currentRow,null);

        // When called from displaytabbedpane the flag was just set true, so the top panel is
        // always inserted; topPanels uses add rather than set because it got no placeholder.
        if((Boolean)(((ArrayList)tabVisibility.get(currentTab)).get(currentRow))) {
            ((ArrayList)topPanels.get(currentTab)).add(currentRow,new JPanel(topLayout));
        }
        
        ((ArrayList)centerPanels.get(currentTab)).set(currentRow,new JPanel(centerLayout));
        ((ArrayList)bottomPanels.get(currentTab)).set(currentRow,new JPanel(bottomLayout));

        // Hook that runs after the center and bottom panels exist but before the tab panel and the
        // detail content are created.
        setcolumndetails();

        ((ArrayList)tabPanels.get(currentTab)).set(currentRow,new JPanel(tabPanelLayout));

        // The text "null" in the layout row, not a Java null, marks a row with no detail content;
        // such a row keeps its empty panels.
        if (!detailType.equals("null")) {
            try {
                // The detail result holds key name, field names, display type, field types and
                // column vector in elements 0 to 4.
                detailRows=xmlProcessor.querydetails(action,objectType,rowIndex,ownerName,objectName,sqlTemplate);
            } catch(JDOMException e) {
                JFrame frame;
                JOptionPane.showMessageDialog(frame=new JFrame(),"JDOM Error"+'\n'+e.getMessage());
                return false;
            } catch(IOException e) {
                JFrame frame;
                JOptionPane.showMessageDialog(frame=new JFrame(),"IO Error"+'\n'+e.getMessage());
                return false;
            }

            ((ArrayList)keyNames.get(currentTab)).set(currentRow, (String)detailRows.elementAt(0));
            ((ArrayList)fieldNames.get(currentTab)).set(currentRow, (String)detailRows.elementAt(1));

            // The display type from the detail query replaces the one from the layout row and
            // chooses between JTable and JTextArea below.
            detailType=(String)detailRows.elementAt(2);
            ((ArrayList)fieldTypes.get(currentTab)).set(currentRow, (String)detailRows.elementAt(3));
            ((ArrayList)columnVectors.get(currentTab)).set(currentRow, (Vector)detailRows.elementAt(4));

            // With no key name there is no database read and filltab fills the row instead.
            if(((ArrayList)keyNames.get(currentTab)).get(currentRow)!=null){

                try {
                    // Reads the row's values from the database using the key name, field names and
                    // field types; the result shape is the one setJTable and setJTextArea expect.
                    Vector keyValues=alterRunner.getVector(connection,(String)((ArrayList)keyNames.get(currentTab)).get(currentRow),
                                                                      (String)((ArrayList)fieldNames.get(currentTab)).get(currentRow),
                                                                      (String)((ArrayList)fieldTypes.get(currentTab)).get(currentRow));
                    queryValues=keyValues;
                } catch(SQLException e) {
                    SQLException sqlException=e;
                    String errorMessage=e.getMessage();
                    // Error code 942 gets an added hint line naming ORA-00942 as possibly caused
                    // by missing permission; any other code shows the driver message alone.
                    if(sqlException .getErrorCode()==942) {
                        errorMessage=errorMessage+"\nORA-00942 may be due to insufficient permission";
                    }
                    JFrame frame;
                    JOptionPane.showMessageDialog(frame=new JFrame(),errorMessage,
                            "Database error",JOptionPane.ERROR_MESSAGE);
                    return false;
                }

                // The layout row's detail name and detail owner become setJTable's Add and Drop
                // flags, which show those buttons when they are "Y". The field names are passed as
                // its transpose flag.
                if (detailType.equals("JTable")) {
                    ((ArrayList)tableViews.get(currentTab)).set(currentRow,new setJTable(this,detailName,detailOwner,queryValues,false,editorSetter,
                            (String)((ArrayList)fieldNames.get(currentTab)).get(currentRow),action,
                            (Vector)((ArrayList)columnVectors.get(currentTab)).get(currentRow)));
                    constraints=constraintBuilder.setconstraints(0, 1, 4, 40, 50.0,90.0, "B", "LS",0,0,0,0);
                    centerLayout.setConstraints(((setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).labelPanel, constraints);
                    ((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).add(((setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).labelPanel);
                    // Hook run only after a JTable row is placed, with the tab and row it belongs
                    // to.
                    objectsettings(currentTab,currentRow);
                } else if (detailType.equals("JTextArea")) {
                    ((ArrayList)textAreaViews.get(currentTab)).set(currentRow,new setJTextArea(this,queryValues));
                    constraints=constraintBuilder.setconstraints(0, 1, 4, 40, 50.0,90.0, "B", "LS",0,0,0,0);
                    centerLayout.setConstraints(((setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(currentRow)).textAreaPanel, constraints);
                    ((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).add(((setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(currentRow)).textAreaPanel);
                    // Fills the new text area with the queried lines right away.
                    showtemplateordata();
                }

            } else {
                // Any other display type leaves the center panel empty.
                filltab(currentRow);
            }

        }

        // Hook run for every row, with or without detail content.
        displaytabcomponents();

        return true;
    }

    /**
     * Uses the text view at the current tab and row, so it is only valid while that row holds a
     * setJTextArea.
     */
    public void showtemplateordata() {((setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(currentRow)).showtemplateordata();}

    /**
     * Empty hook, not called anywhere in this class.
     */
    public void initialize(int currentTab,int currentRow,int previousActionButtonText) {}

    /**
     * Sets fields to null and then disposes the frame, so no method that reads these fields may
     * run after it. returnButton and helpButton are not cleared.
     */
    public void finishup()
    {
        connection=null;
        objectType=null;
        action=null;
        ownerName=null;
        objectName=null;
        sqlTemplate=null;

        mainPane=null;
        ownerobjectpane=null;
        tabletypepane=null;
        framebottompane=null;
        tabbedPanes=null;
        ownerLabel=null;typeLabel=null;
        ownerField=null;objectField=null;
        actionButton=null;cancelButton=null;viewSqlButton=null;
        radioOne=null;radioTwo=null;
        radioThree=null;radioFour=null;
        radioGroup=null;

        objectType=null;ownerName=null;objectName=null;action=null;
        detailType=null;detailName=null;detailOwner=null;rowIndex=null;tabTitle=null;
        sqlTemplate=null;
        pendingSql=null;
        lastSql=null;
        headerText=null;
        sqlStatements=null;
        fieldNames=null;fieldTypes=null;
        tabCount=0;currentTab=0;currentRow=0;sqlResult=0;
        tabRowSelections=null;tabRowValues=null;tabRowNames=null;
        queryValues=null;queryRows=null;detailRows=null;currentRowVector=null;
        keyNames=null;
        tableModel=null;columnVectors=null;
        tabRowHeaders=null;
        tabPanels=null;topPanels=null;centerPanels=null;bottomPanels=null;
        textAreaViews=null;tableViews=null;

        constraints=null;mainLayout=null;tabLayout=null;topLayout=null;centerLayout=null;bottomLayout=null;tabPanelLayout=null;
        alterRunner=null;updateRunner=null;
        constraintBuilder=null;
        xmlProcessor=null;
        editorSetter=null;
        preferredSize=null;
        rowIterator=null;
        tabVisibility=null;
        hasChanges=false;
        tabEnabled=null;
        
        menuBar=null;
        fileMenu=null;editMenu=null;
        tableView=null;
        undoManager=null;
        connection=null;

        // dispose releases the frame's native resources; the window listener added in getlayout is
        // not removed here.
        dispose();
    }
    

    // a JTable of one tab: its cells hold the editing components (JTextField, JComboBox, JCheckBox, JPanel of
    // JTextField+JComboBox; a JLabel for the property names of a transposed table), with optional add/drop row buttons
    public static class setJTable implements ActionListener {
        /**
         * Built on a DefaultTableModel over the query's rows and column labels, so the Add and
         * Drop buttons can change its rows.
         */
        public JTable table;
        /**
         * rowComponents and columnLabels come from elements 1 and 0 of the query values;
         * defaultValues holds one entry per original row, in row order.
         */
        public Vector rowComponents,columnLabels,defaultValues,cellEditors,columnEditors;
        /**
         * defaultValueCount counts the original rows still in the table and addedRows the rows
         * added since; rows below defaultValueCount are originals.
         */
        public int rowCount,columnCount,defaultValueCount,addedRows;
        public JPanel labelPanel;
        public JButton addButton,dropButton;
        private objectaction owner;
        private seteditors editorSetter;
        private String transposeFlag,action;
        private int tabNumber;

        /**
         * queryValues must hold labels, rows, column count, row count and default values in
         * elements 0 to 4; the counts must be Integer or the casts throw.
         */
        public setJTable(objectaction owner,String jbAdd,String jbDrop,Vector queryValues,boolean sortable,seteditors editorSetter,
                         String transposeFlag,String action,Vector columnEditors) {
            this.owner=owner;
            this.editorSetter=editorSetter;
            this.transposeFlag=transposeFlag;
            this.action=action;
            this.columnEditors=columnEditors;
            // The tab is fixed when the table is built, so later changes to owner.currentTab do
            // not move this table.
            tabNumber=owner.currentTab;
            columnLabels=(Vector)queryValues.elementAt(0);
            rowComponents=(Vector)queryValues.elementAt(1);
            columnCount=(Integer)queryValues.elementAt(2);
            rowCount=(Integer)queryValues.elementAt(3);
            defaultValues=(Vector)queryValues.elementAt(4);
            // At the start every row is an original one, so defaultValues needs one entry per row
            // for the Drop bookkeeping to line up.
            defaultValueCount=rowCount;
            table=new JTable(new DefaultTableModel(rowComponents,columnLabels));
            // The row height is taken from a JComboBox's preferred height so that combo box
            // editors fit in a row.
            table.setRowHeight(new javax.swing.JComboBox().getPreferredSize().height);
            // The cell editors are rebuilt with the current row counts after every Add and Drop,
            // tagged "ADD" or "DROP"; the empty tag marks this first build.
            cellEditors=editorSetter.setcelleditors(tabNumber,table,transposeFlag,rowComponents,columnCount,rowCount,columnLabels,columnEditors,addedRows,owner.ownerName,"");
            // The owner listens to model changes and to selection changes of every table it
            // builds.
            table.getModel().addTableModelListener(owner);
            table.getSelectionModel().addListSelectionListener(owner.selectionListener);
            labelPanel=new JPanel(new java.awt.BorderLayout());
            labelPanel.add(new JScrollPane(table),java.awt.BorderLayout.CENTER);
            JPanel buttonPanel=new JPanel();
            // Buttons are made only for the exact text "Y"; for any other value the button field
            // stays null.
            if("Y".equals(jbAdd)) {
                addButton=new JButton("Add");
                addButton.addActionListener(this);
                buttonPanel.add(addButton);
            }
            if("Y".equals(jbDrop)) {
                dropButton=new JButton("Drop");
                dropButton.addActionListener(this);
                buttonPanel.add(dropButton);
            }
            // The button panel is added only when it has a button, so a read-only table has no
            // empty strip above it.
            if(buttonPanel.getComponentCount()>0) labelPanel.add(buttonPanel,java.awt.BorderLayout.NORTH);
        }

        /**
         * Serves both buttons, told apart by event source; a click on Drop with no selected row
         * does nothing but repaint.
         */
        @Override
        public void actionPerformed(ActionEvent event) {
            // Finishes a cell edit in progress first, so its value is stored before rows shift or
            // are removed.
            if(table.isEditing()) table.getCellEditor().stopCellEditing();
            DefaultTableModel model=(DefaultTableModel)table.getModel();
            if(event.getSource()==addButton) {
                if(!owner.layoutReady) {            // a check of the owner (run before this one) refused the row
                    owner.layoutReady=true;
                    return;
                }
                // The new row has columnCount null cells and is added at the end, so it gets an
                // index at or above defaultValueCount and counts as added.
                model.addRow(new Vector(java.util.Collections.nCopies(columnCount,null)));
                rowCount=model.getRowCount();
                addedRows++;
                cellEditors=editorSetter.setcelleditors(tabNumber,table,transposeFlag,rowComponents,columnCount,rowCount,columnLabels,columnEditors,addedRows,owner.ownerName,"ADD");
                // The owner hook runs before the new last row is selected.
                owner.objectactionforadd(tabNumber);
                table.setRowSelectionInterval(rowCount-1,rowCount-1);
            } else if(event.getSource()==dropButton && table.getSelectedRow()!=-1) {
                int row=table.getSelectedRow();
                // Example: with 3 original rows and 2 added, dropping row 1 moves defaultValues[1]
                // into droppedValues and leaves 2 originals, while dropping row 3 only lowers
                // addedRows to 1.
                if(row<defaultValueCount) {
                    droppedValues.add(defaultValues.remove(row));
                    defaultValueCount--;
                } else {
                    addedRows--;
                }
                // The model row is removed after the counts are updated, and the cell editors are
                // rebuilt for the new row count before the owner hook runs.
                model.removeRow(row);
                rowCount=model.getRowCount();
                cellEditors=editorSetter.setcelleditors(tabNumber,table,transposeFlag,rowComponents,columnCount,rowCount,columnLabels,columnEditors,addedRows,owner.ownerName,"DROP");
                owner.objectactionfordrop();
            }
            table.revalidate();
            table.repaint();
        }

        // original rows dropped by the user (their default values), for the ALTER statements
        public Vector droppedValues=new Vector();
    }

    // a JTextArea of one tab holding the lines of its query (e.g. the DDL of the object)
    public static class setJTextArea {
        /**
         * Shows the lines of element 1 of the query values; the other elements are not used here.
         */
        public JTextArea textArea;
        public JPanel textAreaPanel;
        public Vector lines;

        /**
         * The owner argument is not kept; the area starts empty until showtemplateordata fills it.
         */
        public setJTextArea(objectaction owner,Vector queryValues) {
            lines=(Vector)queryValues.elementAt(1);
            textArea=new JTextArea(5,50);
            textAreaPanel=new JPanel(new java.awt.BorderLayout());
            textAreaPanel.add(new JScrollPane(textArea),java.awt.BorderLayout.CENTER);
        }

        /**
         * Appends each line as it is, with no separator, so the lines must hold their own line
         * breaks. A null entry shows as the text "null", and calling this twice shows the lines
         * twice.
         */
        public void showtemplateordata() {
            for(Iterator it=lines.iterator();it.hasNext();) {
                textArea.append(String.valueOf(it.next()));
            }
            // Moving the caret to 0 scrolls the view back to the first line after the appends.
            textArea.setCaretPosition(0);
        }
    }
}
