package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class RolePrivilegeSelectSingle extends GRANT_REVOKE_ROLE_PRIVILEGE {
  private RolePrivilegeSelectSingle(ArrayList arguments) {
    extractarguments(arguments);
    actionCodes = new int[16];
    actionCodes[0] = 200;
    sql = new StringBuilder(" SELECT role, ")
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
        .append(commonstring(owner, grantee)).toString();

    offset = 1;
    getlayout();
  }

  @Override
  public final ArrayList performaction(Vector vector, int i) {
    ArrayList params = new ArrayList();

    if (i - offset == 8
        || i - offset == 9
        || i - offset == 10) {

    }
    else {
      params = getsqlaction(vector, i, 8, 9, 10);
    }

    return params;
  }
}
