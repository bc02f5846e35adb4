package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class ExecuteDebugPrivilegeGrant extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public ExecuteDebugPrivilegeGrant(ArrayList arglist) {
		super();
		extractarguments(arglist);
		queryText = new StringBuilder(" SELECT username, ")
		.append(gr("EXECUTE", 100))
		.append(gr("DEBUG", 100))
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
		if ((y - columnOffset == 2) || (y - columnOffset == 3) || (y - columnOffset == 4)) {	
			
			
		} else {
			statements = getsqlaction(arg, y, 0, 2, 3, 4);
			
		}
				 return statements;
	}
	

	
	
	

}
