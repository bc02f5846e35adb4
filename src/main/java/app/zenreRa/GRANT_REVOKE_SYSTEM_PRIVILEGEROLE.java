/*
 * Lists the privileges in session_privs, with checkboxes showing whether each is granted to the
 * role held in target and whether it is granted with admin option. A toggled GRANTED cell becomes
 * a GRANT or REVOKE of that privilege to or from target. extractarguments runs first because the
 * query embeds target.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class GRANT_REVOKE_SYSTEM_PRIVILEGEROLE extends
		multipleobjectactionquery {

	public GRANT_REVOKE_SYSTEM_PRIVILEGEROLE(ArrayList passedargument) {
		extractarguments(passedargument);
		// Only privileges visible in session_privs are listed. The outer join leaves granted null
		// for those the grantee lacks, and decode maps that null to 'false'.
		query = new StringBuilder(" SELECT privilege, decode( granted, null, 'false', 'true' )  \"GRANTED\",")
				.append("decode( admin, 'YES', 'true', 'false' )  \"WITH ADMIN OPTION\",")
				.append("null \"CASCADE CONSTRAINTS\" from ").append("(SELECT a.privilege privilege,b.privilege granted,")
				.append("b.admin_option admin FROM  session_privs a,dba_sys_privs b ")
				.append("  where a.privilege = b.privilege (+)  ").append("and b.grantee (+) = '")
				.append(literal(target)).append("') ").append("order by privilege ").toString();
		// The privilege name is the single key column at index 0.
		keyColumnCount = 1;
		columnDefinitions.add(new Vector());
		((Vector) columnDefinitions.get(0)).add("GRANTED");
		((Vector) columnDefinitions.get(0)).add("JCheckBox");
		columnDefinitions.add(new Vector());
		((Vector) columnDefinitions.get(1)).add("WITH ADMIN OPTION");
		((Vector) columnDefinitions.get(1)).add("JCheckBox");
		columnDefinitions.add(new Vector());
		((Vector) columnDefinitions.get(2)).add("CASCADE CONSTRAINTS");
		((Vector) columnDefinitions.get(2)).add("JCheckBox");
		// The key column here is given width 20, narrower than the 200 used by the sibling
		// classes.
		columnWidths = new int[] { 20, 150, 200, 200 };
		getlayout();
	}

	@Override
	public ArrayList performaction(Vector row, int selectedcolumn) {
		ArrayList returnString = new ArrayList();
		String ws = "";
		String ce = "";
		// Offsets 1 and 2 are the admin and cascade checkboxes; clicking them builds nothing. Only
		// the GRANTED cell (offset 0) issues a statement.
		if (selectedcolumn - keyColumnCount == 1
				|| selectedcolumn - keyColumnCount == 2) {
		} else {
			if (row.elementAt(selectedcolumn).equals(true)) {
				if (row.elementAt(1 + keyColumnCount).equals(true))
					ws = " WITH ADMIN OPTION ";
				// The privilege goes in unquoted and the grantee is quoted, e.g. GRANT  CREATE
				// SESSION TO "R1".
				returnString.add(new StringBuilder("GRANT  ")
                        .append(row.elementAt(0)).append(" TO ").append(identifier(target))
                        .append(ws).toString());
			} else if (row.elementAt(selectedcolumn).equals(false)) {
				// Index 3 is the cascade checkbox, read only when revoking.
				if (row.elementAt(2 + keyColumnCount).equals(true))
					ce = " CASCADE CONSTRAINTS ";
				returnString.add(new StringBuilder("REVOKE  ")
                        .append(row.elementAt(0)).append(" FROM ").append(identifier(target))
                        .append(ce).toString());
			}
		}
		return returnString;
	}

	private static String literal(Object value) {
		// Doubles single quotes for a SQL literal, e.g. O'X becomes O''X.
		return String.valueOf(value).replace("'", "''");
	}

	private static String identifier(Object value) {
		// Quotes the grantee name and doubles any embedded double quotes.
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}
}
