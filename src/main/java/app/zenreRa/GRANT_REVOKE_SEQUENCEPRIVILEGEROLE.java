/*
 * Lists every sequence from all_sequences, one row per owner and name, with the privileges the
 * grantee in target holds on it; the (+) outer joins keep sequences with no grant to target.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_SEQUENCEPRIVILEGEROLE extends GRANT_REVOKE_PRIVILEGEROLE {

  public GRANT_REVOKE_SEQUENCEPRIVILEGEROLE(ArrayList arguments) {
    extractarguments(arguments);
    columnWidths = new int[16];
    columnWidths[0] = 100;
    columnWidths[1] = 200;
    // target is quoted with its single quotes doubled, so a name containing one stays inside the
    // literal; String.valueOf turns a null target into the text null.
    query = new StringBuilder(" SELECT owner,sequence_name, ")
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
          .append(String.valueOf(target).replace("'", "''"))
          .append("') group by owner,sequence_name ")
          .append("order by owner,sequence_name ")
          .toString();

    // Two key columns, owner and sequence_name.
    keyColumnCount = 2;
    getlayout();
  }

  @Override
  public final ArrayList performaction(Vector vector, int i) {
    ArrayList params = new ArrayList();

    // Positions 2 to 4 are the nl columns and give no statements; e.g. i = 4 gives 2.
    if (i - keyColumnCount == 2
        || i - keyColumnCount == 3
        || i - keyColumnCount == 4) {

    }
    else {
      params = getsqlaction(vector, i, 2, 3, 4);
    }

    return params;
  }
}
