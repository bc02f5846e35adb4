package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class ExecutePrivilegeGrant extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public ExecutePrivilegeGrant(ArrayList arglist) {
		super();
		extractarguments(arglist);
		queryText = new StringBuilder(" SELECT username, ")
		.append(gr("EXECUTE", 100))
		.append(nl("WITH GRANT OPTION", 150))
		.append(nl("FORCE", 100, true))
		.append(commonstring(ownerName, objectName)).toString();
		columnOffset = 1;
		getlayout();
	}
	
	@Override
	public final ArrayList performaction(Vector arg, int y) {
		ArrayList statements = new ArrayList();
		if ((y - columnOffset == 1) || (y - columnOffset == 2)) {		
		} else {
		statements = getsqlaction(arg, y, 0, 1, 0, 2);		
		}
		return statements;
	}
	

	
	
	

}
