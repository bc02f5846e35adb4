/*
 * For the row it receives, returns one statement that brings online the datafiles of the
 * tablespace named in column 0, with no condition on the row.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ONLINE_DATAFILESTABLESPACE extends multipleobjectaction
{

    public ONLINE_DATAFILESTABLESPACE( final ArrayList argv )
    {
        extractarguments( argv );
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv )
    {
        final ArrayList av = new ArrayList();
        av.add( "ALTER TABLESPACE " + argv.elementAt( 0 )
                + " DATAFILE ONLINE " );
        return av;
    }
}
