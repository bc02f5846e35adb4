/*
 * Shows a form for a database link and turns it into one CREATE DATABASE LINK statement.
 * displayobjectcomponents builds a JGoodies form with the link name, Public and Shared checkboxes,
 * a CONNECT TO choice, user and password fields, and a Using field. act1 shows the credential
 * fields only for choices that need them. preparesql reads every control and adds the statement to
 * sqlStatements. The link name is kept in the inherited ownerField, which this class creates
 * itself.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEDATABASE_LINK extends objectaction implements TableModelListener{

	private JPanel panel1,panel2,panel3;
	private JLabel label1,label2,label3,label4;
	private JTextField username,password,dblink;
	private JComboBox comboBox;
	private JCheckBox check1,check2;
	private FormLayout layout;
	private PanelBuilder builder;
	private CellConstraints cc;
	private String option;
	
	/**
	 * Listener registered on the CONNECT TO combo box; act1 checks for that source.
	 */
	private ActionListener actionListener3 = new objectactionActionListener(this);
	
	//CONSTRUCTOR
	public CREATEDATABASE_LINK(ArrayList arguments){
			
        	/**
        	 * Extract arguments passed into this class
        	 * 
        	 */
        	extractarguments(arguments);
        	getlayout();
	}
        
        @Override
        public void setsize()
        {
            preferredSize = new Dimension();
            // Fixed preferred size of 500 by 400 for this dialog.
            preferredSize.setSize(500,400);
            setPreferredSize(preferredSize);
        
        }
        
        /**
         * Overridden with an empty body, so the inherited version does not run for this dialog.
         */
        @Override
        public void showownerobject()
        {
    
        }
        
        public void displaytabbedpane()
        {
        }
	
	/**
	 * Place the components in the default mainPane
	 * Components are : 
	 * link panel
	 * framebottom panel
	 */

	@Override
	public void placecomponentsinmainPane() 
          {

	// Only the link form panel and the bottom pane are placed; no tabbed pane is added.
	constraints=constraintBuilder.setconstraints(0,0,1,1,1.0D,5.0D,"N","LS",0,0,0,0);
	mainLayout.setConstraints(panel3,constraints);
	mainPane.add(panel3);

	
	//bottom panel
	constraints=constraintBuilder.setconstraints(0,1,1,1,0.0D,1.0D,"N","S",0,0,0,0);
	mainLayout.setConstraints(framebottompane,constraints);
	mainPane.add(framebottompane);
	}

	@Override
	public void displayobjectcomponents() 
	{
         
         
         panel3=new JPanel();
         // Column 1 holds labels, column 3 holds fields and column 2 is a 3dlu gap; rows 1, 4, 6,
         // 8, 10, 12 and 14 are the preferred-height rows used below, and the rows between them
         // are spacers.
         layout = new FormLayout(
	"left:100dlu,3dlu,left:200dlu",
	"p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        
	builder = new PanelBuilder(layout);
	builder.setDefaultDialogBorder();
	cc = new CellConstraints();

	builder.addLabel("Database Link Name:",		cc.xy(1, 1));
	// ownerField holds the link name, which preparesql appends after DATABASE LINK.
	ownerField=new JTextField(20);
	builder.add(ownerField,			cc.xy(3, 1));

	check1=new JCheckBox("Public",false);
	builder.add(check1, 		cc.xy(1, 4));

	check2=new JCheckBox("Shared",false);
	builder.add(check2, 		cc.xy(1, 6));

	builder.addLabel("CONNECT TO", cc.xy(1, 8));

	// The first entry is null, so the dialog starts with no CONNECT TO choice.
	comboBox=new JComboBox(new String[]{null,"CURRENT USER","USER IDENTIFIED BY PASSWORD","AUTHENTICATED BY USER"});
	builder.add(comboBox, 		cc.xy(3, 8));

	// label1 and label2 are created without text; act1 sets it when it makes them visible.
	label1=new JLabel();
	 
	builder.add(label1, 		cc.xy(1, 10));
	username=new JTextField(20);
        
	builder.add(username,			cc.xy(3, 10));
        
        label2=new JLabel();
	
	builder.add(label2, 		cc.xy(1, 12));
        
	password=new JTextField(20);
        
	builder.add(password,			cc.xy(3, 12));
        builder.addLabel("Using",cc.xy(1, 14));
        dblink=new JTextField(20);
        builder.add(dblink,cc.xy(3, 14));               
        
	panel3.add(builder.getPanel());
	
	/*
	 * ADD HANDLERS
	 */
	
	label1.setVisible(false);
	// The credential prompts start hidden, and a null or CURRENT USER choice never shows them.
	username.setVisible(false);
	label2.setVisible(false);
	password.setVisible(false);

	comboBox.addActionListener(actionListener3);
	comboBox.setSelectedItem(null);
        
        }

 @Override
 public void act1(ActionEvent ae){
	
		// Each selection first hides both prompts, then shows them again only for the two choices
		// that take a user and password.
		if(ae.getSource().equals(comboBox)){
			
			option=(String)((JComboBox)ae.getSource()).getSelectedItem();
			
			/*
			 * SET ALL PROMPTS AND COMPONENTS TO INVISIBLE
			 */
			
                        label1.setVisible(false);
			username.setVisible(false);
			label2.setVisible(false);
			password.setVisible(false);
				
			if(option==null || option.trim().equals("CURRENT USER")){
				//no credentials needed
			}
				
		else if(option.trim().equals("USER IDENTIFIED BY PASSWORD")){
				
			label1.setText("User:");
                        label1.setVisible(true);
			username.setVisible(true);
			label2.setText("Password:");
			label2.setVisible(true);
			password.setVisible(true);
			}
		
		else if(option.trim().equals("AUTHENTICATED BY USER")){
				
			label1.setText("User:");
			label1.setVisible(true);
			username.setVisible(true);
			label2.setText("Password:");
			label2.setVisible(true);
			password.setVisible(true);
			}
			
		}
		// pack runs after every event, resizing the window to fit the rows just shown or hidden.
		pack();
		
		}
    
        @Override
       public void preparesql() {
           
           String shared="";
             String public2 ="";
        
                // SHARED comes before PUBLIC in the statement, each padded with spaces.
                if(check2.isSelected())
                {
                    shared=" SHARED ";
                }
                if(check1.isSelected())
                {
                    public2=" PUBLIC ";
                }
                   // With both boxes checked and name L1, this gives "CREATE  SHARED   PUBLIC
                   // DATABASE LINK L1".
                   String createSql="CREATE "+shared+" "+public2+" "+
                           "DATABASE LINK "+ownerField.getText();
                   
                   if(comboBox.getSelectedItem()!=null)
                   {
                       if(comboBox.getSelectedItem().equals("CURRENT USER"))
                   {
                       // CURRENT USER maps to CURRENT_USER; a null choice adds no connect clause
                       // at all.
                       createSql+="\nCONNECT TO CURRENT_USER ";
                   }
                   else if(comboBox.getSelectedItem().equals("USER IDENTIFIED BY PASSWORD"))
                   {
                       createSql+="\nCONNECT TO "+username.getText()+" IDENTIFIED BY "+
                               password.getText();
                   }
                   else if(comboBox.getSelectedItem().equals("AUTHENTICATED BY USER"))
                   {
                       // This choice writes an AUTHENTICATED BY ... IDENTIFIED BY clause on its
                       // own line, using the typed user and password.
                       createSql+="\nAUTHENTICATED BY "+username.getText()+" IDENTIFIED BY "+
                               password.getText();
                   }
                   }
                   
                   // The Using text is single-quoted as typed, so remote_db gives "\nUSING
                   // 'remote_db'"; a blank field adds nothing.
                   if(dblink.getText()!=null && dblink.getText().trim().length()>0)
                   {
                       createSql+="\nUSING '"+dblink.getText()+"'";
                   }
                   sqlStatements.add(createSql);
        }
}
