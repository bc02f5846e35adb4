/*
 * Builds a dialog where the user picks an Oracle shutdown mode, then shuts down the database over
 * the connection taken from the argument list. The constructor unpacks the arguments, keeps the
 * connection typed as an OracleConnection and lays out the frame. displayobjectcomponents creates
 * the mode combo box, and placecomponentsinmainPane stacks it above the shared bottom pane.
 * preparesql runs the shutdown sequence and appends a line to outputLog before and after each
 * step. displaylog then copies that log into a separate window, whether the sequence ends normally
 * or on an SQLException.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import oracle.jdbc.OracleConnection;

/**
*
* SHUTDOWNDATABASE - used to create the SHUTDOWNDATABASE frame
*
**/

 public class SHUTDOWNDATABASE extends objectaction implements TableModelListener
{
	
 	private int statusCode;
 	
  private JPanel optionPanel, commandPanel, detailPanel;
  
  private JLabel optionLabel, statusLabel, infoLabel, usingLabel;
  
  private JTextField userField,passwordField,usingField;
  
  private JComboBox shutdownModeBox;

  private String title4;
  
  private String connectMode;

  private String selectedMode;
  
  private String lastError;
  
  private JCheckBox publicCheckBox;

  private FormLayout formLayout, formLayout2;

  private PanelBuilder panelBuilder;
  
  private PanelBuilder bottomPanelBuilder;

  private CellConstraints cellConstraints;
 
  private CellConstraints bottomCellConstraints;
  
  /**
   * Ordered progress messages written by preparesql and shown one per line by displaylog; nothing
   * here clears it, so entries build up for the life of the object.
   */
  private ArrayList outputLog = new ArrayList();

  private ActionListener actionListener;

  private OracleConnection connection3;

 /**
  *
  * SHUTDOWNDATABASE - constructor
  *
  **/

  public SHUTDOWNDATABASE(ArrayList values)
  {
        // create the shutdown listener
  	
        ShutdownListener createListener = new ShutdownListener(this);
 
  	// extract the argument list
 
  	extractarguments(values);
  	// The cast throws ClassCastException unless the inherited connection really is an
  	// OracleConnection; the typed reference is what makes the shutdown(...) calls available.
  	connection3 = (OracleConnection) connection;
 
  	// configure the layout
    
    	getlayout();
      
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
        // set constraints for option panel 

        constraints
        = constraintBuilder.setconstraints(
        0,0,1,1,1,1,"N","LS",0,0,0,0);
        // The option panel goes in row 0 and framebottompane in row 1, directly beneath it.
        mainLayout.setConstraints(optionPanel, constraints);
        mainPane.add(optionPanel);

  	// set constraints for framebottompane
  
  	constraints
        = constraintBuilder.setconstraints(
        	0,1,1,1,0,5,"N","S",0,0,0,0);
  	mainLayout.setConstraints(framebottompane, constraints);
  	mainPane.add(framebottompane);

   }

 /**
  *
  * displayobjectcomponents - create the shutdown mode box
  *
  **/
  
  public void displayobjectcomponents()
  {
        
  	optionPanel = new JPanel();

        optionLabel = new JLabel("Shutdown option:");
		
  	// preparesql matches these strings literally, so renaming or adding one also needs a matching
  	// branch in its if-chain.
  	String shutdownModeString[]={"TRANSACTIONAL","TRANSACTIONAL_LOCAL","CONNECT","IMMEDIATE","ABORT"};

        // create the combo box

  	shutdownModeBox=new JComboBox(shutdownModeString);

	optionPanel.add(optionLabel);

  	optionPanel.add(shutdownModeBox);	
  		
  }		

 /**
  *
  * preparesql 
  *
  **/
  
  public void preparesql()
  
