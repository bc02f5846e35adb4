/*
 * Lists every datafile with Online and For Drop checkboxes, and turns an edit of the Online box
 * into one ALTER DATABASE DATAFILE statement. The status is decoded into the ONLINE column, and
 * any status other than ONLINE shows as false. For Drop starts empty, and the file name alone is
 * the key.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ONLINE_OFFLINEDATAFILE extends multipleobjectactionquery
{

    public ONLINE_OFFLINEDATAFILE( final ArrayList argv )
    {
        extractarguments( argv );
        query = " SELECT name,decode( status, 'ONLINE', 'true','OFFLINE', 'false' ,'false') \"ONLINE\" "
            + ",null \"FOR DROP\"  "
            + " FROM v$datafile order by name ";
        keyColumnCount = 1;
        columnDefinitions.add( new Vector() );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "Online" );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "JCheckBox" );

        columnDefinitions.add( new Vector() );
        ( (Vector) ( columnDefinitions.get( 1 ) ) ).add( "For Drop" );
        ( (Vector) ( columnDefinitions.get( 1 ) ) ).add( "JCheckBox" );

        columnWidths = new int[]
        { 200 , 150 , 150 };
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv , final int argColumn )
    {
        final ArrayList av = new ArrayList();
        // Only edits to column 1 act. Toggling For Drop by itself adds nothing; its value is read
        // only when Online goes false.
        if( argColumn == 1 )
        {
            if( argv.elementAt( argColumn ).equals( true ) )
            {
                av.add( "ALTER DATABASE DATAFILE '" + argv.elementAt( 0 )
                        + "' ONLINE" );
            }
            else if( argv.elementAt( argColumn ).equals( false ) )
            {
                // Example: row ["a.dbf", false, true] gives "ALTER DATABASE DATAFILE 'a.dbf'
                // OFFLINE FOR DROP", while false in column 2 gives plain OFFLINE.
                if( argv.elementAt( 2 ).equals( false ) )
                {
                    av.add( "ALTER DATABASE DATAFILE '" + argv.elementAt( 0 )
                            + "' OFFLINE" );
                }
                else if( argv.elementAt( 2 ).equals( true ) )
                {
                    av.add( "ALTER DATABASE DATAFILE '" + argv.elementAt( 0 )
                            + "' OFFLINE FOR DROP" );
                }

            }
        }
        return av;
    }
}
