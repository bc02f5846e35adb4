package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class ObjectDmlPrivilegeGrant extends GRANT_REVOKE_USER_PRIVILEGE {
	
	
	public ObjectDmlPrivilegeGrant(ArrayList arglist) {
		super();
		extractarguments(arglist);
		queryText = new StringBuilder(" SELECT username, ")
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
		.append(commonstring(ownerName, objectName)).toString();
		columnOffset = 1;
		getlayout();
	}
	
	@Override
	public final ArrayList performaction(Vector arg, int y) {
		ArrayList statements = new ArrayList();
		if ((y - columnOffset == 8) || (y - columnOffset == 9) || (y - columnOffset == 10) || (y - columnOffset == 11)) {	
			
			
		} else {
			statements = getsqlaction(arg, y, 8, 9, 10,11);
			
		}
				 return statements;
	}
	

	
	
	

}
