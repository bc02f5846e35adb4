/*
 * Builds one TRUNCATE CLUSTER statement per selected row, qualifying element 1 with element 0 as
 * owner.name and optionally adding REUSE STORAGE.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class TRUNCATECLUSTER extends multipleobjectaction
{


  public TRUNCATECLUSTER(ArrayList values)
  {

  	extractarguments(values);
  	getlayout();

  }

  public ArrayList performaction(Vector ithobject)
  {

  	ArrayList commandVector = new ArrayList();
  	
  	// Stays empty unless element 3 equals Boolean true, in which case REUSE STORAGE follows the
  	// cluster name; a String true does not match.
  	String tempString = "";
  
  	// process storage
  	if ( ithobject.elementAt(3).equals(true) )
  		tempString = " REUSE STORAGE ";
  
  	commandVector.add("TRUNCATE CLUSTER " + ithobject.elementAt(0) + "." 
  			+ ithobject.elementAt(1) + tempString );
  
  	return commandVector;
  
  }

}
