package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class CACHETABLE extends multipleobjectactionquery
{
    public   CACHETABLE(ArrayList lists)
    {
        extractarguments(lists);
        if (!h.trim().isEmpty())
            h=" WHERE "+h;
        h="SELECT owner,table_name,DECODE(trim(cache),'Y','true','N','false','false') CACHE FROM all_tables "+h+" ORDER BY owner,table_name ";

        c=2;
        v.add(new Vector());
       ((Vector )v.get(0)).add("CACHE");
       ((Vector )v.get(0)).add("JCheckBox");


a=new int[]{100, 200,100};
        getlayout();

    }

    public void formatcolumns()
    {
        d.getColumnModel().getColumn(0).setPreferredWidth(150);
        d.getColumnModel().getColumn(1).setPreferredWidth(250);
        d.getColumnModel().getColumn(2).setPreferredWidth(80);

    }

    public ArrayList performaction(Vector vals,int m)
    {
        ArrayList vis=new ArrayList();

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
