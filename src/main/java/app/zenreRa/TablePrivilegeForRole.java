package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class TablePrivilegeForRole extends GRANT_REVOKE_PRIVILEGEROLE {

  private TablePrivilegeForRole(ArrayList arguments) {
    extractarguments(arguments);
    actionCodes = new int[16];
    actionCodes[0] = 100;
    actionCodes[1] = 200;
    sql = new StringBuilder(" SELECT owner,table_name, ")
          .append(gr("SELECT", 100))
          .append(gr("INSERT", 100))
          .append(gr("UPDATE", 100))
          .append(gr("DELETE", 100))
          .append(gr("ALTER", 100))
          .append(gr("DEBUG", 100))
          .append(gr("FLASHBACK", 100))
          .append(gr("INDEX", 100))
          .append(gr("ON COMMIT REFRESH", 100))
          .append(gr("QUERY REWRITE", 100))
          .append(gr("REFERENCES", 100))
          .append(nl("WITH HIERARCHY OPTION", 150))
          .append(nl("CASCADE CONSTRAINTS", 150))
          .append(nl( "FORCE",
                      100,
                      true))
          .append("from (SELECT a.owner owner,a.table_name table_name,b.privilege priv FROM ")
          .append("all_tables a,dba_tab_privs b where a.owner = b.owner (+) ")
          .append("and a.table_name = b.table_name (+) and b.grantee (+) = '")
          .append(String.valueOf(grantee).replace("'", "''"))
          .append("') group by owner,table_name ")
          .append("order by owner,table_name ")
          .toString();

    offset = 2;
    getlayout();
  }

  @Override
  public final ArrayList performaction(Vector vector, int i) {
    ArrayList params = new ArrayList();

    if (i - offset == 11
        || i - offset == 12
        || i - offset == 13) {

    }
    else {
      params = getsqlaction(vector, i, 11, 12, 13);
    }

    return params;
  }
}
