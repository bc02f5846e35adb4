/*
 * Shows each materialized view with a checkbox for its storage table's compression state. For each
 * row sent to performaction, it builds ALTER MATERIALIZED VIEW with COMPRESS or NOCOMPRESS to
 * match the checkbox.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class COMPRESSMATERIALIZED_VIEW extends multipleobjectactionquery {
	
	public COMPRESSMATERIALIZED_VIEW(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);
		// An incoming filter is qualified with alias a, the all_mviews side of the join.
		if (!query.trim().isEmpty()) {
			query = " AND a." + query;
		}
		// DECODE maps ENABLED to 'true' and anything else, DISABLED or null included, to 'false'.
		query = "SELECT a.owner,a.mview_name,DECODE(trim(b.compression),'ENABLED','true','DISABLED','false','false') COMPRESSED FROM all_mviews a,all_tables b "
				+ "WHERE a.owner = b.owner and a.mview_name = b.table_name " + query
				+ " ORDER BY a.owner,a.mview_name ";

		keyColumnCount = 2;
		columnDefinitions.add(new Vector());
		columnDefinitions.get(0).add("COMPRESSED");
		columnDefinitions.get(0).add("JCheckBox");
		columnWidths = new int[]{100, 200, 100};
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues, int modchecknum) {
		ArrayList sqlanddescription = new ArrayList();
		// The cell at modchecknum is compared with Boolean values. Anything that is neither
		// Boolean true nor false, such as the String "true", matches no branch and returns an
		// empty list.
		if (rowvalues.elementAt(modchecknum).equals(true)) {
			sqlanddescription.add("ALTER MATERIALIZED VIEW  " + rowvalues.elementAt(0) + "." + rowvalues.elementAt(1) + " COMPRESS ");
		}
		else if (rowvalues.elementAt(modchecknum).equals(false)) {
			sqlanddescription.add("ALTER MATERIALIZED VIEW  " + rowvalues.elementAt(0) + "." + rowvalues.elementAt(1) + " NOCOMPRESS ");
		}
		
		return sqlanddescription;
	}

}
