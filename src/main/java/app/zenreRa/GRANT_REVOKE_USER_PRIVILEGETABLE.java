/*
 * One row per user with eleven table privileges as gr columns and four nl columns; getlayout runs
 * after query and keyColumnCount are set.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGETABLE extends GRANT_REVOKE_USER_PRIVILEGE {
   private int x;
	
	public GRANT_REVOKE_USER_PRIVILEGETABLE(ArrayList arglist) {
		super();
		extractarguments(arglist);
		columnWidths = new int[16];
		columnWidths[0] = 200;
		query = new StringBuilder(" SELECT username, ")
		.append(gr("SELECT", 100))
		.append(gr("INSERT", 100))
		.append(gr("UPDATE", 100))
		.append(gr("DELETE", 100))
		.append(gr("ALTER", 100))
		.append(gr("DEBUG", 100))
		.append(gr("FLASHBACK", 100))
		.append(gr("INDEX", 100))
		.append(gr("ON COMMIT REFRESH", 140))
		.append(gr("QUERY REWRITE", 125))
		.append(gr("REFERENCES", 100))
		.append(nl("WITH HIERARCHY OPTION", 150))
		.append(nl("WITH GRANT OPTION", 150))
		.append(nl("CASCADE CONSTRAINTS", 150))
		.append(nl("FORCE", 100, true))
		.append(commonstring(ownerName, target)).toString();
		
		keyColumnCount = 1;
		getlayout();
	}
	
	@Override
	public final ArrayList performaction(Vector arg, int y) {
		ArrayList statements = new ArrayList();
		// The gr columns take positions 0 to 10, so 11 to 14 are the nl columns and produce
		// nothing, e.g. i = 12 gives 11. Adding a gr entry shifts all four numbers.
		if ((y - keyColumnCount == 11) || (y - keyColumnCount == 12) || (y - keyColumnCount == 13) || (y - keyColumnCount == 14)) {	
		} else {
			statements = getsqlaction(arg, y, 11, 12, 13, 14);
		}
		return statements;
	}

}
