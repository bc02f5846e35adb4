/*
 * Builds a form for creating a scheduler job, in which a combo box picks one of six argument sets
 * for DBMS_SCHEDULER.CREATE_JOB. actjobtype maps the chosen entry to a variant, JOB_1 to JOB_6,
 * and swaps in a new tabbed pane at index 1 of mainPane. preparesql resets the named-parameter
 * strings, calls getcreatetemplatefortranspose on tab 0, and builds one anonymous PL/SQL block for
 * the active variant. When called with stage 0 and j 0, performcreateactionsforrowfortranspose
 * replaces the parameter string whose column name matches. The parameter strings are state shared
 * by those two methods.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATEJOB extends objectcreate implements TableModelListener 					
{
	
	private JLabel typeLabel2;
	private javax.swing.JComboBox jobTypeCombo;
	
	/**
	 * Each string holds one whole named-notation argument, such as job_name=>'X', so the statement
	 * builders only need to join them with commas.
	 */
	private String jobName,jobType,jobAction,numberOfArguments,
	                    startDate,repeatInterval,endDate,jobClass,
	                    enabled,autoDrop,comments,jobVariant,eventCondition,
	                    queueSpec,programName,scheduleName;
	private int sqlStage;
	   
	public CREATEJOB(ArrayList arguments)  	
	{
		
		super();
		extractarguments(arguments); 
		// JOB_2 matches the entry that displaytabbedpane's combo box preselects in
		// displayobjectcomponents, so the variant and the visible choice agree before any
		// selection is made.
		jobVariant="JOB_2";   
		objectType="JOB_2";
		getlayout();
		
		
		
	}
	
	public void placecomponentsinmainPane()               //use the cons from this class and other classes
	{
		
constraints=constraintBuilder.setconstraints(0,0,1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);	
mainLayout.setConstraints(tabletypepane, constraints);
// The explicit indexes 0, 1 and 2 fix the order that actjobtype relies on when it swaps out the
// component at index 1.
mainPane.add(tabletypepane,0);
		
		
constraints=constraintBuilder.setconstraints(0,1,1, 1, 1.0, 90.0, "B", "S",0,0,0,0);
mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(currentTab),constraints);		
mainPane.add((JTabbedPane)tabbedPanes.get(currentTab),1);
		
		
	
