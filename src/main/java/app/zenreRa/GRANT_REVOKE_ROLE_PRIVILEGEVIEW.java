/*
 * One row per role with eight view privileges (SELECT through REFERENCES) as gr columns and three
 * nl columns, keyed on role alone.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_ROLE_PRIVILEGEVIEW extends GRANT_REVOKE_ROLE_PRIVILEGE {
  public GRANT_REVOKE_ROLE_PRIVILEGEVIEW(ArrayList arguments) {
    extractarguments(arguments);
    columnWidths = new int[16];
    columnWidths[0] = 200;
    query = new StringBuilder(" SELECT role, ")
        .append(gr("SELECT", 100))
        .append(gr("INSERT", 100))
        .append(gr("UPDATE", 100))
        .append(gr("DELETE", 100))
        .append(gr("DEBUG", 100))
        .append(gr("UNDER", 100))
        .append(gr("FLASHBACK", 100))
        .append(gr("REFERENCES", 100))
        .append(nl("WITH HIERARCHY OPTION", 150))
        .append(nl("CASCADE CONSTRAINTS", 150))
        .append(nl( "FORCE",
                    100,
                    true))
        .append(commonstring(ownerName, target)).toString();

    keyColumnCount = 1;
    getlayout();
  }

  @Override
  public final ArrayList performaction(Vector vector, int i) {
    ArrayList params = new ArrayList();

    // Positions 8 to 10 are the nl columns: the branch is empty, so params stays the empty list
    // and no SQL is produced.
    if (i - keyColumnCount == 8
        || i - keyColumnCount == 9
        || i - keyColumnCount == 10) {

    }
    else {
      // Any other column, e.g. i = 1 for SELECT, goes to getsqlaction together with the nl
      // positions.
      params = getsqlaction(vector, i, 8, 9, 10);
    }

    return params;
  }
}
