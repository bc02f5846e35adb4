/*
 * Sets up an AUDITOBJECT grid of audit options for materialized views and then calls getlayout. It
 * uses the three combo choices, two key columns (owner 100 wide, name 200 wide) and a query over
 * all_mviews. That query has one 100-wide column for each of nine options, from ALTER to UPDATE.
 * The last option goes through buildAuditEntryWithFlag with true, unlike the others.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITMATERIALIZED_VIEW extends AUDITOBJECT {
    public AUDITMATERIALIZED_VIEW(ArrayList passedargument) {
        extractarguments(passedargument);
        comboOptions = new String[] {
                "", "BY SESSION", "BY ACCESS"};
        // There are 45 width slots, but only the two key columns are set here.
        columnWidths = new int[45];
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        query = new StringBuilder("SELECT a.owner \"owner\",a.mview_name \"mview\",")
	        .append(buildAuditEntry("b.alt","ALTER",100))
	        .append(buildAuditEntry("b.aud","AUDIT",100))
	        .append(buildAuditEntry("b.com","COMMENT",100))
	        .append(buildAuditEntry("b.del","DELETE",100))
	        .append(buildAuditEntry("b.ind","INDEX",100))
	        .append(buildAuditEntry("b.ins","INSERT",100))
	        .append(buildAuditEntry("b.loc","LOCK",100))
	        .append(buildAuditEntry("b.sel","SELECT",100))
	        .append(buildAuditEntryWithFlag("b.upd","UPDATE",100, true))
                .append(commonstring("all_mviews", "owner", "mview_name"))
                .toString();
        getlayout();
    }
}
