/*
 * Builds a Swing form for a CREATE TABLE statement and turns what the user enters into SQL text
 * added to sqlStatements. The constructor and the display callbacks lay out several tab panes: a
 * main pane (columns, storage, cluster, partition), a constraint pane, and further panes for
 * cluster columns, partition details and hash partitions. Each pane is built by switching the
 * shared currentTab, currentRow and objectType fields around a displaytabbedpane call and then
 * putting them back. Handlers on the cluster, partition and hash combo boxes clear and rebuild the
 * dependent pane when the choice changes. The row callbacks initialize,
 * performcreateactionsforcolumn and performcreateactionsforrow fill sectionSql, which preparesql
 * reads after each getcreatetemplate call and joins into one statement.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * currentTab picks which entry of the per-pane lists (tabbedPanes, topPanels, centerPanels,
 * bottomPanels, tableViews, tabVisibility) a call works on. The values are 0 main, 1 constraints,
 * 2 to 5 the check, unique, primary key and references tables, 6 cluster columns, 7 partition and
 * 8 hash partition details. Methods that build another pane set currentTab and put it back
 * afterwards.
 */
public class CREATETABLE extends objectcreate implements TableModelListener
{
	/**
	 * templateIndex is the second argument preparesql passes to getcreatetemplate. itemIndex picks
	 * the constraint list entry for the row being built: initialize sets it to the row number on
	 * tab 1, and performcreateactionsforrow advances it after each row.
	 */
	private int spareIndex,templateIndex,itemIndex;
	private JLabel clusterLabel,partitionLabel,onCommitLabel,rowsLabel,spareLabel,subpartitionLabel,hashPartitionLabel;
	private JLabel quantityLabel;
	private JComboBox clusterCombo,partitionCombo,onCommitCombo,spareCombo,subpartitionCombo,hashCombo;
	private JCheckBox globalTemporaryCheck;
	private JPanel objectPanel,spacerPanel;
	private Vector spareVector,spareVector2,spareVector3;
	private String spareString1,spareString2;
	private JTextField quantityField;
	private JPanel spareContainer;
	private JTable spareTable;
	/**
	 * sqlAlter runs the cluster lookup in displaytabcomponents, and comboHelper turns that result
	 * into the cluster combo box.
	 */
	private runSQLalter sqlAlter=new runSQLalter();
	runSQLselect sqlSelect=new runSQLselect();
	private utilities utils=new utilities();
	jcombolabel  comboHelper=new jcombolabel();
	/**
	 * Holds columndetails panels indexed by the row of the column table. The ROW_NUMBER cell
	 * callback reads the entry for its row, so the list needs an entry for every column row.
	 */
	private ArrayList columnDetailsList=new ArrayList();
	/**
	 * rowSql holds the text of the row being built. sectionSql collects all rows of one table;
	 * preparesql seeds it with a single space and reads a value still equal to that space as no
	 * rows.
	 */
	private String rowSql,sectionSql,columnSql,columnName,dataType;
	private String notNullClause,lengthValue,precisionValue,scaleValue,defaultClause,sortClause,spareString3;	
	/**
	 * savedOwner and savedName carry the chosen cluster for the CLUSTER clause, and a single space
	 * in savedName means no cluster is chosen. While actcluster runs, they briefly hold the form's
	 * own owner and object name.
	 */
	private String columnSuffix,savedOwner,savedName,tableColumnSql,partitionColumn,subpartitionColumn;
	private String partitionName,valuesLessThan,listValues,partitionTablespace;
	private String createPrefix,onCommitClause,clusterClause,partitionClause,partitionDetailClause;
	private String storeInTablespace,overflowTablespace;
	private String constraintName,spareString4,deferrable,deferred,status,validate,spareString5,deleteRule;
	String spareString6,spareString7;
	/**
	 * Set by getobjectname in preparesql. This private field hides the inherited super.objectName,
	 * which actcluster swaps instead.
	 */
	private String objectName;
	/**
	 * Filled by performcreateactionsforrowfortranspose; preparesql wraps storageOptions in STORAGE
	 * ( ) and writes tableOptions as is.
	 */
	private String tableOptions,storageOptions;
	/**
	 * One clause string per constraint kind (check, unique, primary key, references), placed after
	 * the columns in that order.
	 */
	private String constraintSql1,constraintSql2,constraintSql3,constraintSql4;
	private String spareString8,spareString9,spareString10,spareString11,spareString12,spareString13,spareString14;
	/**
	 * Detail objects, one per row of the matching constraint table, looked up by itemIndex when
	 * performcreateactionsforrow turns that row into SQL.
	 */
	ArrayList checkConstraints=new ArrayList();
	ArrayList uniqueConstraints=new ArrayList();
	ArrayList primaryKeyConstraints=new ArrayList();
	ArrayList referenceConstraints=new ArrayList();	

	/**
	 * One listener instance per control, each given this form. They are attached to the Global
	 * Temporary check box, the cluster combo, the partition combo and the hash combo as those
	 * controls are built.
	 */
	private ActionListener globalTemporaryListener = new CreateTableTypeListener(this);
	private ActionListener clusterListener = new CreateTableClusterListener(this);
	private ActionListener partitionListener= new CreateTablePartitionListener(this);
	private ActionListener hashListener = new CreateTableHashListener(this);
	
