/*
 * Builds exactly one schema-wide statistics block from a grid row, appending each optional named
 * argument only when its cell asks for it. Cells are 0 owner, 2 method, 3 percent, 4 block sample,
 * 5 degree, 6 granularity; cell 1 is not read.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ANALYZEUSER extends multipleobjectaction
{


public ANALYZEUSER(ArrayList objectName)
{
extractarguments(objectName);
getlayout();
}

public ArrayList performaction(Vector rowvalues)
{ArrayList sqlanddescription=new ArrayList();
 String estimatePercentString="";
 String blockSampleString="";
 String parallelismString="";
 String granularityString="";

 if(rowvalues.elementAt(2).equals("ESTIMATE"))
 {
  estimatePercentString=",estimate_percent => '"+rowvalues.elementAt(3)+"'";
 }
 if(rowvalues.elementAt(4).equals(true))
 {
  blockSampleString=",block_sample =>TRUE";
 }
 if(!rowvalues.elementAt(5).toString().isEmpty())
 {
  parallelismString=",degree => "+rowvalues.elementAt(5);
 }
 if(!rowvalues.elementAt(6).toString().isEmpty())
 {
  granularityString=",granularity => '"+rowvalues.elementAt(6)+"'";
 }
  // Example: HR, ESTIMATE 20, block sample on, degree 4 and empty granularity give "BEGIN
  // DBMS_STATS.GATHER_SCHEMA_STATS(ownname => 'HR',estimate_percent => '20',block_sample
  // =>TRUE,degree => 4); END; ".
  sqlanddescription.add("BEGIN "+"DBMS_STATS.GATHER_SCHEMA_STATS"+"(ownname => '"+rowvalues.elementAt(0)+"'"+""+estimatePercentString+blockSampleString+parallelismString+granularityString+"); "+"END; "); 
  

 
 return sqlanddescription;
}

}
