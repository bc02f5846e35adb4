/*
 * Sets up an AUDITOBJECT grid of audit options for tables from all_tables. Owner (100 wide) and
 * table name (200 wide) are the key columns. Eleven option columns follow, from ALTER to UPDATE.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITTABLE extends AUDITOBJECT
{

    public AUDITTABLE( final ArrayList argv )
    {
        extractarguments( argv );
        comboOptions = new String[]
        { "", "BY SESSION", "BY ACCESS" };
        columnWidths = new int[45];
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;

        // Only the last entry, UPDATE, is built with buildAuditEntryWithFlag and true. Every other
        // option uses buildAuditEntry with width 100.
        query = "SELECT a.owner \"owner\",a.table_name \"table\","
            + buildAuditEntry( "b.alt" , "ALTER" , 100 )
            + buildAuditEntry( "b.aud" , "AUDIT" , 100 )
            + buildAuditEntry( "b.com" , "COMMENT" , 100 )
            + buildAuditEntry( "b.del" , "DELETE" , 100 )
            + buildAuditEntry( "b.gra" , "GRANT" , 100 )
            + buildAuditEntry( "b.ind" , "INDEX" , 100 )
            + buildAuditEntry( "b.ins" , "INSERT" , 100 )
            + buildAuditEntry( "b.loc" , "LOCK" , 100 )
            + buildAuditEntry( "b.ren" , "RENAME" , 100 )
            + buildAuditEntry( "b.sel" , "SELECT" , 100 )
            + buildAuditEntryWithFlag( "b.upd" , "UPDATE" , 100 , true )
            + commonstring( "all_tables" , "owner" , "table_name" );

        getlayout();

    }
}
