package app.zenreRa;

import java.util.ArrayList;

final class AuditDirectory extends AUDITOBJECT {
    private AuditDirectory(ArrayList passedargument) {
        extractarguments(passedargument);
        auditModes = new String[] {
                "", "BY SESSION", "BY ACCESS"};
        columnWidths = new int[45];
        columnOffset = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        sqlQuery = new StringBuilder("SELECT a.owner \"owner\",a.directory_name \"directory\",")
                .append(au("b.aud","AUDIT",100))
                .append(au("b.gra","GRANT",100))
                .append(au("b.rea","READ",100, true))
                .append(commonstring("all_directories", "owner", "directory_name"))
                .toString();
        getlayout();
    }
}
