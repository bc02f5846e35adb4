/*
 * Base window for entering several database objects in a table and running the SQL generated for
 * them. extractarguments fills the connection, names and buttons from a positional list.
 * formatdata then prepends a blank row to rowData and builds the table, and formatdatafinal lays
 * out the table with View SQL, Execute and Cancel buttons and shows the window. The buttons act on
 * sqlStatements, which displaysql prints and processsql hands to runSQLexecuteupdate, and finishup
 * releases the held state before disposing of the frame.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import v_10_2_0_3_0.database.runSQLexecuteupdate;

public class multipleobjects extends JFrame {

    protected Vector columnNames;
    protected Vector rowData;
    protected Vector queryResult;
    
    protected JTable table;

	/**
	 * Number of leading cells that a new blank row gets as null, ahead of the cells built from
	 * columnDefinitions.
	 */
	protected int keyColumnCount;

    private JScrollPane tableScroll;

    private JPanel buttonPanel;
    private runSQLexecuteupdate sqlRunner = new runSQLexecuteupdate();

    protected Connection connection;
    private changecursor cursorHelper = new changecursor();

    protected JButton executeButton;

    /**
     * Statements shown by displaysql and run by processsql; both iterate over it or pass it on, so
     * it must be filled before either is called.
     */
    protected ArrayList sqlStatements;
    
    protected ArrayList<Vector> columnDefinitions = new ArrayList<Vector>();

    protected String query;
	protected String objectType;
	protected String fullTitle;
	protected String ownerName;
	protected String target;
	protected String databaseName;
	protected String schemaName;
	protected String category;
	protected String objectKeyword;

    private String caption;

    protected int selectedRow;
    protected JButton parentButton;

    protected String[] comboOptions;

    protected ArrayList widthValues = new ArrayList();

	/**
	 * Arguments are read by position: 0 connection, 1 object keyword, 2 category, 3 owner, 4
	 * target, 7 key column count, 8 query, 9 selected row, 10 parent button, 11 database, 12
	 * schema and 15 execute button. objectType replaces the spaces in entry 1 with underscores, so
	 * "A B" becomes "A_B", and fullTitle is entry 2, a space, then entry 1. Entries 7 and 9 are
	 * unboxed to int, so a null there throws.
	 */
	public void extractarguments(ArrayList arguments) {

    	connection = (Connection) arguments.get(0);
    	objectType = ((String) arguments.get(1)).replace(' ', '_');
    	this.objectKeyword = (String) arguments.get(1);
    	category = (String) arguments.get(2);
    	fullTitle = (String) arguments.get(2) + " " + (String) arguments.get(1);
    	ownerName = (String) arguments.get(3);
    	target = (String) arguments.get(4);
    	keyColumnCount = (Integer) arguments.get(7);
    	query = (String) arguments.get(8);
    	selectedRow = (Integer) arguments.get(9);
    	parentButton = (JButton) arguments.get(10);
    	databaseName = (String) arguments.get(11);
    	schemaName = (String) arguments.get(12);
    	arguments.get(13);
    	executeButton = (JButton) arguments.get(15);
    }

	/**
	 * Builds the blank entry row: first keyColumnCount nulls, then one default per column
	 * definition, taken from element 1 of each definition. Text fields and combo boxes get an
	 * empty string, check boxes get false, and any other type adds no cell. With keyColumnCount 2
	 * and definitions JTextField and JCheckBox, the row is null, null, "", false.
	 */
	public void formatdata() {
		Vector newrow = new Vector();

		for (int i=0; i<keyColumnCount; i++) {
			newrow.add(null);
		}
		
		for (int i=0; i<columnDefinitions.size(); i++) {
			if (((Vector) columnDefinitions.get(i)).get(1).equals("JTextField")) {
				newrow.add("");
			} else if (((Vector) columnDefinitions.get(i)).get(1).equals("JCheckBox")) {
				newrow.add(new Boolean(false));
			} else if (((Vector) columnDefinitions.get(i)).get(1).equals("JComboBox")) {
				newrow.add("");
			}
		}

		// Inserting at index 0 puts the blank row first; rowData and columnNames must already be
		// set.
		rowData.add(0, newrow);

		MultipleObjectTableModel tabmodel = new MultipleObjectTableModel(this);
        tabmodel.setDataVector(rowData, columnNames); 
        table = new JTable();
        table.setModel(tabmodel);
        tableScroll = new JScrollPane(table);

	}

    /**
     * Must run after formatdata, which creates the table and tableScroll used below, and
     * displayviewbutton is called only once buttonPanel exists.
     */
    public void formatdatafinal() {

    	buttonPanel = new JPanel();

    	displayviewbutton();

        JButton runButton = new JButton("Execute");
        runButton.addActionListener(cursorHelper.createListener(this, new MultipleObjectRunListener(this)));
        buttonPanel.add(runButton);

        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new MultipleObjectDoneListener(this));
        buttonPanel.add(cancel);

        // Set up the table
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(true);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        GridBagLayout formGrid = new GridBagLayout();
        JPanel formPanel = new JPanel(formGrid);

        GridBagLayout innerGrid = new GridBagLayout();
        JPanel innerPanel = new JPanel(innerGrid);
        innerPanel.setPreferredSize(new java.awt.Dimension(800, 500));

        buildconstraints constraintBuilder = new buildconstraints();

        GridBagConstraints tableConstraints = new GridBagConstraints();
        tableConstraints = constraintBuilder.setconstraints(0,1,4,1,1.0,1.0,"B","LS",0,0,0,0);

        innerGrid.setConstraints(tableScroll, tableConstraints);

        innerPanel.add(tableScroll);

        GridBagConstraints buildConstraints = constraintBuilder.setconstraints(0,0,1,1,80.0,90.0,"B","S",0,0,0,0);

        formGrid.setConstraints(innerPanel,buildConstraints);
        formPanel.add(innerPanel);

        GridBagConstraints buttonConstraints = constraintBuilder.setconstraints(0,1,1,1,20.0,5.0,"N","S",0,0,0,0);

        formGrid.setConstraints(buttonPanel,buttonConstraints);
        formPanel.add(buttonPanel);

        this.getContentPane().add(formPanel);

        this.setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());

        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
        // Closing the window does nothing by itself, so closing is left to
        // MultipleObjectCloseAdapter.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new MultipleObjectCloseAdapter(this));
        
    }

    /**
     * Runs the three cleanup levels and then disposes of the frame. Afterwards connection,
     * sqlRunner, sqlStatements and the table data are null, so processsql and displaysql can no
     * longer be used.
     */
    public void finishup() {

    	finishlevel1();
    	finishlevel2();
    	finishlevel3();

    	this.dispose();

    }
    
    public void finishlevel1() {

    	// First level cleanup

    	if (buttonPanel != null) {
    		buttonPanel.removeAll();
    		buttonPanel = null;
    	}

    	connection = null;

    	sqlRunner = null;

    	sqlStatements = null;

    	columnDefinitions = null;

    	cursorHelper = null;

    	if (tableScroll != null) {
    		tableScroll.removeAll();
    		tableScroll = null;
    	}

    	if (columnNames != null) {
    		columnNames.removeAllElements();
    		columnNames = null;
    	}

    	if (rowData != null) {
    		rowData.removeAllElements();
    		rowData = null;
    	}

    }

    public void finishlevel2() {
    	
    }

    public void finishlevel3() {
    	
    }

    public void displayviewbutton() {
    	JButton displaySql = new JButton("View SQL");
        displaySql.addActionListener(cursorHelper.createListener(this, new MultipleObjectDisplayListener(this)));
        buttonPanel.add(displaySql);
    }

    /**
     * Ends an edit in progress so that the value typed into the current cell is committed to the
     * model before the rows are read.
     */
    public void stopediting() {
        if (table.isEditing()) {
            CellEditor e = table.getCellEditor();
            e.stopCellEditing();
        }

    }

    public void preparesql() {

    }
    
    public ArrayList performaction(Vector whichrow) {
    	return null;
    }
    
    public void processsql() {
    	
    	sqlRunner.processsql(this.connection,
    			this.sqlStatements,
    			this.executeButton,
    			this.databaseName,
    			this.schemaName);
    }

    public void displaysql() {

        String output = "";

        // Each statement is followed by a newline, so statements s1 and s2 give s1, newline, s2,
        // newline; an empty list gives an empty string.
        Iterator sqlIterate = this.sqlStatements.iterator();

        while (sqlIterate.hasNext()) {
            output += (String) sqlIterate.next() + "\n";
        }

        displayoutput output2 = new displayoutput("Generated SQL", output, this.parentButton, this.databaseName, this.schemaName);


    }

}
