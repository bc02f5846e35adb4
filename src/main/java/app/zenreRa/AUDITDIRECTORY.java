/*
 * Builds the Oracle query and grid setup that lists directories with their AUDIT, GRANT and READ
 * audit options, then runs the inherited layout step last.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITDIRECTORY extends AUDITOBJECT {
    public AUDITDIRECTORY(ArrayList passedargument) {
        extractarguments(passedargument);
        comboOptions = new String[] {
                "", "BY SESSION", "BY ACCESS"};
        // Only the two key columns, owner and directory, get explicit widths here.
        columnWidths = new int[45];
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        query = new StringBuilder("SELECT a.owner \"owner\",a.directory_name \"directory\",")
                .append(buildAuditEntry("b.aud","AUDIT",100))
                .append(buildAuditEntry("b.gra","GRANT",100))
                .append(buildAuditEntryWithFlag("b.rea","READ",100, true))
                .append(commonstring("all_directories", "owner", "directory_name"))
                .toString();
        getlayout();
    }
}
