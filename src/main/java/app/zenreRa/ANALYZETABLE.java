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

public ArrayList performaction(Vector V)
{
ArrayList A=new ArrayList();
 if(V.elementAt(2).equals(true))
  if(V.elementAt(3).equals("COMPUTE"))
  {
    A.add("BEGIN"+" "+ "DBMS_STATS.GATHER_TABLE_STATS"+"(ownname => '"+V.elementAt(0)+"'"+","+"tabname => "+"'"+V.elementAt(1)+"'"+"); "+"END; ");
  }
   else  if(V.elementAt(3).equals("ESTIMATE"))
   {
    A.add("BEGIN"+" "+"DBMS_STATS.GATHER_TABLE_STATS"+"(ownname => '"+V.elementAt(0)+"'"+","+"tabname => "+"'"+V.elementAt(1)+"'"+ ",estimate_percent => "+"'"+V.elementAt(4)+"'"+" ); "+"END; ");
   }
   else
   {
    A.add("BEGIN"+" "+ "DBMS_STATS.GATHER_TABLE_STATS"+"(ownname => '"+V.elementAt(0)+"'"+","+"tabname => "+"'"+V.elementAt(1)+"'"+"); "+"END; ");
   }
  
 if(V.elementAt(5).equals(true))
 A.add("ANALYZE "+"TABLE "+V.elementAt(0)+"."+V.elementAt(1)+" VALIDATE STRUCTURE "); 
if(V.elementAt(6).equals(true))
 A.add("ANALYZE "+"TABLE "+V.elementAt(0)+"."+V.elementAt(1)+" LIST CHAINED ROWS "); 
 
 return A;
}

}
