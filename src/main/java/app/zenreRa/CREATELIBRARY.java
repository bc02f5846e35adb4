/*
 * Builds a form for creating an external library: filename and agent-link fields placed under
 * ownerobjectpane and above the bottom pane. preparesql turns the fields into one CREATE LIBRARY
 * statement added to sqlStatements. The constructor parses the arguments before laying out the
 * form.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATELIBRARY extends objectcreate implements TableModelListener		
{
	
	private JPanel filenamePane,agentPane;
	private JLabel filenameLabel, agentLabel;
	private JTextField filenameField, agentField;
	private String sqlText;
	
	   
	public CREATELIBRARY(ArrayList arguments)  	
	{
		
		super();
		extractarguments(arguments); 			
		getlayout();
		
		
	}
	
	/**
	 * Left empty because this form uses no tabbed pane.
	 */
	public void displaytabbedpane() 
	{
		
		
	}
	
	public void placecomponentsinmainPane()     
	{
		
// Four rows in one column. ownerobjectpane is inherited, and the filename and agent panes need
// displayobjectcomponents to have run first.
constraints=constraintBuilder.setconstraints(0,0,1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
mainLayout.setConstraints(ownerobjectpane, constraints);
mainPane.add(ownerobjectpane);


constraints=constraintBuilder.setconstraints(0,1,1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
mainLayout.setConstraints(filenamePane, constraints);
mainPane.add(filenamePane);


constraints=constraintBuilder.setconstraints(0,2,1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
mainLayout.setConstraints(agentPane, constraints);
mainPane.add(agentPane);


constraints=constraintBuilder.setconstraints(0,3,1, 1, 1.0, 1.0, "N", "S",0,0,0,0);
mainLayout.setConstraints(framebottompane, constraints);
mainPane.add(framebottompane);
	
	
	}
	
	public void setsize()
	{
		       
		
		    preferredSize=new Dimension();
		    preferredSize.setSize(650, 250);
		    setPreferredSize(preferredSize); 
		
	}

    public void displayobjectcomponents()
	{
	
    	// in this we will display this type of filename 
    	filenamePane=new JPanel();
    	filenameLabel=new JLabel("Filename:");
    	filenameField=new JTextField(40);
    	filenamePane.add(filenameLabel);
    	filenamePane.add(filenameField);
    	
    	
    	agentPane=new JPanel();
    	agentLabel=new JLabel("Agent link:");
    	agentField=new JTextField(40);
    	agentPane.add(agentLabel);
    	agentPane.add(agentField);
    	
    	
	}

    public void preparesql()
	{
  
  	
    		// The name is whatever getobjectname returns. For name L1 and filename /lib/ext.so,
    		// this gives CREATE LIBRARY L1 IS '/lib/ext.so'.
    		sqlText = "CREATE LIBRARY " + this.getobjectname();
    		sqlText = sqlText.concat(" IS '").concat(filenameField.getText()).concat("'");
    		
    		
    		// A blank or whitespace-only agent field leaves out the clause; otherwise the
    		// untrimmed text is quoted, so A1 adds AGENT 'A1'.
    		if (!agentField.getText().trim().isEmpty())
    		{
    			sqlText=sqlText.concat(" AGENT '").concat(agentField.getText()).concat("'");
    		}
    		
    		
    		sqlStatements.add(sqlText);
    	
  	
	}
	
	
}
