/*
 * One row per user with EXECUTE and DEBUG as gr columns and three nl columns, keyed on username.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGEPROCEDURE extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public GRANT_REVOKE_USER_PRIVILEGEPROCEDURE(ArrayList arglist) {
		super();
		extractarguments(arglist);
		query = new StringBuilder(" SELECT username, ")
		.append(gr("EXECUTE", 100))
		.append(gr("DEBUG", 100))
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
		// Positions 2 to 4 are the nl columns and produce nothing; i = 1 and i = 2 reach
		// getsqlaction.
		if ((y - keyColumnCount == 2) || (y - keyColumnCount == 3) || (y - keyColumnCount == 4)) {	
			
			
		} else {
			statements = getsqlaction(arg, y, 0, 2, 3, 4);
			
		}
				 return statements;
	}
	

	
	
	

}
