/*
 * Shows a Swing dialog for one view and turns its settings into ALTER VIEW statements collected in
 * sqlStatements. The constructor builds the VIEW layout and places the constraint tabbed pane (tab
 * group 2) inside the first tab group. objectsettings then builds one detail panel per existing
 * unique, primary-key and foreign-key row and attaches the row listeners. preparesql adds the
 * COMPILE statement, then walks constraint groups 0, 1 and 2 with itemIndex reset to -1. The
 * per-row hooks share constraintName, relyValue and itemIndex, so initialize must run for a row
 * before the column and row handlers read those fields.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class ALTERVIEW extends programsaction
{
private JLabel ownerLabel,nameLabel,tableLabel,columnLabel,statusLabel;

private JTextField ownerField,nameField,tableField,columnField,valueField;
private JCheckBox checkBoxOne,checkBoxTwo,checkBoxThree;

private JPanel panelOne,panelTwo;

private JTextArea textArea;

private DefaultTableModel tableModel,tableModel2;


private JScrollPane scrollPane;

private JTable table;
private JButton button;


/**
 * itemIndex is the position into uniqueRows, primaryKeyRows or foreignKeyRows of the row being
 * turned into SQL; groupIndex is the constraint group (0 unique, 1 primary key, 2 foreign key).
 */
private int groupIndex,itemIndex;

private String textValue1,textValue2,textValue3,textValue4,textValue5,textValue6,textValue7,textValue8,textValue9,
textValue10,textValue11,textValue12,textValue13,
textValue14,textValue15,textValue16,textValue17,textValue18,textValue19,textValue20,textValue21,textValue22,textValue23,textValue24,
textValue25,textValue26,textValue27,textValue28,textValue29,textValue30,textValue31,constraintName,relyValue;

/**
 * Detail panels in table row order, one per row that objectsettings saw;
 * performalteractionsforrowadded reads the entry at itemIndex.
 */
ArrayList uniqueRows = new ArrayList();
ArrayList primaryKeyRows = new ArrayList();
ArrayList foreignKeyRows = new ArrayList();


private jcombopanel comboPanel;





public ALTERVIEW(ArrayList objectName)
{
new jcombopanel();
extractarguments(objectName);
getlayout("VIEW");
// currentTab is set to 2 so displaytabbedpane builds the constraint tabs as group 2, then set back
// to 0 so the pane goes into the second center panel of group 0.
currentTab=2;
displaytabbedpane("VIEW_CONSTRAINT");
currentTab=0;
// The large vertical weight (900) lets the constraint pane take almost all spare height of that
// center panel.
constraints=constraintBuilder.setconstraints(0,0,1,1,1.0,900.0,"B","FLS",0,0,0,0);
centerLayout.setConstraints(((JTabbedPane)tabbedPanes.get(2)),constraints);
((JPanel)((ArrayList)centerPanels.get(currentTab)).get(1)).add(((JTabbedPane)tabbedPanes.get(2)));
 

pack();
}

/**
 * Builds the owner label pane that placecomponentsinmainPane puts at grid row 0.
 */
public void showownerobject()
 {
 ownerobjectpane=new JPanel();
 ownerLabel=new JLabel(ownerObjectText);
 ownerobjectpane.add(ownerLabel);
 }


/**
 * Stacks three rows in mainPane: the owner pane at row 0, the current tabbed pane at row 1
 * spanning five columns, and the bottom pane at row 2.
 */
public void placecomponentsinmainPane()
 {
 
 
 constraints=constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
 mainLayout.setConstraints(ownerobjectpane,constraints);
 mainPane.add(ownerobjectpane);
  
 constraints=constraintBuilder.setconstraints(0,1,5,1,1.0,90.0,"B","FLE",0,0,0,0);
 mainLayout.setConstraints(((JTabbedPane)tabbedPanes.get(currentTab)),constraints);
 mainPane.add(((JTabbedPane)tabbedPanes.get(currentTab)));
 
 constraints=constraintBuilder.setconstraints(0,2,1,1,0.0,5.0,"N","S",0,0,0,0);
 mainLayout.setConstraints(framebottompane,constraints);
 mainPane.add(framebottompane);
 

 
 }

