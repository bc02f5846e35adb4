/*
 * Renames database objects row by row. objectType picks both the column widths in formatcolumns
 * and the statement form in performaction. Rows whose new-name cell is empty produce no statement.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class RENAME extends multipleobjectaction
{
	public RENAME(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		getlayout();
	}

	public void formatcolumns()
	{
	    // Datafiles show two columns, the old and new path. The listed object types show owner,
	    // name and new name, and the three partition types add a fourth column.
	    if(objectType.equals("DATAFILE"))
	    {
		    table.getColumnModel().getColumn(0).setPreferredWidth(300);
		    table.getColumnModel().getColumn(1).setPreferredWidth(300);
	    }
	    else if(objectType.equals("TABLE") || objectType.equals("VIEW") || objectType.equals("SEQUENCE") || objectType.equals("TABLE_PARTITION") ||
	    		objectType.equals("INDEX_PARTITION") || objectType.equals("LOB_PARTITION") || objectType.equals("SYNONYM"))
	    {
	    	table.getColumnModel().getColumn(0).setPreferredWidth(100);
	    	table.getColumnModel().getColumn(1).setPreferredWidth(200);
	    	table.getColumnModel().getColumn(2).setPreferredWidth(200);
	    }

	    if(objectType.equals("TABLE_PARTITION") || objectType.equals("INDEX_PARTITION") || objectType.equals("LOB_PARTITION"))
	    {	
	    	table.getColumnModel().getColumn(3).setPreferredWidth(200);
	    }

	}

	public ArrayList<String> performaction(Vector columndata)
	{
		ArrayList<String> sqlStatements = new ArrayList<String>();

		// The new-name column is 1 for datafiles, 2 for tables, views, sequences and synonyms, and
		// 3 for partitions. Each cell is cast to String, so it must hold one.
		if(objectType.equals("DATAFILE"))
		{
			if(!((String)columndata.elementAt(1)).isEmpty())
			{
				sqlStatements.add("ALTER DATABASE RENAME FILE '" + columndata.elementAt(0) + "' TO '" + columndata.elementAt(1) + "'");
			} 
		}
		else if(objectType.equals("TABLE"))
		{
			if(!((String)columndata.elementAt(2)).isEmpty())
			{
				sqlStatements.add("ALTER TABLE \"" + columndata.elementAt(0) + "\".\"" + columndata.elementAt(1) + "\" RENAME TO " + columndata.elementAt(2));
			} 
		} 
		else if(objectType.equals("VIEW") || objectType.equals("SEQUENCE") || objectType.equals("SYNONYM"))
		{
			if(!((String)columndata.elementAt(2)).isEmpty())
			{
				// This form takes no owner, so only column 1 is used; e.g. V1 renamed to V2 gives
				// RENAME "V1" TO V2.
				sqlStatements.add("RENAME \"" + columndata.elementAt(1) + "\" TO " + columndata.elementAt(2));
			} 
		} 
	    else if(objectType.equals("TABLE_PARTITION") || objectType.equals("LOB_PARTITION"))
	    {
			if(!((String)columndata.elementAt(3)).isEmpty())
			{
		    	sqlStatements.add("ALTER TABLE \"" + columndata.elementAt(0) + "\".\"" + columndata.elementAt(1) + "\" RENAME PARTITION \"" + columndata.elementAt(2) + "\" TO " +  columndata.elementAt(3));
			} 
	    }
	    else if(objectType.equals("INDEX_PARTITION"))
	    {
			if(!((String)columndata.elementAt(3)).isEmpty())
			{
		    	sqlStatements.add("ALTER INDEX \"" + columndata.elementAt(0) + "\".\"" + columndata.elementAt(1) + "\" RENAME PARTITION \"" + columndata.elementAt(2) + "\" TO " +  columndata.elementAt(3));
			} 
	    }

		// Any other objectType returns an empty list.
		return sqlStatements;
	}
}