  {
	
	try
  	{

  		// A JComboBox built from an array starts on its first item and has no null entry, so this
  		// is always one of the five mode strings.
  		selectedMode = (String) shutdownModeBox.getSelectedItem();

                // check we're not doing a shutdown abort
	
		if ( selectedMode.equals("ABORT") )
		{
              		// ABORT makes a single shutdown call and skips the close, dismount and FINAL
              		// steps that the other modes go through.
              		outputLog.add("shutting down in abort mode");		
			connection3.shutdown(OracleConnection.DatabaseShutdownMode.ABORT);
			outputLog.add("database shutdown");		
		}
		else
		{
			outputLog.add("initiating shutdown in " + selectedMode + " mode");		
		
	

			// Each branch maps the chosen string to the matching DatabaseShutdownMode; IMMEDIATE,
			// for example, fails three comparisons and reaches the last branch.
			if ( selectedMode.equals("TRANSACTIONAL") )
              			connection3.shutdown(OracleConnection.DatabaseShutdownMode.TRANSACTIONAL);
  			else
			{
        			if ( selectedMode.equals("TRANSACTIONAL_LOCAL") )
              				connection3.shutdown(OracleConnection.DatabaseShutdownMode.TRANSACTIONAL_LOCAL);
  				else
				{ 
        				if ( selectedMode.equals("CONNECT") )
              					connection3.shutdown(OracleConnection.DatabaseShutdownMode.CONNECT);
  					else
  					{
    		        			if ( selectedMode.equals("IMMEDIATE") )
              						connection3.shutdown(OracleConnection.DatabaseShutdownMode.IMMEDIATE);
					}
				}
			}

			outputLog.add("shutdown initiated");		

			// The later steps run strictly in order: close, then dismount, then shutdown(FINAL).
			// If any one throws, every later step is skipped and the catch block records the
			// message.
			Statement st;

			st = connection3.createStatement();

			outputLog.add("closing database normally");           		             	
		
			st.executeUpdate("ALTER DATABASE CLOSE NORMAL");           		

			outputLog.add("database closed normally");           		             	

			outputLog.add("dismounting database");          		             	

			st.executeUpdate("ALTER DATABASE DISMOUNT");           		             	

			outputLog.add("database dismounted");           		             	

			st.close();	
	
			outputLog.add("shutting down database");		

            		connection3.shutdown(OracleConnection.DatabaseShutdownMode.FINAL);

			outputLog.add("database shut down");		

		}
		
  		// Reached for every mode once the shutdown calls succeed; the connection is closed before
  		// the log window opens and this frame is disposed.
  		connection3.close();
		
		// now display the log

		displaylog();		

        	dispose();

		
  	} 

  	catch ( SQLException sqlexception )
  	{
		// On failure the log still lists every step that completed before the exception, followed
		// by the error text, and this frame is not disposed.
		lastError = sqlexception.getMessage();
		outputLog.add("shutdown failed: " + lastError);
		displaylog();
	}

  }

 /**
  *
  * processsql 
  *
  **/
  
  public void processsql()
  
  {
   
  }

 /**
  *
  * displaylog - used to display the shutdown log 
  *
  **/
  
  public void displaylog()
  {
  
  	
  	
  	// The log gets its own JFrame; its cancel button is wired to a DisposeFrameListener built from
  	// this object and that frame.
  	JFrame frame = new JFrame("Output Log");
  	
  	GridBagLayout gridbag = new GridBagLayout();
  	
  	JPanel mainPane = new JPanel(gridbag);
  	
  	// define text area to contain the output log
  	
  	JTextArea textarea = new JTextArea();
  	
  	// define scroll pane for text area
  	
  	JScrollPane scrollpane = new JScrollPane(textarea);
  	
  	// 50 columns by 20 rows fixes the preferred size of the text area; a longer log scrolls inside
  	// the JScrollPane.
  	textarea.setColumns(50);
  	textarea.setRows(20);
  	
  	// add a button and associated listener to dispose the frame

        JButton button = new JButton("cancel");
        
        DisposeFrameListener disposeFrameListener = new DisposeFrameListener(this,frame);
        
        button.addActionListener(disposeFrameListener);
  
  	// add each entry of the output log array to the
  	// text area
  	
  	Iterator iterator = outputLog.iterator();

        while ( iterator.hasNext() )
        {
        	textarea.append((String)iterator.next() + "\n");
        }
  
  	// add text area to frame
  	
  	constraints = new GridBagConstraints();
  	// Both inherited fields, constraints and constraintBuilder, are replaced with new objects here
  	// before the log window is laid out.
  	constraintBuilder = new buildconstraints();
        
  	
  	constraints = constraintBuilder.setconstraints(0,0,1,1,1,1,"B","LS",0,0,0,0);
            
  	gridbag.setConstraints(scrollpane, constraints);
  	mainPane.add(scrollpane);
  	
        constraints = constraintBuilder.setconstraints(0,1,1,1,1,1,"N","LS",0,0,0,0);
            
  	gridbag.setConstraints(button, constraints);
  	mainPane.add(button);
  	
  	frame.getContentPane().add(mainPane);
  
  	frame.pack();
  	
  	// Passing null centres the window on the screen.
  	frame.setLocationRelativeTo(null);
  	
  	frame.setVisible(true);
  
  }
  
}
