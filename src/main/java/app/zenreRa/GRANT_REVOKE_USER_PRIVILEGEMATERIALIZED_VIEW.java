/*
 * One row per user with five gr columns (SELECT to FLASHBACK) and four nl columns, keyed on
 * username; the row source comes from commonstring(ownerName, target).
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGEMATERIALIZED_VIEW extends GRANT_REVOKE_USER_PRIVILEGE {

  public GRANT_REVOKE_USER_PRIVILEGEMATERIALIZED_VIEW(ArrayList arguments) {
    super();
    extractarguments(arguments);
    query = new StringBuilder(" SELECT username, ")
          .append(gr("SELECT", 100))
          .append(gr("INSERT", 100))
          .append(gr("UPDATE", 100))
          .append(gr("DELETE", 100))
          .append(gr("FLASHBACK", 100))
          .append(nl("WITH HIERARCHY OPTION", 150))
          .append(nl("WITH GRANT OPTION", 150))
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

    // Positions 5 to 8 are the four nl columns and return an empty list, e.g. i = 6 gives 5; a new
    // gr entry would shift every one of these numbers.
    if (i - keyColumnCount == 5
        || i - keyColumnCount == 6
        || i - keyColumnCount == 7
        || i - keyColumnCount == 8) {

    }
    else {
      params = getsqlaction(vector, i, 5, 6, 7, 8);
    }

    return params;
  }
}
