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

public ArrayList performaction(Vector V)
{ArrayList A=new ArrayList();
 if(V.elementAt(3).equals(true))
  if(V.elementAt(4).equals("COMPUTE"))
  {
    A.add("BEGIN"+" "+ "DBMS_STATS.GATHER_INDEX_STATS"+"(ownname => '"+V.elementAt(0)+"'"+","+"indname => "+"'"+V.elementAt(1)+"'"+"); "+"END; ");
  }
   else  if(V.elementAt(4).equals("ESTIMATE"))
   {
    A.add("BEGIN"+" "+"DBMS_STATS.GATHER_INDEX_STATS"+"(ownname => '"+V.elementAt(0)+"'"+","+"indname => "+"'"+V.elementAt(1)+"'"+ ",estimate_percent => "+"'"+V.elementAt(5)+"'"+" ); "+"END; ");
   }
  
 if(V.elementAt(6).equals(true))
 A.add("ANALYZE "+"INDEX "+V.elementAt(0)+"."+V.elementAt(1)+" VALIDATE STRUCTURE "); 
 
 return A;
}

}
