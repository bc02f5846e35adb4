package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ENABLE_DISABLETRIGGER extends multipleobjectactionquery 
{


 //Constructor
 public ENABLE_DISABLETRIGGER (ArrayList p)
  {
   //extract initial arguments
   extractarguments(p);
   
   //set up SQL (query data) according to object selected
   if (!query.trim().isEmpty() ) query=" WHERE "+query;
    // The filter is prefixed with WHERE because this query has none of its own. A status other
    // than ENABLED or DISABLED maps to 'false'.
    query="SELECT owner,trigger_name,DECODE(status,'ENABLED','true','DISABLED','false','false') Enabled FROM all_triggers "+query+" ORDER BY owner,trigger_name ";
   
   //set the number of fixed columns for query
   keyColumnCount=2;  
   // Set up column additional boolean columns to apply
   columnDefinitions.add(new Vector());
   ((Vector) columnDefinitions.get(0)).add("Enabled");
   ((Vector) columnDefinitions.get(0)).add("JCheckBox");
    
   //set up array with integer widths of columns
   columnWidths=new int[]{100, 200, 100};
   
    
   //set layout    
   getlayout();
  }
 
 
 //process results as appropriate
 public ArrayList performaction(Vector rowdata, int column)
  {
   // Only a Boolean true or false in the changed cell yields a statement. Otherwise the returned
   // list is empty.
   ArrayList statements=new ArrayList();
   //if checkbox enable trigger
   if (rowdata.elementAt(column).equals(true))
    {
     statements.add("ALTER TRIGGER  "+rowdata.elementAt(0)+"."+rowdata.elementAt(1)+" ENABLE ");
    }
   else if (rowdata.elementAt(column).equals(false))
    {
     statements.add("ALTER TRIGGER  "+rowdata.elementAt(0)+"."+rowdata.elementAt(1)+" DISABLE ");
    }
  return(statements);
  }
}
