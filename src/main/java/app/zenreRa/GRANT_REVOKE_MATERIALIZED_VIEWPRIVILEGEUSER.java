/*
 * Builds a grid of materialized views, one row per owner and name, showing which privileges the
 * grantee in target holds; the (+) outer joins keep views that have no grant to target.
 * performaction maps a clicked column to SQL through getsqlaction.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_MATERIALIZED_VIEWPRIVILEGEUSER extends GRANT_REVOKE_PRIVILEGEUSER {
    public GRANT_REVOKE_MATERIALIZED_VIEWPRIVILEGEUSER(ArrayList arraylist)
    {
        extractarguments(arraylist);

        columnWidths = new int[16];
        columnWidths[0] = 100;
        columnWidths[1] = 200;

        query = (" SELECT owner,mview_name, " +
                gr("SELECT",100)+
                gr("INSERT",100)+
                gr("UPDATE",100) +
                gr("DELETE",100)+
                gr("FLASHBACK",100)+
                nl("WITH HIERARCHY OPTION",150) +
                nl("WITH GRANT OPTION",150) +
                nl("CASCADE CONSTRAINTS",150)+
                nl("FORCE",100,true)+
                "from (SELECT a.owner owner,a.mview_name mview_name,b.privilege priv FROM "+
                "all_mviews a,dba_tab_privs b where a.owner = b.owner (+) "+
                "and a.mview_name = b.table_name (+) and b.grantee (+) = '"+target+"') group by owner,mview_name "+
                "order by owner,mview_name ");

        // owner and mview_name are the two key columns, so column i is entry i - 2 of the gr and
        // nl entries in append order.
        keyColumnCount = 2;
        getlayout();
    }

    @Override
    public final  ArrayList performaction(Vector vector, int i)
    {
        ArrayList arraylist = new ArrayList();
        // Entries 5 to 8 are the four nl columns and yield no statements, e.g. i = 7 gives 5; the
        // same positions go to getsqlaction, and adding a gr entry shifts all of them.
        if(i-keyColumnCount == 5 || i-keyColumnCount == 6 || i-keyColumnCount == 7 || i-keyColumnCount == 8)
            return arraylist;
        else
            arraylist = getsqlaction(vector,i,5,6,7,8);
        return arraylist;
    }

}
