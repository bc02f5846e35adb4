/*
 * Turns one row vector into an ALTER DATABASE DATAFILE ... END BACKUP statement, with element 0
 * placed in quotes as the file name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class END_BACKUPDATAFILE extends multipleobjectaction {

	public END_BACKUPDATAFILE(ArrayList arguments) {

		extractarguments(arguments);
		getlayout();

	}

	@Override
	public ArrayList performaction(Vector paActionVector) {

		ArrayList sqlarray = new ArrayList();

		sqlarray.add("ALTER DATABASE DATAFILE '" + paActionVector.elementAt(0)
				+ "' END BACKUP");
		return sqlarray;

	}

}
