package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import frames.connectionFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import v_10_2_0_3_0.database.runSQLselect;

/**
 * A JFrame whose fields hold both the form controls and the state of one comparison run; the
 * constructor shows the window as soon as it is built.
 */
public class compare extends JFrame {

	JButton swapButton;
	JButton resetButton;
	private JButton openerButton;
	
	/**
	 * userName and password are stored only to pass on to displayoutput when the report window
	 * opens at the end of runapp.
	 */
	String userName;
	String serverName;
	String serverPort;
	
	/**
	 * The whole report is built up in this one string; runapp empties it at the start of each run
	 * and hands it to displayoutput at the end, even when nothing was appended.
	 */
	private String outputText;
	private String password;

	/**
	 * Every query in this class goes through this runner's getVector2, called from getobjectdata.
	 */
	runSQLselect sqlRunner = new runSQLselect();

	connectionFrame connection1Frame;
	connectionFrame connection2Frame;

	/**
	 * differenceCount counts differences reported in the current run and maxDifferences is the cap
	 * parsed from maxDiffField. Every step tests maxDifferences > differenceCount before it works,
	 * so a cap of 0 gives 0 > 0, which is false: every category is skipped and an empty report is
	 * shown.
	 */
	private int differenceCount;
	private int maxDifferences;
	
	/**
	 * Holds the difference cap as text; it starts at "500" and must hold a decimal integer for
	 * runapp to go on.
	 */
	private JTextField maxDiffField;
	
	/**
	 * Each category check box starts ticked, so a first run compares every category.
	 */
	private JCheckBox tableCheck;
	private JCheckBox sequenceCheck;
	private JCheckBox synonymCheck;
	private JCheckBox dbLinkCheck;
	private JCheckBox procedureCheck;
	private JCheckBox functionCheck;
	private JCheckBox packageCheck;
	private JCheckBox packageBodyCheck;
	private JCheckBox indexCheck;
	private JCheckBox constraintCheck;
	private JCheckBox viewCheck;
	private JCheckBox materializedViewCheck;
	private JCheckBox privilegesCheck;
	private JCheckBox triggerCheck;
	private JCheckBox typeCheck;
	private JCheckBox clusterCheck;
	private JCheckBox typeBodyCheck;
	private JCheckBox materializedViewLogCheck;
	private JCheckBox statusCheck;
	private JCheckBox libraryCheck;
	private JCheckBox indextypeCheck;
	private JCheckBox operatorCheck;
	private JCheckBox directoryCheck;
	private JCheckBox tablePartitionCheck;
	private JCheckBox indexPartitionCheck;
	private JCheckBox lobPartitionCheck;

	/**
	 * The selected schema items are pasted into the WHERE clause of every query for their side.
	 * The database items are only tested for null in runapp and printed in report headings.
	 */
	JComboBox database1Combo;
	JComboBox schema1Combo;
	JComboBox database2Combo;
	JComboBox schema2Combo;

	Vector items1;
	Vector items2;

	ArrayList list1;
	ArrayList list2;

	/**
	 * Side 1 queries run on connection1 and side 2 queries on connection2, so both must be open
	 * before runapp is triggered.
	 */
	Connection connection1;
	Connection connection2;

	Vector resultRows1;
	Vector resultRows2;
	
	/**
	 * Hold the last [headings, rows] pair that getobjectdata returned for each side; every query
	 * overwrites them.
	 */
	private Vector objectData1;
	private Vector objectData2;
	
	/**
	 * First-column values of the last object query on each side. compareobjects and
	 * comparemultipleobjects shrink objectNames1 in place to the names both sides share.
	 */
	private Vector objectNames1;
	private Vector objectNames2;
	
	/**
	 * getobjectdiff writes progress text here only when this label is not null.
	 */
	private JLabel statusLabel;

