/*
 * Builds one compile statement per selected row. The inherited objectType decides which form to
 * use. For most types, column 0 is the owner and column 1 the object name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class COMPILE extends multipleobjectaction {
	
	public COMPILE(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues) {
		ArrayList sqlanddescription = new ArrayList();
		
		// Body types are compiled through their parent's ALTER statement with COMPILE BODY, since
		// there is no ALTER PACKAGE BODY form.
		if (objectType.equals("PACKAGE_BODY")) {
			sqlanddescription.add("ALTER PACKAGE \"" + rowvalues.elementAt(0) + "\".\"" + rowvalues.elementAt(1) + "\" COMPILE BODY ");
		}
		else if (objectType.equals("TYPE_BODY")) {
			sqlanddescription.add("ALTER TYPE \"" + rowvalues.elementAt(0) + "\".\"" + rowvalues.elementAt(1) + "\" COMPILE BODY ");
		}
		else if (objectType.equals("SYNONYM") && rowvalues.elementAt(0).equals("PUBLIC")) {
			sqlanddescription.add("ALTER PUBLIC SYNONYM \"" + rowvalues.elementAt(1) + "\" COMPILE ");
		}
		else if (objectType.equals("USER")) {
			// For a user, column 0 is the schema. FALSE as compile_all makes DBMS_UTILITY
			// recompile only the invalid objects in it.
			sqlanddescription.add("begin DBMS_UTILITY.COMPILE_SCHEMA('" + rowvalues.elementAt(0) + "',FALSE); end;");
		}
		else {
			// The keyword comes from objectKeyword, not objectType: keyword PROCEDURE with SCOTT
			// and P1 gives ALTER PROCEDURE "SCOTT"."P1" COMPILE.
			sqlanddescription.add("ALTER " + objectKeyword + " \"" + rowvalues.elementAt(0) + "\".\"" + rowvalues.elementAt(1) + "\" COMPILE ");
		}
		return sqlanddescription;
	}

}
