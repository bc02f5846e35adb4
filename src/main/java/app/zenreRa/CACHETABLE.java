/*
 * Lists tables with a check box for their CACHE attribute and emits ALTER TABLE ... CACHE or
 * NOCACHE per row. The constructor builds the query from an optional filter and sets the key and
 * check box columns. formatcolumns widens the owner and name columns. performaction turns one row
 * into at most one statement.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class CACHETABLE extends multipleobjectactionquery
{
    public   CACHETABLE(ArrayList lists)
    {
        extractarguments(lists);
        // A filter such as owner='HR' becomes " WHERE owner='HR'". A blank filter adds no clause,
        // so every visible table is listed.
        if (!query.trim().isEmpty())
            query=" WHERE "+query;
        // Y maps to 'true' and anything else to 'false'. This is the string form the CACHE check
        // box column is fed.
        query="SELECT owner,table_name,DECODE(trim(cache),'Y','true','N','false','false') CACHE FROM all_tables "+query+" ORDER BY owner,table_name ";

        keyColumnCount=2;
        columnDefinitions.add(new Vector());
       ((Vector )columnDefinitions.get(0)).add("CACHE");
       ((Vector )columnDefinitions.get(0)).add("JCheckBox");


columnWidths=new int[]{100, 200,100};
        getlayout();

    }

    public void formatcolumns()
    {
        // Column 0 is owner, 1 is table_name and 2 is the CACHE check box, matching the SELECT
        // order.
        table.getColumnModel().getColumn(0).setPreferredWidth(150);
        table.getColumnModel().getColumn(1).setPreferredWidth(250);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);

    }

    public ArrayList performaction(Vector vals,int m)
    {
        ArrayList vis=new ArrayList();

        // Only true or false produce SQL. For example, HR.EMP with the box ticked gives ALTER
        // TABLE  HR.EMP CACHE.
        if (vals.elementAt(m).equals(true))
        {
        vis.add("ALTER TABLE  "+vals.elementAt(0)+"."+vals.elementAt(1)+" CACHE ");

        }
        else if (vals.elementAt(m).equals(false))
        {
        vis.add("ALTER TABLE  "+vals.elementAt(0)+"."+vals.elementAt(1)+" NOCACHE ");

        }
        return vis;
    }


}
