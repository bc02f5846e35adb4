package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class SequencePrivilegeForRole extends GRANT_REVOKE_PRIVILEGEROLE {

  private SequencePrivilegeForRole(ArrayList arguments) {
    extractarguments(arguments);
    actionCodes = new int[16];
    actionCodes[0] = 100;
    actionCodes[1] = 200;
    sql = new StringBuilder(" SELECT owner,sequence_name, ")
          .append(gr("SELECT", 100))
          .append(gr("ALTER", 100))
          .append(nl("WITH HIERARCHY OPTION", 150))
          .append(nl("CASCADE CONSTRAINTS", 150))
          .append(nl( "FORCE",
                      100,
                      true))
          .append("from (SELECT a.sequence_owner owner,a.sequence_name sequence_name,b.privilege priv FROM ")
          .append("all_sequences a,dba_tab_privs b where a.sequence_owner = b.owner (+) ")
          .append("and a.sequence_name = b.table_name (+) and b.grantee (+) = '")
          .append(String.valueOf(grantee).replace("'", "''"))
          .append("') group by owner,sequence_name ")
          .append("order by owner,sequence_name ")
          .toString();

    offset = 2;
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
      params = getsqlaction(vector, i, 2, 3, 4);
    }

    return params;
  }
}
