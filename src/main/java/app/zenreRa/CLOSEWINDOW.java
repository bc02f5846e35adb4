/*
 * Builds, for each selected row, a PL/SQL block that closes a scheduler window; the constructor
 * passes its launch arguments to extractarguments and then calls getlayout.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class CLOSEWINDOW extends multipleobjectaction {
	
	public CLOSEWINDOW(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);	
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues) {
		ArrayList sqlanddescription = new ArrayList();
		// Column 1 of the row is the window name passed to close_window.
		sqlanddescription.add("BEGIN dbms_scheduler.close_window('" + rowvalues.elementAt(1) + "'); END;");
		return sqlanddescription;
	}

}
