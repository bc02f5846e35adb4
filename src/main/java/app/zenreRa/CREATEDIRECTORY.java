/*
 * Builds a small form for creating a database directory, with a name field and a path field
 * stacked above the shared bottom pane. The constructor parses the arguments and then lays out the
 * form. preparesql reads both fields and appends one CREATE DIRECTORY statement to sqlStatements.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEDIRECTORY extends objectcreate implements TableModelListener		
{
	
	private JPanel extraPane,secondaryPane,pathPane;
	private JLabel extraLabel,extraLabelSecond, extraLabelThird,pathLabel;
	private JTextField extraField,extraFieldSecond,pathField;
	private JComboBox extraComboBox;
	private JCheckBox extraCheckBox,extraCheckBoxSecond;
	
	private FormLayout formLayout,formLayoutSecond;
	private PanelBuilder panelBuilder,panelBuilderSecond;
	private CellConstraints cellConstraints,cellConstraintsSecond;
	
	
	
	public CREATEDIRECTORY(ArrayList arguments)  	
		{
		
		super();
		extractarguments(arguments); 			
		getlayout();
		
		}
	
	public void showownerobject() 
	{
	
		// The label is the current objectType followed by " NAME"; objectField is the field
		// preparesql later reads as the directory name.
		ownerobjectpane=new JPanel();
		typeLabel = new JLabel(objectType+" NAME");
	     objectField= new JTextField(30);
	    ownerobjectpane.add(typeLabel);
	    ownerobjectpane.add(objectField);
	    
	}
	
	/**
	 * Left empty because this form has no tabbed pane, and placecomponentsinmainPane adds none.
	 */
	public void displaytabbedpane() 
	{
		
	}
	
	public void placecomponentsinmainPane()               //use the cons from this class and other classes
	{
		
	// Rows 0, 1 and 2 of a single column hold the name pane, the path pane and the bottom pane.
	// The panes from showownerobject and displayobjectcomponents must already exist, because
	// adding a null component fails.
	constraints=constraintBuilder.setconstraints(0,0,1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
	mainLayout.setConstraints(ownerobjectpane, constraints);
	mainPane.add(ownerobjectpane);
	
	constraints=constraintBuilder.setconstraints(0,1,1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
	mainLayout.setConstraints(pathPane, constraints);
	mainPane.add(pathPane);
	
constraints=constraintBuilder.setconstraints(0,2,1, 1, 0.0, 1.0, "N", "S",0,0,0,0);
mainLayout.setConstraints(framebottompane, constraints);
mainPane.add(framebottompane);
	
	
	}
	
	public void setsize()
	{
		       
		
		    preferredSize=new Dimension();
		    preferredSize.setSize(450, 300);
		    setPreferredSize(preferredSize); 
		
	}

    public void displayobjectcomponents()
	{
	
	
    	//path pane
    	pathPane = new JPanel();
    	pathLabel = new JLabel("PATH:");
    	pathField = new JTextField(40);
    	pathPane.add(pathLabel);
    	pathPane.add(pathField);
       
    	
    	
	}
	
public void preparesql()
{
	
	// The field text goes in as typed, and only the path is wrapped in single quotes; for name D1
	// and path /data/in the result is CREATE DIRECTORY D1 AS '/data/in'.
	String pathsqlstatement= "CREATE DIRECTORY ".concat(objectField.getText()).concat( " AS '" ).concat(pathField.getText() ).concat( "'" );
		  		
    sqlStatements.add(pathsqlstatement);
	
	
}
	
	
	
	
	
}
