/*
 * Lists every user from all_users, with checkboxes showing whether the system privilege held in
 * target is granted to that user and whether it is granted with admin option. A toggled GRANTED
 * cell is turned into a GRANT or REVOKE of target for that user. target is embedded in the query,
 * so extractarguments must run before it is built.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class GRANT_REVOKE_USERSYSTEM_PRIVILEGE extends multipleobjectactionquery {

	public GRANT_REVOKE_USERSYSTEM_PRIVILEGE(ArrayList passedargument) {
		extractarguments(passedargument);
		// The outer join keeps users without the privilege; their granted is null, which decode
		// shows as 'false'. The cascade column is always null and serves only as a checkbox.
		query = new StringBuilder(
						" SELECT username, decode( granted, null, 'false', 'true' )  \"GRANTED\",")
				.append("decode( admin, 'YES', 'true', 'false' )  \"WITH ADMIN OPTION\",")
				.append("null \"CASCADE CONSTRAINTS\" from ").append(
						"(SELECT a.username username,b.privilege granted,")
				.append("b.admin_option admin FROM  all_users a,dba_sys_privs b ")
				.append("  where a.username = b.grantee (+)  ").append("and b.privilege (+) = '")
				.append(literal(target)).append("') ").append("order by username ")
				.toString();
		// The user name is the single key column at index 0.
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
		columnWidths = new int[] {
				200,
				150, 200, 200 };
		getlayout();
	}

	@Override
	public ArrayList performaction(Vector row, int selectedcolumn) {
		ArrayList returnString = new ArrayList();
		String ws = "";
		String ce = "";
		// Only a click on column 1 (GRANTED) builds a statement; the option columns return an
		// empty list.
		if (selectedcolumn - keyColumnCount == 1
				|| selectedcolumn - keyColumnCount == 2
				|| selectedcolumn - keyColumnCount == 3) {
		} else {
			if (row.elementAt(selectedcolumn).equals(true)) {
				if (row.elementAt(1 + keyColumnCount).equals(true))
					ws = " WITH ADMIN OPTION ";
				// The privilege goes in as plain text, while the user name from the row is quoted.
				returnString.add(new StringBuilder("GRANT  ").append(target)
                        .append(" TO ").append(identifier(row.elementAt(0))).append(ws)
                        .toString());
			} else if (row.elementAt(selectedcolumn).equals(false)) {
				// Index 3 is the cascade checkbox, read only when revoking.
				if (row.elementAt(2 + keyColumnCount).equals(true))
					ce = " CASCADE CONSTRAINTS ";
				returnString.add(new StringBuilder("REVOKE  ").append(target)
                        .append(" FROM ").append(identifier(row.elementAt(0))).append(ce)
                        .toString());
			}
		}
		return returnString;
	}

	private static String literal(Object value) {
		// Doubles single quotes for a SQL literal, e.g. O'X becomes O''X.
		return String.valueOf(value).replace("'", "''");
	}

	private static String identifier(Object value) {
		// Quotes the user name and doubles any embedded double quotes.
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}
}
