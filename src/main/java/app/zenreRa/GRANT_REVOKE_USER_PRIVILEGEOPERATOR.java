/*
 * One row per user with EXECUTE as the only gr column and two nl columns, keyed on username.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGEOPERATOR extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public GRANT_REVOKE_USER_PRIVILEGEOPERATOR(ArrayList arglist) {
		super();
		extractarguments(arglist);
		query = new StringBuilder(" SELECT username, ")
		.append(gr("EXECUTE", 100))
		.append(nl("WITH GRANT OPTION", 150))
		.append(nl("FORCE", 100, true))
		.append(commonstring(ownerName, target)).toString();
		keyColumnCount = 1;
		getlayout();
	}
	
	@Override
	public final ArrayList performaction(Vector arg, int y) {
		ArrayList statements = new ArrayList();
		// Positions 1 and 2, the nl columns, give an empty list; i = 1 is EXECUTE.
		if ((y - keyColumnCount == 1) || (y - keyColumnCount == 2)) {		
		} else {
		statements = getsqlaction(arg, y, 0, 1, 0, 2);		
		}
		return statements;
	}
	

	
	
	

}
