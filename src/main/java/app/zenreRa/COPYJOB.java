/*
 * Builds, for each selected row, a PL/SQL block that copies a scheduler job with
 * dbms_scheduler.copy_job.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class COPYJOB extends multipleobjectaction {
	
	public COPYJOB(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);	
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues) {
		ArrayList sqlanddescription = new ArrayList();
		// Column 1 is passed as the job to copy and column 3 as the name of the new job.
		sqlanddescription.add("BEGIN dbms_scheduler.copy_job('" + rowvalues.elementAt(1) + "','" + rowvalues.elementAt(3) + "'); END;");
		return sqlanddescription;
	}

}
