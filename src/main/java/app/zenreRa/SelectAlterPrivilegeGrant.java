package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class SelectAlterPrivilegeGrant extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public SelectAlterPrivilegeGrant(ArrayList arglist) {
		super();
		extractarguments(arglist);
		queryText = new StringBuilder(" SELECT username, ")
		.append(gr("SELECT", 100))
		.append(gr("ALTER", 100))
		.append(nl("WITH HIERARCHY OPTION", 150))
		.append(nl("WITH GRANT OPTION", 150))
		.append(nl("CASCADE CONSTRAINTS", 150))
		.append(nl("FORCE", 100, true))
		.append(commonstring(ownerName, objectName)).toString();
		columnOffset = 1;
		getlayout();
	}
	
	@Override
	public final ArrayList performaction(Vector arg, int y) {
		ArrayList statements = new ArrayList();
		if ((y - columnOffset == 2) || (y - columnOffset == 3) || (y - columnOffset == 4) || (y - columnOffset == 5)) {	
			
			
		} else {
			statements = getsqlaction(arg, y, 2, 3, 4, 5);
			
		}
				 return statements;
	}
	

	
	
	

}
