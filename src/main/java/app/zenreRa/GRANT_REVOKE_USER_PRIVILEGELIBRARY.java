/*
 * One row per user with EXECUTE as the only gr column and two nl columns, keyed on username; the
 * row source comes from commonstring.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_USER_PRIVILEGELIBRARY extends GRANT_REVOKE_USER_PRIVILEGE {

  public GRANT_REVOKE_USER_PRIVILEGELIBRARY(ArrayList arguments) {
    super();
    extractarguments(arguments);
    query = new StringBuilder(" SELECT username, ")
          .append(gr("EXECUTE", 100))
          .append(nl("WITH GRANT OPTION", 150))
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

    // Positions 1 and 2 are the nl columns and yield nothing; i = 1, the EXECUTE column, reaches
    // getsqlaction.
    if (i - keyColumnCount == 1
        || i - keyColumnCount == 2) {

    }
    else {
      params = getsqlaction(vector, i, 0, 1, 0, 2);
    }

    return params;
  }
}
