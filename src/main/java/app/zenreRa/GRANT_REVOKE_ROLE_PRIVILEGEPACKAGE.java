/*
 * One row per role with EXECUTE and DEBUG as gr columns and two nl columns, keyed on role alone.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_ROLE_PRIVILEGEPACKAGE extends GRANT_REVOKE_ROLE_PRIVILEGE {
    public GRANT_REVOKE_ROLE_PRIVILEGEPACKAGE(ArrayList arraylist)
    {
        extractarguments(arraylist);
        query = (" SELECT role, " +
                gr("EXECUTE",100)+
                gr("DEBUG",100)+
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
        // Positions 2 and 3 are the nl columns and return an empty list; i = 1 and i = 2 reach
        // getsqlaction for EXECUTE and DEBUG.
        if(i-keyColumnCount == 2 || i-keyColumnCount == 3)
            return arraylist;
        else
            arraylist = getsqlaction(vector,i,0,2,3);
        return arraylist;
    }

}
