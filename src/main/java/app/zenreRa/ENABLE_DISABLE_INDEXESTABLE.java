package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Lists the function-based indexes of tables with an Enabled box. The table owner and name come
 * first, and the index owner and name follow.
 */
public class ENABLE_DISABLE_INDEXESTABLE extends multipleobjectactionquery 
{

 //Constructor
 public ENABLE_DISABLE_INDEXESTABLE (ArrayList p)
  {
   //extract initial arguments
   extractarguments(p);
   
   //set up SQL (query data) according to object selected
   if (!query.trim().isEmpty() ) query=" AND "+query;
   // Four key columns, then one boolean at index 4. columnWidths therefore needs five entries.
   query="SELECT table_owner,table_name,owner,index_name,DECODE(funcidx_status,'ENABLED','true','DISABLED','false','false') Enabled FROM all_indexes WHERE (index_type = 'FUNCTION-BASED DOMAIN' OR index_type = 'FUNCTION-BASED NORMAL')"
                  +query+" ORDER BY owner,index_name ";
   
   //set the number of fixed columns for query
   keyColumnCount=4;  
    // Set up column additional boolean columns to apply
   columnDefinitions.add(new Vector());
   ((Vector) columnDefinitions.get(0)).add("Enabled");
   ((Vector) columnDefinitions.get(0)).add("JCheckBox");
   
   //set up array with integer widths of columns
   columnWidths=new int[]{100, 200,100,200, 150};
   
   //set the action title
   fullTitle="ENABLE/DISABLE FUNCTION BASED INDEXES FOR TABLE";
   //set layout    
   getlayout();
  }
   
  
 //process results as appropriate
 public ArrayList performaction(Vector rowdata, int column)
  {
   // Only a Boolean true or false in the changed cell yields a statement. Otherwise the list is
   // empty.
   ArrayList statements=new ArrayList();
   //if checkbox enable index
   if (rowdata.elementAt(column).equals(true))
    {
     // The index is named by its own owner (element 2), which can differ from the table owner in
     // element 0.
     statements.add("ALTER INDEX  "+rowdata.elementAt(2)+"."+rowdata.elementAt(3)+" ENABLE ");
    }
   else if (rowdata.elementAt(column).equals(false))
    {
     statements.add("ALTER INDEX  "+rowdata.elementAt(2)+"."+rowdata.elementAt(3)+" DISABLE ");
    }
   return(statements);
  }
   
  
  //show a display if empty data result returned
  public void nodatamessage()
  { 
  //display message dialog box
   JFrame parentFrame = new JFrame(); //parent for the dialog
  JOptionPane.showMessageDialog(parentFrame,"No Function based indexes found for displayed items to Enable or Disable"+
                                               "\nNote: only Function based indexes can be enabled or disabled","Database error",JOptionPane.INFORMATION_MESSAGE); 
   
  }
}
