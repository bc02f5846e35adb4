/*
 * Builds one dbms_mview.purge_log call for the log named in column 1, after stripping the log
 * prefix to get the master name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class PURGEMATERIALIZED_VIEW_LOG extends multipleobjectaction
{

    public PURGEMATERIALIZED_VIEW_LOG( final ArrayList argv )
    {
        extractarguments( argv );
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv )
    {
        final ArrayList av = new ArrayList();
        // replace removes every "MLOG$_" occurrence, so MLOG$_EMP becomes 'EMP', which is passed
        // with 9999 as the second argument.
        av.add( "begin dbms_mview.purge_log('"
        + ( (String) ( argv.elementAt( 1 ) ) ).replace( "MLOG$_" , "" ) + "',9999); end;" );
        return av;
    }
}