constraints=constraintBuilder.setconstraints(0,2,1, 1, 0.0, 5.0, "N", "S",0,0,0,0);	
mainLayout.setConstraints(framebottompane, constraints);
mainPane.add(framebottompane,2);

		
		
		
	}

	public void setsize()
	{
		        
		
		    preferredSize=new Dimension();
		    preferredSize.setSize( 500, 600);
		   
		    setPreferredSize(preferredSize); 
		
	}

	public void displayobjectcomponents()
	{
	    
   tabletypepane = new JPanel();
   typeLabel2 = new JLabel("Create Job using:");
	
   String jobTypearray[]={"NOTHING(SINGLE CALL)","INLINED PROGRAM AND INLINED EVENT SCHEDULE","NAMED SCHEDULE OBJECT AND NAMED PROGRAM OBJECT","NAMED PROGRAM OBJECT AND INLINED SCHEDULE","NAMED PROGRAM AND INLINED EVENT SCHEDULE","NAMED SCHEDULE OBJECT AND INLINED PROGRAM"};
   jobTypeCombo = new javax.swing.JComboBox(jobTypearray);
   // The preselection happens before the listener is added, so it sends no event to
   // JobTypeListener.
   jobTypeCombo.setSelectedItem("INLINED PROGRAM AND INLINED EVENT SCHEDULE");
   jobTypeCombo.addActionListener (new JobTypeListener(this));
   tabletypepane.add(typeLabel2);
   tabletypepane.add(jobTypeCombo);
	}
	
	
	public void actjobtype(ActionEvent event) 
	{
		
		 // currentRow is read from the old tabbed pane before displaytabbedpane replaces it.
		 currentTab=0;
		 currentRow=((JTabbedPane)tabbedPanes.get(currentTab)).getSelectedIndex();
		 
		 
		 // Text that matches no entry leaves jobVariant unchanged; for example, "NAMED PROGRAM
		 // OBJECT AND INLINED SCHEDULE" gives JOB_4.
		 if(jobTypeCombo.getSelectedItem().equals("NOTHING(SINGLE CALL)")) { jobVariant="JOB_1";} 
	     else if (jobTypeCombo.getSelectedItem().equals("INLINED PROGRAM AND INLINED EVENT SCHEDULE")){jobVariant="JOB_2";}
	     else if (jobTypeCombo.getSelectedItem().equals("NAMED SCHEDULE OBJECT AND NAMED PROGRAM OBJECT")){jobVariant="JOB_3";}
	     else if (jobTypeCombo.getSelectedItem().equals("NAMED PROGRAM OBJECT AND INLINED SCHEDULE")){jobVariant="JOB_4";}
	     else if (jobTypeCombo.getSelectedItem().equals("NAMED PROGRAM AND INLINED EVENT SCHEDULE")){jobVariant="JOB_5";}
	     else if (jobTypeCombo.getSelectedItem().equals("NAMED SCHEDULE OBJECT AND INLINED PROGRAM")){jobVariant="JOB_6";}
	
		 
	
		 displaytabbedpane(jobVariant);
			
			
			
		 // In the layout from placecomponentsinmainPane, index 1 is the old tabbed pane and the
		 // bottom pane is index 2. Removing index 1 and then inserting the new pane at index 1
		 // keeps that order.
		 if (mainPane.getComponentCount()>=2)  
				{
		 	  mainPane.remove(1);	     
		 	 mainPane.revalidate();
			 mainPane.repaint();
				}
		 
		
	// Unlike the first placement in placecomponentsinmainPane, this one spans 5 columns.
	constraints=constraintBuilder.setconstraints(0,1,5, 1, 1.0, 90.0, "B", "FLE",0,0,0,0);
  mainLayout.setConstraints((Component)tabbedPanes.get(currentTab),constraints);		
  mainPane.add((Component)tabbedPanes.get(currentTab),1);
		
		
		
		 
	}
	
	public void preparesql()
	{
		
		       
	 // These four parameters are shared by every variant and are reset on each call.
	 jobClass= "job_class=>'DEFAULT_JOB_CLASS'"; 
	 enabled= "enabled=>FALSE";
	 autoDrop= "auto_drop=>TRUE"; 
	 comments= "comments=>null";
	
	 // Each branch sets to null only the parameters its own statement uses. Fields outside the
	 // branch keep whatever value they held before.
	 if (jobVariant.equals("JOB_1"))
     {
	 	 jobName= "job_name=>null";
	 	 jobType= "job_type=>null";
	 	 jobAction= "job_action=>null";
	 	 numberOfArguments= "number_of_arguments=>0";
	 	 startDate= "start_date=>null";
	 	endDate = "end_date=>null";
	 	repeatInterval= "repeat_interval=>null";
	 	      	
	 	      	
     }
	 else
	 if (jobVariant.equals("JOB_2"))
	 {
	 	 jobName= "job_name=>null";
    	 jobType= "job_type=>null";
    	 jobAction= "job_action=>null";
    	 numberOfArguments= "number_of_arguments=>0";
    	 startDate= "start_date=>null";
    	endDate = "end_date=>null";
    	eventCondition = "event_condition=>null";
    	queueSpec= "queue_spec=>null";
    	 	      	
     }
	 else
	 if (jobVariant.equals("JOB_3"))
	 {
	 	 jobName= "job_name=>null";
    	 programName= "program_name=>null";
    	 scheduleName= "schedule_name=>null";
    		
	 }
	  else
	  if (jobVariant.equals("JOB_4"))
	  {
	  	jobName= "job_name=>null";
   	 	programName= "program_name=>null";
   	 	startDate= "start_date=>null";
   	 	endDate = "end_date=>null"; 
   	 	repeatInterval= "repeat_interval=>null";
		 		
	  }
	  else
	   if (jobVariant.equals("JOB_5"))
	   {
	   	jobName= "job_name=>null";
  	 	programName= "program_name=>null";
  	 	startDate= "start_date=>null";
  	 	endDate = "end_date=>null"; 
  	 	eventCondition = "event_condition=>null";
     	queueSpec= "queue_spec=>null";
		   		
	   }
	   else
	   if (jobVariant.equals("JOB_6"))
	   {
	   	jobName= "job_name=>null";
  	 	scheduleName= "schedule_name=>null";
  	 	jobType= "job_type=>null";
  	 	jobAction= "job_action=>null"; 
  	 	numberOfArguments = "number_of_arguments=>0";
		       
	   }
	   	  
	  currentTab=0;
	  sqlStage=0;   
	 	   
	
	// The defaults are set before this call, so any value stored through
	// performcreateactionsforrowfortranspose during it is kept rather than reset.
	getcreatetemplatefortranspose(currentTab,0) ;
	
	
	if (jobVariant.equals("JOB_1"))
	{
    
	// With the defaults, this gives " BEGIN
	// DBMS_SCHEDULER.CREATE_JOB(job_name=>null,job_type=>null,...,comments=>null); END;" with
	// eleven arguments. Named notation binds each argument by name, not by position.
	sqlStatements.add(new StringBuilder(" BEGIN DBMS_SCHEDULER.CREATE_JOB(").append(jobName).append(",").append(jobType).append(",").append(jobAction).append(",").append(numberOfArguments).append(",").append(startDate).append(",").append(repeatInterval).append(",").append(endDate).append(",").append(jobClass).append(",").append(enabled).append(",").append(autoDrop).append(",").append(comments).append("); END;").toString());   
	
	
	}
	else if (jobVariant.equals("JOB_2"))
	{
		
	 // JOB_2 uses event_condition and queue_spec in place of the repeat_interval that JOB_1
	 // passes.
	 sqlStatements.add(new StringBuilder(" BEGIN DBMS_SCHEDULER.CREATE_JOB(").append(jobName).append(",").append(jobType).append(",").append(jobAction).append(",").append(numberOfArguments).append(",").append(startDate).append(",").append(eventCondition).append(",").append(queueSpec).append(",").append(endDate).append(",").append(jobClass).append(",").append(enabled).append(",").append(autoDrop).append(",").append(comments).append("); END;").toString());		
		
	}
	else if (jobVariant.equals("JOB_3"))
	{
	  
	 // JOB_3 passes only the job, program and schedule names plus the four common parameters.
	 sqlStatements.add(new StringBuilder(" BEGIN DBMS_SCHEDULER.CREATE_JOB(").append(jobName).append(",").append(programName).append(",").append(scheduleName).append(",").append(jobClass).append(",").append(enabled).append(",").append(autoDrop).append(",").append(comments).append("); END;").toString());		
		
	}
	else if (jobVariant.equals("JOB_4"))
	{
	
	 sqlStatements.add(new StringBuilder(" BEGIN DBMS_SCHEDULER.CREATE_JOB(").append(jobName).append(",").append(programName).append(",").append(startDate).append(",").append(repeatInterval).append(",").append(endDate).append(",").append(jobClass).append(",").append(enabled).append(",").append(autoDrop).append(",").append(comments).append("); END;").toString());
			
	}
	else if (jobVariant.equals("JOB_5"))
	{
    
	 // JOB_5 pairs a program name with an event condition and a queue spec instead of a repeat
	 // interval.
	 sqlStatements.add(new StringBuilder(" BEGIN DBMS_SCHEDULER.CREATE_JOB(").append(jobName).append(",").append(programName).append(",").append(startDate).append(",").append(eventCondition).append(",").append(queueSpec).append(",").append(endDate).append(",").append(jobClass).append(",").append(enabled).append(",").append(autoDrop).append(",").append(comments).append("); END;").toString());
	 
		 	
		
	}
	else if (jobVariant.equals("JOB_6"))
	{
	
	
	 sqlStatements.add(new StringBuilder(" BEGIN DBMS_SCHEDULER.CREATE_JOB(").append(jobName).append(",").append(scheduleName).append(",").append(jobType).append(",").append(jobAction).append(",").append(numberOfArguments).append(",").append(jobClass).append(",").append(enabled).append(",").append(autoDrop).append(",").append(comments).append("); END;").toString());
	  
		       
		  		
		
	  		
	}
	  
		
		   
	
   }
	
	public void performcreateactionsforrowfortranspose(int sqlStage,int j,int i, String columnnames,String objectData)
	{
		
		// Only stage 0 with j equal to 0 is handled, and every other call changes nothing; the
		// sqlStage used here is the parameter, not the field.
		if (sqlStage==0 && j==0)
		{
			// Quotes the value and doubles any embedded quote, so it's becomes 'it''s'.
			// String.valueOf turns a null cell into the text null, which gives 'null'.
			String literal="'"+String.valueOf(objectData).replace("'","''")+"'";
			if (columnnames.equals("JOB NAME"))  { jobName="job_name=>"+literal;}
			else
				if (columnnames.equals("JOB TYPE")) { jobType="job_type=>"+literal; }
				else if (columnnames.equals("JOB ACTION")) { jobAction="job_action=>"+literal; }
				else if (columnnames.equals("NUMBER OF ARGUMENTS")) { numberOfArguments="number_of_arguments=>"+objectData; }
				else if (columnnames.equals("START DATE")) { startDate="start_date=>"+objectData; }
				else if (columnnames.equals("REPEAT INTERVAL")) { repeatInterval="repeat_interval=>"+literal; }
				else if (columnnames.equals("END DATE")) { endDate="end_date=>"+objectData; }
				else if (columnnames.equals("JOB CLASS")) { jobClass="job_class=>"+literal; }
				else if (columnnames.equals("ENABLED")) { enabled="enabled=>"+objectData; }
				else if (columnnames.equals("AUTO DROP")) { autoDrop="auto_drop=>"+objectData; }
				else if (columnnames.equals("COMMENTS")) { comments="comments=>"+literal; }
				else if (columnnames.equals("EVENT CONDITION")) { eventCondition="event_condition=>"+literal; }
				else if (columnnames.equals("QUEUE SPEC")) { queueSpec="queue_spec=>"+literal; }
				else if (columnnames.equals("PROGRAM NAME")) { programName="program_name=>"+literal; }
				else if (columnnames.equals("SCHEDULE NAME")) { scheduleName="schedule_name=>"+literal; }
				
			
  } 
	 	
	 
		
	}
	
	
	
}
