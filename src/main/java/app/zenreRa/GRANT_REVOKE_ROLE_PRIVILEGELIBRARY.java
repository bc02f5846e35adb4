/*
 * One row per role, with EXECUTE as the only gr column and two nl columns; the row source comes
 * from commonstring(ownerName, target).
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_ROLE_PRIVILEGELIBRARY extends GRANT_REVOKE_ROLE_PRIVILEGE {
    public GRANT_REVOKE_ROLE_PRIVILEGELIBRARY(ArrayList arraylist)
    {
        extractarguments(arraylist);
        query = (" SELECT role, "+
                gr("EXECUTE",100)+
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
        // Positions 1 and 2, the nl columns, give an empty list; with one key column, i = 1 is the
        // EXECUTE column and reaches getsqlaction.
        if(i-keyColumnCount == 1 || i-keyColumnCount == 2)
            return arraylist;
        else
            arraylist = getsqlaction(vector,i,0,1,2);
        return arraylist;
    }


}
