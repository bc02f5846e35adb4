/*
 * Sets up an AUDITOBJECT grid of audit options for procedures. It has owner and name as key
 * columns (100 and 200 wide) and AUDIT, EXECUTE and GRANT columns.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITPROCEDURE extends AUDITOBJECT
{

    public AUDITPROCEDURE( final ArrayList argv )
    {
        extractarguments( argv );
        comboOptions = new String[]
        { "", "BY SESSION", "BY ACCESS" };
        columnWidths = new int[45];
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        // DISTINCT collapses the per-line rows of all_source to one row per procedure. The outer
        // joins keep procedures that have no audit options row.
        query = "SELECT distinct a.owner \"owner\",a.name \"procedure\","
            + buildAuditEntry( "b.aud" , "AUDIT" , 100 )
            + buildAuditEntry( "b.exe" , "EXECUTE" , 100 )
            + buildAuditEntryWithFlag( "b.gra" , "GRANT" , 100 , true )
            + " FROM all_source a,dba_obj_audit_opts b "
            + "where a.owner = b.owner (+) and a.name = b.object_name (+) "
            + " and a.type = 'PROCEDURE' order by a.owner,a.name";

        getlayout();

    }
}
