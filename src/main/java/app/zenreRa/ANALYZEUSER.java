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

public ArrayList performaction(Vector V)
{ArrayList A=new ArrayList();
 String C="";
 String D="";
 String E="";
 String F="";

 if(V.elementAt(2).equals("ESTIMATE"))
 {
  C=",estimate_percent => '"+V.elementAt(3)+"'";
 }
 if(V.elementAt(4).equals(true))
 {
  D=",block_sample =>TRUE";
 }
 if(!V.elementAt(5).toString().isEmpty())
 {
  E=",degree => "+V.elementAt(5);
 }
 if(!V.elementAt(6).toString().isEmpty())
 {
  F=",granularity => '"+V.elementAt(6)+"'";
 }
  A.add("BEGIN "+"DBMS_STATS.GATHER_SCHEMA_STATS"+"(ownname => '"+V.elementAt(0)+"'"+""+C+D+E+F+"); "+"END; "); 
  

 
 return A;
}

}
