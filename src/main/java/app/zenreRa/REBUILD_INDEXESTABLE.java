/*
 * Lists indexes from all_indexes, optionally filtered by the passed condition, with a rebuild
 * checkbox on each row, and turns each ticked row into an ALTER INDEX ... REBUILD statement.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class REBUILD_INDEXESTABLE extends multipleobjectactionquery
{
	public REBUILD_INDEXESTABLE(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		
		// A non-blank filter gets a WHERE prefix; a blank one leaves the query unfiltered.
		if(!query.trim().isEmpty())
		{
			query = " WHERE " + query;
		}

		query = "SELECT table_owner,table_name,owner,index_name,status,null rebuild FROM all_indexes " + query +  " ORDER BY table_owner,table_name,owner,index_name ";

		keyColumnCount = 5;
		
		columnDefinitions.add(new Vector<String>());
		
		((Vector)columnDefinitions.get(0)).add("rebuild");
		((Vector)columnDefinitions.get(0)).add("JCheckBox");

		// One width for each selected column, six in all.
		columnWidths = new int[] {100,200,150,200,150,150};

		getlayout();
	}
	
	public ArrayList<String> performaction(Vector columndata, int columnindex)
	{
		ArrayList<String> sqlStatements = new ArrayList<String>();
		
		if(columndata.elementAt(columnindex).equals(true))
		{
			// Columns 2 and 3 hold the index owner and name; for example APP and T1_IX give ALTER
			// INDEX  APP.T1_IX REBUILD. A statement is built only when the checkbox cell equals
			// Boolean true.
			sqlStatements.add("ALTER INDEX " + " " + columndata.elementAt(2) + "." + columndata.elementAt(3) + " REBUILD " );
		}
		
		return sqlStatements;
	}
}
