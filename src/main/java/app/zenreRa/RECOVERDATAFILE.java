/*
 * Turns every row passed in into exactly one ALTER DATABASE RECOVER DATAFILE statement, quoting
 * column 0 as the file name, e.g. 'users01.dbf'.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class RECOVERDATAFILE extends multipleobjectaction
{
	public RECOVERDATAFILE(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		getlayout();
	}

	public ArrayList<String> performaction(Vector columndata)
	{
		ArrayList<String> sqlStatements = new ArrayList<String>();

		sqlStatements.add("ALTER DATABASE RECOVER DATAFILE '" + columndata.elementAt(0) + "'");
		
		return sqlStatements;
	}
	
}
