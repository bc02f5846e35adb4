/*
 * Builds one PL/SQL block per selected row that calls dbms_scheduler.stop_job, passing element 1
 * in quotes as the first argument and element 3 unquoted as the second.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class STOPJOB extends multipleobjectaction
{

  public STOPJOB(ArrayList values)
  {
  	extractarguments(values);
  	getlayout();
  }

  public ArrayList performaction(Vector ithobject)
  {

  	ArrayList commandVector = new ArrayList();
  		
  	commandVector.add("BEGIN dbms_scheduler.stop_job('" + ithobject.elementAt(1) + "'," + ithobject.elementAt(3) +"); END;");
  		
  	return commandVector;		
  		
  }		

}
