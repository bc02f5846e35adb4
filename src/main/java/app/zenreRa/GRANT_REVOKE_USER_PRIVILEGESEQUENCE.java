/*
 * One row per user with SELECT and ALTER as gr columns and four nl columns, keyed on username.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGESEQUENCE extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public GRANT_REVOKE_USER_PRIVILEGESEQUENCE(ArrayList arglist) {
		super();
		extractarguments(arglist);
		query = new StringBuilder(" SELECT username, ")
		.append(gr("SELECT", 100))
		.append(gr("ALTER", 100))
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
		// Positions 2 to 5 are the four nl columns and give an empty list; e.g. i = 3 gives 2, the
		// first of them.
		if ((y - keyColumnCount == 2) || (y - keyColumnCount == 3) || (y - keyColumnCount == 4) || (y - keyColumnCount == 5)) {	
			
			
		} else {
			statements = getsqlaction(arg, y, 2, 3, 4, 5);
			
		}
				 return statements;
	}
	

	
	
	

}
