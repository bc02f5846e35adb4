/*
 * Builds, for each selected row, one ALTER INDEX statement that coalesces that index.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class COALESCEINDEX extends multipleobjectaction {
	
	public COALESCEINDEX(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);	
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues) {
		ArrayList sqlanddescription = new ArrayList();
		// Owner (column 0) and index name (column 1) are double-quoted, so they match exactly as
		// stored: SCOTT and EMP_IDX give ALTER INDEX "SCOTT"."EMP_IDX" COALESCE.
		sqlanddescription.add("ALTER INDEX \"" + rowvalues.elementAt(0) + "\".\"" + rowvalues.elementAt(1) + "\" COALESCE");
		return sqlanddescription;
	}

}
