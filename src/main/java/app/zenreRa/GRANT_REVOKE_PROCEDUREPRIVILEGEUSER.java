/*
 * Lists procedures, functions and packages, one row per type, owner and name, with the grantee's
 * privileges on each; the (+) outer joins keep objects with no grant to target. query,
 * columnWidths and keyColumnCount are set before getlayout runs.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_PROCEDUREPRIVILEGEUSER extends GRANT_REVOKE_PRIVILEGEUSER {
    public GRANT_REVOKE_PROCEDUREPRIVILEGEUSER(ArrayList arraylist)
    {
        extractarguments(arraylist);
        columnWidths = new int[16];
        columnWidths[0] = 100;
        columnWidths[1] = 200;
        columnWidths[2] = 100;

        query = (" SELECT owner,name,type, "  +
                gr("EXECUTE",100)+
                gr("DEBUG",100)+
                nl("WITH GRANT OPTION",150)+
                nl("CASCADE CONSTRAINTS",150)+
                nl("FORCE",100,true)+
                "from (SELECT a.owner owner,a.object_name name,a.object_type type,b.privilege priv FROM "+
                "all_objects a,dba_tab_privs b where a.owner = b.owner (+) "+
                "and a.object_name = b.table_name (+) and b.grantee (+) = '"+target+"' AND object_type in ('PROCEDURE','FUNCTION','PACKAGE')) group by type,owner,name "+
                "order by type,owner,name ");
        // Three key columns (owner, name, type), so a click on column i concerns entry i - 3 of
        // the gr and nl list.
        keyColumnCount = 3;
        getlayout();
    }

    @Override
    public final  ArrayList performaction(Vector vector, int i)
    {
        ArrayList arraylist = new ArrayList();
        // Entries 2 to 4 are the three nl columns and produce no statements; e.g. i = 5 gives 2.
        if(i-keyColumnCount == 2 || i-keyColumnCount == 3 || i-keyColumnCount == 4)
            return arraylist;
        else
            arraylist = getsqlaction(vector,i,0,2,3,4);
        return arraylist;
    }


}
