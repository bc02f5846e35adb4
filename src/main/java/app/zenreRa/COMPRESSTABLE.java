/*
 * Shows each table in all_tables with a checkbox for its compression state. For each row sent to
 * performaction, it builds ALTER TABLE with COMPRESS or NOCOMPRESS to match the checkbox.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class COMPRESSTABLE extends multipleobjectactionquery {
	
	public COMPRESSTABLE(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);
		// An incoming filter becomes the whole WHERE clause: "owner = 'SCOTT'" becomes " WHERE
		// owner = 'SCOTT'".
		if (!query.trim().isEmpty()) {
			query = " WHERE " + query;
		}
		// DECODE yields 'true' only for ENABLED; DISABLED, null and any other value give 'false'.
		query = "SELECT owner,table_name,DECODE(trim(compression),'ENABLED','true','DISABLED','false','false') COMPRESSED FROM all_tables " + query + " ORDER BY owner,table_name ";

		keyColumnCount = 2;
		columnDefinitions.add(new Vector());
		columnDefinitions.get(0).add("COMPRESS");
		columnDefinitions.get(0).add("JCheckBox");
		columnWidths = new int[]{100, 200, 100};
		getlayout();
	}
		
	/**
	 * Sets preferred widths of 150, 250 and 80 on the owner, table name and checkbox columns of
	 * the inherited table.
	 */
	public void formatcolumns() {
		table.getColumnModel().getColumn(0).setPreferredWidth(150);
		table.getColumnModel().getColumn(1).setPreferredWidth(250);
		table.getColumnModel().getColumn(2).setPreferredWidth(80);
	}

	public ArrayList performaction(Vector rowvalues, int modchecknum) {
		ArrayList sqlanddescription = new ArrayList();
		// A checked box gives COMPRESS and an unchecked one NOCOMPRESS. A non-Boolean cell value
		// gives no statement.
		if (rowvalues.elementAt(modchecknum).equals(true)) {
			sqlanddescription.add("ALTER TABLE  " + rowvalues.elementAt(0) + "." + rowvalues.elementAt(1) + " COMPRESS ");
		}
		else if (rowvalues.elementAt(modchecknum).equals(false)) {
			sqlanddescription.add("ALTER TABLE  " + rowvalues.elementAt(0) + "." + rowvalues.elementAt(1) + " NOCOMPRESS ");
		}
		
		return sqlanddescription;
	}
	
}
