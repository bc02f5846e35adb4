/*
 * Lists materialized views with a check box for their table's CACHE setting and turns each box
 * into ALTER MATERIALIZED VIEW ... CACHE or NOCACHE. The constructor builds the listing query,
 * then hands layout to the inherited getlayout. performaction is called per row with the check
 * box's column index.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class CACHEMATERIALIZED_VIEW extends multipleobjectactionquery
{
    public   CACHEMATERIALIZED_VIEW(ArrayList lists)
    {
        extractarguments(lists);
        // A caller filter such as owner='HR' becomes " AND a.owner='HR'", so it applies to the
        // all_mviews alias after the join condition.
        if (!query.trim().isEmpty())
            query=" AND a."+query;
        // DECODE maps Y to 'true' and every other value, including NULL, to 'false', giving the
        // text the check box column reads.
        query="SELECT a.owner,a.mview_name,DECODE(trim(b.cache),'Y','true','N','false','false') CACHE "+
          "FROM all_mviews a,all_tables b WHERE a.owner = b.owner and a.mview_name = b.table_name "+query+" ORDER BY a.owner,a.mview_name ";
        // The first two columns, owner and view name, identify a row and are used to name the view
        // in performaction.
        keyColumnCount=2;
        columnDefinitions.add(new Vector());
       ((Vector )columnDefinitions.get(0)).add("CACHE");
       ((Vector )columnDefinitions.get(0)).add("JCheckBox");


columnWidths=new int[]{100,200, 100};
        getlayout();

    }



    public ArrayList performaction(Vector vals,int m)
    {
        ArrayList vis=new ArrayList();

        // The value at m is compared with Boolean true and false. A value that is neither yields
        // an empty list, so no statement is issued for that row.
        if (vals.elementAt(m).equals(true))
        {
        vis.add("ALTER MATERIALIZED VIEW  "+vals.elementAt(0)+"."+vals.elementAt(1)+" CACHE ");

        }
        else if (vals.elementAt(m).equals(false))
        {
        vis.add("ALTER MATERIALIZED VIEW  "+vals.elementAt(0)+"."+vals.elementAt(1)+" NOCACHE ");

        }
        return vis;
    }


}