	/**
	 * Reads the arguments, sets the relational table type and lays out the window. It then builds
	 * the constraint pane and nests it inside the main pane.
	 */
	public CREATETABLE(ArrayList inputarguments)
	{
		extractarguments(inputarguments);
		
		objectType="TABLE_RELATIONAL";
		
		//starts main screen elements from here
		getlayout();

		// currentTab is 1 during displaytabbedpane so the constraint pane is built as tabbedPanes
		// entry 1. It is reset to 0 so later calls work on the main pane.
		currentTab=1;
		displaytabbedpane("TABLE_RELATIONAL_CONSTRAINT");
		currentTab=0;
		constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "FLS", 0, 0, 0, 0);
		// The constraint pane fills the center panel of main row 2 (fill B, weights 1.0 both
		// ways).
		centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(1),constraints);
		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(2)).add((JTabbedPane) tabbedPanes.get(1));
		
		// Sizes the window to the content only after the nested pane has been added.
		pack();
	}
	
	/**
	 * Stacks the owner/object pane, the table-type panel, the current tab pane and the frame
	 * bottom pane in grid rows 0 to 3. The tab pane spans 5 columns with weighty 90 out of a total
	 * of 97, so most extra height goes to it. Each add uses an explicit index equal to its call
	 * order, so the indices are valid only while the calls stay in this order.
	 */
	public void placecomponentsinmainPane()
	{
		//add ownerobjectpane
		constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"N", "FLS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane,constraints);
		mainPane.add(ownerobjectpane,0);

		//add objectPanel
		constraints=constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0,"N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(objectPanel,constraints);
		mainPane.add(objectPanel,1);
		
		//add jtabbed pane
		constraints=constraintBuilder.setconstraints(0, 2, 5, 1, 1.0, 90.0,"B", "LE", 0, 0, 0, 0);
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab),constraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(currentTab),2);
	
		//add framebottompane to main pane
		constraints=constraintBuilder.setconstraints(0, 3, 1, 1, 0.0, 5.0,"N", "S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane,3);		
	}
	
	/**
	 * Adds the controls for the tab row named by currentTab and currentRow, branching on
	 * objectType. On the main pane it adds the cluster and partition pickers, and on the
	 * constraint pane the four constraint tables. When objectType names a hash style set by
	 * actpartition or acthash, it adds the hash pickers.
	 */
	public void displaytabcomponents()
	{
		if (this.objectType.equals("TABLE_RELATIONAL"))
		{
			if (this.currentTab==0)
			{
				if (this.currentRow==3)
				{
					//cluster tab
					clusterLabel=new JLabel("CLUSTER");
					// Lists every owner and cluster name from ALL_CLUSTERS, sorted; element 1 of
					// the returned vector becomes the combo's data.
					String queryString="SELECT owner , cluster_name FROM ALL_CLUSTERS ORDER BY owner,cluster_name";
					Vector detailsVector=new Vector();
					try
					{
						detailsVector=sqlAlter.getVector(connection,queryString,"N","N");
					} catch(SQLException se)
                    	{
    						JOptionPane.showMessageDialog(new JFrame(), se.getMessage(),
							"Database error", JOptionPane.ERROR_MESSAGE);                 		
    					}
					Vector dataForCombo=(Vector)detailsVector.elementAt(1);
					clusterCombo=comboHelper.getcombo(dataForCombo);
					// The listener is added after the combo is filled, so the initial selection
					// does not reach clusterListener.
					clusterCombo.addActionListener(clusterListener);
					
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(clusterLabel,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(clusterLabel);

					constraints=constraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(clusterCombo,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(3)).add(clusterCombo);
					
					// A single space marks that no cluster is chosen, and preparesql skips the
					// CLUSTER clause while savedName still equals it.
					savedOwner=" ";
					savedName=" ";
				}
				else 
				if (this.currentRow==4)
				{
					//partition - top elements
					partitionLabel=new JLabel("Partition by");
					// The leading null gives an empty first choice. actpartition then builds
					// nothing, and preparesql leaves out every partition clause.
					String[] partitions={null,"RANGE","LIST","HASH","COMPOSITE"};
					partitionCombo=new JComboBox(partitions);
					partitionCombo.addActionListener(partitionListener);
					
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(partitionLabel,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(4)).add(partitionLabel);

					constraints=constraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(partitionCombo,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(4)).add(partitionCombo);
					
					subpartitionLabel=new JLabel("Subpartition by");
					// The subpartition kind only matters for COMPOSITE. These controls stay hidden
					// until actpartition shows them for that choice.
					String[] subpartitions={"LIST","HASH"};
					subpartitionCombo=new JComboBox(subpartitions);
					
					constraints=constraintBuilder.setconstraints(2, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(subpartitionLabel,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(4)).add(subpartitionLabel);

					constraints=constraintBuilder.setconstraints(3, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(subpartitionCombo,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(4)).add(subpartitionCombo);
					
					subpartitionLabel.setVisible(false);
					subpartitionCombo.setVisible(false);
					
					// Single spaces are the empty values that preparesql appends when no
					// partitioning is chosen.
					partitionClause=" ";
					partitionDetailClause=" ";
				}
			}
			else
			if (this.currentTab==1)
			{
				//constraint tab inside table create area
				if (this.currentRow==0)
				{
					//store above details and add check contraints code
					this.currentTab=2;
					// Each constraint row gets its own table pane, tabbedPanes entry row+2 (2
					// check, 3 unique, 4 primary key, 5 references). addarraylist builds it while
					// currentTab points at that entry, and the pane is then placed in bottom panel
					// row of the constraint pane.
					this.addarraylist();
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "LS", 0, 0, 0, 0);
					bottomLayout.setConstraints((Component)tabbedPanes.get(2),constraints); //this is jtable pane
					((JPanel)((ArrayList)bottomPanels.get(1)).get(0)).add((Component)tabbedPanes.get(2));				
				}
				else
				if (this.currentRow==1)
				{
					//store above details and add unique contraints code
					this.currentTab=3;
					this.addarraylist();
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "LS", 0, 0, 0, 0);
					bottomLayout.setConstraints((Component)tabbedPanes.get(3),constraints); //this is jtable pane
					((JPanel)((ArrayList)bottomPanels.get(1)).get(1)).add((Component)tabbedPanes.get(3));				
				}
				else
				if (this.currentRow==2)
				{
					//store above details and add primary key contraints code
					this.currentTab=4;
					this.addarraylist();
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "LS", 0, 0, 0, 0);
					bottomLayout.setConstraints((Component)tabbedPanes.get(4),constraints); //this is jtable pane
					((JPanel)((ArrayList)bottomPanels.get(1)).get(2)).add((Component)tabbedPanes.get(4));				
				}				
				else
				if (this.currentRow==3)
				{
					//store above details and add references constraints code
					this.currentTab=5;
					this.addarraylist();
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "LS", 0, 0, 0, 0);
					bottomLayout.setConstraints((Component)tabbedPanes.get(5),constraints); //this is jtable pane
					((JPanel)((ArrayList)bottomPanels.get(1)).get(3)).add((Component)tabbedPanes.get(5));				
				}
				
				// Restoring 1 lets the caller carry on with the constraint pane after any of the
				// four branches.
				this.currentTab=1;   //return to main constraints area
			}
			
		}
		else
		{
			// These branches apply only while actpartition or acthash has set objectType to a
			// partition style for a displaytabbedpane call.
			if (this.objectType.equals("TABLE_RELATIONAL_PARTITION_HASH"))
			{
				//top details area of hash partition
				if (tabbedPanes.size()>1 && this.currentTab==7 && partitionCombo.getSelectedItem()=="HASH" && this.currentRow==1) 
				{
					// Built only on row 1 of the partition pane (entry 7) while HASH is the
					// selected partition kind. The null first choice leaves acthash with nothing
					// to build.
					hashPartitionLabel=new JLabel("Partition by");
					String[] partitions={null,"QUANTITY","INDIVIDUAL PARTITION"};
					hashCombo=new JComboBox(partitions);
					hashCombo.addActionListener(hashListener);
					
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(hashPartitionLabel,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashPartitionLabel);

					constraints=constraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(hashCombo,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(hashCombo);
				}
			}
			else
			if (this.objectType.equals("TABLE_RELATIONAL_PARTITION_HASH_QUANTITY"))
			{
				//top details area of hash partition quantity
				if (tabbedPanes.size()>1 && this.currentTab==8 && hashCombo.getSelectedItem()=="QUANTITY" && this.currentRow==0) 
				{
					// Built on row 0 of the hash pane (entry 8) for the QUANTITY style. When this
					// field is not empty, preparesql writes its text as is after PARTITIONS.
					quantityLabel=new JLabel("Number or partitions:");
					quantityField=new JTextField(20);
					
					constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(quantityLabel,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(quantityLabel);

					constraints=constraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0,"N", "N", 0, 0, 0, 0);
					topLayout.setConstraints(quantityField,constraints);
					((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(quantityField);
				}
			}		
							
		}
		
	}

	/**
	 * Wires each constraint table (rows 0 to 3 of the constraint pane) to three listeners: one on
	 * its add button, one on its table model and one on row selection. Each listener gets this
	 * form, and the model and selection listeners also get the tab and row so they can find the
	 * same table again. The parameters hide the fields of the same names.
	 */
	public void objectsettings(int currentTab,int currentRow)  
	{
		if (currentTab==1 && currentRow==0)  //constraint jtable pane
		{
			//set listener for add button
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).addButton.addActionListener(new CheckConstraintNoColumnWarning(this));
		
			//set tablemodel of jtable
			((DefaultTableModel)((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getModel()).addTableModelListener(new CheckConstraintTableListener(this,currentTab,currentRow));

			//set listener for mouse clicked on  a row
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getSelectionModel().addListSelectionListener(new CheckConstraintSelectionListener(this,currentTab,currentRow));
		}		
		else
		if (currentTab==1 && currentRow==1)  //constraint jtable pane
		{
			//set listener for add button
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).addButton.addActionListener(new UniqueConstraintNoColumnWarning(this));
		
			//set tablemodel of jtable
			((DefaultTableModel)((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getModel()).addTableModelListener(new UniqueConstraintTableListener(this,currentTab,currentRow));

			//set listener for mouse clicked on  a row
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getSelectionModel().addListSelectionListener(new CreateTableUniqueRowListener(this,currentTab,currentRow));
		}	
		else
		if (currentTab==1 && currentRow==2)  //constraint jtable pane
		{
			//set listener for add button
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).addButton.addActionListener(new CreateTablePrimaryKeyAddListener(this));
		
			//set tablemodel of jtable
			((DefaultTableModel)((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getModel()).addTableModelListener(new CreateTablePrimaryKeyModelListener(this,currentTab,currentRow));

			//set listener for mouse clicked on  a row
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getSelectionModel().addListSelectionListener(new CreateTablePrimaryKeyRowListener(this,currentTab,currentRow));
		}	
		else
		if (currentTab==1 && currentRow==3)  //constraint jtable pane
		{
			//set listener for add button
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).addButton.addActionListener(new CreateTableReferenceAddListener(this));
		
			//set tablemodel of jtable
			((DefaultTableModel)((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getModel()).addTableModelListener(new CreateTableReferenceModelListener(this,currentTab,currentRow));

			//set listener for mouse clicked on  a row
			((objectaction.setJTable)((ArrayList)tableViews.get(currentTab)).get(currentRow)).table.getSelectionModel().addListSelectionListener(new CreateTableReferenceRowListener(this,currentTab,currentRow));
		}		
	}
	
	/**
	 * Builds the panel above the tabs: the Global Temporary check box and the ON COMMIT, combo and
	 * ROWS controls. Those controls start hidden, and acttabletype shows them while the box is
	 * ticked.
	 */
	public void displayobjectcomponents()
	{
		objectPanel=new JPanel();
		
		globalTemporaryCheck=new JCheckBox("Global Temporary");
		globalTemporaryCheck.addActionListener(globalTemporaryListener);
		
		onCommitLabel=new JLabel("ON COMMIT");
		// The null option means no ON COMMIT clause, because preparesql writes one only for a
		// non-null choice.
		String[] options={null,"PRESERVE","DELETE"};
		onCommitCombo=new JComboBox(options);

		rowsLabel=new JLabel("ROWS");
		
		objectPanel.add(globalTemporaryCheck);
		objectPanel.add(onCommitLabel);
		objectPanel.add(onCommitCombo);
		objectPanel.add(rowsLabel);
		
		onCommitLabel.setVisible(false);
		onCommitCombo.setVisible(false);
		rowsLabel.setVisible(false);
	}

    //--------------------------------------------------
	
	//action events
    public void actcluster(ActionEvent e)
    {
    	//switch to the main tab pane
    	this.currentTab=0;
    	// Rebuilds the cluster-columns pane (entry 6) for the cluster picked in the combo. The
    	// selected main tab's visibility flag is switched off while its center panel is cleared
    	// and the pane rebuilt, then switched back on.
    	this.currentRow=((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
    	
    	//de-register from listeners
		((ArrayList)tabVisibility.get(currentTab)).set(currentRow,false);
    	
    	JComboBox temp=(JComboBox)e.getSource();
    	OwnerTablePair selOwnerTablePair=(OwnerTablePair)temp.getSelectedItem();
    	
    	((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).removeAll();
		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).revalidate();
		((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).repaint();
		
		// The form's own owner and name are stashed and replaced by the cluster's, with action set
		// to ALTER, only for the displaytabbedpane call. All three are put back afterwards so
		// later code sees the new table again.
		this.savedOwner=ownerName;
		this.savedName=super.objectName;

		this.ownerName=selOwnerTablePair.getOwner();
		super.objectName=selOwnerTablePair.getTable();
		this.action="ALTER";	
		this.currentTab=6;
		this.displaytabbedpane("TABLE_RELATIONAL_CLUSTER");
    	this.currentTab=0;
    	this.action="CREATE";
  
		// The cluster pane goes at position 0 of the center panel of main row 3, the cluster row.
		constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "FLS", 0, 0, 0, 0);
		centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(6),constraints);
		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(3)).add((JTabbedPane) tabbedPanes.get(6),0);
		
		pack();
		
		//register with listener
		((ArrayList)tabVisibility.get(currentTab)).set(currentRow,true);
		
		this.ownerName=savedOwner;
		super.objectName=savedName;
		//keep the selected cluster for the sql
		this.savedOwner=selOwnerTablePair.getOwner();
		this.savedName=selOwnerTablePair.getTable();
    }

    /**
     * Rebuilds the partition pane (entry 7) when the partition kind changes. The selected main
     * row's center panel is cleared, and objectType is set to the matching partition style only
     * for the displaytabbedpane call. The new pane is then added to main row 4. Choosing the empty
     * first item just leaves the panel cleared.
     */
    public void actpartition(ActionEvent e)
    {
    	//switch to the main tab pane
    	this.currentTab=0;
    	this.currentRow=((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
    	
    	//de-register from listeners
		((ArrayList)tabVisibility.get(currentTab)).set(currentRow,false);
    	
    	JComboBox temp=(JComboBox)e.getSource();
    	String savedType=this.objectType;
    	
    	((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).removeAll();
		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).revalidate();
		((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).repaint();
		
		// The subpartition controls are hidden on every change and shown again only for COMPOSITE.
		subpartitionLabel.setVisible(false);
		subpartitionCombo.setVisible(false);

		if ((String)temp.getSelectedItem()==null)
		{
			//leave it
		}
		else
		{
			if (((String)temp.getSelectedItem()).equals("RANGE"))
			{
				this.objectType="TABLE_RELATIONAL_PARTITION_RANGE";
			}
			else
			if (((String)temp.getSelectedItem()).equals("HASH"))
			{
				this.objectType="TABLE_RELATIONAL_PARTITION_HASH";
			}
			else
			if (((String)temp.getSelectedItem()).equals("LIST"))
			{
				this.objectType="TABLE_RELATIONAL_PARTITION_LIST";
			}
			else
			if (((String)temp.getSelectedItem()).equals("COMPOSITE"))
			{
				this.objectType="TABLE_RELATIONAL_PARTITION_COMPOSITE";
				subpartitionLabel.setVisible(true);
				subpartitionCombo.setVisible(true);
				// LIST is preselected and is one of the two subpartition kinds preparesql handles.
				subpartitionCombo.setSelectedItem("LIST");
			}
		
			// While objectType is the HASH style, building entry 7 makes displaytabcomponents add
			// the hash combo on row 1.
			this.currentTab=7;
			this.displaytabbedpane(this.objectType);
			this.currentTab=0;
		
			constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(7),constraints);
			((JPanel)((ArrayList)centerPanels.get(currentTab)).get(4)).add((JTabbedPane) tabbedPanes.get(7));
		
		}

		// objectType returns to its value before the change, so the partition-style branches of
		// displaytabcomponents no longer apply.
		this.objectType=savedType;

		//register with listener
		((ArrayList)tabVisibility.get(currentTab)).set(currentRow,true);		
    }

    /**
     * Follows the same rebuild pattern one level down. It picks the hash style and builds the hash
     * pane (entry 8) with objectType set to the QUANTITY or INDIVIDUAL style. It then nests that
     * pane in the center panel of partition row 1, next to the hash combo.
     */
    public void acthash(ActionEvent e)
    {
    	//switch to the partition tab pane
    	this.currentTab=7;
    	this.currentRow=((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
    	// currentRow is saved and restored at the end, so the visibility flag switched back on is
    	// the one switched off here, whatever displaytabbedpane leaves in currentRow.
    	int savedTabIndex=this.currentRow;
    	
    	//de-register from listeners
		((ArrayList)tabVisibility.get(currentTab)).set(currentRow,false);
    	
    	JComboBox temp=(JComboBox)e.getSource();
    	String savedType=this.objectType;
    	
    	((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).removeAll();
		((JPanel)((ArrayList)centerPanels.get(currentTab)).get(currentRow)).revalidate();
		((JPanel)((ArrayList)tabPanels.get(currentTab)).get(currentRow)).repaint();
		
		subpartitionLabel.setVisible(false);
		subpartitionCombo.setVisible(false);

		if ((String)temp.getSelectedItem()==null)
		{
			//leave it
		}
		else
		{
			if (((String)temp.getSelectedItem()).equals("QUANTITY"))
			{
				this.objectType="TABLE_RELATIONAL_PARTITION_HASH_QUANTITY";
			}
			else
			if (((String)temp.getSelectedItem()).equals("INDIVIDUAL PARTITION"))
			{
				this.objectType="TABLE_RELATIONAL_PARTITION_HASH_INDIVIDUAL";
			}
		
			// For the QUANTITY style, building entry 8 makes displaytabcomponents add the
			// partition count field on its row 0.
			this.currentTab=8;
			this.displaytabbedpane(this.objectType);
			this.currentTab=7;
		
			constraints=constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0,"B", "FLS", 0, 0, 0, 0);
			centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(8),constraints);
			((JPanel)((ArrayList)centerPanels.get(currentTab)).get(1)).add((JTabbedPane) tabbedPanes.get(8));
		
		}

		this.objectType=savedType; 
		this.currentTab=7;
		this.currentRow=savedTabIndex;

		//register with listener
		((ArrayList)tabVisibility.get(currentTab)).set(currentRow,true);        
    }
    
    /**
     * Shows the ON COMMIT, combo and ROWS controls while Global Temporary is ticked and hides them
     * otherwise. It also records the selected tab of the pane named by currentTab in currentRow.
     */
    public void acttabletype(ActionEvent e)
    {
    	  	this.currentRow=((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
    	if (e.getSource()==globalTemporaryCheck)
    	{
    		if (globalTemporaryCheck.isSelected())
    		{
    			onCommitLabel.setVisible(true);
    			onCommitCombo.setVisible(true);
    			rowsLabel.setVisible(true);
    		}
    		else
    		{
    			if (!globalTemporaryCheck.isSelected())
    			{
        			onCommitLabel.setVisible(false);
        			onCommitCombo.setVisible(false);
        			rowsLabel.setVisible(false);    			
    			}
    		}
    	}
    }

    
    //-----------------------------------------------------
    
    public void preparesql()
    {
		// Assembles the whole CREATE statement and adds it to sqlStatements. For a relational
		// table it reads, in order, the column table, the storage table, the cluster columns, the
		// partition tables and the four constraint tables. Each time it sets currentTab and
		// templateIndex, seeds sectionSql with a space and calls getcreatetemplate; a section
		// still equal to that space adds nothing.
		createPrefix=" ";
		onCommitClause=" ";
		objectName="";

		if (globalTemporaryCheck.isSelected())
		{
			createPrefix="CREATE GLOBAL TEMPORARY TABLE ";
			// With PRESERVE chosen this gives " ON COMMIT PRESERVE ROWS ", and the empty choice
			// writes no clause.
			if ((String)onCommitCombo.getSelectedItem()!=null)
				onCommitClause=" ON COMMIT "+(String)onCommitCombo.getSelectedItem()+" ROWS ";
		}		
		else
		createPrefix="CREATE TABLE ";

		//get the object name
		objectName=getobjectname();

		// The object name follows the CREATE keywords directly, e.g. "CREATE TABLE " plus the
		// name.
		createPrefix=createPrefix + objectName;
		
    	//get details of main table from table within its panel
    	if (this.objectType.equals("TABLE_RELATIONAL"))
    	{
    		sectionSql=" ";
    		columnSql=" ";
    		//this is columns area of main table
    		this.currentTab=0;
    		this.templateIndex=0;
    		// Column rows arrive joined by ",\n" because initialize seeds every row after the
    		// first with it. columnSql keeps its single space when there are no columns.
    		getcreatetemplate(this.currentTab,this.templateIndex);  
    		if (!sectionSql.equals(" "))
    			columnSql=sectionSql;
    		
    		//get storage details table
    		this.currentTab=0;
    		this.templateIndex=1;
    		tableOptions="";
    		storageOptions="";
    		// tableOptions and storageOptions are reset just above and filled here by the
    		// transposed-table callback. The STORAGE wrapper is added only when some storage value
    		// was given, e.g. "\n INITIAL 64K" becomes " STORAGE (\n INITIAL 64K)".
    		getcreatetemplatefortranspose(this.currentTab,this.templateIndex);
			if (!storageOptions.trim().isEmpty())
				storageOptions=" STORAGE ("+storageOptions+")";
    		
    		
    		//cluster area
    		this.currentTab=6;
    		this.templateIndex=0;
    		sectionSql=" ";
    		clusterClause=" ";
       		// The cluster column table is read only when actcluster has stored a chosen cluster
       		// name.
       		if (!savedName.equals(" "))
    		{
	    		getcreatetemplate(this.currentTab,this.templateIndex);
	    		if (!sectionSql.equals(" "))
	    			clusterClause=" \nCLUSTER "+savedOwner+"."+savedName+"("+sectionSql+")";
    		}
    		
    		//partition area
    		this.currentTab=1;
    		this.templateIndex=0;
    		// A null selection leaves partitionClause and partitionDetailClause at the single
    		// spaces set when the partition row was built.
    		if ((String)partitionCombo.getSelectedItem()!=null)
    		{
    			if (partitionCombo.getSelectedItem().equals("RANGE"))
    			{

    				//partitionClause
		    		this.currentTab=7;
		    		this.templateIndex=0;
		    		sectionSql=" ";
		    		partitionClause=" ";
		    		// Partition pane template 0 gives the key columns and template 1 the partition
		    		// list, which is wrapped in parentheses.
		    		getcreatetemplate(this.currentTab,this.templateIndex);
		    		if (!sectionSql.equals(" "))
		    			partitionClause=" \nPARTITION BY RANGE ("+sectionSql+")";
		    			
    				//partitionDetailClause
		    		this.currentTab=7;
		    		this.templateIndex=1;
		    		sectionSql=" ";
		    		partitionDetailClause=" ";
		    		getcreatetemplate(this.currentTab,this.templateIndex);
		    		if (!sectionSql.equals(" "))
		    			partitionDetailClause=" ("+sectionSql+") ";		    				    				    		
    			}
				else
				if (partitionCombo.getSelectedItem().equals("HASH"))
				{

    				//partitionClause
		    		this.currentTab=7;
		    		this.templateIndex=0;
		    		sectionSql=" ";
		    		partitionClause=" ";
		    		getcreatetemplate(this.currentTab,this.templateIndex);
		    		// For HASH the key columns come from template 0 as with RANGE, and the detail
		    		// clause depends on the hash style chosen in hashCombo.
		    		if (!sectionSql.equals(" "))
		    			partitionClause=" \nPARTITION BY HASH ("+sectionSql+")";  		
    				    		
					//partitionDetailClause
		    		if (hashCombo.getSelectedItem()!=null)
					{
						if (hashCombo.getSelectedItem().equals("QUANTITY"))
						{
							//number of partitions
				    		partitionDetailClause=" ";
				    		// PARTITIONS n is written only when the quantity field has text. The
				    		// STORE IN and OVERFLOW STORE IN lists, from hash pane tables 1 and 2,
				    		// are appended after it when they have rows.
				    		if ((quantityField.getText()!=null && !quantityField.getText().isEmpty()))
				    		{	
				    			partitionDetailClause=" \nPARTITIONS "+quantityField.getText()+" ";  //number of partitions
				    		}

				    		//storein + overflow in
		    		    	this.currentTab=8;
		    		    	this.templateIndex=1;
		    		    	sectionSql=" ";
		    		    	getcreatetemplate(this.currentTab,this.templateIndex);  
		    		    	if (!sectionSql.equals(" "))
		    		    		partitionDetailClause=partitionDetailClause+" \nSTORE IN ("+sectionSql+")";		    		
							
		    		    	this.currentTab=8;
		    		    	this.templateIndex=2;
		    		    	sectionSql=" ";
		    		    	getcreatetemplate(this.currentTab,this.templateIndex);  
		    		    	if (!sectionSql.equals(" "))
		    		    		partitionDetailClause=partitionDetailClause+" \nOVERFLOW STORE IN ("+sectionSql+")";				    							
						}
						else
						if (hashCombo.getSelectedItem().equals("INDIVIDUAL PARTITION"))
						{
				    		//get partition details
				    		this.currentTab=8;
				    		this.templateIndex=0;
				    		sectionSql=" ";
				    		partitionDetailClause=" ";
				    		getcreatetemplate(this.currentTab,this.templateIndex);
				    		// The individual partition rows from hash pane table 0 are wrapped as
				    		// "\n( PARTITION " plus the rows plus ")".
				    		if (!sectionSql.equals(" "))
				    			partitionDetailClause=" \n( PARTITION "+sectionSql+")";  		
						}
					}
				}
				else
					if (partitionCombo.getSelectedItem().equals("LIST"))
					{

	    				//partitionClause
			    		this.currentTab=7;
			    		this.templateIndex=0;
			    		sectionSql=" ";
			    		partitionClause=" ";
			    		getcreatetemplate(this.currentTab,this.templateIndex);
			    		if (!sectionSql.equals(" "))
			    			partitionClause=" \nPARTITION BY LIST ("+sectionSql+")";
			    		
	    				//partitionDetailClause
			    		this.currentTab=7;
			    		this.templateIndex=1;
			    		sectionSql=" ";
			    		partitionDetailClause=" ";
			    		getcreatetemplate(this.currentTab,this.templateIndex);
			    		if (!sectionSql.equals(" "))
			    			partitionDetailClause=" ("+sectionSql+") ";         				
					}
	    			else if (partitionCombo.getSelectedItem().equals("COMPOSITE"))
    				{

	    				//partitionClause
			    		this.currentTab=7;
			    		this.templateIndex=0;
			    		sectionSql=" ";
			    		partitionClause=" ";
			    		getcreatetemplate(this.currentTab,this.templateIndex);
			    		// COMPOSITE takes the range key from template 0, the subpartition key from
			    		// template 2 (LIST or HASH from subpartitionCombo) and the partition list
			    		// from template 1.
			    		if (!sectionSql.equals(" "))
			    			partitionClause=" \nPARTITION BY RANGE ("+sectionSql+")";	
			    		
			    		//sub partition clause
			    		this.currentTab=7;
			    		this.templateIndex=2;
			    		sectionSql=" ";
			    		String subpartitionClause=" ";
			    		getcreatetemplate(this.currentTab,this.templateIndex);
			    		if (!sectionSql.equals(" "))
			    		{
			    			if (subpartitionCombo.getSelectedItem().equals("LIST"))
			    				subpartitionClause=" SUBPARTITION BY LIST ("+sectionSql+")";
			    			else
			    			if (subpartitionCombo.getSelectedItem().equals("HASH"))
			    				subpartitionClause=" SUBPARTITION BY HASH ("+sectionSql+")";
			    		}
			    		// The subpartition clause is appended to partitionClause so it directly
			    		// follows the PARTITION BY RANGE text. It stays a single space when no
			    		// subpartition columns were given.
			    		partitionClause=partitionClause+" "+subpartitionClause;
			    		
	    				//partitionDetailClause
			    		this.currentTab=7;
			    		this.templateIndex=1;
			    		sectionSql=" ";
			    		partitionDetailClause=" ";
			    		getcreatetemplate(this.currentTab,this.templateIndex);
			    		if (!sectionSql.equals(" "))
			    			partitionDetailClause=" ("+sectionSql+") ";         				  			
					}
    			}
    		
    		//get constraints details of main table from table within its panel
    		
    		//check contraint
    		this.currentTab=1;
    		this.templateIndex=0;
    		sectionSql=" ";
    		this.itemIndex=0;
    		getcreatetemplate(this.currentTab,this.templateIndex);  // constraint creation - first arg main tab panel, second is which tab in that panel
    		// sectionSql is seeded with a space and only appended to, so it is never empty here
    		// and constraintSql1 is always assigned; with no rows it becomes three spaces. Every
    		// constraint row starts with ",\n", which also separates the first constraint from the
    		// last column.
    		if (sectionSql.isEmpty())
    		{
    			//leave it
    		}
    		else
    			constraintSql1=" "+sectionSql+" ";

    		//unique contraint
    		this.currentTab=1;
    		this.templateIndex=1;
    		sectionSql=" ";
    		this.itemIndex=0;
    		getcreatetemplate(this.currentTab,this.templateIndex);  
    		if (sectionSql.isEmpty())
    		{
    			//leave it
    		}
    		else
    			constraintSql2=" "+sectionSql+" ";
     			
     		//primary key contraint
     		this.currentTab=1;
     		this.templateIndex=2;
     		sectionSql=" ";
     		this.itemIndex=0;
     		getcreatetemplate(this.currentTab,this.templateIndex);  
     		if (sectionSql.isEmpty())
     		{
     			//leave it
     		}
     		else
     			constraintSql3=" "+sectionSql+" ";
     		
      		//references  contraint
     		this.currentTab=1;
     		this.templateIndex=3;
     		sectionSql=" ";
     		this.itemIndex=0;
     		getcreatetemplate(this.currentTab,this.templateIndex);  
     		if (sectionSql.isEmpty())
     		{
     			//leave it
     		}
     		else
     			constraintSql4=" "+sectionSql+" ";
     		
    		//save details of main table in postgenerate list
   			sqlStatements.add(createPrefix+" ("+columnSql+constraintSql1+constraintSql2+constraintSql3+constraintSql4+") "+
   					onCommitClause+tableOptions+storageOptions+clusterClause+partitionClause+partitionDetailClause);
			
    	}
    	else
		if (this.objectType.equals("TABLE_OBJECT"))
    	{
			// The statement becomes the CREATE prefix, then OF, then the selected pair's name and
			// value joined by a dot. Columns, storage and constraints are not read on this path.
			NameValuePair selTypePair=(NameValuePair)spareCombo.getSelectedItem();
			String ofClause=" OF "+selTypePair.getName()+"."+ selTypePair.getValue();
			sqlStatements.add(createPrefix+ofClause);
    	}    	
    	
    	
    }
    
    /**
     * Clears the bottom panel of currentRow, but only when the main pane is current.
     */
    public void objectactionfordrop()
    {
    	//remove jpanel held in tab pane
    	if (this.currentTab==0)
			((JPanel)((ArrayList)bottomPanels.get(currentTab)).get(currentRow)).removeAll();
    }
    
    /**
     * When the add happens on tab 0, empties the bottom panel of main row currentRow. objectType
     * is switched to TABLE_RELATIONAL_COLUMN_DETAILS for the duration and then restored.
     */
    public void objectactionforadd(int tabNumber)
    {
		//clear the column details panel
		if (tabNumber == 0) 
		{
			String savedType = this.objectType;
			this.objectType = "TABLE_RELATIONAL_COLUMN_DETAILS";

			((JPanel) ((ArrayList) bottomPanels.get(tabNumber)).get(currentRow)).removeAll();
							
			((JPanel) ((ArrayList) bottomPanels.get(tabNumber)).get(currentRow)).revalidate();
			((JPanel) ((ArrayList) bottomPanels.get(tabNumber)).get(currentRow)).repaint();
							
			this.objectType = savedType;

		}
    }
    
    /**
     * Cell callback. It stores one cell (name is the column heading, value its text) in the field
     * that performcreateactionsforrow reads for the same tab and table, and ignores headings not
     * listed. Check-box cells arrive as "true". NOT NULL and SORT store a clause only in that case
     * and otherwise keep the null set by initialize.
     */
    public void performcreateactionsforcolumn(int tab,int tabtable,int row,String name,String value)
    {
		if (tab==0 && tabtable==0)
		{
			//column
			if (name.equals("COLUMN NAME"))
			{
				this.columnName=value;
			}
			else
			if (name.equals("DATA TYPE"))
			{
				this.dataType=value;
			}
			else
			if (name.equals("NOT NULL"))
			{
				if (value.equals("true"))
					this.notNullClause=" NOT NULL ";
			}
			else
			if (name.equals("PRECISION"))
			{
				this.precisionValue=value;
			}
			else
			if (name.equals("SCALE"))
			{
				this.scaleValue=value;
			}
			else
			if (name.equals("LENGTH"))
			{
				this.lengthValue=value;
			}
			else
			if (name.equals("DEFAULT VALUE"))
			{
				this.defaultClause=" DEFAULT "+value;
			}
			else
			if (name.equals("SORT"))
			{
				if (value.equals("true"))
					this.sortClause=" SORT ";
			}
			else
			if (name.equals("ROW_NUMBER"))
			{
				// The ROW_NUMBER cell links the row to its columndetails panel in
				// columnDetailsList. stopinnerediting is called on that panel before its
				// preparesql text is taken as columnSuffix.
				if (this.columnDetailsList.get(row)!=null)
				{
					// column details are extracted from the column details jpanel
					((columndetails)this.columnDetailsList.get(row)).stopinnerediting();
    					
					this.columnSuffix=((columndetails)this.columnDetailsList.get(row)).preparesql();
				}
			}
		}
		else
		if (tab==1 && tabtable==0)
		{
			//details of check constraints
			if (name.equals("CONSTRAINT NAME"))
			{
				this.constraintName=value;
			}
			else
			if (name.equals("DEFERRABLE"))
			{
				this.deferrable=value;
			}
			else
			if (name.equals("DEFERRED"))
			{
				this.deferred=value;
			}	
			else
			if (name.equals("STATUS"))
			{
				this.status=value;
			}	
			else
			if (name.equals("VALIDATE"))
			{
				this.validate=value;
			}			
			
		}	
		else
		if (tab==1 && tabtable==1)
		{
			//details of unique constraints
			if (name.equals("CONSTRAINT NAME"))
			{
				this.constraintName=value;
			}
			else
			if (name.equals("DEFERRABLE"))
			{
				this.deferrable=value;
			}
			else
			if (name.equals("DEFERRED"))
			{
				this.deferred=value;
			}	
			else
			if (name.equals("STATUS"))
			{
				this.status=value;
			}	
			else
			if (name.equals("VALIDATE"))
			{
				this.validate=value;
			}			
		}	
		else
		if (tab==1 && tabtable==2)
		{
			//details of primary key constraints
			if (name.equals("CONSTRAINT NAME"))
			{
				this.constraintName=value;
			}
			else
			if (name.equals("DEFERRABLE"))
			{
				this.deferrable=value;
			}
			else
			if (name.equals("DEFERRED"))
			{
				this.deferred=value;
			}	
			else
			if (name.equals("STATUS"))
			{
				this.status=value;
			}	
			else
			if (name.equals("VALIDATE"))
			{
				this.validate=value;
			}			
		}		
		else
		if (tab==1 && tabtable==3)
		{
			//details of references constraints
			if (name.equals("CONSTRAINT NAME"))
			{
				this.constraintName=value;
			}
			else
			if (name.equals("DEFERRABLE"))
			{
				this.deferrable=value;
			}
			else
			if (name.equals("DEFERRED"))
			{
				this.deferred=value;
			}	
			else
			if (name.equals("STATUS"))
			{
				this.status=value;
			}		
			else
			if (name.equals("VALIDATE"))
			{
				this.validate=value;
			}
			else
			if (name.equals("DELETE RULE"))
			{
				// Only the references table has a DELETE RULE cell; initialize clears it to "" for
				// each references row.
				this.deleteRule=value;
			}
					
			
		}
		else
	  	if ((tab==6) && tabtable==0)
	  	{
	  		//cluster table column
			if (name.equals("TABLE COLUMN"))
			{
				// The cluster pane has a single table whose TABLE COLUMN cell supplies the column
				// name used inside CLUSTER owner.name( ).
				this.tableColumnSql=value;
			}    
	  	}

		else
	  	if ((tab==7) && tabtable==0)
	  	{
	  		//partition column
			if (name.equals("COLUMN"))
			{
				this.partitionColumn=value;
			}    	
	  	}
		else
	  	if ((tab==7) && tabtable==1)
	  	{
	  		//partition details
			if (name.equals("PARTITION NAME"))
			{
				this.partitionName=value;
			}
			else
			if (name.equals("VALUES LESS THAN"))
			{
				this.valuesLessThan=value;
			}
			else
			if (name.equals("TABLESPACE"))
			{
				this.partitionTablespace=value;
			}
			else
			if (name.equals("LIST VALUES(comma separated)"))
			{
				this.listValues=value;
			}
	  	}
		else
	  	if ((tab==7) && tabtable==2)
	  	{
	  		//subpartition column
			if (name.equals("COLUMN"))
			{
				this.subpartitionColumn=value;
			}
		 }
		else
	  	if ((tab==8) && tabtable==0)
	  	{
	  		//individual hash partition details
			if (name.equals("PARTITION NAME"))
			{
				this.partitionName=value;
			}
			else
			if (name.equals("TABLESPACE"))
			{
				this.partitionTablespace=value;
			}
		}
		else
	  	if ((tab==8) && tabtable==1)
	  	{
	  		//quantity hash partition tablespaces - store in
			if (name.equals("TABLESPACE"))
			{
				this.storeInTablespace=value;
			}
	  	}
		else
		if ((tab==8) && tabtable==2)
    	{
    		//quantity hash partition tablespaces - overflow in
		if (name.equals("TABLESPACE"))
		{
			this.overflowTablespace=value;
		}
    	}
				
    }
   
    
    /**
     * Row callback. It appends the row described by the fields set in
     * performcreateactionsforcolumn to rowSql, which initialize has seeded with the row separator.
     * It then adds rowSql to sectionSql and advances itemIndex.
     */
    public void performcreateactionsforrow(int tab,int tabtable)
    {
    	//perform row actions for whichever groups are used 
		if (tab==0 && tabtable==0)   //columnupdate
		{
			// checkdatatypes receives the collected cells with rowSql as the starting text, and
			// its return value replaces rowSql.
			rowSql=utils.checkdatatypes(this.columnName, this.dataType,
					this.lengthValue, this.precisionValue, this.scaleValue,
					this.sortClause,this.defaultClause,this.notNullClause,rowSql);
				
			if (this.columnSuffix!=null)
			{
				rowSql= rowSql+  this.columnSuffix;   //stores from the column details jpanel
			}
		}
		else
		if (tab==1 && tabtable==0)   //constraint update
		{
			// Each constraint row starts with a comma, so even the first one follows the column
			// list correctly. Because initialize seeds later constraint rows with "\n", those rows
			// begin "\n,\n".
			rowSql= rowSql+ ",\n"; 
			
			// An empty name, the value set by initialize, leaves out the CONSTRAINT prefix.
			if (!this.constraintName.isEmpty())
				rowSql=rowSql+ "CONSTRAINT "+ this.constraintName +" ";
				
			// For example, name C1, condition x>0, all state cells empty and no exceptions table
			// give ",\nCONSTRAINT C1  CHECK (x>0)     ", with the trailing spaces coming from the
			// empty parts.
			rowSql=rowSql+" "+((checkconstraint)this.checkConstraints.get(this.itemIndex)).getcheckconstraint()+
					" "+ this.deferrable+" "+ this.deferred+" "+ this.status+" "+ this.validate+" "+
					((checkconstraint)this.checkConstraints.get(this.itemIndex)).gettable();
		}
		else
		if (tab==1 && tabtable==1)   //unique update
		{
			rowSql= rowSql+ ",\n"; 
			
			if (!this.constraintName.isEmpty())
				rowSql=rowSql+ "CONSTRAINT "+ this.constraintName +" ";
				
			rowSql=rowSql+" "+((uniqueconstraint)this.uniqueConstraints.get(this.itemIndex)).getuniqueconstraint()+
					" "+ this.deferrable+" "+ this.deferred+" "+ this.status+" "+ this.validate+" "+
					((uniqueconstraint)this.uniqueConstraints.get(this.itemIndex)).getindex()+" "+
					((uniqueconstraint)this.uniqueConstraints.get(this.itemIndex)).gettable();
		}
		else
		if (tab==1 && tabtable==2) //primary key update
		{
			rowSql= rowSql+ ",\n"; 
			
			if (!this.constraintName.isEmpty())
				rowSql=rowSql+ "CONSTRAINT "+ this.constraintName +" ";
				
			rowSql=rowSql+" "+((primarykeyconstraint)this.primaryKeyConstraints.get(this.itemIndex)).getprimarykeyconstraint()+
					" "+ this.deferrable+" "+ this.deferred+" "+ this.status+" "+ this.validate+" "+
					((primarykeyconstraint)this.primaryKeyConstraints.get(this.itemIndex)).getindex()+" "+
					((primarykeyconstraint)this.primaryKeyConstraints.get(this.itemIndex)).gettable();
		}
		else
		if (tab==1 && tabtable==3)  //references update
		{
			rowSql= rowSql+ ",\n"; 
			
			if (!this.constraintName.isEmpty())
				rowSql=rowSql+ "CONSTRAINT "+ this.constraintName +" ";
				
			// ON DELETE is written only when a delete rule was entered, and it goes between
			// REFERENCES and the state words.
			rowSql=rowSql+" "+((referenceconstraint)this.referenceConstraints.get(this.itemIndex)).getreferenceconstraint()+" ";		
			if (!this.deleteRule.isEmpty())
				rowSql=rowSql+" ON DELETE "+ this.deleteRule+" ";
			
			rowSql=rowSql+
					" "+ this.deferrable+" "+ this.deferred+" "+ this.status+" "+ this.validate+" "+
					((referenceconstraint)this.referenceConstraints.get(this.itemIndex)).gettable();
		}
		else
		if ((tab==6) && tabtable==0)
		{
			//cluster table column
			rowSql=rowSql+this.tableColumnSql;   //the inner table assembles in this
		} 
		else
		if ((tab==7) && tabtable==0)
		{
			//partitioncolumn
			rowSql=rowSql+this.partitionColumn;   //the inner table assembles in this
		}
		else
		if ((tab==7) && tabtable==1)
		{
			//partition details
			rowSql=rowSql+" PARTITION ";
				
			// For a RANGE row with name P1, bound 100 and tablespace TS1 this appends " PARTITION
			// P1 VALUES LESS THAN (100) TABLESPACE TS1". Rows after the first begin with ",\n"
			// from initialize.
			if (this.partitionName!=null)
				rowSql=rowSql+this.partitionName;

			// A LIST row writes VALUES ( ), and a HASH partition row writes neither VALUES form.
			if (partitionCombo.getSelectedItem().equals("RANGE") || partitionCombo.getSelectedItem().equals("COMPOSITE"))
			{						
				if (this.valuesLessThan!=null)
					rowSql=rowSql+ " VALUES LESS THAN ("+this.valuesLessThan +")";
			}
			else if (partitionCombo.getSelectedItem().equals("LIST"))
			{
				if (this.listValues!=null)
					rowSql=rowSql+ " VALUES ("+this.listValues +")";
			}
			
			//tablespace
			if (this.partitionTablespace!=null)
				rowSql=rowSql+ " TABLESPACE "+this.partitionTablespace +"";			
		}
		else
		if ((tab==7) && tabtable==2)
		{
			//subpartitioncolumn
			rowSql=rowSql+this.subpartitionColumn;   //the inner table assembles in this
		}
		else
		if ((tab==8) && tabtable==0)
		{
			//individual hash partition details
			if (this.partitionName!=null)
				rowSql=rowSql+this.partitionName;
			if (this.partitionTablespace!=null)
				rowSql=rowSql+ " TABLESPACE "+this.partitionTablespace +"";
		}
		else
		if ((tab==8) && tabtable==1)
		{
			//quantity hash partition tablespaces - store in 
			rowSql=rowSql+this.storeInTablespace;
		}
		else
		if ((tab==8) && tabtable==2)
		{
			//quantity hash partition tablespaces - overflow in 
			rowSql=rowSql+this.overflowTablespace;
		}
        
		//add columnsql to the original string before next row appears
		sectionSql=sectionSql+rowSql;
		// On tab 1, initialize resets itemIndex to the row number before each row, so it stays
		// matched to the constraint list entry.
		this.itemIndex++;
    }


    /**
     * Per-row reset, called with the row index. It seeds rowSql with the separator: "" for row 0,
     * ",\n" for later rows, and "\n" for later constraint rows, which add their own comma. It then
     * clears the fields that the current table fills. Constraint fields are cleared to "" because
     * the row builder calls isEmpty on them and concatenates them. Partition fields are cleared to
     * null, which the row builder tests before writing their text.
     */
    public void initialize(int tab,int tabtable,int row)
    {
    	// The row number becomes the index into the matching constraint list.
    	if (tab==1) this.itemIndex=row;   //the constraint panel of this row
    	//initialise rowsql if more than 1st row
    	if (row>0)
		  if (tab==1)
			 rowSql="\n";	      
		 else
			 rowSql=",\n";	
    	else
    		rowSql="";   		
    	
		if (tab==0 && tabtable==0)  //columns details
		{
	    	this.columnName=null;
	    	this.dataType=null;
	    	this.lengthValue=null;
	    	this.notNullClause=null;
	    	this.precisionValue=null;
	    	this.scaleValue=null;
	    	this.defaultClause=null;
	    	this.sortClause=null;
	    	this.columnSuffix=null;
		}
		else
		if (tab==1 && tabtable==0)  //check constraint details
		{
			this.constraintName="";
			this.deferrable="";
			this.deferred="";
			this.status="";
			this.validate="";
		}			
		else
		if (tab==1 && tabtable==1)  //unique constraint details
		{
			this.constraintName="";
			this.deferrable="";
			this.deferred="";
			this.status="";
			this.validate="";
		}	
		else
		if (tab==1 && tabtable==2)  //primary key constraint details
		{
			this.constraintName="";
			this.deferrable="";
			this.deferred="";
			this.status="";
			this.validate="";
		}
		else
		if (tab==1 && tabtable==3)  //reference constraint details
		{
			this.constraintName="";
			this.deferrable="";
			this.deferred="";
			this.status="";
			this.validate="";
			this.deleteRule="";
		}
		else
		if ((tab==6) && tabtable==2)  //cluster table column details
		{
			this.tableColumnSql="";
			
		}
		else
		if ((tab==7) && tabtable==0)  //partition column
		{
	    	this.partitionColumn=null;
		}
		else
		if ((tab==7) && tabtable==1)  //partition details
		{
	    	this.partitionName=null;
	    	this.valuesLessThan=null;
	    	this.partitionTablespace=null;
	    	this.listValues=null;
		}
		else
		if ((tab==7) && tabtable==2)  //subpartition column
		{
	    	this.subpartitionColumn=null;
		}
		else
		if ((tab==8) && tabtable==0)  //individual partition details
		{
	    	this.partitionName=null;
	    	this.partitionTablespace=null;
		}
		else
	  	if ((tab==8) && tabtable==1)
	  	{
	  		//quantity hash partition tablespaces - store in 
	    	this.storeInTablespace=null;
	  	}
		else	
		if ((tab==8) && tabtable==2)
	  	{
	  		//quantity hash partition tablespaces - overflow in
			this.overflowTablespace=null;
    	}
    	
    }
    
    /**
     * Callback for the transposed storage table; each call gets one attribute name and its chosen
     * value, and only main pane table 1 of a relational table is handled. Table-level attributes
     * go to tableOptions, while extent, list and pool settings go to storageOptions. For example,
     * PCT FREE 10 followed by INITIAL EXTENT 64K gives "\n PCTFREE 10" and "\n INITIAL 64K".
     */
    public void performcreateactionsforrowfortranspose(int tab,int tabtable,int row,String columnName,String selectionValue)
    {
    	if (this.objectType.equals("TABLE_RELATIONAL"))
    	{
    		//perform row actions for each subpanel whichever elements are used in them
			if (tab==0 && tabtable==1)  //storage parameters update here from transposed table
			{
				if (columnName.equals("TABLESPACE"))
				{
					tableOptions=tableOptions+"\n TABLESPACE "+selectionValue;
				}
				else
				if (columnName.equals("PCT FREE"))
					tableOptions=tableOptions+"\n PCTFREE "+selectionValue;
				else
				if (columnName.equals("PCT USED"))
					tableOptions=tableOptions+"\n PCTUSED "+selectionValue;
				else
				if (columnName.equals("INI TRANS"))
					tableOptions=tableOptions+"\n INITRANS "+selectionValue;
				else
				if (columnName.equals("INITIAL EXTENT"))
				{
					storageOptions=storageOptions+"\n INITIAL "+selectionValue;					
				}
				else
				if (columnName.equals("NEXT EXTENT"))
				{
					storageOptions=storageOptions+"\n NEXT "+selectionValue;					
				}
				else
				if (columnName.equals("MIN EXTENTS"))
				{
					storageOptions=storageOptions+"\n MINEXTENTS "+selectionValue;					
				}
				else
				if (columnName.equals("MAX EXTENTS"))
				{
					storageOptions=storageOptions+"\n MAXEXTENTS "+selectionValue;					
				}
				else
				if (columnName.equals("PCT INCREASE"))
				{
					storageOptions=storageOptions+"\n PCTINCREASE "+selectionValue;					
				}
				else
				if (columnName.equals("FREELISTS"))
				{
					storageOptions=storageOptions+"\n FREELISTS "+selectionValue;					
				}
				else
				if (columnName.equals("FREELIST GROUPS"))
				{
					storageOptions=storageOptions+"\n FREELIST GROUPS "+selectionValue;					
				}
				else
				if (columnName.equals("OPTIMAL"))
				{
					storageOptions=storageOptions+"\n OPTIMAL "+selectionValue;					
				}
				else
				if (columnName.equals("BUFFER POOL"))
				{
					storageOptions=storageOptions+"\n BUFFER_POOL "+selectionValue;					
				}					
				else
				if (columnName.equals("LOGGING"))
				{
					// Each yes/no choice maps to a keyword pair, and any other value, including an
					// empty one, writes nothing.
					if (selectionValue.equals("YES"))
						tableOptions=tableOptions+" LOGGING ";
					else
						if (selectionValue.equals("NO"))
							tableOptions=tableOptions+" NOLOGGING ";					
				}
				else
				if (columnName.equals("COMPRESSION"))
				{
					if (selectionValue.equals("ENABLED"))
						tableOptions=tableOptions+" COMPRESS ";
					else
						if (selectionValue.equals("DISABLED"))
							tableOptions=tableOptions+" NOCOMPRESS ";					
				}
				else
				if (columnName.equals("CACHE"))
				{
					if (selectionValue.equals("YES"))
						tableOptions=tableOptions+" CACHE ";
					else
						if (selectionValue.equals("NO"))
							tableOptions=tableOptions+" NOCACHE ";					
				}
				else
				if (columnName.equals("PARALLEL DEGREE"))
				{
					// PARALLEL is written only for a non-blank degree.
					if (!selectionValue.trim().isEmpty())
						tableOptions=tableOptions+" PARALLEL "+selectionValue;
				}	
			}
    	}
	  	
    }
    

	// the detail panel of a check constraint row: its condition and the exceptions table
	class checkconstraint
	{
		JPanel panel=new JPanel();
		JTextArea conditionArea=new JTextArea(5,40);
		JTextField exceptionsField=new JTextField(20);

		checkconstraint()
		{
			panel.add(new JLabel("condition"));
			panel.add(new JScrollPane(conditionArea));
			panel.add(new JLabel("exceptions into table"));
			panel.add(exceptionsField);
		}

		String getcheckconstraint()
		{
			// The condition text is trimmed and wrapped, so "x > 0 " gives "CHECK (x > 0)" and an
			// empty area gives "CHECK ()".
			return "CHECK ("+conditionArea.getText().trim()+")";
		}

		String gettable()
		{
			// A blank field gives "", otherwise "EXCEPTIONS INTO " plus the trimmed table name.
			return exceptionsField.getText().trim().isEmpty() ? "" : "EXCEPTIONS INTO "+exceptionsField.getText().trim();
		}
	}

	// the detail panel of a unique constraint row: the columns of the new table to choose and the index to use
	class uniqueconstraint extends checkconstraint
	{
		JList columnList;
		JTextField indexField=new JTextField(20);

		uniqueconstraint()
		{
			// Column names are read once, from the first cell of each row of the main column
			// table. Columns added or renamed later do not appear in this list.
			Vector names=new Vector();
			for (Object row : ((objectaction.setJTable)((ArrayList)tableViews.get(0)).get(0)).rowComponents)
				names.add(((JTextField)((Vector)row).elementAt(0)).getText().trim());
			columnList=new JList(names);
			// The inherited condition widgets are dropped. The new order (columns label 0, list 1,
			// index label 2, index field 3, exceptions label 4, field 5) is what
			// referenceconstraint relies on when it replaces positions 2 and 3.
			panel.removeAll();
			panel.add(new JLabel("columns"));
			panel.add(new JScrollPane(columnList));
			panel.add(new JLabel("using index"));
			panel.add(indexField);
			panel.add(new JLabel("exceptions into table"));
			panel.add(exceptionsField);
		}

		String getcolumns()
		{
			// The selected names are joined by commas in list order, so picking ID and CODE gives
			// "(ID,CODE)" and no selection gives "()".
			return "("+String.join(",",columnList.getSelectedValuesList())+")";
		}

		String getuniqueconstraint()
		{
			return "UNIQUE "+getcolumns();
		}

		String getindex()
		{
			// A blank field gives "", otherwise "USING INDEX " plus the trimmed name.
			return indexField.getText().trim().isEmpty() ? "" : "USING INDEX "+indexField.getText().trim();
		}
	}

	// the detail panel of a primary key row
	class primarykeyconstraint extends uniqueconstraint
	{
		String getprimarykeyconstraint()
		{
			// Uses the same panel, column choice and getindex as the unique constraint; only the
			// keyword differs.
			return "PRIMARY KEY "+getcolumns();
		}
	}

	// the detail panel of a referential constraint row: its columns and the table and columns they reference
	class referenceconstraint extends uniqueconstraint
	{
		JTextField referencedTable=new JTextField(20),referencedColumns=new JTextField(20);

		referenceconstraint()
		{
			// Position 3 is removed before position 2 so both indices refer to the layout built by
			// uniqueconstraint, where they hold the index field and its label. The new label and
			// fields are inserted at positions 2 to 5, pushing the exceptions label and field to 6
			// and 7. indexField stays in the object but is no longer shown.
			panel.remove(3);
			panel.remove(2);
			panel.add(new JLabel("references table"),2);
			panel.add(referencedTable,3);
			panel.add(new JLabel("columns"),4);
			panel.add(referencedColumns,5);
		}

		String getreferenceconstraint()
		{
			// For example, selected column DEPT_ID, table DEPT and columns ID give "FOREIGN KEY
			// (DEPT_ID) REFERENCES DEPT (ID)".
			return "FOREIGN KEY "+getcolumns()+" REFERENCES "+referencedTable.getText().trim()+" ("+referencedColumns.getText().trim()+")";
		}
	}
}
