/*
 * Lists objects of one type from all_objects with a Pin checkbox showing whether each is kept in
 * the shared pool, and turns each edit into a DBMS_SHARED_POOL KEEP or UNKEEP call. The
 * constructor turns the incoming filter in query into an extra AND clause and maps the object type
 * to the code those calls take. It then replaces query with the full listing before getlayout.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

import v_10_2_0_3_0.database.runSQLselect;

public class PIN_TO_MEMORY extends multipleobjectactionquery
{

    @SuppressWarnings("unused")
    private runSQLselect sqlSelect = new runSQLselect();

    @SuppressWarnings("unused")
    private String ownerColumn;

    @SuppressWarnings("unused")
    private String nameColumn;

    @SuppressWarnings("unused")
    private String firstText;

    private String secondText;

    private String thirdText;

    /**
     * The one-letter type code passed as the second argument of KEEP and UNKEEP.
     */
    private String objectTypeCode;


    public PIN_TO_MEMORY( final ArrayList argv )
    {
        extractarguments( argv );

        // query must be non-null here. A non-blank filter becomes " AND b.<filter>" so it can be
        // appended to the WHERE clause.
        if( !( query.trim().isEmpty() ) )
        {
            query = " AND b." + query;
        }

        // PROCEDURE, PACKAGE, FUNCTION and any unlisted type map to P; TRIGGER maps to R, SEQUENCE
        // to Q and TYPE to T.
        if( objectType.equals( "PROCEDURE" ) || objectType.equals( "PACKAGE" )
                || objectType.equals( "FUNCTION" ) )
        {
            objectTypeCode = "P";
        }
        else if( objectType.equals( "TRIGGER" ) )
        {
            objectTypeCode = "R";
        }
        else if( objectType.equals( "SEQUENCE" ) )
        {
            objectTypeCode = "Q";
        }
        else if( objectType.equals( "TYPE" ) )
        {
            objectTypeCode = "T";
        }
        else
        {
            objectTypeCode = "P";
        }

        // The aliases follow the type and also drive the ORDER BY; for example, PACKAGE gives
        // PACKAGE_OWNER and PACKAGE_NAME.
        ownerColumn = objectType + "_OWNER";
        nameColumn = objectType + "_NAME";

        // The (+) outer join keeps objects missing from v$db_object_cache, and their NULL kept
        // value decodes to 'false'.
        query = "select distinct b.owner " + ownerColumn + ",b.object_name  "
        + nameColumn
        + ", decode( a.kept, 'YES', 'true','NO', 'false' ,'false') PIN "
        + "from v$db_object_cache a,all_objects b where a.owner (+) = b.owner "
        + "and a.name (+) = b.object_name and b.object_type = '" + objectType
        + "' " + query + " ORDER BY " + ownerColumn + "," + nameColumn;

        keyColumnCount = 2;
        columnDefinitions.add( new Vector() );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "Pin" );
        ( (Vector) ( columnDefinitions.get( 0 ) ) ).add( "JCheckBox" );

        columnWidths = new int[]
        { 100 , 200 , 150 , 150 };
        getlayout();

    }


    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList performaction( final Vector argv , final int argColumn )
    {
        final ArrayList av = new ArrayList();

        // Whatever column was edited, its value decides. Example: ["SCOTT","PKG",true] with code P
        // gives begin DBMS_SHARED_POOL.KEEP('SCOTT.PKG','P'); end;. False gives UNKEEP, and any
        // other value adds nothing.
        if( argv.elementAt( argColumn ).equals( true ) )
        {
            av.add( "begin DBMS_SHARED_POOL.KEEP('"
            + argv.elementAt( 0 ) + "." + argv.elementAt( 1 ) + "','"
            + objectTypeCode + "'); end;" );
        }
        else if( argv.elementAt( argColumn ).equals( false ) )
        {
            av.add( "begin DBMS_SHARED_POOL.UNKEEP('"
            + argv.elementAt( 0 ) + "." + argv.elementAt( 1 ) + "','"
            + objectTypeCode + "'); end;" );
        }

        return av;
    }

}
