/*
 * Turns one grid row into an index statistics block and an optional ANALYZE INDEX VALIDATE
 * STRUCTURE. Cells 0 and 1 give owner and index name, 3 the statistics flag, 4 the method, 5 the
 * percent and 6 the validate flag; cell 2 is not read.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ANALYZEINDEX extends multipleobjectaction
{


public ANALYZEINDEX(ArrayList objectName)
{
extractarguments(objectName);
getlayout();
}

public ArrayList performaction(Vector rowvalues)
{ArrayList sqlanddescription=new ArrayList();
 // The unbraced if makes both method branches run only when the flag is set. Any method other than
 // COMPUTE or ESTIMATE adds no statistics call.
 if(rowvalues.elementAt(3).equals(true))
  if(rowvalues.elementAt(4).equals("COMPUTE"))
  {
    sqlanddescription.add("BEGIN"+" "+ "DBMS_STATS.GATHER_INDEX_STATS"+"(ownname => '"+rowvalues.elementAt(0)+"'"+","+"indname => "+"'"+rowvalues.elementAt(1)+"'"+"); "+"END; ");
  }
   else  if(rowvalues.elementAt(4).equals("ESTIMATE"))
   {
    // The percent is passed as a quoted literal, for example estimate_percent => '10'.
    sqlanddescription.add("BEGIN"+" "+"DBMS_STATS.GATHER_INDEX_STATS"+"(ownname => '"+rowvalues.elementAt(0)+"'"+","+"indname => "+"'"+rowvalues.elementAt(1)+"'"+ ",estimate_percent => "+"'"+rowvalues.elementAt(5)+"'"+" ); "+"END; ");
   }
  
 if(rowvalues.elementAt(6).equals(true))
 sqlanddescription.add("ANALYZE "+"INDEX "+rowvalues.elementAt(0)+"."+rowvalues.elementAt(1)+" VALIDATE STRUCTURE "); 
 
 return sqlanddescription;
}

}
