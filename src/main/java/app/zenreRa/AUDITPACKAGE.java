/*
 * Sets up an AUDITOBJECT grid of audit options for packages, with key columns owner and name and
 * columns for AUDIT, EXECUTE and GRANT. The names come from all_source rows of type PACKAGE.
 */
package app.zenreRa;

import java.util.ArrayList;

// This class dynamically builds audit options table.

final class AUDITPACKAGE extends AUDITOBJECT
{
	public AUDITPACKAGE(ArrayList al)		
	{ 		
		extractarguments(al);	
	    
		String q1[] = {"","BY SESSION","BY ACCESS"};
		comboOptions=q1;
	
		int at[] = new int[45];
		keyColumnCount = 2;
		
	    at[0] = 100;    
	    at[1] = 200;    
	    
		columnWidths=at;	

	    
	    // DISTINCT is needed because all_source holds one row per source line. The (+) outer joins
	    // keep packages that have no row in dba_obj_audit_opts.
	    query= new StringBuilder().append("SELECT distinct a.owner \"owner\",a.name \"package\",").
	    append(buildAuditEntry("b.aud", "AUDIT",100)).
	    append(buildAuditEntry("b.exe", "EXECUTE",100)).
	    append(buildAuditEntryWithFlag("b.gra", "GRANT",100,true)).
	    append(" FROM all_source a,dba_obj_audit_opts b where a.owner = b.owner (+) ").
	    append("and a.name = b.object_name (+)  and a.type = 'PACKAGE' ").
	    append("order by a.owner,a.name").toString();		
	    
		getlayout();
	}


}
