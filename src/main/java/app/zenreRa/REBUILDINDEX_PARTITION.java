/*
 * Builds a form for rebuilding one partition of an index. The index combo lists owner/index pairs,
 * and choosing one reloads the partition combo from all_ind_partitions through populatelists. An
 * optional tablespace combo is filled once from dba_tablespaces. preparesql then joins the three
 * selections into a single ALTER INDEX ... REBUILD PARTITION statement and appends it to the
 * inherited sqlStatements list.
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

public class REBUILDINDEX_PARTITION extends objectquery
{
	private JTextField indexNameField;
	private JTextField partitionField;
	private JCheckBox unusedCheckBox;
	private CellConstraints cc;
	private JComboBox partitionCombo;
	private JComboBox tablespaceCombo;
	private Vector partitions;
	private Vector unusedVector;
	private DefaultComboBoxModel partitionModel;
	private DefaultComboBoxModel tablespaceModel;
	private jcombotable indexCombo;

	public REBUILDINDEX_PARTITION(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		// distinct lists each owner/index pair once, since all_ind_partitions holds one row per
		// partition.
		schemaName = "SELECT distinct index_owner,index_name FROM all_ind_partitions ORDER BY index_owner,index_name";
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
		
		// Three columns make up the form: label, gap and field. Only rows 1, 4 and 6 receive
		// components; the rest are spacing.
		FormLayout layout = new FormLayout(
			    "left:70dlu,3dlu,left:200dlu", 
			    "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

		PanelBuilder builder = new PanelBuilder(layout);
		builder.setDefaultDialogBorder();

		cc = new CellConstraints();

		builder.addLabel("Index:",cc.xy(1,1));

		builder.addLabel("Partition:",cc.xy(1,4));

		builder.addLabel("Tablespace (optional):",cc.xy(1,6));

	    indexCombo = new jcombotable(rows);
	    // queryPane is assigned at the top of the method because the listener wrapper built here
	    // is given it.
	    indexCombo.addActionListener(cursorChanger.createListener(queryPane,new RebuildIndexPartitionListener(this)));
	    builder.add(indexCombo,cc.xy(3,1));

	    partitionCombo = new JComboBox();
	    builder.add(partitionCombo,cc.xy(3,4));

		String query = "SELECT tablespace_name FROM dba_tablespaces ORDER BY tablespace_name";

		Vector tablespaceVector = new Vector();

		try
		{
			tablespaceVector = sqlSelect.getVector2(connection,query,"N","Y");
		}
		catch(java.sql.SQLException exception)
		{
			JFrame frame = new JFrame();
			
			JOptionPane.showMessageDialog(frame,exception.getMessage(),"Database Error",JOptionPane.ERROR_MESSAGE); 
		} 
		
		Vector columnData = new Vector();
		
		// Element 1 is used only when present, so a failed or empty query leaves the combo with
		// just the blank entry.
		if(tablespaceVector.size() > 1) columnData = (Vector)tablespaceVector.elementAt(1);
		
		// The leading blank entry is what makes the tablespace optional: preparesql adds no
		// TABLESPACE clause while it is selected.
		columnData.add(0,"");

	    tablespaceCombo = new JComboBox(columnData);
	    builder.add(tablespaceCombo,cc.xy(3,6));

		queryPane.add(builder.getPanel());

		// This runs after the listener is attached, so any action event fired by the initial
		// selection reaches RebuildIndexPartitionListener.
		indexCombo.setSelectedIndex(0);
		tablespaceCombo.setSelectedIndex(0);

	}

	public void populatelists(jcombotable tablecolumns)
	{
		// getName supplies the index owner and getType the index name. Ordering by
		// partition_position lists partitions in their defined order.
		String query = "SELECT partition_name FROM all_ind_partitions WHERE index_owner = '" + ((NameTypePair)tablecolumns.getSelectedItem()).getName() +
						"' AND index_name = '" + ((NameTypePair)tablecolumns.getSelectedItem()).getType() + "' ORDER BY partition_position";

		Vector partitionVector = new Vector();

		try
		{
			partitionVector = sqlSelect.getVector2(connection,query,"N","Y");
		}
		catch(java.sql.SQLException exception)
		{
			JFrame frame = new JFrame();
			
			JOptionPane.showMessageDialog(frame,exception.getMessage(),"Database Error",JOptionPane.ERROR_MESSAGE); 
			// On error the partition combo keeps its previous model.
			return;
		} 
		
		partitions = (Vector)partitionVector.elementAt(1);

		partitionModel = new DefaultComboBoxModel(partitions);

		this.partitionCombo.setModel(partitionModel);

	}

	public void preparesql()
	{
		// Example: owner APP, index T1_IX, partition P2 and tablespace USERS give ALTER INDEX
		// "APP"."T1_IX" REBUILD PARTITION P2 TABLESPACE USERS. Owner and index are quoted;
		// partition and tablespace are not.
		String sqlStatement = "ALTER INDEX \"" + ((NameTypePair)this.indexCombo.getSelectedItem()).getName() + "\".\"" + 
								((NameTypePair)this.indexCombo.getSelectedItem()).getType() + "\" REBUILD PARTITION " + 
								(String)partitionCombo.getSelectedItem();
		
		if(tablespaceCombo.getSelectedItem() != null && !((String)tablespaceCombo.getSelectedItem()).isEmpty())
		{
		    sqlStatement += " TABLESPACE " + (String)tablespaceCombo.getSelectedItem();
		}
		
		sqlStatements.add(sqlStatement);
	}

}
