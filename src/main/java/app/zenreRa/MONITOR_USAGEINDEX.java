/*
 * Turns a selected index row into ALTER INDEX ... MONITORING USAGE or NOMONITORING USAGE,
 * depending on the action chosen in column 3.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

//this class holds the query class for the index usage monitoring function
public class MONITOR_USAGEINDEX extends multipleobjectaction
{
	public MONITOR_USAGEINDEX(ArrayList al)
	{			
		extractarguments(al);		
		getlayout();		
	}
	
	@Override
	public ArrayList performaction(Vector vrow)
	{		
		ArrayList al = new ArrayList();	
		
		// Names are double-quoted so their case is kept; any value other than START MONITOR or
		// STOP MONITOR gives an empty list.
		if (vrow.elementAt(3).equals("START MONITOR"))
		{
			al.add(new StringBuilder().append("ALTER INDEX \"").append(vrow.elementAt(0)).append("\".\"").append(vrow.elementAt(1)).
					append("\" MONITORING USAGE").toString());				
		}
		else if (vrow.elementAt(3).equals("STOP MONITOR"))
		{
			al.add(new StringBuilder().append("ALTER INDEX \"").append(vrow.elementAt(0)).append("\".\"").append(vrow.elementAt(1)).
					append("\" NOMONITORING USAGE").toString());			
		}
		
		return al;
	}	

	
}
