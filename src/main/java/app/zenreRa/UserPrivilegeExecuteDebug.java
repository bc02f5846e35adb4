package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class UserPrivilegeExecuteDebug extends GRANT_REVOKE_USER_PRIVILEGE {

  public UserPrivilegeExecuteDebug(ArrayList arguments) {
    super();
    extractarguments(arguments);
    sql = new StringBuilder(" SELECT username, ")
          .append(gr("EXECUTE", 100))
          .append(gr("DEBUG", 100))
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

    if (i - offset == 2
        || i - offset == 3
        || i - offset == 4) {

    }
    else {
      params = getsqlaction(vector, i, 0, 2, 3, 4);
    }

    return params;
  }
}
