package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import oracle.jdbc.OracleConnection;

/**
*
* STARTUPDATABASE - used to create the STARTUPDATABASE frame
*
**/

public class STARTUPDATABASE extends objectaction implements TableModelListener 
{
	
    	private int statusCode;
    	
  	private JPanel connectPanel, publicPanel, usingPanel;
  	
	private JLabel connectLabel, userLabel,passwordLabel, usingLabel;
	
	private JTextField userField,passwordField,usingField;
	
  	private JComboBox restrictionBox;

  	private String title5;
  	
  	private String restriction;
  	
  	private JCheckBox publicCheckBox;

	private FormLayout formLayout, formLayout2;

  	private PanelBuilder panelBuilder;

    private PanelBuilder bottomPanelBuilder;

  	private CellConstraints cellConstraints;
	
	private CellConstraints bottomCellConstraints;
	
   	
	/**
	 * Built at field initialisation, so it already exists when displayobjectcomponents registers
	 * it on restrictionBox.
	 */
	private ActionListener restrictionListener = new StartupActionForwarder(this);  

  	private OracleConnection connection4;

  /**
  *
  * STARTUPDATABASE - constructor
  *
  **/

  public STARTUPDATABASE(ArrayList values)
  {
  	
   	// extract the argument list
  	
   	extractarguments(values);
   	// startup is an Oracle extension, so the inherited connection must be an OracleConnection or
   	// this cast throws ClassCastException.
   	connection4 = (OracleConnection) connection;

   	// configure the layout
    
  	getlayout();
      
  }

  /**
  *
  * showownerobject - used to modify the ownerobjectpane from the super class
  *
  **/
  
  public void showownerobject()
  {

  	// Replaces the owner/object pane of the super class with a single name field labelled from
  	// objectType.
  	ownerobjectpane = new JPanel();		  

   	ownerLabel = new JLabel(objectType + " NAME");       

   	ownerField = new JTextField(10);
          
   	ownerobjectpane.add(ownerLabel);
   	ownerobjectpane.add(ownerField);

  }

 /**
  *
  * displaytabbedpane - used to override the tabbed pane method
  *
  **/
  
  public void displaytabbedpane() {}

 /**
  * 
  * placecomponentsinmainPane
  *
*/

  public void placecomponentsinmainPane()
  {
  
  	// define the constraints for the connectPanel
  	
 	constraints 
        	= constraintBuilder.setconstraints(
        	0,2,1,1,1,1,"N","LS",0,0,0,0);
  	mainLayout.setConstraints(connectPanel, constraints);
  	mainPane.add(connectPanel);

  	// set constraints for framebottompane
  
  	constraints
        	= constraintBuilder.setconstraints(
        	0,4,1,1,0,5,"N","S",0,0,0,0);
  	mainLayout.setConstraints(framebottompane, constraints);
  	mainPane.add(framebottompane);
    
   }

 /**
  *
  * displayobjectcomponents - create the connect option, user and password components
  *
  **/
  
  public void displayobjectcomponents()
  {
        
	publicPanel = new JPanel();
  	
	publicCheckBox=new JCheckBox("Public");

	publicPanel.add(publicCheckBox);

  	connectPanel = new JPanel();

  	connectLabel = new JLabel("CONNECT TO:");

	restriction = "";

  	// Each entry must begin with a DatabaseStartupMode name, because preparesql matches by prefix;
  	// the text in brackets is for display only.
  	String connectString[]={"NO_RESTRICTION(Normal)","FORCE","RESTRICT"};
  	
  	// create the combo box 
  
  	restrictionBox=new JComboBox(connectString);  

	// initialise the user field
	
	userLabel = new JLabel(restriction);
  	userField = new JTextField(20);
	
	// initialise the password field

	passwordLabel = new JLabel();
	passwordField = new JTextField(20);
	
  	connectPanel.add(connectLabel);

  	connectPanel.add(restrictionBox);	
	connectPanel.add(userLabel);
  	connectPanel.add(userField);
	connectPanel.add(passwordLabel);
  	connectPanel.add(passwordField);

	// The user and password components stay hidden until act1 shows them for a matching
	// restriction.
	userLabel.setVisible(false);
	userField.setVisible(false);

	passwordLabel.setVisible(false);
	passwordField.setVisible(false);
	
  	// add a listener for the combo box
  	
  	restrictionBox.addActionListener(restrictionListener);
  		
	// initally set the box to null
	
	restrictionBox.setSelectedItem(null);	

	usingPanel = new JPanel();

        usingLabel = new JLabel("Using:");
	usingField = new JTextField(20);

	usingPanel.add(usingLabel);
        usingPanel.add(usingField);
	
  }		

  /**
  *
  * act1 - handles changes of the restrictionBox
  *
  **/
  
  public void act1(ActionEvent actionevent)
  
  {

	// look for change in restrictionBox
	
	if ( actionevent.getSource().equals(restrictionBox) )
	{		
                // get the selected value in the combo box

                restriction = (String) ((JComboBox) actionevent.getSource()).getSelectedItem();
	
		// initially hide the user and password field

		userLabel.setVisible(false);
		userField.setVisible(false);

		passwordLabel.setVisible(false);
		passwordField.setVisible(false);
					
		if ( (restriction != null))
		{	
			if ( restriction.equals("CURRENT USER") )
			{
              		}
			else if ( restriction.equals("USER IDENTIFIED BY PASSWORD") )
			{
              			userLabel.setText("User:");
              			userLabel.setVisible(true);
              			userField.setVisible(true);

  	      			passwordLabel.setText("Password:");
                              	passwordLabel.setVisible(true);
                              	passwordField.setVisible(true);	
              		}
		}	
                
	}
	
	// Repack so the frame resizes whenever fields are shown or hidden.
	pack();		
	
  }			 	

  			 	
  /**
  *
  * preparesql 
  *
  **/
  
  public void preparesql()
  
  {
	
  	// A null or empty restriction counts as NO_RESTRICTION. Each mode name is tested as a prefix,
  	// so "NO_RESTRICTION(Normal)" selects NO_RESTRICTION; no listed entry starts with two mode
  	// names, so startup runs once.
  	try
	{

  		// execute the startup command in the chosen mode
  
  	        for (OracleConnection.DatabaseStartupMode mode : OracleConnection.DatabaseStartupMode.values())
  	                if ((restriction == null || restriction.isEmpty() ? "NO_RESTRICTION" : restriction).startsWith(mode.name())) connection4.startup(mode);
      		
		// Only reached after a successful startup; on an SQLException the message is shown and the
		// frame stays open for another try.
		dispose();	
  	
	}

  	catch(SQLException sqlexception)
  	{
  		JOptionPane.showMessageDialog(null, sqlexception.getMessage(), "STARTUP DATABASE", JOptionPane.ERROR_MESSAGE);
  	}

  }

}
