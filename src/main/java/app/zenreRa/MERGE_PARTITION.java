/*
 * Builds a form for merging two partitions or subpartitions of a table into one ALTER TABLE ...
 * MERGE statement. The dictionary view, column, labels and clause words come from protected
 * fields, so the same form can serve both levels; tableName must hold a value before setlayout
 * builds schemaName from it. Picking a table fires the registered MergePartitionSelectionListener,
 * and populatelists fills both partition combos for ownerName and objectName. preparesql reads the
 * two picks, the optional target name and the index checkbox.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

//This class merges two partitions or sub partitions
public class MERGE_PARTITION extends objectquery
{
	
	//-------------------------------------------------------------------------------------------------------	
		private JTextField textField1;
		private JTextField textField2;
		private String partition;
		private JCheckBox cb;
		private CellConstraints cc;
		private JComboBox cb1;
		private JComboBox cb2;
		private Vector v1;
		private Vector v2;
		private DefaultComboBoxModel dcoModel1;
        private DefaultComboBoxModel dcoModel2;

		
		private jcombolabel clb1 = new  jcombolabel();
		JComboBox jcmb1;

		protected String tableName;
		protected String columnName;
		protected String tableLabelText;
		protected String partitionLabelText;
		protected String partitionLabelText2;
		protected String orderColumn;
		protected String mergePartitionName;
		protected String targetTablespace;
	

	    //-------------------------------------------------------------------------------------------------------						
		public void setlayout(ArrayList al)			
		{		
			extractarguments(al);
			// tableName V gives SELECT distinct table_owner,table_name FROM V ORDER BY
			// table_owner,table_name; distinct keeps each table once even if V holds several rows
			// for it.
			schemaName = new StringBuilder().append("SELECT distinct table_owner,table_name FROM ").append(tableName).append(" ORDER BY table_owner,table_name").toString();
			prelayout();
		}
		
	//-------------------------------------------------------------------------------------------------------					
	//Overridden methods
		@Override
		public void setsize()
		{
//			size of display in pixels		
			preferredSize = new Dimension();
			preferredSize.setSize(500,400);
			setPreferredSize(preferredSize);		
		}
	
		@Override
		public void displayobjectcomponents()
		{
			
			queryPane=new JPanel();
			

		
		
//		defining the layout manager
		    FormLayout layout = new FormLayout(
		            "left:70dlu,3dlu,left:200dlu",                   //columns
		            "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");    //rows
		        // Components sit on rows 1, 4, 6, 8 and 12; the rows between are fixed gaps and
		        // row 10 is left empty.
		        PanelBuilder builder = new PanelBuilder(layout);
		        builder.setDefaultDialogBorder();
		        cc = new CellConstraints();
		        
	//column 1 row 1
				builder.addLabel("Table:",cc.xy(1,1));				
				builder.addLabel(tableLabelText,cc.xy(1,4));
				builder.addLabel(partitionLabelText,cc.xy(1,6));
                jcmb1 = clb1.getcombo(rows);
				builder.add(jcmb1,cc.xy(3,1));
				// queryPane was just assigned above, so the cursor wrapper is given the panel that
				// is actually displayed.
				jcmb1.addActionListener(changecursor.createListener(queryPane,new MergePartitionSelectionListener(this)));

				cb1 = new JComboBox();
				builder.add(cb1,cc.xy(3,4));
				
				
				cb2 = new JComboBox();
				builder.add(cb2,cc.xy(3,6));					
			
				
				
				builder.addLabel(partitionLabelText2,cc.xy(1,8));		
				textField2 = new JTextField(40);
				builder.add(textField2,cc.xy(3,8));	
			

			
				cb = new JCheckBox("Update indexes");
				builder.add(cb,cc.xy(3,12));
				
					
				
				queryPane.add(builder.getPanel());			
				
				// setSelectedIndex fires an action event even for the first item, so the selection
				// listener runs once for the opening table.
				jcmb1.setSelectedIndex(0);
			
		}
	
	
	    //-------------------------------------------------------------------------------------------------------					
		public void populatelists()
		{
//			populate the Partition/subPartion combo boxes
			String sql = new StringBuilder().append("SELECT ").append(columnName).append(" FROM ").append(tableName).append(" WHERE table_owner = '").append(ownerName).append("' AND table_name = '").append(objectName).append("' ORDER BY ").append(orderColumn).toString();
																	
			Vector vec = new Vector();
			try{						
			     vec=sqlSelect.getVector2(connection,sql,"N","Y");
			}
			catch(SQLException sqlex)
			{
				JOptionPane.showMessageDialog(new JFrame(),sqlex.getMessage(),"Database Error",JOptionPane.ERROR_MESSAGE);
				// On failure both combos keep their previous lists.
				return;
			}			
			// Element 1 of the result is taken as the list of values; both combos get it, so any
			// two entries can be paired.
			v1=(Vector) vec.elementAt(1);
			v2=(Vector) vec.elementAt(1);
			dcoModel1 = new DefaultComboBoxModel(v1);	
			cb1.setModel(dcoModel1);			
			
			dcoModel2 = new DefaultComboBoxModel(v2);	
			cb2.setModel(dcoModel2);	
		                                           
		}
		
	//-------------------------------------------------------------------------------------------------------	
		@Override
		public void preparesql()
		{	
			// Owner O, table N, mergePartitionName M, picks A and B, text X, targetTablespace T
			// and the box ticked give ALTER TABLE O.N MERGE M A,B INTO T X UPDATE INDEXES .
			String sql = new StringBuilder().append("ALTER TABLE ").
			append(ownerName).append(".").append(objectName).append(" MERGE ").append(mergePartitionName).append(" ").append(cb1.getSelectedItem()).
			append(",").append(cb2.getSelectedItem()).
			toString();
			
			// The INTO clause is added only when a target name was typed.
			if (textField2.getText() != null && !textField2.getText().isEmpty())
			{			
				sql = sql + " INTO "  + targetTablespace + " " + textField2.getText();
			}
			if (cb.isSelected())
			{
				sql = sql + " UPDATE INDEXES ";
			}
								
			sqlStatements.add(sql);		
			
		}

		
	}
