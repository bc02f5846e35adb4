/*
 * Builds a per-user grid for one type with DEBUG, EXECUTE and UNDER pieces plus three option
 * pieces. performaction converts edits to statements.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGETYPE extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public GRANT_REVOKE_USER_PRIVILEGETYPE(ArrayList arglist) {
		super();
		extractarguments(arglist);
		query = new StringBuilder(" SELECT username, ")
		.append(gr("DEBUG", 100))
		.append(gr("EXECUTE", 100))
		.append(gr("UNDER", 100))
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
		// Three privilege pieces come first here, so the option pieces sit at offsets 3 to 5. For
		// example, y = 4 gives 3 and returns an empty list.
		if ((y - keyColumnCount == 3) || (y - keyColumnCount == 4) || (y - keyColumnCount == 5)) {	
			
			
		} else {
			statements = getsqlaction(arg, y, 0, 3, 4, 5);
			
		}
				 return statements;
	}
	

	
	
	

}
