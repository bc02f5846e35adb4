/*
 * Lists every table from all_tables, one row per owner and name, with eleven privilege columns and
 * three nl columns showing what the grantee in target holds; the (+) outer joins keep tables with
 * no grant to target.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_TABLEPRIVILEGEROLE extends GRANT_REVOKE_PRIVILEGEROLE {

  public GRANT_REVOKE_TABLEPRIVILEGEROLE(ArrayList arguments) {
    extractarguments(arguments);
    columnWidths = new int[16];
    columnWidths[0] = 100;
    columnWidths[1] = 200;
    // target is quoted with its single quotes doubled, so a name containing one stays inside the
    // literal; String.valueOf turns null into the text null.
    query = new StringBuilder(" SELECT owner,table_name, ")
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
          .append(String.valueOf(target).replace("'", "''"))
          .append("') group by owner,table_name ")
          .append("order by owner,table_name ")
          .toString();

    // Two key columns, owner and table_name, so column i is entry i - 2 of the gr and nl list.
    keyColumnCount = 2;
    getlayout();
  }

  @Override
  public final ArrayList performaction(Vector vector, int i) {
    ArrayList params = new ArrayList();

    // Eleven gr columns fill positions 0 to 10; 11 to 13 are the nl columns and produce an empty
    // list, e.g. i = 13 gives 11.
    if (i - keyColumnCount == 11
        || i - keyColumnCount == 12
        || i - keyColumnCount == 13) {

    }
    else {
      // getsqlaction receives the same three positions the check skips.
      params = getsqlaction(vector, i, 11, 12, 13);
    }

    return params;
  }
}
