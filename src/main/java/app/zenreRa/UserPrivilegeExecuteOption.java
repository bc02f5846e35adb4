package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class UserPrivilegeExecuteOption extends GRANT_REVOKE_USER_PRIVILEGE {

  public UserPrivilegeExecuteOption(ArrayList arguments) {
    super();
    extractarguments(arguments);
    sql = new StringBuilder(" SELECT username, ")
          .append(gr("EXECUTE", 100))
          .append(nl("WITH GRANT OPTION", 150))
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

    if (i - offset == 1
        || i - offset == 2) {

    }
    else {
      params = getsqlaction(vector, i, 0, 1, 0, 2);
    }

    return params;
  }
}
