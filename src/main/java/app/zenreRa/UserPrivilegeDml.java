package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class UserPrivilegeDml extends GRANT_REVOKE_USER_PRIVILEGE {

  public UserPrivilegeDml(ArrayList arguments) {
    super();
    extractarguments(arguments);
    sql = new StringBuilder(" SELECT username, ")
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
          .append(commonstring(owner, grantee)).toString();

    offset = 1;
    getlayout();
  }

  @Override
  public final ArrayList performaction(Vector vector, int i) {
    ArrayList params = new ArrayList();

    if (i - offset == 5
        || i - offset == 6
        || i - offset == 7
        || i - offset == 8) {

    }
    else {
      params = getsqlaction(vector, i, 5, 6, 7, 8);
    }

    return params;
  }
}
