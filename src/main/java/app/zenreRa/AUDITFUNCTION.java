/*
 * Lists stored functions with their AUDIT, EXECUTE and GRANT audit options, reading names from
 * all_source rather than through commonstring.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITFUNCTION extends AUDITOBJECT {
    public AUDITFUNCTION(ArrayList passedargument) {
        extractarguments(passedargument);
        comboOptions = new String[] {
                "", "BY SESSION", "BY ACCESS"};
        columnWidths = new int[45];
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        // DISTINCT is needed because all_source holds one row per source line, so a ten-line
        // function would otherwise appear ten times.
        query = new StringBuilder("SELECT distinct a.owner \"owner\",a.name \"function\",")
	                .append(buildAuditEntry("b.aud","AUDIT",100))
	                .append(buildAuditEntry("b.exe","EXECUTE",100))
	                .append(buildAuditEntryWithFlag("b.gra","GRANT",100, true))
	                .append(" FROM all_source a,dba_obj_audit_opts b where a.owner = b.owner (+) ")
	                .append("and a.name = b.object_name (+) "+        " and a.type = 'FUNCTION' ")
                .append("order by a.owner,a.name")
                .toString();
        getlayout();
    }
}
