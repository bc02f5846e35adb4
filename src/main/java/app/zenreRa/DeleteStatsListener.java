/*
 * Asks the user to confirm, then builds one DBMS_STATS delete call for the selected object and
 * hands it to the selector's update runner, together with the selector's connection, limit button
 * and preferences key and section. The kind string fixed at construction picks table, index, or
 * partition-level deletion. Partition calls also pass the selector's sub-object name. Owner and
 * names are read from the selector each time the action fires, not when the listener is built.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

final class DeleteStatsListener implements ActionListener {
    private String ziel;
    private select selector;

    DeleteStatsListener(select selectorA, String zielA) {
        selector = selectorA;
        ziel = zielA;
    }

    // Doubles single quotes so a name can sit inside a PL/SQL string literal
    static String literal(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        int result;
        // OK/Cancel dialog; 0 is the OK button
        result = JOptionPane.showConfirmDialog(null, "Delete statistics for " + selector.owner + "." + selector.objectName + "?",
            "Confirm dialog", 2);
        // Cancel, or closing the dialog (which returns -1), leaves the method without running
        // anything.
        if (result == 0) {
            ArrayList vsqlList = new ArrayList();
            // This test stands apart from the else-if chain below. The kinds are distinct strings,
            // so at most one statement is added; for example "TABLE_PARTITION" skips this test and
            // reaches the last branch.
            if (ziel.equals("TABLE"))
                vsqlList.add("BEGIN DBMS_STATS.DELETE_TABLE_STATS(ownname => '" + literal(selector.owner) + "',tabname => " + "'" + literal(selector.objectName) +
                        "'); END; ");
            if (ziel.equals("INDEX_TABLE")) {
                vsqlList.add("BEGIN DBMS_STATS.DELETE_INDEX_STATS(ownname => '" + literal(selector.owner) + "',indname => " + "'" + literal(selector.objectName) +
                        "'); END; ");
            } else if (ziel.equals("INDEX_PARTITION")) {
                vsqlList
                    .add("BEGIN DBMS_STATS.DELETE_INDEX_STATS(ownname => '" + literal(selector.owner) + "',indname => '" + literal(selector.objectName) + "',partname => '" +
                        literal(selector.subObjectName) + "'); END; ");
            } else if (ziel.equals("TABLE_PARTITION")) {
                vsqlList.add("BEGIN DBMS_STATS.DELETE_TABLE_STATS(ownname => '" + literal(selector.owner) + "',tabname => '" + literal(selector.objectName) + "',partname => '" +
                        literal(selector.subObjectName) + "'); END; ");
            }
            // A kind matching no branch still reaches this call, with an empty list.
            selector.updateRunner.processsql(selector.connection, vsqlList, selector.limitButton, selector.prefsKey, selector.prefsSection);
        }
    }
}