	/**
	 * Lays out a single-tab form with a Database 1 block, a Database 2 block, the object-type
	 * check boxes, the two extra checks and the difference cap, above a row holding Execute and
	 * Cancel. The listeners are attached here, and the frame is packed, centred and shown before
	 * the close handling is set.
	 */
	public compare(String userName,String password,JButton openerButton) {

		super.setTitle("Compare schemas");
		changecursor controlCursor = new changecursor();
		this.openerButton = openerButton;
		
		GridBagLayout layoutManager = new GridBagLayout();
		JPanel container = new JPanel(layoutManager);
		
		GridBagLayout optionsManager = new GridBagLayout();
		JPanel options = new JPanel(optionsManager);
		
		GridBagLayout buttonManager = new GridBagLayout();
		JPanel buttonsPanel = new JPanel(buttonManager);
		
		buildconstraints constraintHelper = new buildconstraints();
		GridBagConstraints constraints = new GridBagConstraints();
		
		this.userName = userName;
		this.password = password;
		
		JTabbedPane tabbedPane = new JTabbedPane();
		
		// The tab starts with no component; setComponentAt fills it once the form panel has been
		// built below.
		tabbedPane.addTab("Compare schemas", null);
		
		JButton executeButton = new JButton("Execute");
		    
		// Execute and Cancel both get this frame as the argument of their listener, so whatever
		// they do acts on this window's fields.
		executeButton.addActionListener(controlCursor.createListener(container,new CompareRunListener(this)));
		    
		JButton cancelButton = new JButton("Cancel");
		    
		cancelButton.addActionListener(controlCursor.createListener(this,new CompareFinishListener(this)));
		
		buttonsPanel.add(executeButton);
		buttonsPanel.add(cancelButton);

		items1 = new Vector();
		list1 = new ArrayList();
		
		items2 = new Vector();
		list2 = new ArrayList();
		
		swapButton = new JButton();
		
		swapButton.addActionListener(
				controlCursor.createListener(this,
				new CompareAddConnectionListener(this)));
		
		resetButton  = new JButton();
		
		resetButton.addActionListener(
				controlCursor.createListener(this,
				new CompareAddConnectionListenerAlt(this)));

		// Thirteen columns: columns 1 to 6 hold the Database 1 block, column 7 is a 20dlu spacer
		// and columns 8 to 13 hold the Database 2 block. In the rows, "p" rows hold components and
		// 3dlu rows are gaps. Rows 6 and 7 are two gaps in a row, so from row 8 onward even rows
		// take components and odd rows stay empty.
		FormLayout layout = new FormLayout(
			"left:40dlu,3dlu,40dlu,80dlu,3dlu,20dlu,20dlu,left:40dlu,3dlu,40dlu,80dlu,3dlu,20dlu",
			"p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

		PanelBuilder builder = new PanelBuilder(layout);
		builder.setDefaultDialogBorder();

		// In JGoodies xy(col,row) puts a component in one cell and xyw(col,row,w) spans it across
		// w columns starting at col.
		CellConstraints startAt = new CellConstraints();
		builder.addSeparator("Database 1", startAt.xyw(1,1,4));
		builder.addLabel("Database",startAt.xy(1, 3));
		
		database1Combo = new JComboBox();
		builder.add(database1Combo, startAt.xyw(3, 3, 2));
		
		// Each database combo gets a listener on its action events, so choosing a database fires
		// CompareLoadUsersListener for side 1 or the Alt version for side 2.
		database1Combo.addActionListener(
				controlCursor.createListener(container,
				new CompareLoadUsersListener(this)));
		
		JButton connect1Button = new JButton("Connect");
		builder.add(connect1Button,startAt.xy(6,3));
		// The Connect buttons get their listeners directly, without the controlCursor wrapper the
		// other buttons and combos use.
		connect1Button.addActionListener(new CompareNewConnectionListener(this));
		
		builder.addLabel("Schema", startAt.xy(1, 5));
		schema1Combo = new JComboBox();
		builder.add(schema1Combo, startAt.xyw(3, 5, 2));
		builder.addSeparator("Database 2", startAt.xyw(8,1,4));
		builder.addLabel("Database",startAt.xy(8, 3));
		database2Combo = new JComboBox();
		builder.add(database2Combo, startAt.xyw(10, 3,2));
		database2Combo.addActionListener(
				controlCursor.createListener(container,
				new CompareLoadUsersListenerAlt(this)));
		JButton connect2Button = new JButton("Connect");
		builder.add(connect2Button,startAt.xy(13,3));
		connect2Button.addActionListener(new CompareNewConnectionListenerAlt(this));
		builder.addLabel("Schema", startAt.xy(8, 5));
		schema2Combo = new JComboBox();
		builder.add(schema2Combo, startAt.xyw(10, 5,2));
		// The check boxes form four columns on rows 10 to 22: column 1 spanning 3, column 4 alone,
		// column 5 spanning 4 and column 9 spanning 3.
		builder.addSeparator("Objects to compare", startAt.xyw(1,8,11));

		tableCheck = new JCheckBox("Table",true);
		builder.add(tableCheck, startAt.xyw(1, 10,3));
		
		indexCheck = new JCheckBox("Index",true);
		builder.add(indexCheck, startAt.xyw(1, 12,3));
		
		constraintCheck  = new JCheckBox("Constraint",true);
		builder.add(constraintCheck, startAt.xyw(1, 14,3));
		
		viewCheck = new JCheckBox("View",true);
		builder.add(viewCheck, startAt.xyw(1, 16,3));
		
		materializedViewCheck  = new JCheckBox("Materialized view",true);
		builder.add(materializedViewCheck, startAt.xyw(1, 18,3));

		materializedViewLogCheck  = new JCheckBox("Materialized view log",true);
		builder.add(materializedViewLogCheck, startAt.xyw(1, 20,3));
		
		directoryCheck  = new JCheckBox("Directory",true);
		builder.add(directoryCheck, startAt.xyw(1, 22,3));
		
		clusterCheck  = new JCheckBox("Cluster",true);
		builder.add(clusterCheck, startAt.xyw(4, 10,1));
		
		sequenceCheck = new JCheckBox("Sequence",true);
		builder.add(sequenceCheck, startAt.xyw(4, 12,1));
		
		synonymCheck = new JCheckBox("Synonym",true);
		builder.add(synonymCheck, startAt.xyw(4, 14,1));
		
		dbLinkCheck = new JCheckBox("Database link",true);
		builder.add(dbLinkCheck, startAt.xyw(4, 16,1));
		
		libraryCheck = new JCheckBox("Library",true);
		builder.add(libraryCheck, startAt.xyw(4, 18,1));
		
		indextypeCheck  = new JCheckBox("Indextype",true);
		builder.add(indextypeCheck, startAt.xyw(4, 20,1));

		operatorCheck  = new JCheckBox("Operator",true);
		builder.add(operatorCheck, startAt.xyw(4, 22,1));

		procedureCheck = new JCheckBox("Procedure",true);
		builder.add(procedureCheck, startAt.xyw(5, 10,4));
		
		functionCheck = new JCheckBox("Function",true);
		builder.add(functionCheck, startAt.xyw(5, 12,4));
		
		packageCheck = new JCheckBox("Package",true);
		builder.add(packageCheck, startAt.xyw(5, 14,4));
		
		packageBodyCheck = new JCheckBox("Package body",true);
		builder.add(packageBodyCheck, startAt.xyw(5, 16,4));
		
		triggerCheck = new JCheckBox("Trigger",true);
		builder.add(triggerCheck, startAt.xyw(5, 18,4));
		
		typeCheck = new JCheckBox("Type",true);
		builder.add(typeCheck, startAt.xyw(5, 20,4));

		typeBodyCheck = new JCheckBox("Type body",true);
		builder.add(typeBodyCheck, startAt.xyw(5, 22,4));

		tablePartitionCheck = new JCheckBox("Table partition",true);
		builder.add(tablePartitionCheck, startAt.xyw(9, 10,3));
		
		indexPartitionCheck = new JCheckBox("Index partition",true);
		builder.add(indexPartitionCheck, startAt.xyw(9, 12,3));
		
		lobPartitionCheck = new JCheckBox("LOB partition",true);
		builder.add(lobPartitionCheck, startAt.xyw(9, 14,3));
				
		// Row 24 opens the privileges and status section, row 28 is an untitled divider and row 30
		// holds the cap label and field.
		builder.addSeparator("Other data to compare", startAt.xyw(1,24,11));
		
		privilegesCheck = new JCheckBox("Privileges",true);
		builder.add(privilegesCheck, startAt.xyw(1, 26,4));
		
		statusCheck  = new JCheckBox("Status",true);
		builder.add(statusCheck, startAt.xyw(5, 26,4));

		builder.addSeparator("", startAt.xyw(1,28,11));
		builder.addLabel("Maximum differences to capture and display:",startAt.xyw(1,30,4));
		maxDiffField = new JTextField("500");
		builder.add(maxDiffField,startAt.xy(6,30));
		
		// The built form panel replaces the empty component of tab 0 added earlier.
		tabbedPane.setComponentAt(0, builder.getPanel());
				
		options.add(tabbedPane);

		constraints = constraintHelper.setconstraints(0, 0, 1, 1, 80, 0.95, "B", "S",0,0,0,0);
		layoutManager.setConstraints(options, constraints);
		container.add(options);

		constraints = constraintHelper.setconstraints(0, 1, 1, 1, 20, 0.05, "N", "S",0,0,0,0);
		layoutManager.setConstraints(buttonsPanel, constraints);
		container.add(buttonsPanel);

		// Last, but not the least - get the content pane and add the outer JPanel
		// we just created to it.
		getContentPane().add(container);

		applyreadcmnpreferences();
		
		// getResource looks up the name relative to this class's package, so the icon file must
		// sit next to the class on the classpath.
		Image img = new ImageIcon(this.getClass().getResource("ssicon.png")).getImage();
		setIconImage(img);

		// pack sets the final size first, so setLocationRelativeTo(null) can centre the window on
		// the screen.
		pack();

		setLocationRelativeTo(null);

		setVisible(true);
		
		// With DO_NOTHING_ON_CLOSE the title-bar close button only notifies listeners, so closing
		// is left to CompareWindowCloseListener.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new CompareWindowCloseListener(this));
		
	}
	
	/**
	 * Checks the inputs, resets the run state and then goes through the categories in a fixed
	 * order. Each ticked category builds a side 1 and a side 2 query that differ only in the
	 * schema name. The order of the blocks below is the order of the sections in the report.
	 */
	public void runapp() {
		
		String sourceObjectName = null;
		String sourceObjectType = null;
		String sourceData = null;
		
		String targetObjectName = null;
		String targetType = null;
		String targetData = null;
		
		// Only an empty field is caught here. Blanks or letters reach Integer.parseInt below and
		// throw NumberFormatException before any query runs.
		if (maxDiffField.getText().isEmpty()) {
			JFrame errorFrame = new JFrame();
			JOptionPane.showMessageDialog(errorFrame,"Enter number of differences to capture and display");
			return;
		}
		
		// Only the database combos are checked. A schema combo with no selection gets joined into
		// the SQL as the text null through string concatenation.
		if (database1Combo.getSelectedItem() == null) {
			JFrame errorFrame = new JFrame();
			JOptionPane.showMessageDialog(errorFrame,"Database 1 is not selected");
			return;
		}
		
		if (database2Combo.getSelectedItem()  == null) {
			JFrame errorFrame = new JFrame();
			JOptionPane.showMessageDialog(errorFrame,"Database 2 is not selected");
			return;
		}
		
		// The count and the text restart for every run; the earlier report is not kept.
		maxDifferences = Integer.parseInt(maxDiffField.getText());
		differenceCount = 0;
		outputText = "";
		
		objectData1 = new Vector();
		objectData2 = new Vector();
		
		// These type names are used only by the status section, which runs one all_objects query
		// pair per type.
		String[] objectTypes = {"TABLE","INDEX","SEQUENCE","SYNONYM","DB LINK","PROCEDURE","FUNCTION","PACKAGE",
				"PACKAGE BODY","CONSTRAINT","VIEW","MATERIALIZED VIEW","MATERIALIZED VIEW LOG","TRIGGER","TYPE","TYPE BODY","CLUSTER"};
		
		Vector objectsInSchema = new Vector();
		
		for (int loopCounter = 0; loopCounter < objectTypes.length; loopCounter++) {
			objectsInSchema.add(objectTypes[loopCounter]);
		}
		
		// Every category follows this pattern: the check box must be ticked and the cap not yet
		// reached. A run that hits the cap inside one category skips every later category.
		if (tableCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "TABLE";
				targetType = "TABLE";
				// The first selected column, table_name, is the object key; the other columns
				// become attributes compared one by one. sourceData and targetData list each
				// table's columns, keyed by table_name, for the column comparison.
				sourceObjectName = "select table_name,tablespace_name,pct_free,pct_used,ini_trans,max_trans,initial_extent,"+
						"next_extent,min_extents,max_extents,pct_increase,freelists,freelist_groups,logging,partitioned,"+
						"temporary,buffer_pool,read_only "+
						"from all_tables where owner = '"+schema1Combo.getSelectedItem()+"'";  
				targetObjectName = "select table_name,tablespace_name,pct_free,pct_used,ini_trans,max_trans,initial_extent,"+
						"next_extent,min_extents,max_extents,pct_increase,freelists,freelist_groups,logging,partitioned,"+
						"temporary,buffer_pool,read_only "+
						"from all_tables where owner = '"+schema2Combo.getSelectedItem()+"'";
				sourceData = "select table_name,column_name,column_id,nullable,data_type,data_length,data_precision,data_scale "+
						"from all_tab_columns where owner = '"+schema1Combo.getSelectedItem()+"'";
				targetData = "select table_name,column_name,column_id,nullable,data_type,data_length,data_precision,data_scale "+
						"from all_tab_columns where owner = '"+schema2Combo.getSelectedItem()+"'";
				comparemultipleobjects(sourceObjectName,targetObjectName,sourceData,targetData,sourceObjectType);
			}
		}

		if (indexCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "INDEX";
				targetType = "INDEX";
				// Index detail rows are keyed by index_name, and inside an index
				// getmultiattributediff matches rows on column_name, the fourth selected field.
				sourceObjectName = "select index_name,index_type,table_owner,table_name,uniqueness,compression,"+
						"tablespace_name,pct_increase,pct_threshold,"+
						"ini_trans,max_trans,initial_extent,next_extent,min_extents,max_extents "+
						"from all_indexes where owner = '"+schema1Combo.getSelectedItem()+"'";  
				targetObjectName = "select index_name,index_type,table_owner,table_name,uniqueness,compression,"+
						"tablespace_name,pct_increase,pct_threshold,"+
						"ini_trans,max_trans,initial_extent,next_extent,min_extents,max_extents "+
						"from all_indexes where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				sourceData = "select index_name,table_owner,table_name,column_name,column_position,descend from all_ind_columns "+
						"where index_owner = '"+schema1Combo.getSelectedItem()+"'";
				targetData = "select index_name,table_owner,table_name,column_name,column_position,descend from all_ind_columns "+
						"where index_owner = '"+schema2Combo.getSelectedItem()+"'"; 
				
				// multiple attributes per object - columns
				comparemultipleobjects(sourceObjectName,targetObjectName,sourceData,targetData,sourceObjectType);
			}
		}
		
