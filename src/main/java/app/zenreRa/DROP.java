package app.zenreRa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds one drop statement for each row whose drop box is ticked. The resource manager types are
 * wrapped in a create, validate and submit pending-area sequence, so all their deletes go through
 * as one batch.
 */
public class DROP extends multipleobjectaction 
{

 //Constructor
 public DROP (ArrayList p)
  {
   //extract initial arguments
   extractarguments(p);
   //set layout    
   getlayout();
  }
 //prepare SQL statement as appropriate 
 public void preparesql()
  {
   //initialise arraylist of SQL statements
   sqlStatements=new ArrayList();
   
   //when dealing with resource plan directives from resource manager, need SQL sequence
   if( (objectType.equals("RESOURCE_PLAN")) || (objectType.equals("CONSUMER_GROUP")) ||(objectType.equals("RESOURCE_PLAN_DIRECTIVE")) )
        sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
    
    //set up cycle through data
    Iterator itr =rowData.iterator();
    //skip the first entry
    itr.next();
    // rowData must hold at least one entry, because the first one is always skipped before the
    // loop. If rowData is empty, next() throws NoSuchElementException.
    while (itr.hasNext())
     {
      Vector rowdata = new Vector();
      // Each row holds keyColumnCount key columns from index 0, then the boolean columns. The
      // first boolean, at index keyColumnCount, is the drop selection.
      rowdata = (Vector) itr.next();
      //proceed if the item at the first boolean column is true....i.e. drop selected
      if (rowdata.elementAt(keyColumnCount).equals(true))
       { 
        // If no branch below matches, this empty string is still added to sqlStatements. An
        // example is RESOURCE_PLAN with a keyColumnCount other than 2 or 3.
        String dropSQL="";
           
        //set appropriate drop depending on what is specified
        //first try if being passed any of the specific objects from resources (resource plans, plan directives etc) which need to be done using the procedural api
        if(objectType.equals("RESOURCE_PLAN"))
          {
           // keyColumnCount picks the call: 2 gives delete_plan, and 3 (a second boolean) gives
           // delete_plan_cascade. Both take the plan name from element 1.
           if (keyColumnCount==2)  dropSQL="BEGIN dbms_resource_manager.delete_plan('" +rowdata.elementAt(1)+"'); END;";
           //special case I am forcing when c>2 - i.e. when there are 2 boolean entries
           //when c=3, and there are actually two booleans, this essentially is sent as a command to delete cascade
           else if (keyColumnCount==3)  dropSQL="BEGIN dbms_resource_manager.delete_plan_cascade('" +rowdata.elementAt(1)+"'); END;";
          }
        else if(objectType.equals("CONSUMER_GROUP")) dropSQL="BEGIN dbms_resource_manager.delete_consumer_group('" +rowdata.elementAt(1)+"'); END;";             
        else if (objectType.equals("RESOURCE_PLAN_DIRECTIVE")) dropSQL="BEGIN dbms_resource_manager.delete_plan_directive('" +rowdata.elementAt(0)+"','"+rowdata.elementAt(1)+"'); END;"; 
        //then try drop for things such as scheduler programs, windows etc which need to be dropped using the dmbs_scheduler
        else if (objectType.equals("WINDOW")) dropSQL="BEGIN dbms_scheduler.drop_window('" +rowdata.elementAt(1)+"'," +rowdata.elementAt(3)+" ); END;";            
        else if (objectType.equals("JOB")) dropSQL="BEGIN dbms_scheduler.drop_job('" +rowdata.elementAt(1)+"'," +rowdata.elementAt(3)+" ); END;";            
        else if (objectType.equals("PROGRAM")) dropSQL="BEGIN dbms_scheduler.drop_program('" +rowdata.elementAt(1)+"'," +rowdata.elementAt(3)+" ); END;";            
        else if (objectType.equals("SCHEDULE")) dropSQL="BEGIN dbms_scheduler.drop_schedule('" +rowdata.elementAt(1)+"'," +rowdata.elementAt(3)+" ); END;";            
        //the final specifics from things like alter table...drop partition
        else if (objectType.equals("TABLE_PARTITION"))  dropSQL="ALTER TABLE \"" +rowdata.elementAt(0)+"\".\""+rowdata.elementAt(1)+"\" DROP PARTITION \""
                                                                             +rowdata.elementAt(2)+"\"";
        else if (objectType.equals("INDEX_PARTITION"))  dropSQL="ALTER INDEX \"" +rowdata.elementAt(0)+"\".\""+rowdata.elementAt(1)+"\" DROP PARTITION \""
                                                                             +rowdata.elementAt(2)+"\"";                                   
        else if (objectType.equals("LOB_PARTITION"))  dropSQL="ALTER TABLE \"" +rowdata.elementAt(0)+"\".\""+rowdata.elementAt(1)+"\" DROP PARTITION \""
                                                                             +rowdata.elementAt(2)+"\"";  
        else if (objectType.equals("DATABASE_LINK"))
         { 
          // An owner value of exactly "PUBLIC" switches to the public link syntax. The link name
          // is not quoted here.
          if (rowdata.elementAt(0).equals("PUBLIC")) dropSQL="DROP PUBLIC DATABASE LINK "+rowdata.elementAt(1);
          else  dropSQL="DROP DATABASE LINK "+rowdata.elementAt(1);
         }
        else if (objectType.equals("TEMPFILE"))
         { 
            
          dropSQL="ALTER DATABASE TEMPFILE '"+rowdata.elementAt(0)+"' DROP ";
          // Element 2 holds the INCLUDING DATAFILES flag, which is appended only when it is true.
          if (rowdata.elementAt(2).equals(true)) dropSQL=dropSQL+" INCLUDING DATAFILES ";
         } 
        else if (objectType.equals("OBJECT_TABLE")) dropSQL="DROP TABLE "+rowdata.elementAt(0)+"."+rowdata.elementAt(1);
        else if (objectType.equals("MATERIALIZED_VIEW_LOG"))
             dropSQL="DROP MATERIALIZED VIEW LOG ON "+rowdata.elementAt(0)+"."+((String)rowdata.elementAt(1)).replace("MLOG$_","");
        else if ((objectType.equals("DIRECTORY")) || (objectType.equals("ROLLBACK_SEGMENT")))  dropSQL="DROP "+objectKeyword+" \""+rowdata.elementAt(1)+"\"";  
        
        //all of the above are specific exceptions that require specific drop syntax
        //the cases below here are more generically the case for most schema type objects which all follow drop <object> owner.objectname  
        //however, one further special case is also dealt with below
        //and that is tablespaces and roles which need an exemption from having the owner or schema specified
        else
         {
          // With one key column the name is unquoted. With two, owner and name are quoted, except
          // for ROLE and TABLESPACE, which use element 0 alone. With more than two, only the first
          // two columns are used.
          if (keyColumnCount==1)  dropSQL="DROP "+objectKeyword+" "+rowdata.elementAt(0);
          else if  (keyColumnCount==2) 
            {
             
             if ( (objectType.equals("ROLE")) || (objectType.equals("TABLESPACE")) )
                    dropSQL="DROP "+objectKeyword+" \""+rowdata.elementAt(0)+"\"";
             else dropSQL="DROP "+objectKeyword+" \""+rowdata.elementAt(0)+"\".\""+rowdata.elementAt(1)+"\"";
            } 
          else if (keyColumnCount>2)   //more than two fixed columns
                dropSQL="DROP "+objectKeyword+" \""+rowdata.elementAt(0)+"\".\""+rowdata.elementAt(1)+"\"";
          //cycle through additional element entries
          for (int k=1; k<columnDefinitions.size();k++)
           {
            // k starts at 1 because definition 0 is the drop box itself. Each later ticked box
            // appends element 2 of its definition. For example, with keyColumnCount 2, k=1 reads
            // row element 3.
            if (rowdata.elementAt(k+keyColumnCount).equals(true)) dropSQL +=" "+((Vector) columnDefinitions.get(k)).get(2);
           }
         }
     
        //finally add this constructed SQL to the statement list
        sqlStatements.add(dropSQL);  
       }
     }
     //finally add container query if it was a RM exception
      if( (objectType.equals("RESOURCE_PLAN")) || (objectType.equals("CONSUMER_GROUP")) ||(objectType.equals("RESOURCE_PLAN_DIRECTIVE")) )
        {
         // Validate must come before submit, and both run after every delete. They are added even
         // when no row was selected.
         sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
         sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");
        }
   }
}
