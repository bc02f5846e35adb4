/*
 * Builds a PURGE TABLESPACE statement for the tablespace in column 0, limited to one user when
 * column 3 has text.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class PURGETABLESPACE extends multipleobjectaction
{

    public PURGETABLESPACE( final ArrayList argv )
    {
        extractarguments( argv );
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv )
    {
        final ArrayList av = new ArrayList();

        // Column 3 must be a String, and a blank or whitespace-only value drops the user clause.
        // Otherwise the untrimmed value is appended: USERS and SCOTT give PURGE TABLESPACE USERS
        // user SCOTT.
        if( ( ( String ) argv.elementAt( 3 ) ).trim().isEmpty() )
        {
            av.add( "PURGE TABLESPACE " + argv.elementAt( 0 ) );
        }
        else if( !( ( String ) argv.elementAt( 3 ) ).trim().isEmpty() )
        {
            av.add( "PURGE TABLESPACE " + argv.elementAt( 0 ) + " user "
                    + argv.elementAt( 3 ) );
        }
        return av;
    }
}
