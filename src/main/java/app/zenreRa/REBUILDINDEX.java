/*
 * Builds one ALTER INDEX ... REBUILD statement per row. Optional clauses are appended in a fixed
 * order from columns 4 to 10: REVERSE, ONLINE, TABLESPACE, PARALLEL, NOLOGGING, COMPUTE STATISTICS
 * and COMPRESS. Columns 0 and 1 give owner and index name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class REBUILDINDEX extends multipleobjectaction
{

    public REBUILDINDEX( final ArrayList argv )
    {
        extractarguments( argv );
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv )
    {
        final ArrayList av = new ArrayList();
        String SQL = "ALTER INDEX " + argv.elementAt( 0 ) + "."
        + argv.elementAt( 1 ) + " REBUILD ";

        // A flag column adds its clause only when it holds Boolean true. The doubled spaces
        // between clauses do no harm in SQL.
        if( argv.elementAt( 4 ).equals( true ) )
        {
            SQL = SQL + " REVERSE ";

        }

        if( argv.elementAt( 5 ).equals( true ) )
        {
            SQL = SQL + " ONLINE ";

        }

        // Text columns 6 and 7 are trimmed and skipped when blank. Example: SCOTT, IX, ONLINE
        // true, tablespace " IDX " and parallel "4" give ALTER INDEX SCOTT.IX REBUILD  ONLINE
        // TABLESPACE IDX PARALLEL 4.
        if( !( ( ( String ) argv.elementAt( 6 ) ).trim().isEmpty() ) )
        {
            SQL = SQL + " TABLESPACE "
                    + ( ( String ) argv.elementAt( 6 ) ).trim();

        }

        if( !( ( ( String ) argv.elementAt( 7 ) ).trim().isEmpty() ) )
        {
            SQL = SQL + " PARALLEL "
                    + ( ( String ) argv.elementAt( 7 ) ).trim();

        }

        if( argv.elementAt( 8 ).equals( true ) )
        {
            SQL = SQL + " NOLOGGING ";

        }

        if( argv.elementAt( 9 ).equals( true ) )
        {
            SQL = SQL + " COMPUTE STATISTICS ";

        }

        if( argv.elementAt( 10 ).equals( true ) )
        {
            SQL = SQL + " COMPRESS ";

        }

        av.add( SQL );
        return av;
    }
}