/**
 * Inserts every stored line of the first text area view into that same text area; replaceSelection
 * puts each line at the caret, so the lines appear in list order.
 */
public void showtemplateordata()
{
 Iterator it = ((setJTextArea)(((ArrayList)(textAreaViews.get(0))).get(1))).lines.iterator();

 while(it.hasNext())
  {
   ((setJTextArea)(((ArrayList)(textAreaViews.get(0))).get(1))).textArea.replaceSelection(it.next().toString());
   
  }

 
}



/**
 * Runs only for tab group 0, sub-tab 0, and only while that sub-tab's visibility flag is true. It
 * adds Compile, Debug and Reuse settings in grid columns 0 to 2. Debug and Reuse start hidden and
 * only appear once actcompile sees Compile checked.
 */
public void displaytabcomponents()
{
if(currentTab==0&&currentRow==0&&(Boolean)((ArrayList)(tabVisibility.get(currentTab))).get(currentRow))
 {
 
 compileCheckBox=new JCheckBox("Compile");
 compileCheckBox.addActionListener(actionListener);
 
 debugCheckBox=new JCheckBox("Debug");
 reuseSettingsCheckBox=new JCheckBox("Reuse settings");
 
 constraints=constraintBuilder.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
 topLayout.setConstraints(compileCheckBox,constraints);
 ((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(compileCheckBox);
 
 constraints=constraintBuilder.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
 topLayout.setConstraints(debugCheckBox,constraints);
 ((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(debugCheckBox);
 
 constraints=constraintBuilder.setconstraints(2,0,1,1,25.0,5.0,"N","N",0,0,0,0);
 topLayout.setConstraints(reuseSettingsCheckBox,constraints);
 ((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).add(reuseSettingsCheckBox);
 
 debugCheckBox.setVisible(false);
 reuseSettingsCheckBox.setVisible(false);
 
 }
}






/**
 * Handles only tab group 2: component 0 gives unique constraints, 1 primary keys, 2 foreign keys.
 * Each row's owner comes from column 1 and its name from column 2, both JTextField cells. Every
 * row's panel is kept in the matching list, but the bottom panel is emptied before each add, so
 * only the last row's panel stays shown. Example: a three-row unique table fills uniqueRows
 * indices 0 to 2 and displays the third frame. An empty table builds no panels but still gets the
 * listeners.
 */
public void objectsettings(int tabno,int componentno)
 {
if(tabno==2&&componentno==0)
 {

 for(int i=0;i<((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getRowCount();i++)
   {
   String constraintOwner=((JTextField)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getValueAt(i,1))).getText();
   String constraintName=((JTextField)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getValueAt(i,2))).getText();

  UniqueConstraintFrame uniqueframe = new UniqueConstraintFrame(constraintOwner,constraintName,ownerName,objectName,connection,null);
  uniqueRows.add(uniqueframe);
  ((JPanel)((ArrayList)(bottomPanels.get(tabno))).get(componentno)).removeAll();

  constraints=constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
  bottomLayout.setConstraints(uniqueframe.panel,constraints);
  ((JPanel)((ArrayList)(bottomPanels.get(tabno))).get(componentno)).add(uniqueframe.panel);

  pack();
  }

((DefaultTableModel)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getModel())).addTableModelListener(new RowChangeListener(this,tabno,componentno));
((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getSelectionModel().addListSelectionListener(new AlterViewRowSelectionListener(this,tabno,componentno));



 }
else if(tabno==2&&componentno==1)
 {

 for(int i=0;i<((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getRowCount();i++)
   {
   String constraintOwner=((JTextField)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getValueAt(i,1))).getText();
   String constraintName=((JTextField)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getValueAt(i,2))).getText();

  PrimaryKeyPanel primaryKey = new PrimaryKeyPanel(constraintOwner,constraintName,ownerName,objectName,connection);
  primaryKeyRows.add(primaryKey);

  ((JPanel)((ArrayList)(bottomPanels.get(tabno))).get(componentno)).removeAll();

  constraints=constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
  bottomLayout.setConstraints(primaryKey.panel,constraints);
  ((JPanel)((ArrayList)(bottomPanels.get(tabno))).get(componentno)).add(primaryKey.panel);

  pack();
  }

((DefaultTableModel)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getModel())).addTableModelListener(new RowChangeListener2(this,tabno,componentno));
((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getSelectionModel().addListSelectionListener(new RowSelectionHandler(this, tabno,componentno));


 }
else if(tabno==2&&componentno==2)
 {

 for(int i=0;i<((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getRowCount();i++)
   {
   String constraintOwner=((JTextField)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getValueAt(i,1))).getText();
   String constraintName=((JTextField)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getValueAt(i,2))).getText();

  ForeignKeyPanel foreignKey = new ForeignKeyPanel(constraintOwner,constraintName,connection);
  foreignKeyRows.add(foreignKey);

  ((JPanel)((ArrayList)(bottomPanels.get(tabno))).get(componentno)).removeAll();

  constraints=constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
  bottomLayout.setConstraints(foreignKey.panel,constraints);
  ((JPanel)((ArrayList)(bottomPanels.get(tabno))).get(componentno)).add(foreignKey.panel);

  pack();
  }

((DefaultTableModel)(((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getModel())).addTableModelListener(new RowChangeListener3(this,tabno,componentno));
((setJTable)(((ArrayList)(tableViews.get(tabno))).get(componentno))).table.getSelectionModel().addListSelectionListener(new AlterViewRowListener(this,tabno,componentno));
 

 }



 }





/**
 * Rebuilds the selected sub-tab of group 0 after Compile is toggled. The visibility flag is false
 * during the rebuild, and displaytabcomponents adds the check boxes only while it is true. The
 * flag is restored to true at the end.
 */
public void actcompile(ActionEvent e)
 {
 currentTab=0;
 currentRow=((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
 
 ((ArrayList)(tabVisibility.get(currentTab))).set(currentRow,false);
 ((JPanel)((ArrayList)(centerPanels.get(currentTab))).get(currentRow)).removeAll();
 ((JPanel)((ArrayList)(centerPanels.get(currentTab))).get(currentRow)).revalidate();
 ((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).repaint();
  
 // With Compile checked, the PROGRAMS_COMPILE template is built as tab group 1 and put into center
 // panel 0 of group 0; preparesql later reads its settings grid as tab 1, table 0.
 if(compileCheckBox.isSelected())
 {
 debugCheckBox.setVisible(true);
 reuseSettingsCheckBox.setVisible(true);
 templateName="PROGRAMS_COMPILE";
 currentTab=1;
 displaytabbedpane(templateName);
 currentTab=0;
 constraints=constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
 centerLayout.setConstraints(((JTabbedPane)tabbedPanes.get(1)),constraints);
 ((JPanel)((ArrayList)(centerPanels.get(currentTab))).get(0)).add(((JTabbedPane)tabbedPanes.get(1)));

 }
 else if(!compileCheckBox.isSelected())
  {
  debugCheckBox.setVisible(false);
  reuseSettingsCheckBox.setVisible(false);
  }
  
  ((ArrayList)(tabVisibility.get(currentTab))).set(currentRow,true);
 ((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).revalidate();
 ((JPanel)((ArrayList)(topPanels.get(currentTab))).get(currentRow)).repaint();
 ((JPanel)((ArrayList)(centerPanels.get(currentTab))).get(currentRow)).revalidate();
 ((JPanel)((ArrayList)(centerPanels.get(currentTab))).get(currentRow)).repaint();

 }
  





/**
 * Example: owner HR, view V, with Compile and Debug checked, this adds "ALTER VIEW HR.V COMPILE
 * DEBUG ". Unchecked Debug and Reuse settings contribute empty strings.
 */
public void preparesql()
 {
 
 if(compileCheckBox.isSelected())
  {
    String debugClause="";
    if(debugCheckBox.isSelected())
    debugClause=" DEBUG ";
    String reuseSettingsClause="";
    if(reuseSettingsCheckBox.isSelected())
    reuseSettingsClause=" REUSE SETTINGS ";
    
      
    sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" COMPILE "+debugClause+reuseSettingsClause);
    // Reads the compile settings grid (tab 1, table 0) that actcompile built.
    getaltertemplatefortranspose(1,0);
  } 

 
 // itemIndex starts at -1 and is advanced by initialize() for every row of the group
 currentTab=2;
 // Group 0 is the unique table, matching the uniqueRows branch of performalteractionsforrowadded.
 groupIndex=0; 
  itemIndex=-1;
  getaltertemplate(currentTab,groupIndex);
  
  currentTab=2;
  // Group 1 is the primary-key table, read through primaryKeyRows.
  groupIndex=1;
  itemIndex=-1;
  getaltertemplate(currentTab,groupIndex);
  
  currentTab=2;
  // Group 2 is the foreign-key table, read through foreignKeyRows.
  groupIndex=2;
  itemIndex=-1;
  getaltertemplate(currentTab,groupIndex);

 
 }


/**
 * Records only the CONSTRAINT NAME and RELY columns, taking their source value, for groups 0 to 2
 * of tab 2. All three branches behave the same. Other columns, destinationvalue and delimiter are
 * ignored, and the values stay set until initialize clears them.
 */
public void performalteractionsforcolumn(int i, int j , String columnName, String sourcevalue, String destinationvalue,char delimiter)
{
    if ( i ==2 && j ==0 )
    {   	
	   		if(columnName.equals("CONSTRAINT NAME"))
			{
				constraintName=sourcevalue;
				
			}
			else if(columnName.equals("RELY"))
			{
				relyValue=sourcevalue;
			}
	    
	   		
	    
    }
    else if(i==2 && j==1)
    {
    	if(columnName.equals("CONSTRAINT NAME"))
		{
			constraintName=sourcevalue;
			
		}
		else if(columnName.equals("RELY"))
		{
			relyValue=sourcevalue;
		}
    }
    else if(i==2 && j==2)
    {
    	if(columnName.equals("CONSTRAINT NAME"))
		{
			constraintName=sourcevalue;
			
		}
		else if(columnName.equals("RELY"))
		{
			relyValue=sourcevalue;
		}
    }

}



/**
 * Example: name UQ1, rely RELY and a unique clause X give "ALTER VIEW HR.V ADD CONSTRAINT UQ1  X
 * RELY  DISABLE NOVALIDATE". An empty name or rely drops that part. Both fields must already be
 * non-null, which initialize guarantees, and itemIndex must point at an existing panel in the
 * group's list.
 */
public void performalteractionsforrowadded(int i, int j)
{
	String sqlplustext="";
	
	  if ( i ==2 && j ==0)
      	{
      		
      		
      		if(!constraintName.trim().isEmpty())
			  {
				sqlplustext=sqlplustext+"CONSTRAINT "+constraintName+" ";
			  }
			  
			  
			  sqlplustext=sqlplustext+" "+((UniqueConstraintFrame)(uniqueRows.get(itemIndex))).buildUniqueSql()+" ";
			  
			
			if(!relyValue.trim().isEmpty())
			{
			    sqlplustext=sqlplustext+" "+relyValue+" ";	
			}
			  
			  
			  
	      sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" ADD " +sqlplustext+" DISABLE NOVALIDATE");
	      
    
      }
      else if(i==2 && j==1)
	    {
	    	if(!constraintName.trim().isEmpty())
			  {
				sqlplustext=sqlplustext+"CONSTRAINT "+constraintName+" ";
			  }
			  
			  
			  sqlplustext=sqlplustext+" "+((PrimaryKeyPanel)(primaryKeyRows.get(itemIndex))).getPrimaryKeyClause()+" ";
			  
			
			if(!relyValue.trim().isEmpty())
			{
			    sqlplustext=sqlplustext+" "+relyValue+" ";	
			}
			  
			  
			  
	      sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" ADD "+sqlplustext+" DISABLE NOVALIDATE" );
	 
	    }
	    
	    else if(i==2 && j==2)
	    {
	    	if(!constraintName.trim().isEmpty())
			  {
				sqlplustext=sqlplustext+"CONSTRAINT "+constraintName+" ";
			  }
			  
			  
			  sqlplustext=sqlplustext+" "+((ForeignKeyPanel)(foreignKeyRows.get(itemIndex))).getForeignKeyClause()+" ";
			  
			
			if(!relyValue.trim().isEmpty())
			{
			    sqlplustext=sqlplustext+" "+relyValue+" ";	
			}
			  
			  
			  
	      sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" ADD "+sqlplustext+" DISABLE NOVALIDATE" );
	    }
	 
	 
}

/**
 * Starts a new row: it clears the shared name and rely values and moves itemIndex forward.
 * Starting from -1, the first row gets index 0 and the third gets index 2. Parameter k is not
 * read.
 */
public void initialize(int i , int j, int k)
{
	
	if ( i ==2 && j ==0 )
    {
    	constraintName="";
    	relyValue="";
    	itemIndex++;
    	
    	
    }
    else if(i==2 && j==1)
    {
    	constraintName="";
    	relyValue="";
    	itemIndex++;
    	
    }
    else if(i==2 && j==2)
    {
    	constraintName="";
    	relyValue="";
    	itemIndex++;
    	
   
    	
    }

}




/**
 * Drops the constraint whose name was last recorded by performalteractionsforcolumn. If no name
 * was recorded after initialize, the statement ends in "DROP CONSTRAINT ".
 */
public void performalteractionsforrowdropped(int i, int j)
{   
	if ( i ==2 && j ==0 )
    {
    	sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" DROP CONSTRAINT "+constraintName);
    }
    else if(i==2 && j==1)
    {
    	sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" DROP CONSTRAINT "+constraintName );
    }
    else if(i==2 && j==2)
    {
        sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" DROP CONSTRAINT "+constraintName );
    }
}
/**
 * Reapplies the recorded rely value to the named constraint; an empty rely leaves just the name
 * after MODIFY CONSTRAINT.
 */
public void performalteractionsforrowchanged(int i, int j)
{    
	if ( i ==2 && j ==0 )
    {
        sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+"  MODIFY CONSTRAINT "+constraintName+" "+relyValue);
    }
    else if(i==2 && j==1)
    {
    	sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+"  MODIFY CONSTRAINT "+constraintName+" "+relyValue);
    }
	else if(i==2 && j==2)
    {
    	sqlStatements.add("ALTER VIEW "+ownerName+"."+objectName+" MODIFY CONSTRAINT "+constraintName+" "+relyValue);
    }
	
	
	
}
/**
 * Turns one compile-parameter row into its own COMPILE statement. Example: plsql_optimize_level
 * with value 2 gives "ALTER VIEW HR.V COMPILE  plsql_optimize_level= 2". The first four names
 * insert the value bare, while plsql_warnings, plsql_ccflags and plsql_compiler_flags wrap it in
 * single quotes. Any other name adds nothing, and tab, tabtable and row are not read.
 */
public void performalteractionsforrowfortranspose(int tab , int tabtable, int row, String name, String value)
{
	
  String compileStatement="ALTER VIEW "+ownerName+"."+objectName+" COMPILE ";
  
  if(name.equals("plsql_optimize_level"))
  {
    sqlStatements.add(compileStatement+" plsql_optimize_level= "+value);	
  }
  else if(name.equals("plsql_code_type"))
  {
    sqlStatements.add(compileStatement+" plsql_code_type= "+value);	
  }
else if(name.equals("plsql_debug"))
 {
    sqlStatements.add(compileStatement+" plsql_debug= "+value);	
 }
 
else if(name.equals("nls_length_semantics"))
 {
    sqlStatements.add(compileStatement+" nls_length_semantics= "+value);	
 }


else if(name.equals("plsql_warnings"))
  {
    sqlStatements.add(compileStatement+" plsql_warnings= '"+value+"'");	
  }
  
else if(name.equals("plsql_ccflags"))
  {
    sqlStatements.add(compileStatement+" plsql_ccflags= '"+value+"'");	
  }
  
else if(name.equals("plsql_compiler_flags"))
  {
    sqlStatements.add(compileStatement+" plsql_compiler_flags= '"+value+"'");	
  }
  

}








}
