/*
 * Builds a Swing form for composing an Oracle-style CREATE OR REPLACE TRIGGER statement and turns
 * the user's choices into SQL text added to sqlStatements. Radio buttons pick a DML, DDL or
 * system-event trigger, and each choice rebuilds the tabbed pane of event rows. A PL/SQL / CALL
 * combo in the first tab builds a second tabbed pane for the trigger body. preparesql resets the
 * shared clause fields and asks the inherited transpose walk to read tab rows;
 * performcreateactionsforrowfortranspose fills those fields one cell at a time. preparesql then
 * joins the events with OR and appends the clauses that match triggerKind.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

///////////////////////// CREATETRIGGER //////////////////////////

public class CREATETRIGGER extends objectcreate implements TableModelListener
{					  
   private JLabel triggerTypeLabel;
   private JLabel plSqlCallLabel;

   private JComboBox triggerTypeCombo;
   private JComboBox plSqlCallCombo;
   private JCheckBox eventCheckBox;
   private JPanel triggerTypePane;

   /**
    * Event keywords picked in the first tab, each padded with a space on both sides so they can be
    * concatenated directly; recreated empty at the start of every preparesql call.
    */
   private Vector events;

   private String ownerName2;
   private String triggerKind;
   private String subType;
   private String createStatement;
   /**
    * Values of the clause fields below are built with their own leading and trailing spaces, so
    * preparesql joins them with plain concatenation.
    */
   private String eventClause;		//events joined with OR, like insert, update or delete
   private String onTableClause;	//on table name/owner
   private String ofColumnClause;	//of column name
   private String forEachRowClause;	//for row
   private String onDatabaseClause;	//on database
   private String body;

   /**
    * Reset to 0 before each transpose pass in preparesql.
    */
   private int rowCount;

   /**
    * Added to all three trigger-event radio buttons in displayobjectcomponents.
    */
   private ActionListener radioListener = new objectactionActionListener(this);
   /**
    * Added to the PL/SQL / CALL combo built in displaytabcomponents.
    */
   private ActionListener comboListener = new ProcedureCallListener(this);

   private boolean hasChanges2;
   private boolean isValid;

