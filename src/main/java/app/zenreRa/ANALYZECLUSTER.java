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

public ArrayList performaction(Vector V)
{
ArrayList A=new ArrayList();
 if(V.elementAt(2).equals(true))
 {
 if(V.elementAt(3).equals("COMPUTE"))
 A.add("ANALYZE "+"CLUSTER"+" "+V.elementAt(0)+"."+V.elementAt(1)+" COMPUTE STATISTICS "); 
 else if(V.elementAt(3).equals("ESTIMATE"))
 A.add("ANALYZE "+"CLUSTER"+" "+V.elementAt(0)+"."+V.elementAt(1)+" ESTIMATE STATISTICS"+" SAMPLE "+V.elementAt(4)+ " PERCENT ");
 }
if(V.elementAt(5).equals(true))
 A.add("ANALYZE "+"CLUSTER"+" "+V.elementAt(0)+"."+V.elementAt(1)+" VALIDATE STRUCTURE "); 
if(V.elementAt(6).equals(true))
 A.add("ANALYZE "+"CLUSTER"+" "+V.elementAt(0)+"."+V.elementAt(1)+" LIST CHAINED ROWS "); 
 
 return A;
}
}
