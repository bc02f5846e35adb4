/*
 * One row per role with eleven table privileges as gr columns and three nl columns; getlayout runs
 * once query and keyColumnCount hold their final values.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_ROLE_PRIVILEGETABLE extends GRANT_REVOKE_ROLE_PRIVILEGE {
    public GRANT_REVOKE_ROLE_PRIVILEGETABLE(ArrayList arraylist)
    {
        extractarguments(arraylist);

        columnWidths = new int[16];
        columnWidths[0] = 200;
         query = (" SELECT role, " +
                gr("SELECT",100)+
                gr("INSERT",100)+
                gr("UPDATE",100) +
                gr("DELETE",100)+
                gr("ALTER",100) +
                gr("DEBUG",100)+
                gr("FLASHBACK",100)+
                gr("INDEX",100) +
                gr("ON COMMIT REFRESH",140) +
                gr("QUERY REWRITE",125)+
                gr("REFERENCES",100)+
                nl("WITH HIERARCHY OPTION",150) +
                nl("CASCADE CONSTRAINTS",150)+
                nl("FORCE",100,true)+
                commonstring(ownerName,target));

        keyColumnCount = 1;
        getlayout();
    }
@Override
public final  ArrayList performaction(Vector vector, int i)
    {
        ArrayList arraylist = new ArrayList();
        // The eleven gr columns take positions 0 to 10, so 11 to 13 are the nl columns and build
        // nothing, e.g. i = 12 gives 11. Adding or removing a gr entry shifts all three numbers.
        if(i-keyColumnCount == 11 || i-keyColumnCount == 12 || i-keyColumnCount == 13)
            return arraylist;
        else
            arraylist = getsqlaction(vector,i,11,12,13);
        return arraylist;
    }


}