//////////////////////////////////////////////////////////////////////

   public CREATETRIGGER(ArrayList arguments)
	  {                                 
		// extract the creation arguments
		 extractarguments(arguments);

	     // extractarguments runs first, so originalName is read only after the creation arguments
	     // are processed, and before getlayout builds the screen.
	     objectType = originalName + "_DML";
		 // Starts as DML to match radioOne, which displayobjectcomponents creates already
		 // selected.
		 triggerKind = "TRIGGER_DML";

		 getlayout();

	  }			      
         
	  
 /////////////////////////////////////////////////////////////

     @Override
     public void displaytabcomponents() 
		{
		 // The PL/SQL / CALL selector goes only into row 1 of tab 0; every other tab and row keeps
		 // just what the base class places.
		 if(currentTab == 0  && currentRow == 1)
		  {
			plSqlCallLabel = new JLabel("PL/SQL / CALL");

            // The blank first entry is the unselected state; preparesql trims it to empty and
            // refuses to build a statement, and actprocedurecall maps it to an empty subType.
            String[] type2 = new String[] {"   ","PL/SQL","CALL"};

      
            plSqlCallCombo = new JComboBox(type2);
            plSqlCallCombo.addActionListener(comboListener);
			
			 // add label for PL/SQL or CALL in columns panel
            constraints = constraintBuilder.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
            // Label at grid column 0 and combo at column 1 of the same row, so both sit side by
            // side in that row's panel.
            topLayout.setConstraints(plSqlCallLabel, constraints);
            ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(plSqlCallLabel);
				
			// add combo for PL/SQL or CALL in columns panel
            constraints = constraintBuilder.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
            topLayout.setConstraints(plSqlCallCombo, constraints);
            ((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(plSqlCallCombo);
		  
          }
       }//end of method displaytabcomponents


//////////////////////////////////////////////////////////////////////

     @Override
     public void displayobjectcomponents() 
	 {
        // Holds the trigger-event label and radio buttons; placed at grid row 1 of the main pane.
        tabletypepane = new JPanel();	//panel that contains radio buttons

        // display radio buttons
        radioOne = new JRadioButton("DML Event",true);
        // Each radio shares one listener; act1 tells them apart by comparing the event source with
        // these fields.
        radioOne.addActionListener(radioListener);

        radioTwo = new JRadioButton("DDL Event");
        radioTwo.addActionListener(radioListener);

		radioThree = new JRadioButton("System Event");
        radioThree.addActionListener(radioListener);

		// make radio buttons mutually exclusive
        radioGroup = new ButtonGroup();
        // Putting all three in one ButtonGroup means selecting one clears the others, so
        // triggerKind always reflects exactly one event family.
        radioGroup.add(radioOne);
        radioGroup.add(radioTwo);
		radioGroup.add(radioThree);

		JLabel label = new JLabel("Trigger Event:");
        add(label);
        tabletypepane.add(label);
                 
        tabletypepane.add(radioOne);
        tabletypepane.add(radioTwo);
		tabletypepane.add(radioThree);
	 
        // panel that stores trigger type selection
        triggerTypePane = new JPanel();
               
        // display label and combo for trigger type
        triggerTypeLabel = new JLabel("Trigger Type:");

        // No listener is attached; the selected timing is read only when preparesql builds the
        // statement, and BEFORE is the default as the first entry.
        String[] type1 = new String[] {"BEFORE","AFTER","INSTEAD OF"};
        triggerTypeCombo = new JComboBox(type1);
               
        triggerTypePane.add(triggerTypeLabel);
        triggerTypePane.add(triggerTypeCombo);
      }
	  

///////////////////////////////////////////////////////////////////////////////

     @Override
     public void placecomponentsinmainPane() 
	    {

		 // Main pane is a single column: owner/object pane at row 0, event radios at row 1,
		 // trigger type at row 2, tabbed pane at row 3, bottom pane at row 4.
		 constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
         mainLayout.setConstraints(ownerobjectpane, constraints);
         mainPane.add(ownerobjectpane);

         constraints = constraintBuilder.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
         mainLayout.setConstraints(tabletypepane, constraints);
         mainPane.add(tabletypepane);
               
         constraints = constraintBuilder.setconstraints(0,2,1,1,1.0,1.0,"N","LS",0,0,0,0);
         mainLayout.setConstraints(triggerTypePane, constraints);
         mainPane.add(triggerTypePane);

         // The tabbed pane spans five columns and carries a vertical weight of 90 against 1.0 for
         // the others, so it takes almost all extra height; being added fourth, it sits at
         // component index 3, which act1 relies on when swapping it.
         constraints = constraintBuilder.setconstraints(0,3,5,1,1.0,90.0,"B","FLE",0,0,0,0);
         mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab), constraints);
         mainPane.add((JTabbedPane)tabbedPanes.get(currentTab));

		 constraints = constraintBuilder.setconstraints(0,4,1,1,0.0,1.0,"N","S",0,0,0,0);
         mainLayout.setConstraints(framebottompane, constraints);
         mainPane.add(framebottompane);

	   }
	   
	   
 //////////////////////////////////////////////////////////////////////////////

      @Override
      public void actprocedurecall(ActionEvent evt1) 
         {
          // Records which row the user is on and hides that row while its contents are replaced;
          // visibility is set back to true at the end of the method.
          currentRow = ((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
		  ((ArrayList)tabVisibility.get(currentTab)).set(currentRow,false);
		   
		  ((JPanel)((ArrayList)centerPanels.get(0)).get(1)).removeAll();
          ((JPanel)((ArrayList)centerPanels.get(0)).get(1)).revalidate();
          ((JPanel)((ArrayList)tabPanels.get(0)).get(1)).repaint();
		   
		   
		  JComboBox sourceRadio = (JComboBox)evt1.getSource();
          
		  String selectedItem = (String)sourceRadio.getSelectedItem();
		   
		  // Maps the combo text to the template key passed to displaytabbedpane: "PL/SQL" gives
		  // TRIGGER_PROCEDURE, "CALL" gives TRIGGER_CALL, anything else gives an empty string.
		  if(selectedItem.equals("PL/SQL"))
			{
			 subType = "TRIGGER_PROCEDURE";
			}

		  else if(selectedItem.equals("CALL"))
			{
			 subType = "TRIGGER_CALL";
			} 
		 
		  else
		    {
			 subType = "";
		    }
			 
		   
		 // An empty subType skips building the second pane, so the blank choice only clears the
		 // panel.
		 if(!subType.isEmpty())
		  {
		   // currentTab is switched to 1 around the call so the sub-pane is built as tab index 1;
		   // restoring 0 is needed because the next line adds into centerPanels of the current
		   // tab, which must be tab 0.
		   currentTab = 1;
		   displaytabbedpane(subType);
           currentTab = 0;

           /* Place the tabbed pane panel into the second tab of the tabbed Pane */
           constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
           // The sub-pane fills its host panel in both directions, since the constraint uses "B"
           // with equal weights.
           centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(1), constraints);
           ((JPanel)((ArrayList)centerPanels.get(currentTab)).get(1)).add((JTabbedPane)tabbedPanes.get(1));
		  }
		  
		  ((ArrayList)tabVisibility.get(currentTab)).set(currentRow,true);
	   } // end of method act procedure call


////////////////////////////////////////////////////////////////////////
       
	  @Override
	  public void act1(ActionEvent evt) 
        {
		 // The selected row is taken before rebuilding so later code sees the row the user was on
		 // when the radio changed.
		 currentRow = ((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
         
		 // Each radio sets triggerKind and rebuilds the tabbed pane from the matching template, so
		 // the event rows shown always belong to the current trigger family.
		 if (evt.getSource() == radioOne) 
		   {
            triggerKind = "TRIGGER_DML";
			displaytabbedpane(triggerKind);
           }

         else if (evt.getSource() == radioTwo) 
           {
            triggerKind = "TRIGGER_DDL";
			displaytabbedpane(triggerKind);
           }

		else if (evt.getSource() == radioThree) 
           {
            triggerKind = "TRIGGER_SYSTEM";
			displaytabbedpane(triggerKind);
           }
		
        // The old tabbed pane sits at index 3 once placecomponentsinmainPane has run (owner pane
        // 0, radios 1, trigger type 2, tabs 3, bottom 4); the count check keeps remove(3) from
        // throwing when fewer components exist.
        if (mainPane.getComponentCount()>=4)
         {
          mainPane.remove(3);
          mainPane.revalidate();
          mainPane.repaint();
         }
            
        // Reinserts the rebuilt pane at index 3 with the same constraints as the initial layout,
        // keeping the bottom pane after it.
        constraints = constraintBuilder.setconstraints(0,3,5,1,1.0,90.0,"B","FLE",0,0,0,0);
        mainLayout.setConstraints((Component)tabbedPanes.get(currentTab), constraints);
        mainPane.add((Component)tabbedPanes.get(currentTab),3);
	   }


///////////////////////////////////////////////////////////////////////////////
   
    @Override
    public void preparesql()
	 {
      // Example start: with AFTER selected this becomes "CREATE OR REPLACE TRIGGER " plus the
      // object name from getobjectname, then " AFTER ".
      createStatement = "CREATE OR REPLACE TRIGGER " + getobjectname();
	  createStatement += " " + triggerTypeCombo.getSelectedItem() + " ";

      int ctr = 0;
      
          // events and eventClause are reset on every call so repeated previews do not carry
          // keywords from an earlier pass; the row handler appends to this fresh list.
          events = new Vector();
          eventClause = "";		//events joined with OR, like insert, update or delete
	  // DML clears the table, column and row clauses; DDL and system kinds clear only the
	  // database/schema clause, since those are the only extra clauses their statements use.
	  if(this.triggerKind.equals("TRIGGER_DML"))
         {
          onTableClause = "";	//on table name/owner
          ofColumnClause = "";	//of column name
          forEachRowClause = "";	//for row
          
		  currentTab = 0;
		  rowCount = 0;
          
		  // Walks tab 0 from row 0; the shown row handler turns checked event columns into entries
		  // of events and sets the clause fields.
		  getcreatetemplatefortranspose(currentTab,0);	//get events
          }

        else if(this.triggerKind.equals("TRIGGER_DDL"))
         {
          onDatabaseClause = "";	//on database/schema
          
		  currentTab = 0; 
		  rowCount = 0;
                                     
          getcreatetemplatefortranspose(currentTab,0);	//get events
         }
		  
		else if(this.triggerKind.equals("TRIGGER_SYSTEM"))
         {
          onDatabaseClause = "";	//on database/schema
          
		  currentTab = 0; 
		  rowCount = 0;
                                     
          getcreatetemplatefortranspose(currentTab,0);	//get events
         }

        // Joins events in list order with " OR ". Example: [" INSERT ", " UPDATE "] with
        // ofColumnClause " OF SAL" gives " INSERT  OR  UPDATE  OF SAL", since only the UPDATE
        // entry of a DML trigger receives the column clause.
        Enumeration e = events.elements();
        while(e.hasMoreElements())
	     {
          String tmpstr = (String)e.nextElement();

          // The OF column list attaches only to UPDATE and only for DML triggers; INSERT and
          // DELETE never carry it.
          if((tmpstr.equals(" UPDATE "))&& (this.triggerKind.equals("TRIGGER_DML")))
            {
             if(this.ofColumnClause != null)
               {
                tmpstr += this.ofColumnClause;
               }
             }
            
          // ctr counts joined events, so the first keyword goes in without a leading " OR " and
          // each later one is prefixed with it.
          if(ctr == 0)
            {
             eventClause = tmpstr;
             }
			else if(ctr > 0)
              {
               eventClause += " OR " +  tmpstr;
              }
            ctr++;
        }// end of gathering of all events
            
        // body is cleared here, before the combo check, because the CALL branch and the tab 1 row
        // handler both build it by appending.
        body = "";
            
        //get value of combo for pl/sql or call; the blank entry means nothing was chosen
         if(this.plSqlCallCombo.getSelectedItem().toString().trim().isEmpty())
           {
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame,"Please choose pl/sql or call");

             return;
           }
			
       // user selected pl/sql option
       else if(this.plSqlCallCombo.getSelectedItem().equals("PL/SQL"))
			{
			 //user did not type in anything into text area of pl/sql tab
             if(((setJTextArea)((ArrayList)textAreaViews.get(1)).get(0)).textArea.getText() == null || 
                     ((setJTextArea)((ArrayList)textAreaViews.get(1)).get(0)).textArea.getText().trim().isEmpty()
                )
               {
                JFrame frame = new JFrame();
                JOptionPane.showMessageDialog(frame,"PL/SQL is empty");

                return;
               }

             else
			   {
                // A leading newline puts the PL/SQL block on its own line after the trigger
                // header.
                body = "\n" + ((setJTextArea)((ArrayList)textAreaViews.get(1)).get(0)).textArea.getText();
               }
              
            } // end if the user selected pl/sql option
            
			//user selected call option
            else if(this.plSqlCallCombo.getSelectedItem().equals("CALL"))
             {
              // Seeds the body with " CALL "; the tab 1 walk then appends owner and routine, e.g.
              // OWNER "HR" and routine "LOG_IT" give " CALL HR.LOG_IT".
              body = " CALL ";
              
			  // Tab 1 holds the call target rows, so the walk is pointed there with rowCount reset
			  // to 0.
			  currentTab = 1;
			  rowCount = 0;
              
			  getcreatetemplatefortranspose(currentTab,0);
                
			} //end of else if pl/sql is not selected
                    
         // Clause order per kind. DML: header, events, ON table, FOR EACH ROW, body. DDL and
         // system: header, events, ON DATABASE or ON SCHEMA, body. Example DDL: "... AFTER " + "
         // CREATE  OR  DROP " + " ON SCHEMA " + body.
         if(this.triggerKind.equals("TRIGGER_DML"))
           {
			sqlStatements.add((createStatement + eventClause + this.onTableClause + this.forEachRowClause + this.body));
            }
            
			else if(this.triggerKind.equals("TRIGGER_DDL"))
             {
			   sqlStatements.add((createStatement + eventClause + this.onDatabaseClause + body));
              }
			  
			 else if(this.triggerKind.equals("TRIGGER_SYSTEM"))
             {
			   sqlStatements.add((createStatement + eventClause + this.onDatabaseClause + body));
              }
       }
	   
////////////////////////////////////////////////////////////////////////////////

      @Override
      public void performcreateactionsforrowfortranspose(int currentTab,int currentColumn,int currentRow, String columnHeader,String columnValue)
		 {
          // Called per cell; only column 0 of tab 0 (events and clauses) and tab 1 (call target)
          // is read, and all other columns are ignored. The currentTab and currentRow parameters
          // shadow the fields of the same names.
          if(this.triggerKind.equals("TRIGGER_DML"))
            {
			 if((currentTab == 0) && (currentColumn == 0))
               {
                 // Checkbox cells arrive as text; only the exact string "true" adds an event, so
                 // "false", "TRUE" or an empty value leave events unchanged.
                 if(columnHeader.equals("INSERT")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" INSERT ");
                    }
                   }
                  else if(columnHeader.equals("UPDATE")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     this.events.add(" UPDATE ");
                    }
                   }
                  else if(columnHeader.equals("DELETE")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     this.events.add(" DELETE ");
                    }
                   }
                   else if(columnHeader.equals("ON TABLE")) 
                   {
                    // Table and column values are used verbatim after " ON " or " OF "; a later
                    // row with the same header overwrites the earlier clause.
                    this.onTableClause = " ON " + columnValue;
                   }
                   else if(columnHeader.equals("OF COLUMN(S)")) 
                   {
                    this.ofColumnClause = " OF " + columnValue;
                   }
                  else if(columnHeader.equals("FOR EACH ROW")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     // FOR EACH ROW is set only when checked; when unchecked, the clause keeps the
                     // empty value preparesql gave it.
                     this.forEachRowClause = " FOR EACH ROW ";
                    }
                   }
                 } // end of first tab
                
				 else if((currentTab == 1) && (currentColumn == 0))
                 {
                  if(columnHeader.equals("OWNER")) 
                   {
                    // OWNER appends the value plus a dot and the routine header appends the name,
                    // so the owner row must come before the routine row for "OWNER.NAME" to form.
                    this.body += columnValue + ".";
                   }
                  else if(columnHeader.equals("PROCEDURE/FUNCTION/METHOD")) 
                   {
                    this.body += columnValue;
                   }
                 } // end of second tab
                                
              } // end of triggerkind of dml
                
              else if(this.triggerKind.equals("TRIGGER_DDL"))
                {
				 if((currentTab == 0) && (currentColumn == 0))
                 {
                  // Only the exact values DATABASE and SCHEMA set the clause; any other value
                  // keeps the empty string from preparesql, so the statement gets no ON clause.
                  if(columnHeader.equals("ON DATABASE/SCHEMA")) 
                   {
                    if(columnValue.equals("DATABASE"))
                     {
                      this.onDatabaseClause = " ON DATABASE ";
                     }
                     else if(columnValue.equals("SCHEMA"))
                      {
                       this.onDatabaseClause = " ON SCHEMA ";
                      }
                   }
                    else if(columnHeader.equals("ALTER")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     // DDL events go into the list in the order their rows are visited, and that
                     // order is the order they are joined with OR in preparesql.
                     events.add(" ALTER ");
                    }
                   }
                    else if(columnHeader.equals("CREATE")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" CREATE ");
                    }
                   }
                    else if(columnHeader.equals("DROP")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" DROP ");
                    }
                   }
                    else if(columnHeader.equals("RENAME")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" RENAME ");
                    }
                   }
                    else if(columnHeader.equals("ANALYZE")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" ANALYZE ");
                    }
                   }
                    else if(columnHeader.equals("ASSOCIATE STATISTICS")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" ASSOCIATE STATISTICS ");
                    }
                   }
                    else if(columnHeader.equals("DISASSOCIATE STATISTICS")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" DISASSOCIATE STATISTICS ");
                    }
                   }
                    else if(columnHeader.equals("AUDIT")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" AUDIT ");
                    }
                   }
                    else if(columnHeader.equals("NOAUDIT")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" NOAUDIT ");
                    }
                   }
                    else if(columnHeader.equals("COMMENT")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" COMMENT ");
                    }
                   }
                    else if(columnHeader.equals("DDL")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" DDL ");
                    }
                   }
                    else if(columnHeader.equals("GRANT")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" GRANT ");
                    }
                   }
                    else if(columnHeader.equals("REVOKE")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" REVOKE ");
                    }
                   }
                    else if(columnHeader.equals("TRUNCATE")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" TRUNCATE ");
                    }
                   }
                    else if(columnHeader.equals("SUSPEND")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" SUSPEND ");
                    }
                   }
                 } //end of first tab
                                
                 else if((currentTab == 1) && (currentColumn == 0))
                   {
                    // Same owner-then-routine appending as in the DML branch, building the CALL
                    // target in body.
                    if(columnHeader.equals("OWNER")) 
                     {
                      this.body += columnValue + ".";
                     }
                     else if(columnHeader.equals("PROCEDURE/FUNCTION/METHOD")) 
                      {
                       this.body += columnValue;
                      }
                    } // end of second tab
                                
                 } // end of triggerkind of ddl
				 
				  else if(this.triggerKind.equals("TRIGGER_SYSTEM"))
                {
				 if((currentTab == 0) && (currentColumn == 0))
                 {
                  // System triggers take the same DATABASE / SCHEMA choice as DDL triggers and
                  // store it in the same shared field.
                  if(columnHeader.equals("ON DATABASE/SCHEMA")) 
                   {
                    if(columnValue.equals("DATABASE"))
                     {
                      this.onDatabaseClause = " ON DATABASE ";
                     }
                     else if(columnValue.equals("SCHEMA"))
                      {
                       this.onDatabaseClause = " ON SCHEMA ";
                      }
                   }
                   
				   else if(columnHeader.equals("STARTUP")) 
                   {
                    // Each system event is added only when its cell is exactly "true"; SUSPEND
                    // appears in both the DDL and the system lists and produces the same keyword.
                    if(columnValue.equals("true"))
                    {
                     events.add(" STARTUP ");
                    }
                   }
                  
				  else if(columnHeader.equals("SHUTDOWN")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" SHUTDOWN ");
                    }
                   }
               
			   else if(columnHeader.equals("LOGON")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" LOGON ");
                    }
                   }
                  
				  else if(columnHeader.equals("LOGOFF")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" LOGOFF ");
                    }
                   }
				   
				   else if(columnHeader.equals("DB_ROLE_CHANGE")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" DB_ROLE_CHANGE ");
                    }
                   }
				  
				  else if(columnHeader.equals("SUSPEND")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" SUSPEND ");
                    }
                   }
                 
				 else if(columnHeader.equals("SERVERERROR")) 
                   {
                    if(columnValue.equals("true"))
                    {
                     events.add(" SERVERERROR ");
                    }
                   }

                 } //end of first tab
                                
                 else if((currentTab == 1) && (currentColumn == 0))
                   {
                    // Call target for system triggers is built the same way as in the other two
                    // kinds.
                    if(columnHeader.equals("OWNER")) 
                     {
                      this.body += columnValue + ".";
                     }
                     else if(columnHeader.equals("PROCEDURE/FUNCTION/METHOD")) 
                      {
                       this.body += columnValue;
                      }
                    } // end of second tab
                                
                 } // end of triggerkind of SYSTEM
	  }  

//////////////////////////////////////////////////////////////////////////////

      /* Inserts the PL/SQL block template into the current text area */
      @Override
      public void showtemplateordata()
         {
          ((setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(currentRow)).textArea.
                           replaceSelection("BEGIN \n\n\nEXCEPTION \n\n\nEND; ");

          ((setJTextArea)((ArrayList)textAreaViews.get(currentTab)).get(currentRow)).textArea.setCaretPosition(0);
          } // end of method to show template data
	 
	  
	  
}  // end of class CREATETRIGGER
