/*
 * Builds a form for rebuilding the unusable local indexes of one table partition. The table combo
 * lists owner/table pairs from all_tab_partitions, and choosing one reloads the partition combo
 * through populatelists. preparesql turns the two selections into an ALTER TABLE ... MODIFY
 * PARTITION ... REBUILD UNUSABLE LOCAL INDEXES statement and appends it to sqlStatements.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class REBUILD_UNUSABLE_LOCAL_INDEXESTABLE_PARTITION extends objectquery
{
	private JTextField tableNameField;
	private JTextField unusedField;
	private JCheckBox unusedCheckBox;
	private CellConstraints cc;
	private JComboBox partitionCombo;
	private JComboBox unusedCombo;
	private Vector partitions;
	private Vector unusedVector;
	private DefaultComboBoxModel partitionModel;
	private DefaultComboBoxModel unusedModel;
	private jcombotable tableCombo;

	public REBUILD_UNUSABLE_LOCAL_INDEXESTABLE_PARTITION(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		// distinct collapses the view's one row per partition into one entry per owner/table pair.
		schemaName = "SELECT distinct table_owner,table_name FROM all_tab_partitions ORDER BY table_owner,table_name";
	     prelayout();
	}

	public void setsize()
	{
		preferredSize = new Dimension();
		preferredSize.setSize(500,400);
		setPreferredSize(preferredSize);
	}


	public void displayobjectcomponents()
	{
		queryPane = new JPanel();
		
		// Only rows 1 and 4 receive components; the others are spacing.
		FormLayout layout = new FormLayout(
			    "left:70dlu,3dlu,left:200dlu", 
			    "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

		PanelBuilder builder = new PanelBuilder(layout);
		builder.setDefaultDialogBorder();

		cc = new CellConstraints();

		builder.addLabel("Table:",cc.xy(1,1));

		builder.addLabel("Partition:",cc.xy(1,4));

	    tableCombo = new jcombotable(rows);
	    // queryPane is assigned first because the listener wrapper is built with it.
	    tableCombo.addActionListener(cursorChanger.createListener(queryPane,new RebuildUnusableIndexPartitionListener(this)));
	    builder.add(tableCombo,cc.xy(3,1));

	    partitionCombo = new JComboBox();
	    builder.add(partitionCombo,cc.xy(3,4));

		queryPane.add(builder.getPanel());

		// This runs after the listener is attached, so any action event from the initial selection
		// reaches RebuildUnusableIndexPartitionListener.
		tableCombo.setSelectedIndex(0);

	}

	public void populatelists(jcombotable tablecolumns)
	{
		// getName supplies the table owner and getType the table name. Ordering by
		// partition_position keeps partitions in their defined order.
		String query = "SELECT partition_name FROM all_tab_partitions WHERE table_owner = '" + ((NameTypePair)tablecolumns.getSelectedItem()).getName() +
						"' AND table_name = '" + ((NameTypePair)tablecolumns.getSelectedItem()).getType() + "' ORDER BY partition_position";

		Vector partitionVector = new Vector();

		try
		{
			partitionVector = sqlSelect.getVector2(connection,query,"N","Y");
		}
		catch(java.sql.SQLException exception)
		{
			JFrame frame = new JFrame();
			
			JOptionPane.showMessageDialog(frame,exception.getMessage(),"Database Error",JOptionPane.ERROR_MESSAGE); 
		} 
		
		// Element 1 of the result is taken as the list of partition names and becomes the combo's
		// model directly.
		partitions = (Vector)partitionVector.elementAt(1);

		partitionModel = new DefaultComboBoxModel(partitions);

		this.partitionCombo.setModel(partitionModel);



	}


	public void preparesql()
	{
		// Example: APP, T1 and partition P2 give ALTER TABLE "APP"."T1" MODIFY PARTITION P2
		// REBUILD UNUSABLE LOCAL INDEXES. Oracle then rebuilds only those local index partitions
		// of P2 that are marked unusable.
		String sqlStatement = "ALTER TABLE \"" + ((NameTypePair)this.tableCombo.getSelectedItem()).getName() + "\".\"" + 
								((NameTypePair)this.tableCombo.getSelectedItem()).getType() + "\" MODIFY PARTITION " + 
								(String)partitionCombo.getSelectedItem() + " REBUILD UNUSABLE LOCAL INDEXES " ;

		sqlStatements.add(sqlStatement);
	}

}
