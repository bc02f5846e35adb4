package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Lists the foreign keys that reference each primary or unique key. The child constraint can be
 * enabled, optionally with NOVALIDATE, or disabled.
 */
public class ENABLE_DISABLE_REFERENCING_CONSTRAINTTABLE extends multipleobjectactionquery 
{

 //Constructor
 public ENABLE_DISABLE_REFERENCING_CONSTRAINTTABLE (ArrayList p)
  {
   //extract initial arguments
   extractarguments(p);
   
   //set up SQL (query data) according to object selected
   if (!query.trim().isEmpty() ) query=" AND p."+query;
   // The filter is prefixed with "p." so it applies to the parent constraint's columns. Each P or
   // U constraint is joined to the R constraints whose r_owner and r_constraint_name point at it.
   query="SELECT P.Owner Parent_owner,P.Table_Name Parent_Table, C1.Owner Child_owner,C1.Table_Name Child_Table, "+
                                   "P.Constraint_Name Parent_Constraint, C1.constraint_name Child_Constraint, DECODE(C1.status,'ENABLED','true','DISABLED','false','false') Enabled,"+
                                   "DECODE(C1.validated,'VALIDATED','false','NOT VALIDATED','true','false') NOVALIDATE "+
                                   "FROM all_constraints p JOIN all_constraints c1 ON(p.owner=c1.r_owner AND p.constraint_name=c1.r_constraint_name) "+
                                   "WHERE(p.constraint_type='P' OR p.constraint_type='U') AND c1.constraint_type='R' "+query+
                                   " ORDER BY Parent_owner,Parent_Table ";
  
   //set the number of fixed columns for query
   keyColumnCount=6;  
   // Set up column additional boolean columns to apply
   columnDefinitions.add(new Vector());
   ((Vector) columnDefinitions.get(0)).add("Enabled");
   ((Vector) columnDefinitions.get(0)).add("JCheckBox");
   // This second boolean is row index 7, after six key columns and Enabled at index 6.
   columnDefinitions.add(new Vector());
   ((Vector) columnDefinitions.get(1)).add("Novalidate");
   ((Vector) columnDefinitions.get(1)).add("JCheckBox");
   
   
   //set up array with integer widths of columns
   columnWidths=new int[]{100, 200, 100,200,200,200,150,150,150};
   
   //set layout    
   getlayout();
  }
  
   
  
 //process results as appropriate
 public ArrayList performaction(Vector rowdata, int column)
  {
   ArrayList statements=new ArrayList();
   // Only a change in the Enabled column (6) produces SQL. Novalidate (7) is only read when
   // enabling.
   if (column==6)
    {
     //if checkbox enable child constraint
     if (rowdata.elementAt(column).equals(true))
      {
       String novalidate="";
       if (rowdata.elementAt(7).equals(true)) novalidate=" NOVALIDATE ";
        // The target is the child table (elements 2 and 3) and the child constraint (element 5),
        // never the parent.
        statements.add("ALTER TABLE  "+rowdata.elementAt(2)+"."+rowdata.elementAt(3)+" MODIFY CONSTRAINT "+rowdata.elementAt(5)+" ENABLE "+novalidate);
       }
     else if (rowdata.elementAt(column).equals(false))
        {
         statements.add("ALTER TABLE  "+rowdata.elementAt(2)+"."+rowdata.elementAt(3)+" DISABLE CONSTRAINT "+rowdata.elementAt(5));
        }
     }
    return(statements);
  }
}
