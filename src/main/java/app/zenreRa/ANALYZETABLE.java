/*
 * Turns one grid row into a table statistics block plus optional ANALYZE TABLE statements for
 * validate structure and chained rows. Cells are 0 owner, 1 table, 2 statistics flag, 3 method, 4
 * percent, 5 validate flag, 6 chained-rows flag.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ANALYZETABLE extends multipleobjectaction
{
public ANALYZETABLE(ArrayList objectName)
{
extractarguments(objectName);
getlayout();
}

public ArrayList performaction(Vector rowvalues)
{
ArrayList sqlanddescription=new ArrayList();
 // The inner if/else chain is the whole body of this unbraced if, so nothing is gathered when the
 // flag is off.
 if(rowvalues.elementAt(2).equals(true))
  if(rowvalues.elementAt(3).equals("COMPUTE"))
  {
    sqlanddescription.add("BEGIN"+" "+ "DBMS_STATS.GATHER_TABLE_STATS"+"(ownname => '"+rowvalues.elementAt(0)+"'"+","+"tabname => "+"'"+rowvalues.elementAt(1)+"'"+"); "+"END; ");
  }
   else  if(rowvalues.elementAt(3).equals("ESTIMATE"))
   {
    sqlanddescription.add("BEGIN"+" "+"DBMS_STATS.GATHER_TABLE_STATS"+"(ownname => '"+rowvalues.elementAt(0)+"'"+","+"tabname => "+"'"+rowvalues.elementAt(1)+"'"+ ",estimate_percent => "+"'"+rowvalues.elementAt(4)+"'"+" ); "+"END; ");
   }
   else
   {
    // Any method other than COMPUTE or ESTIMATE still gathers statistics with the same default
    // call as COMPUTE.
    sqlanddescription.add("BEGIN"+" "+ "DBMS_STATS.GATHER_TABLE_STATS"+"(ownname => '"+rowvalues.elementAt(0)+"'"+","+"tabname => "+"'"+rowvalues.elementAt(1)+"'"+"); "+"END; ");
   }
  
 if(rowvalues.elementAt(5).equals(true))
 sqlanddescription.add("ANALYZE "+"TABLE "+rowvalues.elementAt(0)+"."+rowvalues.elementAt(1)+" VALIDATE STRUCTURE "); 
if(rowvalues.elementAt(6).equals(true))
 sqlanddescription.add("ANALYZE "+"TABLE "+rowvalues.elementAt(0)+"."+rowvalues.elementAt(1)+" LIST CHAINED ROWS "); 
 
 return sqlanddescription;
}

}
