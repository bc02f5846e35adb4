/*
 * For each selected tablespace, performaction returns one ALTER TABLESPACE ... BEGIN BACKUP
 * statement, named by the first value of that row.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class BEGIN_BACKUPTABLESPACE extends multipleobjectaction


{
public   BEGIN_BACKUPTABLESPACE(ArrayList lists)
{
extractarguments(lists);
getlayout();
}

public ArrayList performaction(Vector vals)
{
ArrayList vis=new ArrayList();
vis.add("ALTER TABLESPACE "+vals.elementAt(0)+ " BEGIN BACKUP");
return vis;
}
}
