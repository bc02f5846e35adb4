/*
 * Starts each row's scheduler job through dbms_scheduler.run_job, quoting column 1 as the job
 * name. Column 3 goes in unquoted, so it must read as a PL/SQL boolean such as TRUE.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class RUNJOB extends multipleobjectaction
{
	public RUNJOB(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		getlayout();
	}

	public ArrayList<String> performaction(Vector columndata)
	{
		ArrayList<String> sqlStatements = new ArrayList<String>();

		sqlStatements.add("BEGIN dbms_scheduler.run_job('" + columndata.elementAt(1) + "'," + columndata.elementAt(3) + "); END;");
		
		return sqlStatements;
	}
}
