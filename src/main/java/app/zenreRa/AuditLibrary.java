package app.zenreRa;

import java.util.ArrayList;

final class AuditLibrary extends AUDITOBJECT {
    private AuditLibrary(ArrayList passedargument) {
        extractarguments(passedargument);
        auditModes = new String[] {
                "", "BY SESSION", "BY ACCESS"};
        columnWidths = new int[45];
        columnOffset = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        sqlQuery = new StringBuilder("SELECT a.owner \"owner\",a.library_name \"library\",")
                .append(au("b.exe","EXECUTE",100))
                .append(au("b.gra","GRANT",100, true))
                .append(commonstring("all_libraries", "owner", "library_name"))
                .toString();
        getlayout();
    }
}
