/*
 * Builds one PURGE statement per row: column 0 gives the object kind, column 1 the owner and
 * column 3 the object name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class PURGERECYCLE_BIN extends multipleobjectaction
{

    public PURGERECYCLE_BIN( final ArrayList argv )
    {
        extractarguments( argv );
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv )
    {
        final ArrayList av = new ArrayList();
        // Column 3 is double-quoted so its exact case and characters survive. Example: TABLE,
        // SCOTT and X give PURGE  TABLE SCOTT."X".
        av.add( "PURGE  " + argv.elementAt( 0 ) + " " + argv.elementAt( 1 )
                + ".\"" + argv.elementAt( 3 ) + "\"" );
        return av;
    }
}
