package app.zenreRa;

import java.util.ArrayList;

final class AuditMaterializedView extends AUDITOBJECT {
    private AuditMaterializedView(ArrayList passedargument) {
        extractarguments(passedargument);
        auditModes = new String[] {
                "", "BY SESSION", "BY ACCESS"};
        columnWidths = new int[45];
        columnOffset = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        sqlQuery = new StringBuilder("SELECT a.owner \"owner\",a.mview_name \"mview\",")
	        .append(au("b.alt","ALTER",100))
	        .append(au("b.aud","AUDIT",100))
	        .append(au("b.com","COMMENT",100))
	        .append(au("b.del","DELETE",100))
	        .append(au("b.ind","INDEX",100))
	        .append(au("b.ins","INSERT",100))
	        .append(au("b.loc","LOCK",100))
	        .append(au("b.sel","SELECT",100))
	        .append(au("b.upd","UPDATE",100, true))
                .append(commonstring("all_mviews", "owner", "mview_name"))
                .toString();
        getlayout();
    }
}
