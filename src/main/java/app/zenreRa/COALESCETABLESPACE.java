/*
 * Builds, for each selected row, one ALTER TABLESPACE statement that coalesces that tablespace.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class COALESCETABLESPACE extends multipleobjectaction {
	
	public COALESCETABLESPACE(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);	
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues) {
		ArrayList sqlanddescription = new ArrayList();
		// The tablespace name in column 0 is not quoted, so the database resolves it as an
		// ordinary identifier.
		sqlanddescription.add("ALTER TABLESPACE " + rowvalues.elementAt(0) + " COALESCE");
		return sqlanddescription;
	}

}
