/*
 * Builds a form for moving a table to another tablespace. The constructor sets schemaName to the
 * owner and table query before prelayout. displayobjectcomponents builds the table combo from
 * rows, a label for the current tablespace and a combo of all tablespaces led by a blank entry.
 * populatelists shows the selected table's present tablespace in the label, and preparesql writes
 * one ALTER TABLE ... MOVE TABLESPACE statement from the two combos.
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

//this class hold the query class for the MOVE table function
public class MOVETABLE extends objectquery
{
	//-------------------------------------------------------------------------------------------------------	
		private JTextField textField1;
		private JTextField textField2;
		private JCheckBox cb;
		private JCheckBox cb2;
		private JComboBox cb1;
		private CellConstraints cc;
		private JLabel lbl;
		private Vector v1;
		private Vector v2;
		private DefaultComboBoxModel dcoModel1;
        private DefaultComboBoxModel dcoModel2;

	    private jcombotable jcmb1;
	    

	//-------------------------------------------------------------------------------------------------------						
//MOVETABLE class constructor	
		
		public MOVETABLE(ArrayList al)
		{		
			extractarguments(al);
			schemaName = "SELECT distinct owner,table_name FROM all_tables ORDER BY owner,table_name" ;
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
		            "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");    //rows
		        // Components sit on rows 1, 4 and 6; the other rows are gaps or unused.
		        PanelBuilder builder = new PanelBuilder(layout);
		        builder.setDefaultDialogBorder();
		        cc = new CellConstraints();
		        	
	//column 1 row 1
				builder.addLabel("Table:",cc.xy(1,1));
				builder.addLabel("Present tablespace:",cc.xy(1,4));
				builder.addLabel("New tablespace :",cc.xy(1,6));
				jcmb1 = new jcombotable(rows);
				// Registered before the setSelectedIndex call at the end of this method, so
				// MoveTableListener also receives that first event.
				jcmb1.addActionListener(changecursor.createListener(queryPane,new MoveTableListener(this)));
				builder.add(jcmb1,cc.xy(3,1));

//		Label showing the present tablespace of the selected table
				lbl = new JLabel();
				builder.add(lbl,cc.xy(3,4));	
				String sql = "SELECT tablespace_name FROM dba_tablespaces ORDER BY tablespace_name";
							
				Vector vec = new Vector();
				try{						
				     vec=sqlSelect.getVector2(connection,sql,"N","Y");
				}
				catch(SQLException sqlex)
				{
					// There is no return here, so the form is still built, with only the blank
					// tablespace entry.
					JOptionPane.showMessageDialog(new JFrame(),sqlex.getMessage(),"Database Error",JOptionPane.ERROR_MESSAGE);
				}
				Vector tmpvec = new Vector();
				// The size check keeps a failed or empty query from reaching elementAt(1); the
				// blank put first makes the combo open on an empty choice.
				if(vec.size() > 1) tmpvec = (Vector) vec.elementAt(1);
				tmpvec.add(0, "");
				
				cb1 = new JComboBox(tmpvec);			
				builder.add(cb1,cc.xy(3,6));
				
				queryPane.add(builder.getPanel());		
				jcmb1.setSelectedIndex(0);
				cb1.setSelectedIndex(0);
			
		}
	
		
	//-------------------------------------------------------------------------------------------------------	
		public void populatelists(jcombotable jcmb1)
		{
//			Display the present tablespace of the selected table
			String sql = new StringBuilder().append("SELECT tablespace_name FROM all_tables WHERE owner = '").append(((NameTypePair) jcmb1.getSelectedItem()).getName()).append("' AND table_name = '").append(((NameTypePair) jcmb1.getSelectedItem()).getType()).append("'").toString();
							
		    // The parameter shadows the jcmb1 field; owner and table come from the passed combo's
		    // NameTypePair, so HR and T give ... WHERE owner = 'HR' AND table_name = 'T'.
		    Vector vec = new Vector();
			try{						
			     vec=sqlSelect.getVector2(connection,sql,"N","Y");
			}
			catch(SQLException sqlex)
			{
				JOptionPane.showMessageDialog(new JFrame(),sqlex.getMessage(),"Database Error",JOptionPane.ERROR_MESSAGE);
				return;
			}			
			// Element 1 holds the result values; owner and table name identify one table, so its
			// first entry is the tablespace shown.
			v1=(Vector) vec.elementAt(1);
			lbl.setText((String) v1.elementAt(0));		
			
		}

	//-------------------------------------------------------------------------------------------------------	
		@Override
		public void preparesql()
		{	
			// HR.T with USERS chosen gives ALTER TABLE "HR"."T" MOVE TABLESPACE USERS; the names
			// are quoted so their case is kept.
			String sql = new StringBuilder().append("ALTER TABLE \"").append(((NameTypePair) jcmb1.getSelectedItem()).getName()).append("\".\"").
			append(((NameTypePair) jcmb1.getSelectedItem()).getType()).append("\" MOVE TABLESPACE ").append(cb1.getSelectedItem()).toString();
								
			sqlStatements.add(sql);
		}

		
	}
