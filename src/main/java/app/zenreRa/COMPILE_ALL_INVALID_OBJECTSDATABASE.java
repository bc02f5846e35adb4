/*
 * Lists every invalid object visible in all_objects, with a checkbox column, and builds a compile
 * statement for each row sent to performaction. The constructor sets the query, key count,
 * checkbox definition and widths before getlayout. Row columns follow the select list: type,
 * owner, name, status, compile.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class COMPILE_ALL_INVALID_OBJECTSDATABASE extends multipleobjectactionquery {
	
	public COMPILE_ALL_INVALID_OBJECTSDATABASE(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);
		// The null compile column only reserves a fifth column that the JCheckBox definition below
		// turns into the Compile checkbox.
		query = "select object_type,owner,object_name,status,null compile from all_objects "
						+ " where status = 'INVALID'"
						+ " ORDER BY object_type,owner,object_name ";
		keyColumnCount = 4;
		columnDefinitions.add(new Vector());
		columnDefinitions.get(0).add("Compile");
		columnDefinitions.get(0).add("JCheckBox");
		// The five widths match the five selected columns in order.
		columnWidths = new int[]{150, 100, 200, 100, 100};
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues, int modchecknum) {
		ArrayList sqlanddescription = new ArrayList();
		// Here column 0 holds the dictionary object_type, which uses a space ("PACKAGE BODY") and
		// needs COMPILE BODY on the parent ALTER.
		if (rowvalues.elementAt(0).equals("PACKAGE BODY")) {
			sqlanddescription.add("ALTER PACKAGE \"" + rowvalues.elementAt(1) + "\".\"" + rowvalues.elementAt(2) + "\" COMPILE BODY ");
		}
		else if (rowvalues.elementAt(0).equals("TYPE BODY")) {
			sqlanddescription.add("ALTER TYPE \"" + rowvalues.elementAt(1) + "\".\"" + rowvalues.elementAt(2) + "\" COMPILE BODY ");
		}
		else if (rowvalues.elementAt(0).equals("SYNONYM") && rowvalues.elementAt(1).equals("PUBLIC")) {
			sqlanddescription.add("ALTER PUBLIC SYNONYM \"" + rowvalues.elementAt(2) + "\" COMPILE ");
		}
		else {
			// Other types use the dictionary type name directly as the ALTER keyword: VIEW, SCOTT,
			// V1 gives ALTER VIEW "SCOTT"."V1" COMPILE.
			sqlanddescription.add("ALTER " + rowvalues.elementAt(0) + " \"" + rowvalues.elementAt(1) + "\".\"" + rowvalues.elementAt(2) + "\" COMPILE ");
		}
		return sqlanddescription;
	}

	/**
	 * Reports, in an information dialog, that the query found no invalid objects.
	 */
	public void nodatamessage() {
		JOptionPane.showMessageDialog(new JFrame(), "No invalid objects found for connected user", "Database info", JOptionPane.INFORMATION_MESSAGE);

	}
	
}
