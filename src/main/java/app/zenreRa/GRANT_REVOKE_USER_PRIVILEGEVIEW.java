/*
 * One row per user with eight view privileges (SELECT through REFERENCES) as gr columns and four
 * nl columns, keyed on username.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGEVIEW extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public GRANT_REVOKE_USER_PRIVILEGEVIEW(ArrayList arglist) {
		super();
		extractarguments(arglist);
		query = new StringBuilder(" SELECT username, ")
		.append(gr("SELECT", 100))
		.append(gr("INSERT", 100))
		.append(gr("UPDATE", 100))
		.append(gr("DELETE", 100))
		.append(gr("DEBUG", 100))
		.append(gr("UNDER", 100))
		.append(gr("FLASHBACK", 100))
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
		// Positions 8 to 11 are the nl columns and return an empty list; e.g. i = 9 gives 8, while
		// i = 1 for SELECT reaches getsqlaction.
		if ((y - keyColumnCount == 8) || (y - keyColumnCount == 9) || (y - keyColumnCount == 10) || (y - keyColumnCount == 11)) {	
			
			
		} else {
			statements = getsqlaction(arg, y, 8, 9, 10,11);
			
		}
				 return statements;
	}
	

	
	
	

}
