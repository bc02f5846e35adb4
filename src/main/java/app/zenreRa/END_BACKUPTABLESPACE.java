/*
 * Turns one row vector into an ALTER TABLESPACE ... END BACKUP statement, with element 0 inserted
 * unquoted as the tablespace name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class END_BACKUPTABLESPACE extends multipleobjectaction {

	public END_BACKUPTABLESPACE(ArrayList arguments) {

		extractarguments(arguments);
		getlayout();

	}

	@Override
	public ArrayList performaction(Vector paActionVector) {

		ArrayList sqlarray = new ArrayList();

		sqlarray.add("ALTER TABLESPACE " + paActionVector.elementAt(0)
				+ " END BACKUP");
		return sqlarray;

	}

}
