/*
 * One row per role with five gr columns (SELECT to FLASHBACK) and three nl columns after the
 * single role key; the row source comes from commonstring.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_ROLE_PRIVILEGEMATERIALIZED_VIEW extends GRANT_REVOKE_ROLE_PRIVILEGE {
    public GRANT_REVOKE_ROLE_PRIVILEGEMATERIALIZED_VIEW(ArrayList arraylist)
    {
        extractarguments(arraylist);
        query = (" SELECT role, "+
                gr("SELECT",100)+
                gr("INSERT",100)+
                gr("UPDATE",100) +
                gr("DELETE",100)+
                gr("FLASHBACK",100)+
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
        // Positions 5 to 7 are the nl columns and build no SQL, e.g. i = 6 gives 5. Inserting a gr
        // entry moves all three numbers, here and in the getsqlaction call.
        if(i-keyColumnCount == 5 || i-keyColumnCount == 6 || i-keyColumnCount == 7)
            return arraylist;
        else
            arraylist = getsqlaction(vector,i,5,6,7);
        return arraylist;
    }


}
