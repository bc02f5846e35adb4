/*
 * Lists every tablespace with its status plus two editable columns, an OFFLINE checkbox and an
 * OPTION combo. A checked row becomes one ALTER TABLESPACE ... OFFLINE statement that carries the
 * chosen option. The query, key count, column definitions and widths are all assigned before
 * getlayout runs.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class OFFLINETABLESPACE extends multipleobjectactionquery
{

    public OFFLINETABLESPACE( final ArrayList argv )
    {
        extractarguments( argv );
        // The leading empty entry lets the statement end with no option clause, leaving only a
        // trailing space.
        comboOptions = new String[]
        { "" , "NORMAL" , "TEMPORARY" , "IMMEDIATE" };
        query = " SELECT tablespace_name,status, null \"OFFLINE\",null \"OPTION\" from"
            + " (SELECT tablespace_name ,status  FROM dba_tablespaces ) order by tablespace_name ";
        // Name and status are the key columns; OFFLINE and OPTION follow as columns 2 and 3.
        keyColumnCount = 2;
        columnDefinitions.add( new Vector() );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "OFFLINE" );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "JCheckBox" );
        columnDefinitions.add( new Vector() );
        ( (Vector) ( columnDefinitions.get( 1 ) ) ).add( "OPTION" );
        ( (Vector) ( columnDefinitions.get( 1 ) ) ).add( "JComboBox" );
        columnWidths = new int[]
        { 200 , 150 , 150 , 150 };
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv , final int argColumn )
    {
        final ArrayList av = new ArrayList();
        // Column 3 holds the option text, so only a checkbox edit counts. Example: row
        // ["USERS","ONLINE",true,"IMMEDIATE"] edited in column 2 gives "ALTER TABLESPACE USERS
        // OFFLINE IMMEDIATE".
        if( ( argColumn != 3 ) &&
            ( argv.elementAt( argColumn ).equals( true ) ) )
        {
            av.add( "ALTER TABLESPACE "
            + argv.elementAt( 0 ) + " OFFLINE " + argv.elementAt( 3 ) );
        }
        return av;
    }
}
