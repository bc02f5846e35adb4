/*
 * Lists the objects that depend on referenced objects of the launched type, with each dependant's
 * status and a checkbox, and builds a compile statement per selected dependant. The constructor
 * first turns any incoming filter into a clause on alias c. It then picks c's dictionary view from
 * objectType and rebuilds query as the full join before getlayout. performaction reads the
 * dependant's owner, name and type from row columns 2 to 4.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class COMPILE_DEPENDANT_OBJECTS extends multipleobjectactionquery {
	
	/**
	 * The five fields below hold query fragments chosen from objectType in the constructor.
	 */
	private String ownerColumn;
	private String nameColumn;
	private String sourceTable;
	private String typeJoinClause;
	private String sourceNameColumn;
	
	public COMPILE_DEPENDANT_OBJECTS(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);
		// An incoming filter is applied to the source view alias c: "owner = 'SCOTT'" becomes "
		// AND c.owner = 'SCOTT'".
		if (!query.trim().isEmpty()) {
			query = " AND c." + query;
		}
		
		// These column aliases come from objectType: TABLE gives TABLE_OWNER and TABLE_NAME, which
		// also feed the ORDER BY.
		ownerColumn = objectType + "_OWNER";
		nameColumn = objectType + "_NAME";
		if (objectType.equals("TABLE")) {
			sourceTable = "all_tables c ";
			typeJoinClause = "";
			sourceNameColumn = " c.table_name ";
		} else if (objectType.equals("VIEW")) {
			sourceTable = "all_views c ";
			typeJoinClause = "";
			sourceNameColumn = " c.view_name ";
		} else {
			// all_objects holds many types under one name, so the join also requires the
			// referenced type to match c.object_type.
			sourceTable = "all_objects c ";
			typeJoinClause = "and a.referenced_type = c.object_type ";
			sourceNameColumn = " c.object_name ";
		}

		// Joins all_dependencies (a) to all_objects (b) to get the dependant's status, and to c to
		// check that the referenced object exists. The launched filter is appended before ORDER
		// BY.
		query = "select a.referenced_owner " + ownerColumn + ",a.referenced_name " + nameColumn + ", a.owner dependant_owner,a.name dependant_name,"
				+ "a.type dependant_type,b.status dependant_status,null compile "
				+ "from all_dependencies a,all_objects b," + sourceTable 
				+ "where a.type = b.object_type and a.owner = b.owner "
				+ "and a.name = b.object_name " + typeJoinClause
				+ "and a.referenced_owner = c.owner and a.referenced_name = " + sourceNameColumn 
				+ "and a.referenced_type = '" + objectKeyword + "' "
				+ query
				+ " ORDER BY " + ownerColumn
						+ "," + nameColumn + ",dependant_type,dependant_owner,dependant_name ";

		keyColumnCount = 6;
		columnDefinitions.add(new Vector());
		columnDefinitions.get(0).add("Compile");
		columnDefinitions.get(0).add("JCheckBox");
		// Seven widths for the seven selected columns: the referenced owner and name, the
		// dependant's owner, name, type and status, then compile.
		columnWidths = new int[]{100, 200, 150, 200, 100, 125, 100};
		getlayout();
	}
		
	public ArrayList performaction(Vector rowvalues, int modchecknum) {
		ArrayList sqlanddescription = new ArrayList();
		// Column 4 is the dependant type as stored in all_dependencies, so body types arrive with
		// a space and need COMPILE BODY.
		if (rowvalues.elementAt(4).equals("PACKAGE BODY")) {
			sqlanddescription.add("ALTER PACKAGE \"" + rowvalues.elementAt(2) + "\".\"" + rowvalues.elementAt(3) + "\" COMPILE BODY ");
		}
		else if (rowvalues.elementAt(4).equals("TYPE BODY")) {
			sqlanddescription.add("ALTER TYPE \"" + rowvalues.elementAt(2) + "\".\"" + rowvalues.elementAt(3) + "\" COMPILE BODY ");
		}
		else if (rowvalues.elementAt(4).equals("SYNONYM") && rowvalues.elementAt(2).equals("PUBLIC")) {
			sqlanddescription.add("ALTER PUBLIC SYNONYM \"" + rowvalues.elementAt(3) + "\" COMPILE ");
		}
		else {
			// For example, dependant type VIEW with owner SCOTT and name V1 gives ALTER VIEW
			// "SCOTT"."V1" COMPILE.
			sqlanddescription.add("ALTER " + rowvalues.elementAt(4) + " \"" + rowvalues.elementAt(2) + "\".\"" + rowvalues.elementAt(3) + "\" COMPILE ");
		}
		return sqlanddescription;
	}
	
}
