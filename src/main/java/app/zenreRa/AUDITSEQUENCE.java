/*
 * Sets up an AUDITOBJECT grid of audit options for sequences, with columns for ALTER, AUDIT, GRANT
 * and SELECT.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITSEQUENCE extends AUDITOBJECT
{

    public AUDITSEQUENCE( final ArrayList argv )
    {
        extractarguments( argv );

        comboOptions = new String[]
        { "", "BY SESSION", "BY ACCESS" };
        columnWidths = new int[45];
        keyColumnCount = 2;
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        // all_sequences names its columns sequence_owner and sequence_name, so those names go both
        // into the select list and into commonstring.
        query = "SELECT a.sequence_owner \"owner\",a.sequence_name \"sequence\","
            + buildAuditEntry( "b.alt" , "ALTER" , 100 )
            + buildAuditEntry( "b.aud" , "AUDIT" , 100 )
            + buildAuditEntry( "b.gra" , "GRANT" , 100 )
            + buildAuditEntryWithFlag( "b.sel" , "SELECT" , 100 , true )
            + commonstring( "all_sequences" , "sequence_owner" , "sequence_name" );

        getlayout();

    }
}