		if (constraintCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "CONSTRAINT";
				targetType = "CONSTRAINT";
				// Constraint detail rows are [constraint_name, table_name, column_name, position],
				// and getmultiattributediff matches them on column_name.
				sourceObjectName = "select constraint_name,constraint_type,table_name,search_condition,"+
						"r_owner,r_constraint_name "+
						"from all_constraints where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select constraint_name,constraint_type,table_name,search_condition,"+
						"r_owner,r_constraint_name "+
						"from all_constraints where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				sourceData = "select constraint_name,table_name,column_name,position from all_cons_columns where owner = '"+
					schema1Combo.getSelectedItem()+"'";
				targetData = "select constraint_name,table_name,column_name,position from all_cons_columns where owner = '"+
					schema2Combo.getSelectedItem()+"'";
				comparemultipleobjects(sourceObjectName,targetObjectName,sourceData,targetData,sourceObjectType);
			}
		}
		
		if (viewCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "VIEW";
				targetType = "VIEW";
				// The view's text is one attribute of the view, so any difference in the query
				// text after trimming shows as a single changed value. The column list comes from
				// all_tab_columns, keyed by view name.
				sourceObjectName = "select view_name,text from all_views where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select view_name,text from all_views where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				sourceData = "select table_name,column_name,column_id,nullable,data_type,data_length,"+
				"data_precision,data_scale "+
						"from all_tab_columns where owner = '"+schema1Combo.getSelectedItem()+"'";
				targetData = "select table_name,column_name,column_id,nullable,data_type,data_length,"+
				"data_precision,data_scale "+
						"from all_tab_columns where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				comparemultipleobjects(sourceObjectName,targetObjectName,sourceData,targetData,sourceObjectType);
			}
		}
		
		if (materializedViewCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "MATERIALIZED VIEW";
				targetType = "MATERIALIZED VIEW";
			
				// Materialized views have one row each, so only the object query is needed and
				// compareobjects compares its columns as attributes.
				sourceObjectName = "select mview_name,query,updatable,rewrite_enabled,refresh_mode,refresh_method,build_mode,"+
						"fast_refreshable "+
						"from all_mviews where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select mview_name,query,updatable,rewrite_enabled,refresh_mode,refresh_method,build_mode,"+
						"fast_refreshable "+
						"from all_mviews where owner = '"+schema2Combo.getSelectedItem()+"'";
				
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
	
		if (materializedViewLogCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "MATERIALIZED VIEW LOG";
				targetType = "MATERIALIZED VIEW LOG";
				
				// log_table is the key that tells one log from another here.
				sourceObjectName = "select log_table,LOG_TRIGGER,ROWIDS,PRIMARY_KEY,OBJECT_ID,FILTER_COLUMNS,"+
						"SEQUENCE,INCLUDE_NEW_VALUES,PURGE_ASYNCHRONOUS,PURGE_DEFERRED,COMMIT_SCN_BASED "+
						"from all_mview_logs where log_owner = '"+schema1Combo.getSelectedItem()+"'"; 
				
				targetObjectName = "select log_table,LOG_TRIGGER,ROWIDS,PRIMARY_KEY,OBJECT_ID,FILTER_COLUMNS,"+
						"SEQUENCE,INCLUDE_NEW_VALUES,PURGE_ASYNCHRONOUS,PURGE_DEFERRED,COMMIT_SCN_BASED "+
						"from all_mview_logs where log_owner = '"+schema2Combo.getSelectedItem()+"'";
				
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (directoryCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "DIRECTORY";
				targetType = "DIRECTORY";
				
				// Directories are compared by name and path only.
				sourceObjectName = "select directory_name,directory_path "+
						"from all_directories where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				
				targetObjectName = "select directory_name,directory_path "+
						"from all_directories where owner = '"+schema2Combo.getSelectedItem()+"'";
				
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
			
		if (clusterCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "CLUSTER";
				targetType = "CLUSTER";
				// Clusters are compared on their storage attributes first, then on detail rows
				// from all_tab_columns keyed by the cluster name.
				sourceObjectName = "select cluster_name,tablespace_name,pct_free,pct_used,ini_trans,max_trans,"+
						"initial_extent,next_extent,min_extents,max_extents,"+
						"pct_increase,freelists,freelist_groups,cluster_type,buffer_pool "+
						"from all_clusters where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select cluster_name,tablespace_name,pct_free,pct_used,ini_trans,max_trans,"+
						"initial_extent,next_extent,min_extents,max_extents,"+
						"pct_increase,freelists,freelist_groups,cluster_type,buffer_pool "+
						"from all_clusters where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				sourceData = "select table_name,column_name,column_id,nullable,data_type,data_length,"+
						"data_precision,data_scale "+
						"from all_tab_columns where owner = '"+schema1Combo.getSelectedItem()+"'";
				targetData = "select table_name,column_name,column_id,nullable,data_type,data_length,"+
						"data_precision,data_scale "+
						"from all_tab_columns where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				comparemultipleobjects(sourceObjectName,targetObjectName,sourceData,targetData,sourceObjectType);
			}
		}

		if (sequenceCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "SEQUENCE";
				targetType = "SEQUENCE";
				// Sequences are single-row objects compared by their numeric settings and flags.
				sourceObjectName = "select sequence_name,min_value,max_value,increment_by,cycle_flag,order_flag,cache_size "+
						"from all_sequences where sequence_owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select sequence_name,min_value,max_value,increment_by,cycle_flag,order_flag,cache_size "+
						"from all_sequences where sequence_owner = '"+schema2Combo.getSelectedItem()+"'"; 
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (synonymCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "SYNONYM";
				targetType = "SYNONYM";
				sourceObjectName = "select synonym_name,table_owner,table_name,db_link from all_synonyms where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select synonym_name,table_owner,table_name,db_link from all_synonyms where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (dbLinkCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "DB LINK";
				targetType = "DB LINK";
				// Database links are keyed by db_link, with username and host as the attributes.
				sourceObjectName = "select db_link,username,host from all_db_links where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select db_link,username,host from all_db_links where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}

		if (indextypeCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "INDEXTYPE";
				targetType = "INDEXTYPE";
				sourceObjectName = "select INDEXTYPE_NAME,IMPLEMENTATION_SCHEMA,IMPLEMENTATION_NAME,INTERFACE_VERSION,IMPLEMENTATION_VERSION,"+
						"NUMBER_OF_OPERATORS,PARTITIONING,ARRAY_DML,MAINTENANCE_TYPE "+
						"from all_indextypes where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select INDEXTYPE_NAME,IMPLEMENTATION_SCHEMA,IMPLEMENTATION_NAME,INTERFACE_VERSION,IMPLEMENTATION_VERSION,"+
						"NUMBER_OF_OPERATORS,PARTITIONING,ARRAY_DML,MAINTENANCE_TYPE "+
						"from all_indextypes where owner = '"+schema2Combo.getSelectedItem()+"'";
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (operatorCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "OPERATOR";
				targetType = "OPERATOR";
				// Operator detail rows come from all_opbindings keyed by operator_name, and
				// getmultiattributediff matches them on BINDING#, the second field.
				sourceObjectName = "select operator_name,number_of_binds "+
						"from all_operators where owner = '"+schema1Combo.getSelectedItem()+"'";  
				targetObjectName = "select operator_name,number_of_binds "+
						"from all_operators where owner = '"+schema2Combo.getSelectedItem()+"'";
				sourceData = "select OPERATOR_NAME,BINDING#,FUNCTION_NAME,RETURN_SCHEMA,RETURN_TYPE,IMPLEMENTATION_TYPE_SCHEMA,"+
				"IMPLEMENTATION_TYPE,PROPERTY "+
						"from all_opbindings where owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetData = "select OPERATOR_NAME,BINDING#,FUNCTION_NAME,RETURN_SCHEMA,RETURN_TYPE,IMPLEMENTATION_TYPE_SCHEMA,"+
				"IMPLEMENTATION_TYPE,PROPERTY "+
						"from all_opbindings where owner = '"+schema2Combo.getSelectedItem()+"'"; 
				comparemultipleobjects(sourceObjectName,targetObjectName,sourceData,targetData,sourceObjectType);
			}
		}

		// The program types all go to compareprograms, which compares their source text line by
		// line instead of by attributes.
		if (procedureCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "PROCEDURE";
				compareprograms(sourceObjectType);
			}
		}

		if (functionCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType= "FUNCTION";
				compareprograms(sourceObjectType);
			}
		}
		
		if (packageCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "PACKAGE";
				compareprograms(sourceObjectType);
			}
		}

		if (packageBodyCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "PACKAGE BODY";
				compareprograms(sourceObjectType);
			}
		}
		
		if (triggerCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "TRIGGER";
				compareprograms(sourceObjectType);
			}
		}
		
		if (typeCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "TYPE";
				compareprograms(sourceObjectType);
			}
		}
		
		if (typeBodyCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "TYPE BODY";
				compareprograms(sourceObjectType);
			}
		}

		if (libraryCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "LIBRARY";
				compareprograms(sourceObjectType);
			}
		}
		
		if (tablePartitionCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "TABLE PARTITION";
				targetType = "TABLE PARTITION";
				// The key joins table and partition name with a dot, so partitions with the same
				// name in different tables stay apart: table SALES, partition P1 gives the key
				// SALES.P1.
				sourceObjectName = "select TABLE_NAME||'.'||PARTITION_NAME,COMPOSITE,SUBPARTITION_COUNT,HIGH_VALUE,HIGH_VALUE_LENGTH,PARTITION_POSITION,"+
						"TABLESPACE_NAME,PCT_FREE,PCT_USED,INI_TRANS,MAX_TRANS,INITIAL_EXTENT,"+
						"NEXT_EXTENT,MIN_EXTENT,MAX_EXTENT,MAX_SIZE,PCT_INCREASE,FREELISTS,FREELIST_GROUPS,LOGGING,COMPRESSION,"+
						"COMPRESS_FOR,BUFFER_POOL,FLASH_CACHE,CELL_FLASH_CACHE,GLOBAL_STATS,USER_STATS,IS_NESTED,INTERVAL,SEGMENT_CREATED "+
						"from all_tab_partitions where table_owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select TABLE_NAME||'.'||PARTITION_NAME,COMPOSITE,SUBPARTITION_COUNT,HIGH_VALUE,HIGH_VALUE_LENGTH,PARTITION_POSITION,"+
						"TABLESPACE_NAME,PCT_FREE,PCT_USED,INI_TRANS,MAX_TRANS,INITIAL_EXTENT,"+
						"NEXT_EXTENT,MIN_EXTENT,MAX_EXTENT,MAX_SIZE,PCT_INCREASE,FREELISTS,FREELIST_GROUPS,LOGGING,COMPRESSION,"+
						"COMPRESS_FOR,BUFFER_POOL,FLASH_CACHE,CELL_FLASH_CACHE,GLOBAL_STATS,USER_STATS,IS_NESTED,INTERVAL,SEGMENT_CREATED "+
						"from all_tab_partitions where table_owner = '"+schema2Combo.getSelectedItem()+"'"; 
				
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (indexPartitionCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "INDEX PARTITION";
				targetType = "INDEX PARTITION";
				
				sourceObjectName = "select INDEX_NAME||'.'||PARTITION_NAME,COMPOSITE,SUBPARTITION_COUNT,HIGH_VALUE,HIGH_VALUE_LENGTH,PARTITION_POSITION,"+
						"TABLESPACE_NAME,PCT_FREE,INI_TRANS,MAX_TRANS,INITIAL_EXTENT,"+
						"NEXT_EXTENT,MIN_EXTENT,MAX_EXTENT,MAX_SIZE,PCT_INCREASE,FREELISTS,FREELIST_GROUPS,LOGGING,COMPRESSION,"+
						"BUFFER_POOL,FLASH_CACHE,CELL_FLASH_CACHE,USER_STATS,PCT_DIRECT_ACCESS,GLOBAL_STATS,DOMIDX_OPSTATUS,"+
						"PARAMETERS,INTERVAL,SEGMENT_CREATED "+
						"from all_ind_partitions where index_owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select INDEX_NAME||'.'||PARTITION_NAME,COMPOSITE,SUBPARTITION_COUNT,HIGH_VALUE,HIGH_VALUE_LENGTH,PARTITION_POSITION,"+
						"TABLESPACE_NAME,PCT_FREE,INI_TRANS,MAX_TRANS,INITIAL_EXTENT,"+
						"NEXT_EXTENT,MIN_EXTENT,MAX_EXTENT,MAX_SIZE,PCT_INCREASE,FREELISTS,FREELIST_GROUPS,LOGGING,COMPRESSION,"+
						"BUFFER_POOL,FLASH_CACHE,CELL_FLASH_CACHE,USER_STATS,PCT_DIRECT_ACCESS,GLOBAL_STATS,DOMIDX_OPSTATUS,"+
						"PARAMETERS,INTERVAL,SEGMENT_CREATED "+
						"from all_ind_partitions where index_owner = '"+schema2Combo.getSelectedItem()+"'"; 
				
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (lobPartitionCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "LOB PARTITION";
				targetType = "LOB PARTITION";
				// The four-part key TABLE.COLUMN.LOB.PARTITION identifies each LOB partition by
				// itself, so one query row maps to one object.
				sourceObjectName = "select TABLE_NAME||'.'||COLUMN_NAME||'.'||LOB_NAME||'.'||PARTITION_NAME,LOB_PARTITION_NAME,LOB_INDPART_NAME,"+
						"PARTITION_POSITION,COMPOSITE,CHUNK,PCTVERSION,CACHE,"+
						"IN_ROW,TABLESPACE_NAME,INITIAL_EXTENT,NEXT_EXTENT,MIN_EXTENTS,MAX_EXTENTS,"+
						"MAX_SIZE,RETENTION,MINRETENTION,PCT_INCREASE,FREELISTS,FREELIST_GROUPS,LOGGING,"+
						"BUFFER_POOL,FLASH_CACHE,CELL_FLASH_CACHE,ENCRYPT,COMPRESSION,DEDUPLICATION,SECUREFILE,"+
						"SEGMENT_CREATED "+
						"from all_lob_partitions where table_owner = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select TABLE_NAME||'.'||COLUMN_NAME||'.'||LOB_NAME||'.'||PARTITION_NAME,LOB_PARTITION_NAME,LOB_INDPART_NAME,"+
						"PARTITION_POSITION,COMPOSITE,CHUNK,PCTVERSION,CACHE,"+
						"IN_ROW,TABLESPACE_NAME,INITIAL_EXTENT,NEXT_EXTENT,MIN_EXTENTS,MAX_EXTENTS,"+
						"MAX_SIZE,RETENTION,MINRETENTION,PCT_INCREASE,FREELISTS,FREELIST_GROUPS,LOGGING,"+
						"BUFFER_POOL,FLASH_CACHE,CELL_FLASH_CACHE,ENCRYPT,COMPRESSION,DEDUPLICATION,SECUREFILE,"+
						"SEGMENT_CREATED "+
						"from all_lob_partitions where table_owner = '"+schema2Combo.getSelectedItem()+"'";
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (privilegesCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "PRIVILEGE";
				targetType = "PRIVILEGE";
				// Each grant is flattened into one string in the only selected column, so the
				// whole grant is the key. A grant that differs only in grantable shows as one name
				// missing on each side, not as a changed attribute.
				sourceObjectName = "select privilege||' on '||table_name||' granted to '||grantee||' with grantable='||"+
						"grantable||' and hierarchy='||hierarchy "+
						"from all_tab_privs where table_schema = '"+schema1Combo.getSelectedItem()+"'"; 
				targetObjectName = "select privilege||' on '||table_name||' granted to '||grantee||' with grantable='||"+
						"grantable||' and hierarchy='||hierarchy "+
						"from all_tab_privs where table_schema = '"+schema2Combo.getSelectedItem()+"'"; 
				compareobjects(sourceObjectName,targetObjectName,sourceObjectType);
			}
		}
		
		if (statusCheck.isSelected()) {
			if (maxDifferences > differenceCount) {
				sourceObjectType = "STATUS";
				targetType = "STATUS";
				// Labels for the three selected columns, passed along with the list of type names.
				Vector objectHeaders = null;
				
				objectHeaders = new Vector();
				objectHeaders.add("OBJECT_TYPE");
				objectHeaders.add("OBJECT_NAME");
				objectHeaders.add("STATUS");
						
				// compare the status of each object type separately
						
				Iterator arrayMember = objectsInSchema.iterator();
				// One query pair per object type, so each type's status lines get their own report
				// section.
				while (arrayMember.hasNext()) {
					String objectType = (String) arrayMember.next();
					sourceObjectName = "select object_type,object_name,status from all_objects where object_type = '"+objectType+"' and owner = '"+
					schema1Combo.getSelectedItem()+"'";
					targetObjectName = "select object_type,object_name,status from all_objects where object_type = '"+objectType+"' and owner = '"+
					schema2Combo.getSelectedItem()+"'";
					// The " STATUS" suffix, as in "TABLE STATUS", makes getmultiattributediff
					// choose its status formats through endsWith. For the TABLE query every row's
					// first field is TABLE, so only the list entry TABLE matches rows and every
					// other entry matches none.
					objectType+=" STATUS";
					// the object type list is passed in as the list of names to compare
					comparemultipleobjects(objectsInSchema,objectHeaders,sourceObjectName,targetObjectName,objectType);
				}
			}
			
		}
					
		// The report window opens with whatever text was built up, even when the cap stopped the
		// run early or no difference was found.
		new displayoutput("Comparison output",outputText,openerButton,userName,password); 
		
	}
	
	/**
	 * Lists the objects of one program type from all_objects and their source as (name, line,
	 * text) rows from all_source. Program types skip getattributediff, so the only comparison is
	 * by line number in getmultiattributediff. A line inserted near the top shifts every later
	 * line number, so each later line pairs with different text and is reported.
	 */
	public void compareprograms(String programType) {
		
		String sourceObjectName = "select object_name from all_objects where object_type = '"+programType+"' and owner = '"+
		schema1Combo.getSelectedItem()+"'";
		String targetObjectName = "select object_name from all_objects where object_type = '"+programType+"' and owner = '"+
		schema2Combo.getSelectedItem()+"'";
		String sourceData = "select name,line,text from all_source where type = '"+programType+"' "+
				"and owner = '"+schema1Combo.getSelectedItem()+"'";
		String targetData = "select name,line,text from all_source where type = '"+programType+"' "+
				"and owner = '"+schema2Combo.getSelectedItem()+"'";
		comparemultipleobjects(sourceObjectName,targetObjectName,sourceData,targetData,programType);
		
	}
	
	/**
	 * Compares single-row objects. It fetches both object lists, reports names present on one side
	 * only, and then compares the attributes of names present on both. Only side 1's headings are
	 * read; both queries have the same select list, so one set of headings labels both sides.
	 */
	public void compareobjects(String sourceObjectName,String targetObjectName,String objectType) {
		
		Vector resultRows1 = new Vector();
		Vector resultRows2 = new Vector(); 
		Vector sourceObjectDiff = new Vector();
		Vector headings1 = new Vector();
		
		// runapp calls this only while the cap is not reached, so this block runs and refreshes
		// objectNames1 and objectNames2 before they are used below.
		if (maxDifferences > differenceCount) {
			objectData1 = getobjectdata(connection1,sourceObjectName,"N","N");
			
			headings1 = (Vector)objectData1.elementAt(0);
			resultRows1 = (Vector)objectData1.elementAt(1);
			
			objectNames1 = getobjectnames(resultRows1);
			
			objectData2 = getobjectdata(connection2,targetObjectName,"N","N");
			resultRows2 = (Vector)objectData2.elementAt(1);
			
			objectNames2 = getobjectnames(resultRows2);
		}
		
		if (maxDifferences > differenceCount) {
			getobjectdiff(objectNames1,objectNames2,objectType);
		}
	
		// getobjectdiff worked on copies, so the full list is still here. retainAll turns it into
		// the names both sides share: {A,B,C} against {B,D} leaves {B}.
		objectNames1.retainAll(objectNames2);
		
		// sourceObjectDiff is a separate vector holding the shared names, so later changes to
		// objectNames1 do not affect it.
		sourceObjectDiff.addAll(objectNames1);
		
		// attribute comparison for objects present in both schemas
		if (maxDifferences > differenceCount) {
			// Program object queries return only the object name, so they have no attributes to
			// compare; their text is handled by getmultiattributediff instead.
			if (!objectType.equals("PROCEDURE") && 
					!objectType.equals("FUNCTION") &&
					!objectType.equals("PACKAGE") &&
					!objectType.equals("PACKAGE BODY") &&
					!objectType.equals("TRIGGER") &&
					!objectType.equals("TYPE") &&
					!objectType.equals("TYPE BODY") &&
					!objectType.equals("LIBRARY")) {
				getattributediff(sourceObjectDiff,headings1,resultRows1,resultRows2,objectType);
			}
		}
		
	}
	
	/**
	 * Two phases. The object query pair goes through name and attribute comparison as in
	 * compareobjects. Then the detail query pair, with many rows per object, is compared row by
	 * row for the shared names only. Columns of an object that exists on one side only are never
	 * listed.
	 */
	public void comparemultipleobjects(String sourceObjectName,String targetObjectName,String sourceData,String targetData,String objectType) {
		
		
		Vector resultRows1 = new Vector();
		Vector resultRows2 = new Vector();
		Vector sourceObjectDiff = new Vector();
		Vector headings1 = new Vector();
		
		Vector objectHeaders1 = null;
		
		if (maxDifferences > differenceCount) {
			objectData1 = getobjectdata(connection1,sourceObjectName,"N","N");
			headings1 = (Vector)objectData1.elementAt(0);
			resultRows1 = (Vector)objectData1.elementAt(1);
			
			objectNames1 = getobjectnames(resultRows1);
			
			objectData2 = getobjectdata(connection2,targetObjectName,"N","N");
			
			resultRows2 = (Vector)objectData2.elementAt(1);
			
			objectNames2 = getobjectnames(resultRows2);
		}
		
		if (maxDifferences > differenceCount) {
			getobjectdiff(objectNames1,objectNames2,objectType);
		}
		
		objectNames1.retainAll(objectNames2);
		
		sourceObjectDiff.addAll(objectNames1);
		
		// attribute comparison for objects present in both schemas
		if (maxDifferences > differenceCount) {
			if (!objectType.equals("PROCEDURE") && 
					!objectType.equals("FUNCTION") &&
					!objectType.equals("PACKAGE") &&
					!objectType.equals("PACKAGE BODY") &&
					!objectType.equals("TRIGGER") &&
					!objectType.equals("TYPE") &&
					!objectType.equals("TYPE BODY") &&
					!objectType.equals("LIBRARY")) {
				getattributediff(sourceObjectDiff,headings1,resultRows1,resultRows2,objectType);
			}
		}
		
		// second section and query to get full list of objects detailed attributes
		if (maxDifferences > differenceCount) {
			// The detail headings replace the object headings; they go to getmultiattributediff,
			// which does not print them.
			objectData1 = getobjectdata(connection1,sourceData,"N","N");
			objectHeaders1 = (Vector)objectData1.elementAt(0);
			// clear empties the object-query rows, which are no longer needed now that
			// getattributediff has run, before the reference moves to the detail rows.
			resultRows1.clear();
			resultRows1 = (Vector)objectData1.elementAt(1);
			objectData2 = getobjectdata(connection2,targetData,"N","N");
			resultRows2.clear();
			resultRows2 = (Vector)objectData2.elementAt(1);
			
			// sourceObjectDiff still holds the shared names from the first phase, so each one is
			// looked up in both detail result sets.
			getmultiattributediff(sourceObjectDiff,objectHeaders1,resultRows1,resultRows2,objectType);
		}
		
	}
	
	// variant taking the list of object names and the headers directly
	public void comparemultipleobjects(Vector arrayName,Vector objectHeaders,String sourceObjectName,String targetObjectName,String objectType) {
		
		Vector resultRows1 = new Vector();
		Vector resultRows2 = new Vector();
		
		// Runs only the detail phase: there is no name comparison, and every entry of arrayName is
		// looked up in both result sets as given.
		if (maxDifferences > differenceCount) {
			objectData1 = getobjectdata(connection1,sourceObjectName,"N","N");
			resultRows1 = (Vector)objectData1.elementAt(1);
			
			objectData2 = getobjectdata(connection2,targetObjectName,"N","N");
			
			resultRows2 = (Vector)objectData2.elementAt(1);
			
			getmultiattributediff(arrayName,objectHeaders,resultRows1,resultRows2,objectType);
		}
		
	}
	
	/**
	 * Releases the side 1 result vector and closes the frame; the other fields are left as they
	 * are.
	 */
	public void finishup() {
		
		if (objectData1 != null) {
			objectData1.clear();
			objectData1 = null;
		}
		
		dispose();
		
	}
	
	public void applyreadcmnpreferences() {
		
	}

	/**
	 * Collects the first field of each row in order, duplicates included. An empty input gives an
	 * empty vector. The first field must be a String, otherwise the cast throws
	 * ClassCastException, so every object query puts a name or text column first.
	 */
	public Vector getobjectnames(Vector inputData) {
		
		Vector resultRow = null;
    	Vector objectNames = new Vector();
    	
    	Iterator arrayRef = inputData.iterator();
    	
    	while (arrayRef.hasNext()) {
    		resultRow = (Vector)arrayRef.next();
    		objectNames.add((String)resultRow.get(0));
    	}
    	
    	return objectNames;
			
		}
	
	/**
	 * Callers read elementAt(0) as headings and elementAt(1) as rows from the result. rowNumCheck
	 * and batchCheck are handed to getVector2 unchanged; every call in this class passes "N" for
	 * both.
	 */
	public Vector getobjectdata(Connection connection,String statement,String rowNumCheck,String batchCheck) {
		
		Vector resultRowSet = new Vector();
		
		try {
			resultRowSet = sqlRunner.getVector2(connection,statement,rowNumCheck,batchCheck);
		}
		catch (SQLException sqlError) {
	    	// The message dialog blocks until it is closed, then the run goes on. If side 1's
	    	// query fails, its name list is empty and every side 2 name is reported as missing
	    	// from side 1.
	    	JFrame errorHandler = new JFrame();
			JOptionPane.showMessageDialog(errorHandler, sqlError.getMessage());
			resultRowSet.add(new Vector()); // no headings and no rows: the comparison goes on
			resultRowSet.add(new Vector());
	    }
		
		return resultRowSet;
		
	}
	
	/**
	 * Returns every row whose first field equals objectName, in one of two shapes. "single" gives
	 * one [header, value] pair per field for attribute comparison. "multiple" gives one vector of
	 * field values per matching row for detail comparison. No match gives an empty vector.
	 */
	public Vector getobjectdetails(String objectName,Vector objectHeaders,Vector arrayData,String multiAttr) {
		
		Iterator mainElement = null;
		Iterator subElement = null;
		
		Vector resultRow = new Vector();
		Vector matchedSet = new Vector();
		Vector matchedRow = new Vector();
		
		String headerName = null;
		Object rowDetail = null;
		
		int loopCounter = 0;
		
		mainElement = arrayData.iterator();
		while (mainElement.hasNext()) {
			resultRow = (Vector)mainElement.next();
			
			// Rows are matched on their first field only, so the name column must come first in
			// every query.
			if (objectName.equals((String)resultRow.get(0))) {
				subElement = resultRow.iterator();
				
				// initialise matched row for multiAttr check
				if (multiAttr.equals("multiple")) {
					matchedRow = new Vector();
				}
				
				while (subElement.hasNext()) {
					rowDetail = subElement.next();
					
					// initialise matched row inside while loop if single detail to set as new array
					if (multiAttr.equals("single")) {
						matchedRow = new Vector();
						headerName = (String)objectHeaders.elementAt(loopCounter);
						matchedRow.add(headerName);
						loopCounter++;
					}
					
					// Nulls are kept as null; Vector equality compares null elements safely, so a
					// null on both sides counts as equal.
					if (rowDetail == null) {
						matchedRow.add(rowDetail);
					}
					else {
						try {
							// Numbers arrive as BigDecimal and are stored as their toString text,
							// so both sides compare as strings. Values with a different scale,
							// such as 10 and 10.0, give different text and count as different.
							if (rowDetail.getClass().equals(Class.forName("java.math.BigDecimal"))) {
								rowDetail = rowDetail.toString();
								matchedRow.add(rowDetail);
							}
							else {
								// Any other value must be a String; it is trimmed, so leading and
								// trailing blanks and line ends are ignored when comparing. A
								// value of any other type throws ClassCastException here.
								rowDetail = ((String)rowDetail).trim();
								matchedRow.add(rowDetail);
							}
						}
						catch (ClassNotFoundException classError) {
							JFrame errorHandler = new JFrame();
							JOptionPane.showMessageDialog(errorHandler, classError.getMessage(),"Class error",JOptionPane.ERROR_MESSAGE);
						}
					}
					
					// add each attribute to array as one row if only one record per object
					if (multiAttr.equals("single")) {
						// Each [header, value] pair is added separately, so removeAll in
						// getattributediff can drop matching attributes one at a time.
						matchedSet.add(matchedRow);
					}
					
				}
				
				// add information about object to array if multiple records per object
				if (multiAttr.equals("multiple")) {
					// The whole row goes in as one element, so a single changed field makes the
					// entire row count as different.
					matchedSet.add(matchedRow);
				}
			}
		}

		return matchedSet;
	}
	
	/**
	 * Reports names found on one side only, first side 1 against side 2 and then the reverse, each
	 * under its own heading. Example: side 1 {A,B,C} and side 2 {B,D} report A and C as missing
	 * from side 2 and D as missing from side 1, three differences in all.
	 */
	public void getobjectdiff(Vector sourceObjectNames,Vector targetObjectNames,String objectType) {
		
		// revalidate and repaint ask Swing to redraw the label with the new text.
		if (statusLabel != null) {
			statusLabel.setText("Comparing "+objectType);
			statusLabel.revalidate();
			statusLabel.repaint();
		}
		
		Vector sourceDifferences = new Vector();
		Vector targetDifferences = new Vector();
		
		// Working on copies leaves the callers' vectors untouched; compareobjects and
		// comparemultipleobjects still need objectNames1 whole for their retainAll.
		sourceDifferences.addAll(sourceObjectNames);
		targetDifferences.addAll(targetObjectNames);
		
		// objects in the first schema missing from the second
		
		sourceDifferences.removeAll(targetObjectNames);
		
		// The heading is written only when there is something to list and room left under the cap.
		if (!sourceDifferences.isEmpty() && (maxDifferences > differenceCount)) {
			outputText+=objectType+"(S) in "+database1Combo.getSelectedItem()+
					":"+schema1Combo.getSelectedItem()+" not present in "+
					database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+
					"\n---------------------------------------------------------------------------------------------------------\n";
			
			Iterator subElement = sourceDifferences.iterator();
			// Each name counts as one difference, and the list stops mid-way at the cap: with a
			// cap of 500, a count of 499 and three names, only the first is printed and the count
			// ends at 500.
			while (subElement.hasNext() && (maxDifferences > differenceCount)) {
				outputText+=(String)subElement.next()+"\n";
				differenceCount++;
			}
			
			outputText+="\n";
		}
		
		// objects in the second schema missing from the first
		
		targetDifferences.removeAll(sourceObjectNames);
		
		// The reverse check has the same heading rule, so once side 1 names fill the cap no side 2
		// section is written.
		if (!targetDifferences.isEmpty() && (maxDifferences > differenceCount)) {
			outputText+=objectType+"(S) in "+database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+" not present in "+database1Combo.getSelectedItem()+
					":"+schema1Combo.getSelectedItem()+
					"\n---------------------------------------------------------------------------------------------------------\n";
			
			Iterator subElement = targetDifferences.iterator();
			while (subElement.hasNext() && (maxDifferences > differenceCount)) {
				outputText+=(String)subElement.next()+"\n";
				differenceCount++;
			}
			
			outputText+="\n";
		}
	}
	
	// method to retrieve detail from arrays and then display only differences between values
	// of these objects
	
	public void getattributediff(Vector sourceObjectNames,Vector objectHeaders,Vector resultSet1,Vector resultSet2,String objectType) {
		
		// For each name present on both sides, pairs each attribute with its header, drops pairs
		// equal on both sides and prints the remaining ones side by side. Example: PCT_FREE 10 on
		// side 1 and 20 on side 2 leave [PCT_FREE,"10"] and [PCT_FREE,"20"], printed as one line
		// and counted as one difference.
		Iterator nameElement = null;
		
		Vector resultSet1Diff = new Vector();
		Vector resultSet2Diff = new Vector();
		Vector resultSet1Obj = new Vector();
		Vector resultSet2Obj = new Vector();
		
		String objectName = null;
		
		// Nothing is written when no names are shared.
		if (!sourceObjectNames.isEmpty()) {
			
			String syntaxList = "";
			
			nameElement = sourceObjectNames.iterator();
			
			// The cap is checked per object, so an object can be left out entirely once the count
			// reaches the limit.
			while (nameElement.hasNext() && (maxDifferences > differenceCount)) {
				objectName = (String)nameElement.next();
				// function to pull out attribute name and value into vectors
				resultSet1Obj.clear();
				// The diff vectors are reused for each object and must start empty; clearing the
				// Obj vectors empties the previous object's lists before the new lists are
				// assigned.
				resultSet2Obj.clear();
				resultSet1Diff.clear();
				resultSet2Diff.clear();
				
				// Both sides use side 1's headings, which works because each query pair selects
				// the same columns.
				resultSet1Obj = getobjectdetails(objectName,objectHeaders,resultSet1,"single");
				resultSet2Obj = getobjectdetails(objectName,objectHeaders,resultSet2,"single");
				
				resultSet1Diff.addAll(resultSet1Obj);
				resultSet2Diff.addAll(resultSet2Obj);
				// get differences in attributes from vectors
				
				resultSet1Diff.removeAll(resultSet2Obj);
				// Removing in both directions leaves on each side only the pairs that have no
				// equal pair on the other side, such as a header whose value changed.
				resultSet2Diff.removeAll(resultSet1Obj);
				
				String syntaxdesc = "";
				// Column widths start at 20 and grow to the longest header or value met, so long
				// values are not cut off.
				int attrLength    = 20;
				int valueLength   = 20;
			    
			    if (!resultSet1Diff.isEmpty()) {
			    	
			    	syntaxList+= resultSet1Diff+"\n";
			    	
			    	Iterator arrayRef = resultSet1Diff.iterator();
			    	
			    	while (arrayRef.hasNext() && (maxDifferences > differenceCount)) {
			    		Vector resultRow1 = (Vector)arrayRef.next();
			    		// Widths grow as rows are read, so lines formatted before a longer value
			    		// appears keep the narrower width.
			    		if (((String)resultRow1.get(0)).length() > attrLength) {
			    			attrLength = ((String)resultRow1.get(0)).length();
			    		}
			    		if (resultRow1.get(1) != null && ((String)resultRow1.get(1)).length() > valueLength) {
			    			valueLength = ((String)resultRow1.get(1)).length();
			    		}
			    		
			    		// The matching pair on side 2 is the one with the same header. Because
			    		// both sides share the same headers, a changed value always has a partner
			    		// there.
			    		Iterator arrayRef2 = resultSet2Diff.iterator();
			    		boolean found = false;
			    		while (arrayRef2.hasNext() && !found) {
			    			Vector resultRow2 = (Vector)arrayRef2.next();
			    			if (((String)resultRow2.get(0)).equals((String)resultRow1.get(0))) {
			    				
			    				// Prints header and value for side 1, then for side 2, each
			    				// right-aligned to the current widths; null values print as empty
			    				// text.
			    				syntaxdesc+=String.format("%"+attrLength+"s %"+valueLength+"s %"+attrLength+"s %"+valueLength+"s",resultRow1.get(0).toString(),
			    		    			(resultRow1.get(1) == null) ? "" : resultRow1.get(1).toString(),
			    		    			resultRow2.get(0).toString(),
			    		    			(resultRow2.get(1) == null) ? "" : resultRow2.get(1).toString())+"\n";
			    				
			    				found = true;
			    				// The matched pair is removed so it cannot be matched again, and
			    				// the found flag stops the inner loop, since the removal would
			    				// otherwise break the iterator.
			    				resultSet2Diff.remove(resultRow2);
			    				// Each differing attribute counts as one difference toward the
			    				// cap.
			    				differenceCount++;
		    				
			    			}
			    		}
			    	}
			    }
			    
			    // A section is written only when at least one attribute line was built, using the
			    // widths reached after all rows were read.
			    if (!syntaxdesc.isEmpty()) {
			    	
			    	outputText+="Attributes of "+objectType+" "+objectName+" in "+database1Combo.getSelectedItem()+":"+schema1Combo.getSelectedItem()+
			    	" differing from those of "+objectType+" "+objectName+" in "+
			    	database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+"\n"+
			    	String.format("%"+attrLength+"s %"+valueLength+"s %"+attrLength+"s %"+valueLength+"s","Attribute","Value","Attribute","Value")+
			    	"\n---------------------------------------------------------------------------------------------------------\n"+
			    	syntaxdesc+"\n\n";
			    }
			}
		}

	}
		
	/**
	 * Compares detail rows, such as columns, index columns or source lines, for each shared name.
	 * Whole rows equal on both sides drop out. Each remaining side 1 row is paired with a side 2
	 * row that has the same key field, and printed side by side or as missing. Side 2 rows left
	 * over are then printed as missing on side 1. Each printed line adds one to differenceCount.
	 */
	public void getmultiattributediff(Vector sourceObjectNames,Vector objectHeaders,Vector resultSet1,Vector resultSet2,String objectType)
	{
		
		Iterator nameElement = null;
		Vector resultSet1Diff = new Vector();
		Vector resultSet2Diff = new Vector();
		Vector resultSet1Obj = new Vector();
		Vector resultSet2Obj = new Vector();
		Iterator attrElement = null;
		String objectName = null;
		Vector attributeSet = null;
		
		if (!sourceObjectNames.isEmpty()) {
			
			nameElement = sourceObjectNames.iterator();
			
			// The cap is checked before each object, so the objects after the limit are left out.
			while (nameElement.hasNext() && (maxDifferences > differenceCount)) {
				objectName = (String)nameElement.next();
				// function to pull out attribute name and value into vectors
				resultSet1Obj.clear();
				resultSet2Obj.clear();
				resultSet1Diff.clear();
				resultSet2Diff.clear();
				// Multiple mode keeps each database row as one vector, so a row is equal only when
				// every field matches.
				resultSet1Obj = getobjectdetails(objectName,objectHeaders,resultSet1,"multiple");
				resultSet2Obj = getobjectdetails(objectName,objectHeaders,resultSet2,"multiple");
				
				resultSet1Diff.addAll(resultSet1Obj);
				resultSet2Diff.addAll(resultSet2Obj);
				// get differences in attributes from vectors
				
				resultSet1Diff.removeAll(resultSet2Obj);
				// Example: column ID is nullable N on side 1 and Y on side 2, so both whole rows
				// stay in the diffs. Column NAME, found on side 1 only, stays as a side 1 row with
				// no partner.
				resultSet2Diff.removeAll(resultSet1Obj);
				
				String syntaxdesc = "";
				// valueLength is kept at attrLength plus 45 because one side of a column row, "%Ns
				// %5s %4s %10s %6s %9s %5s", is N + 39 characters wide plus six separating spaces.
				// A key of length 11 gives 56, so the missing filler lines up with the other side.
				int attrLength   = 6;
				int valueLength  = 51;
					
				if (!resultSet1Diff.isEmpty()) {

					attrElement = resultSet1Diff.iterator();
					while (attrElement.hasNext() && (maxDifferences > differenceCount))	{
					    
					    attributeSet = (Vector)attrElement.next();
						// Field 1 is the key's display column in most formats, so the key width
						// follows the longest value seen there.
						if (((String)attributeSet.get(1)).length() > attrLength) {
							attrLength = ((String)attributeSet.get(1)).length();
							valueLength = (attrLength + 45);
						}
						
						boolean found = false;
						
						// initialise attribute table name ready to set second part of print statement
						String attributeTable = "";
						
						Iterator attrElement2 = resultSet2Diff.iterator();
						while (attrElement2.hasNext() && !found) {
							Vector attrSet2 = (Vector)attrElement2.next();
							// The pairing key is the field that identifies a detail row within its
							// object: column_name (index 3) for index columns, column_name (index
							// 2) for constraint columns, and otherwise field 1 (column name,
							// source line number, operator binding or object name).
							int keyColumn = objectType.equals("INDEX") ? 3 : (objectType.equals("CONSTRAINT") ? 2 : 1);
							
							// The key values are compared as Strings, so numeric keys work only
							// after getobjectdetails has turned them into text.
							if (((String)attrSet2.get(keyColumn)).equals((String)attributeSet.get(keyColumn))) {
								// match to data elements depending on object being processed
								if (objectType.equals("TABLE") || objectType.equals("VIEW") || objectType.equals("CLUSTER")) {
									syntaxdesc = syntaxdesc+String.format("%"+attrLength+"s %5s %4s %10s %6s %9s %5s %"+attrLength+"s %5s %4s %10s %6s %9s %5s",
											(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
											(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
											(attributeSet.get(3) == null) ? "" : attributeSet.get(3).toString(),
											(attributeSet.get(4) == null) ? "" : attributeSet.get(4).toString(),
											(attributeSet.get(5) == null) ? "" : attributeSet.get(5).toString(),
											(attributeSet.get(6) == null) ? "" : attributeSet.get(6).toString(),
											(attributeSet.get(7) == null) ? "" : attributeSet.get(7).toString(),
											(attrSet2.get(1) == null) ? "" : attrSet2.get(1).toString(),
											(attrSet2.get(2) == null) ? "" : attrSet2.get(2).toString(),
											(attrSet2.get(3) == null) ? "" : attrSet2.get(3).toString(),
											(attrSet2.get(4) == null) ? "" : attrSet2.get(4).toString(),
											(attrSet2.get(5) == null) ? "" : attrSet2.get(5).toString(),
											(attrSet2.get(6) == null) ? "" : attrSet2.get(6).toString(),
											(attrSet2.get(7) == null) ? "" : attrSet2.get(7).toString())+"\n";
								}
								else if (objectType.equals("INDEX")) {
									// Index rows print owner, table, column, position and descend
									// (fields 1 to 5) for each side.
									syntaxdesc = syntaxdesc+String.format("%"+attrLength+"s %5s %4s %10s %6s %"+attrLength+"s %5s %4s %10s %6s",
										(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
										(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
										(attributeSet.get(3) == null) ? "" : attributeSet.get(3).toString(),
										(attributeSet.get(4) == null) ? "" : attributeSet.get(4).toString(),
										(attributeSet.get(5) == null) ? "" : attributeSet.get(5).toString(),
										(attrSet2.get(1) == null) ? "" : attrSet2.get(1).toString(),
										(attrSet2.get(2) == null) ? "" : attrSet2.get(2).toString(),
										(attrSet2.get(3) == null) ? "" : attrSet2.get(3).toString(),
										(attrSet2.get(4) == null) ? "" : attrSet2.get(4).toString(),
										(attrSet2.get(5) == null) ? "" : attrSet2.get(5).toString())+"\n";
								}
								else if (objectType.equals("CONSTRAINT")) {
									// Constraint rows print table, column and position (fields 1
									// to 3) for each side.
									syntaxdesc = syntaxdesc+String.format("%"+attrLength+"s %5s %4s %"+attrLength+"s %5s %4s",
											(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
											(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
											(attributeSet.get(3) == null) ? "" : attributeSet.get(3).toString(),
											(attrSet2.get(1) == null) ? "" : attrSet2.get(1).toString(),
											(attrSet2.get(2) == null) ? "" : attrSet2.get(2).toString(),
											(attrSet2.get(3) == null) ? "" : attrSet2.get(3).toString())+"\n";
								}
								else if ((objectType.equals("PROCEDURE")) || 
										(objectType.equals("FUNCTION")) ||
										(objectType.equals("PACKAGE")) ||
										(objectType.equals("PACKAGE BODY")) ||
										(objectType.equals("TRIGGER")) ||
										(objectType.equals("TYPE")) ||
										(objectType.equals("TYPE BODY")) ||
										(objectType.equals("LIBRARY")))
								{
									// Program rows print line number and text for each side; text
									// longer than 50 characters widens that field instead of being
									// cut.
									syntaxdesc = syntaxdesc+String.format("%4s %50s %4s %50s",
											(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
											(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
											(attrSet2.get(1) == null) ? "" : attrSet2.get(1).toString(),
											(attrSet2.get(2) == null) ? "" : attrSet2.get(2).toString())+"\n";
								}
								else if (objectType.endsWith("STATUS")) {
									// Status rows print object name and status for each side.
									syntaxdesc = syntaxdesc+String.format("%30s %10s %30s %10s",
										(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
										(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
										(attrSet2.get(1) == null) ? "" : attrSet2.get(1).toString(),
										(attrSet2.get(2) == null) ? "" : attrSet2.get(2).toString())+"\n";
								}
								
								// The partner is removed from the side 2 diffs so the leftover
								// loop below prints only side 2 rows that had no partner.
								found = true;
								resultSet2Diff.remove(attrSet2);
								differenceCount++;
								
							}
						}
						
						// in the first schema, not in the second
						
						if (!found) {
							if ((objectType.equals("TABLE")) || (objectType.equals("VIEW")) || (objectType.equals("CLUSTER")))
							{
								
								// The filler is padded to valueLength so it sits under the side 2
								// columns of the matched rows.
								attributeTable = "        column missing        ";
								
								syntaxdesc = syntaxdesc+String.format("%"+attrLength+"s %5s %4s %10s %6s %9s %5s %"+valueLength+"s",
									(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
									(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
									(attributeSet.get(3) == null) ? "" : attributeSet.get(3).toString(),
									(attributeSet.get(4) == null) ? "" : attributeSet.get(4).toString(),
									(attributeSet.get(5) == null) ? "" : attributeSet.get(5).toString(),
									(attributeSet.get(6) == null) ? "" : attributeSet.get(6).toString(),
									(attributeSet.get(7) == null) ? "" : attributeSet.get(7).toString(),
									attributeTable)+"\n";
							}
							else if (      (objectType.equals("PROCEDURE")) || 
										(objectType.equals("FUNCTION")) ||
										(objectType.equals("PACKAGE")) ||
										(objectType.equals("PACKAGE BODY")) ||
										(objectType.equals("TRIGGER")) ||
										(objectType.equals("TYPE")) ||
										(objectType.equals("TYPE BODY")) ||
										(objectType.equals("LIBRARY")))
							{
								
								attributeTable = "        text missing        ";
								
								// For programs the filler is padded to 54 characters, close to the
								// 55-character width of a "%4s %50s" line plus its separator.
								syntaxdesc = syntaxdesc+String.format("%4s %50s %54s",
									(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
									(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
									attributeTable)+"\n";
							}
							
							// Counted once per unmatched side 1 row, whichever format branch ran.
							differenceCount++;
						}
						
					}
				}
				
				// Side 2 leftovers track their own widths, and the larger width is used for the
				// section heading.
				int missingAttrLength   = 6;
				int missingValueLength  = 51;
				
				// in the second schema, not in the first
				if (!resultSet2Diff.isEmpty()) {

					Iterator attrElement3 = resultSet2Diff.iterator();
					// Every row still in the side 2 diffs had no side 1 partner, so each becomes a
					// missing line with the filler on the left.
					while (attrElement3.hasNext())	{
						
						attributeSet = (Vector)attrElement3.next();
						
						if (((String)attributeSet.get(1)).length() > missingAttrLength) {
							missingAttrLength = ((String)attributeSet.get(1)).length();
							missingValueLength = (missingAttrLength + 45);
						}
						
						String attributeTable = "";
						
						// match to data elements depending on object being processed
						if (objectType.equals("TABLE") || objectType.equals("VIEW") || objectType.equals("CLUSTER")) {
							attributeTable = "        column missing        ";
							
							// The filler comes first, padded to missingValueLength, so the side 2
							// row appears under the right-hand columns.
							syntaxdesc+=String.format("%"+missingValueLength+"s %"+missingAttrLength+"s %5s %4s %10s %6s %9s %5s",
							attributeTable,
							(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
							(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString(),
							(attributeSet.get(3) == null) ? "" : attributeSet.get(3).toString(),
							(attributeSet.get(4) == null) ? "" : attributeSet.get(4).toString(),
							(attributeSet.get(5) == null) ? "" : attributeSet.get(5).toString(),
							(attributeSet.get(6) == null) ? "" : attributeSet.get(6).toString(),
							(attributeSet.get(7) == null) ? "" : attributeSet.get(7).toString())+"\n";
						}
						else if(objectType.equals("PROCEDURE") || 
								objectType.equals("FUNCTION") ||
								objectType.equals("PACKAGE") ||
								objectType.equals("PACKAGE BODY") ||
								objectType.equals("TRIGGER") ||
								objectType.equals("TYPE") ||
								objectType.equals("TYPE BODY") ||
								objectType.equals("LIBRARY"))
						{
							attributeTable = "        text missing        ";
							
							// Same layout for programs: a 54-character filler, then the side 2
							// line number and text.
							syntaxdesc+=String.format("%54s %4s %50s",
							attributeTable,
							(attributeSet.get(1) == null) ? "" : attributeSet.get(1).toString(),
							(attributeSet.get(2) == null) ? "" : attributeSet.get(2).toString())+"\n";
						}
						// Each leftover side 2 row counts as one difference.
						differenceCount++;
						
					}
				}
				
				// The section heading is written only when some line was built. Types with no
				// format branch build no lines, so they produce no section even when differences
				// were counted.
				if (!syntaxdesc.isEmpty()) {
					// The heading uses the larger of the two key widths.
					if (missingAttrLength > attrLength) {
						attrLength = missingAttrLength;
					}
				
					// Table, view and cluster sections use column headings that match the seven
					// fields printed for each side.
					if (objectType.equals("TABLE") || objectType.equals("VIEW") || objectType.equals("CLUSTER")) {
						outputText+= "Columns in "+objectType+" "+objectName+" in "+database1Combo.getSelectedItem()+":"+
						schema1Combo.getSelectedItem()+" differing from "+
						objectType+" "+objectName+" in "+
						database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+"\n"+
						String.format("%"+attrLength+"s %5s %4s %10s %6s %9s %5s %"+attrLength+"s %5s %4s %10s %6s %9s %5s",
						"Column","Order","Null","Datatype","Length","precision","scale","Column","Order","Null","Datatype","Length","precision","scale")+
						"\n---------------------------------------------------------------------------------------------------------\n"+
						syntaxdesc+"\n";
					}
					else if(objectType.equals("PROCEDURE") || 
							objectType.equals("FUNCTION") ||
							objectType.equals("PACKAGE") ||
							objectType.equals("PACKAGE BODY") ||
							objectType.equals("TRIGGER") ||
							objectType.equals("TYPE") ||
							objectType.equals("TYPE BODY") ||
							objectType.equals("LIBRARY"))
					{
						// Program sections head the line-number and text fields of both sides.
						outputText+= "Text in "+objectType+" "+objectName+" in "+database1Combo.getSelectedItem()+":"+
						schema1Combo.getSelectedItem()+" differing from "+
						objectType+" "+objectName+" in "+
						database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+"\n"+
						String.format("%4s %50s %4s %50s","Line No:","Text","Line No:","Text")+
						"\n---------------------------------------------------------------------------------------------------------\n"+
						syntaxdesc+"\n";
					}
					else if(objectType.endsWith("STATUS")) {
						// Status sections name only the type, such as TABLE STATUS, since each one
						// covers every object of that type.
						outputText+= objectType+" in "+database1Combo.getSelectedItem()+":"+
						schema1Combo.getSelectedItem()+" differing from "+
						objectType+" in "+
						database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+"\n"+
						String.format("%30s %10s %30s %10s","Object","Status","Object","Status")+
						"\n---------------------------------------------------------------------------------------------------------\n"+
						syntaxdesc+"\n";
					}
					else if(objectType.equals("INDEX")) {
						// Index sections label the five index-column fields printed per side.
						outputText+= "Columns in "+objectType+" "+objectName+" in "+database1Combo.getSelectedItem()+":"+
						schema1Combo.getSelectedItem()+" differing from "+
						objectType+" "+objectName+" in "+
						database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+"\n"+
						String.format("%"+attrLength+"s %5s %4s %10s %6s %"+attrLength+"s %5s %4s %10s %6s",
						"Owner","Table","Column","Position","Descend","Owner","Table","Column","Position","Descend")+
						"\n---------------------------------------------------------------------------------------------------------\n"+
						syntaxdesc+"\n";
					}
					else if(objectType.equals("CONSTRAINT")) {
						// Constraint sections label the three constraint-column fields printed per
						// side.
						outputText+= "Columns in "+objectType+" "+objectName+" in "+database1Combo.getSelectedItem()+":"+
						schema1Combo.getSelectedItem()+" differing from "+
						objectType+" "+objectName+" in "+
						database2Combo.getSelectedItem()+":"+schema2Combo.getSelectedItem()+"\n"+
						String.format("%"+attrLength+"s %5s %4s %"+attrLength+"s %5s %4s",
						"Table","Column","Position","Table","Column","Position")+
						"\n---------------------------------------------------------------------------------------------------------\n"+
						syntaxdesc+"\n";
					}
					
				}
				
			}
        }
    }
	
}
