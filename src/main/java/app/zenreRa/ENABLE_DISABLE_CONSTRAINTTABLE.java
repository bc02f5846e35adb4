package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ENABLE_DISABLE_CONSTRAINTTABLE extends multipleobjectactionquery 
{

 //Constructor
 public ENABLE_DISABLE_CONSTRAINTTABLE (ArrayList p)
  {
   //extract initial arguments
   extractarguments(p);
   
   //set up SQL (query data) according to object selected
   if (!query.trim().isEmpty() ) query=" WHERE "+query;
    // NOVALIDATE is the inverse of the validated column: NOT VALIDATED gives 'true', and VALIDATED
    // or anything else gives 'false'.
    query="SELECT owner,table_name,constraint_name,DECODE(status,'ENABLED','true','DISABLED','false','false') Enabled, "+
                                                                   " DECODE(validated,'VALIDATED','false','NOT VALIDATED','true','false') NOVALIDATE "+
                                              "FROM all_constraints " +query+ " ORDER BY owner,table_name ";
   //set the number of fixed columns for query
   keyColumnCount=3;  
   // Set up column additional boolean columns to apply
   columnDefinitions.add(new Vector());
   ((Vector) columnDefinitions.get(0)).add("Enabled");
   ((Vector) columnDefinitions.get(0)).add("JCheckBox");
   // This second boolean sits at row index 4, right after Enabled at index 3.
   columnDefinitions.add(new Vector());
   ((Vector) columnDefinitions.get(1)).add("Novalidate");
   ((Vector) columnDefinitions.get(1)).add("JCheckBox");
   
   
   //set up array with integer widths of columns
   columnWidths=new int[]{100, 200, 250,100,150};
   
   //set layout    
   getlayout();
  }
   
  
 //process results as appropriate
 public ArrayList performaction(Vector rowdata, int column)
  {
   ArrayList statements=new ArrayList();
   //if checkbox enable constraint
   if (column==3)
    {
     if (rowdata.elementAt(3).equals(true))
      {
       String novalidate="";
       if (rowdata.elementAt(4).equals(true)) novalidate=" NOVALIDATE ";
        // For example, Enabled true with Novalidate true gives "ALTER TABLE  O.T MODIFY CONSTRAINT
        // C ENABLE  NOVALIDATE ".
        statements.add("ALTER TABLE  "+rowdata.elementAt(0)+"."+rowdata.elementAt(1)+" MODIFY CONSTRAINT "+rowdata.elementAt(2)+" ENABLE "+novalidate);
       }
      else if (rowdata.elementAt(3).equals(false))
        {
         // Disabling ignores the Novalidate box.
         statements.add("ALTER TABLE  "+rowdata.elementAt(0)+"."+rowdata.elementAt(1)+" DISABLE CONSTRAINT "+rowdata.elementAt(2));
        }
     }
    return(statements);
  }
}
