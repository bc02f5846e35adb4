/*
 * Turns one selected table row into a LOCK TABLE statement, reading owner, table, lock mode and a
 * NOWAIT flag from fixed positions of the row.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

//this class holds the query class for the lock table function
public class LOCK extends multipleobjectaction
{
	private String nowaitClause;
	
	public LOCK(ArrayList al)
	{		
		nowaitClause="";
		extractarguments(al);
		getlayout();		
	}
	
	@Override
	public ArrayList performaction(Vector vrow)
	{
		ArrayList al = new ArrayList();
	
		// Reset on every call because the field outlives the row; owner HR, table T, mode SHARE
		// and flag true give LOCK TABLE HR.T IN SHARE MODE  NOWAIT .
		nowaitClause="";
		if (vrow.elementAt(4).equals(true))	{nowaitClause=" NOWAIT ";	}
		
		al.add(new StringBuilder().append("LOCK TABLE ").append(vrow.elementAt(0)).append(".").append(vrow.elementAt(1)).
				append(" IN ").append(vrow.elementAt(3)).append(" MODE ").append(nowaitClause).toString());
		return al;
	}	

	
}
