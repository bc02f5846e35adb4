/*
 * Lists every tablespace and its status with an ONLINE checkbox, and turns each checked row into
 * "ALTER TABLESPACE <name> ONLINE". The setup matches the offline screen but has no option column.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class ONLINETABLESPACE extends multipleobjectactionquery
{

    public ONLINETABLESPACE( final ArrayList argv )
    {
        extractarguments( argv );
        query = " SELECT tablespace_name,status, null \"ONLINE\" from"
            + " (SELECT tablespace_name ,status  FROM dba_tablespaces ) order by tablespace_name ";
        // Name and status are the two key columns; the checkbox is the third.
        keyColumnCount = 2;
        columnDefinitions.add( new Vector() );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "ONLINE" );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "JCheckBox" );

        columnWidths = new int[]
        { 200 , 150 , 150 };
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv , final int argColumn )
    {
        final ArrayList av = new ArrayList();
        // The edited column is not checked. Only Boolean true adds a statement, so unchecking
        // returns an empty list.
        if( argv.elementAt( argColumn ).equals( true ) )
        {
            av.add( "ALTER TABLESPACE " + argv.elementAt( 0 ) + " ONLINE " );
        }
        return av;
    }
}
