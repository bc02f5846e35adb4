/*
 * One row per role with SELECT and ALTER as gr columns and three nl columns, keyed on role alone.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_ROLE_PRIVILEGESEQUENCE extends GRANT_REVOKE_ROLE_PRIVILEGE {
    public GRANT_REVOKE_ROLE_PRIVILEGESEQUENCE(ArrayList arraylist)
    {
        extractarguments(arraylist);
        query = (" SELECT role, " +
                gr("SELECT",100)+
                gr("ALTER",100)+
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
        // The three nl columns sit at positions 2 to 4 and yield nothing; clicking i = 3 gives
        // position 2, the first nl column, so the list comes back empty.
        if(i-keyColumnCount == 2 || i-keyColumnCount == 3 || i-keyColumnCount == 4)
            return arraylist;
        else
            arraylist = getsqlaction(vector,i,2,3,4);
        return arraylist;
    }

}
