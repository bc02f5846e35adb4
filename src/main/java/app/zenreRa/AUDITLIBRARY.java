/*
 * Builds the query and grid setup for libraries with their EXECUTE and GRANT audit options; unlike
 * the directory and function classes, it has no AUDIT column.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITLIBRARY extends AUDITOBJECT {
    public AUDITLIBRARY(ArrayList passedargument) {
        extractarguments(passedargument);
        comboOptions = new String[] {
                "", "BY SESSION", "BY ACCESS"};
        columnWidths = new int[45];
        // The owner and library columns form the key and get widths 100 and 200.
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        query = new StringBuilder("SELECT a.owner \"owner\",a.library_name \"library\",")
                .append(buildAuditEntry("b.exe","EXECUTE",100))
                .append(buildAuditEntryWithFlag("b.gra","GRANT",100, true))
                .append(commonstring("all_libraries", "owner", "library_name"))
                .toString();
        getlayout();
    }
}
