/*
 * Restores dropped objects with one FLASHBACK ... TO BEFORE DROP statement per row, built from
 * column 0, column 1 and quoted column 3; e.g. TABLE, APP and T1 give FLASHBACK  TABLE APP."T1" TO
 * BEFORE DROP.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class RESTORERECYCLE_BIN extends multipleobjectaction
{
	public RESTORERECYCLE_BIN(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		getlayout();
	}

	public ArrayList<String> performaction(Vector columndata)
	{
		ArrayList<String> sqlStatements = new ArrayList<String>();

		sqlStatements.add("FLASHBACK  " + columndata.elementAt(0) + " " + columndata.elementAt(1) + ".\"" + columndata.elementAt(3) + "\" TO BEFORE DROP");
		
		return sqlStatements;
	}
}
