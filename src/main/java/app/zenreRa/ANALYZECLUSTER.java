/*
 * Turns one row of the multi-object grid into ANALYZE CLUSTER statements, in the order statistics,
 * validate structure, chained rows. Row cells are 0 owner, 1 cluster name, 2 statistics flag, 3
 * method, 4 sample percent, 5 validate flag, 6 chained-rows flag.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ANALYZECLUSTER extends multipleobjectaction
{



public ANALYZECLUSTER(ArrayList objectName)
{
extractarguments(objectName);
getlayout();
}

public ArrayList performaction(Vector rowvalues)
{
ArrayList sqlanddescription=new ArrayList();
 // equals(true) compares against a boxed Boolean, so any cell that is not Boolean TRUE counts as
 // unchecked.
 if(rowvalues.elementAt(2).equals(true))
 {
 // A method other than COMPUTE or ESTIMATE adds no statistics statement. Example: ESTIMATE with 10
 // gives "ANALYZE CLUSTER HR.C ESTIMATE STATISTICS SAMPLE 10 PERCENT ".
 if(rowvalues.elementAt(3).equals("COMPUTE"))
 sqlanddescription.add("ANALYZE "+"CLUSTER"+" "+rowvalues.elementAt(0)+"."+rowvalues.elementAt(1)+" COMPUTE STATISTICS "); 
 else if(rowvalues.elementAt(3).equals("ESTIMATE"))
 sqlanddescription.add("ANALYZE "+"CLUSTER"+" "+rowvalues.elementAt(0)+"."+rowvalues.elementAt(1)+" ESTIMATE STATISTICS"+" SAMPLE "+rowvalues.elementAt(4)+ " PERCENT ");
 }
if(rowvalues.elementAt(5).equals(true))
 sqlanddescription.add("ANALYZE "+"CLUSTER"+" "+rowvalues.elementAt(0)+"."+rowvalues.elementAt(1)+" VALIDATE STRUCTURE "); 
if(rowvalues.elementAt(6).equals(true))
 sqlanddescription.add("ANALYZE "+"CLUSTER"+" "+rowvalues.elementAt(0)+"."+rowvalues.elementAt(1)+" LIST CHAINED ROWS "); 
 
 return sqlanddescription;
}
}
