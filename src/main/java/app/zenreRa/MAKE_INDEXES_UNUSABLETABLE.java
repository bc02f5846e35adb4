/*
 * Lists indexes, optionally filtered by the WHERE text passed in, with an added checkbox column,
 * and emits an ALTER INDEX ... UNUSABLE for each ticked row.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

//database frame table select window
public class MAKE_INDEXES_UNUSABLETABLE extends multipleobjectactionquery
{
	
	public MAKE_INDEXES_UNUSABLETABLE(ArrayList al)
	{
		extractarguments(al);			

		// A blank filter leaves query empty, so no WHERE is added.
		if (!query.trim().isEmpty())
		{
			query = " WHERE " + query;
		}
		
		query = new StringBuilder().append("SELECT table_owner,table_name," +
		"owner,index_name,status,null make_unusable " +
		"FROM all_indexes ").append(query).append(" ORDER BY table_owner,table_name,owner,index_name ") .toString();					
		

		keyColumnCount=5;

		columnDefinitions.add(new Vector());														
		Vector v2 = (Vector) columnDefinitions.get(0);		
		v2.add("make unusable");
		v2.add("JCheckBox");
	
		columnWidths = new int[]{100,200,100,200,150,150};

		getlayout();

	}

	@Override
	public ArrayList performaction(Vector vrow, int p)
	{
		ArrayList al = new ArrayList();
		
		// p is the checkbox column; columns 2 and 3 hold the index owner and name, so HR and I1
		// give ALTER INDEX  HR.I1 UNUSABLE .
		if (vrow.elementAt(p).equals(true))
		{			
			al.add(new StringBuilder().append("ALTER INDEX  ").append(vrow.elementAt(2)).
					append(".").append(vrow.elementAt(3)).append(" UNUSABLE ").toString());				
			
		}
		
		return al;
		
	}

	
}
