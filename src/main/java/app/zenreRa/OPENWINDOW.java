/*
 * Builds a PL/SQL block that calls dbms_scheduler.open_window with the window name from column 1
 * and the values of columns 3 and 4.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class OPENWINDOW extends multipleobjectaction
{

    public OPENWINDOW( final ArrayList argv )
    {
        extractarguments( argv );
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv )
    {
        final ArrayList av = new ArrayList();
        // Only the name is quoted. Columns 3 and 4 go in unquoted, so their text must already be
        // valid PL/SQL expressions.
        av.add( "BEGIN dbms_scheduler.open_window('" + argv.elementAt( 1 )
                + "'," + argv.elementAt( 3 ) + "," + argv.elementAt( 4 )
                + "); END;" );
        return av;
    }
}
