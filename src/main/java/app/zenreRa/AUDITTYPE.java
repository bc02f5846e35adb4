/*
 * Sets up an AUDITOBJECT grid of audit options for object types from all_types, with owner and
 * type name as the key columns. It adds ALTER, AUDIT and GRANT option columns.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITTYPE extends AUDITOBJECT
{

    public AUDITTYPE( final ArrayList argv )
    {
        extractarguments( argv );
        comboOptions = new String[]
        { "", "BY SESSION", "BY ACCESS" };
        columnWidths = new int[45];
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        query = "SELECT a.owner \"owner\",a.type_name \"library\","
            + buildAuditEntry( "b.alt" , "ALTER" , 100 )
            + buildAuditEntry( "b.aud" , "AUDIT" , 100 )
            + buildAuditEntryWithFlag( "b.gra" , "GRANT" , 100 , true )
            + commonstring( "all_types" , "owner" , "type_name" );

        getlayout();

    }
}
