/*
 * Builds, column by column, a query that shows for every role which privileges it holds on one
 * object, and turns a toggled cell into a GRANT or REVOKE statement. The caller appends the
 * strings returned by gr and nl and then the commonstring tail. columnWidths must already be
 * allocated, because each builder writes into it. privNo is shared by the builders and sets the
 * order of columnDefinitions, which getsqlaction later reads to find the privilege name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class GRANT_REVOKE_ROLE_PRIVILEGE extends multipleobjectactionquery {
	/**
	 * This counts the columns added so far. It is both the index of the next columnDefinitions
	 * entry and, after the increment, the width slot for that column.
	 */
	private int privNo = 0;

	public GRANT_REVOKE_ROLE_PRIVILEGE() {
	}

	/**
	 * Emits max(decode(priv,'X','true','false')) "X". Because 'true' sorts after 'false', max over
	 * a role's group gives 'true' if any of its rows has privilege X.
	 */
	public String gr(String priv, int len) {
		String temp = new StringBuilder("max(decode( priv, '").append(priv)
                .append("', 'true', 'false' ) ) \"").append(priv).append("\",")
                .toString();
		columnDefinitions.add(new Vector());
		((Vector) columnDefinitions.get(privNo)).add(priv);
		((Vector) columnDefinitions.get(privNo)).add("JCheckBox");
		privNo++;
		// The width is stored at privNo after the increment, so column definition 0 uses width
		// slot 1, leaving slot 0 for the key column.
		columnWidths[privNo] = len;
		return temp;
	}

	/**
	 * Emits a null column with a trailing comma, used for option checkboxes that have no database
	 * value.
	 */
	public String nl(String priv, int len) {
		String temp = new StringBuilder("null \"").append(priv).append("\",")
                .toString();
		columnDefinitions.add(new Vector());
		((Vector) columnDefinitions.get(privNo)).add(priv);
		((Vector) columnDefinitions.get(privNo)).add("JCheckBox");
		privNo++;
		columnWidths[privNo] = len;
		return temp;
	}

	/**
	 * Same as nl above but with no trailing comma, so it must be the last column before the from
	 * clause. The boolean only selects this overload.
	 */
	public String nl(String priv, int len, boolean roleTable) {
		String temp = new StringBuilder("null \"").append(priv).append("\" ")
                .toString();
		columnDefinitions.add(new Vector());
		((Vector) columnDefinitions.get(privNo)).add(priv);
		((Vector) columnDefinitions.get(privNo)).add("JCheckBox");
		privNo++;
		columnWidths[privNo] = len;
		return temp;
	}

	/**
	 * Each role is outer-joined to its dba_tab_privs rows for the given owner and table, so roles
	 * without privileges still appear with a null priv. Grouping by role is what lets the
	 * max(decode) columns collapse into one row per role.
	 */
	public String commonstring(String objectOwner, String objectName) {
		return new StringBuilder("from (SELECT a.role role,b.privilege priv ")
                .append("FROM dba_roles a,dba_tab_privs b ").append(
					"where a.role = b.grantee (+) and " + "b.owner (+) = '")
				.append(literal(objectOwner)).append("' and " + "b.table_name (+) = '")
				.append(literal(objectName)).append("') ")
				.append("group by role ").append("order by role ")
                .toString();
	}

	/**
	 * grant is the row index of the privilege cell. ho, ce and force are offsets from
	 * keyColumnCount for the option cells, and 0 means that option is absent.
	 */
	public ArrayList getsqlaction(Vector row, int grant, int ho, int ce,
                                  int force) {
		String hi = "", ce1 = "", force1 = "", in = " ON ";
        ArrayList returnString = new ArrayList();
		if (objectType.equals("DIRECTORY")) {
			in = " ON DIRECTORY ";
		}
		if (row.elementAt(grant).equals(true)) {
			if (ho != 0) {
				if (row.elementAt(ho + keyColumnCount).equals(true)) {
					hi = " WITH HIERARCHY OPTION ";
				}
			}
			// The privilege name is read from the column definition, e.g. with keyColumnCount 1
			// and grant 2, entry 1 gives GRANT  <name> ON "OWNER"."TABLE" TO "ROLE".
			returnString.add(new StringBuilder("GRANT  ").append(((Vector) columnDefinitions.get(grant - keyColumnCount)).get(0))
                    .append(in).append(identifier(ownerName)).append(".").append(identifier(target))
                    .append(" TO ").append(identifier(row.elementAt(0))).append(hi)
                    .toString());
		} else if (row.elementAt(grant).equals(false)) {
			if (ce != 0) {
				if (row.elementAt(ce + keyColumnCount).equals(true)) {
					ce1 = " CASCADE CONSTRAINTS ";
				}
			}
			if (force != 0) {
				if (row.elementAt(force + keyColumnCount).equals(true)) {
					force1 = " FORCE ";
				}
			}
			// When both the cascade and force cells are ticked, a warning dialog is shown and the
			// empty list is returned, so no REVOKE is built.
			if (row.elementAt(ce + keyColumnCount).equals(true) &&
				row.elementAt(force + keyColumnCount).equals(true)) {
				JFrame jf1 = new JFrame();
				JOptionPane.
                        showMessageDialog(jf1,
                                "CASCADE CONSTRAINTS and FORCE cannot be used together in a single statement",
                                "Value error", JOptionPane.WARNING_MESSAGE);
				return returnString;
			}
			returnString.add(new StringBuilder("REVOKE  ").append(((Vector) columnDefinitions.get(grant - keyColumnCount)).get(0))
                    .append(in).append(identifier(ownerName)).append(".")
                    .append(identifier(target)).append(" FROM ").append(identifier(row.elementAt(0)))
                    .append(ce1).append(force1).toString());
		}
		return returnString;
	}

	private static String literal(Object value) {
		// Doubles single quotes for a SQL literal, e.g. O'X becomes O''X.
		return String.valueOf(value).replace("'", "''");
	}

	private static String identifier(Object value) {
		// Quotes the name and doubles any embedded double quotes.
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}
}
