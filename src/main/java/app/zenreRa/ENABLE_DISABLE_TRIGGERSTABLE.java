/*
 * Lists triggers from all_triggers with an editable Enabled checkbox column, and turns an edited
 * row into an ALTER TRIGGER statement. The constructor merges the caller's filter into the query,
 * sets the key columns, checkbox column and widths, then builds the layout.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ENABLE_DISABLE_TRIGGERSTABLE extends multipleobjectactionquery {

	public ENABLE_DISABLE_TRIGGERSTABLE(ArrayList arguments) {

		extractarguments(arguments);

		// A non-blank filter gets " AND " in front so it extends the fixed WHERE clause; a blank
		// filter adds nothing.
		if (!query.trim().isEmpty()) {
			query = (new StringBuilder(" AND ").append(query)).toString();
		}
		// DECODE turns status into 'true' or 'false' text; any status other than ENABLED gives
		// 'false'.
		query = (new StringBuilder("select table_owner,table_name,owner ,trigger_name ,DECODE(status,'ENABLED','true','DISABLED','false','false') Enabled from all_triggers WHERE table_name IS NOT NULL"))
				.append(query).append(" ORDER BY table_owner,table_name,owner,trigger_name ")
				.toString();
		// The first four selected columns (table owner, table name, trigger owner, trigger name)
		// form the key.
		keyColumnCount = 4;

		columnDefinitions.add(new Vector());
		((Vector) columnDefinitions.get(0)).add("Enabled");
		((Vector) columnDefinitions.get(0)).add("JCheckBox");

		columnWidths = new int[] { 100, 200, 100, 200, 150 };

		getlayout();

	}

	@Override
	public ArrayList performaction(Vector paActionVector, int row) {

		ArrayList sqlarray = new ArrayList();

		// Element 4 is the Enabled value, and elements 2 and 3 are the trigger owner and name. A
		// value equal to neither Boolean true nor false adds nothing, and the list comes back
		// empty.
		if (paActionVector.elementAt(4).equals(true))
			sqlarray.add(new StringBuilder("ALTER TRIGGER ")
					.append(paActionVector.elementAt(2)).append(".")
					.append(paActionVector.elementAt(3)).append(" ENABLE")
					.toString());
		else if (paActionVector.elementAt(4).equals(false))
			sqlarray.add(new StringBuilder("ALTER TRIGGER ")
					.append(paActionVector.elementAt(2)).append(".")
					.append(paActionVector.elementAt(3)).append(" DISABLE")
					.toString());
		return sqlarray;

	}

}
