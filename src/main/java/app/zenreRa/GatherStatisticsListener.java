/*
 * After a confirmation, builds one Oracle DBMS_STATS anonymous block for the parent's current
 * object and runs it through the parent's update runner. The object type chosen at construction
 * picks table or index statistics and whether the parent's sub-object name is passed as the
 * partition name. Each name goes through DeleteStatsListener.literal before it is placed inside
 * single quotes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

final class GatherStatisticsListener implements ActionListener {
    private String objectType;
    private select parent;

    GatherStatisticsListener(select parent, String objectType) {
        this.parent = parent;
        this.objectType = objectType;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int answer;
        // The prompt always shows subObjectName, even for the whole-table and whole-index cases
        // that don't pass it to the database.
        if ((answer = JOptionPane.showConfirmDialog(null, "Gather statistics for " + parent.owner + "." + parent.objectName + " " + parent.subObjectName + "?", "Confirm dialog", JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
            ArrayList sqlList = new ArrayList();
            // TABLE and INDEX_TABLE gather statistics for the whole object; the two _PARTITION
            // types add a partname argument.
            if (objectType.equals("TABLE")) {
                sqlList.add("BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => '" + DeleteStatsListener.literal(parent.owner) + "'," + "tabname => " + "'" + DeleteStatsListener.literal(parent.objectName) + "'); END; ");
            } else if (objectType.equals("INDEX_TABLE")) {
                sqlList.add("BEGIN DBMS_STATS.GATHER_INDEX_STATS(ownname => '" + DeleteStatsListener.literal(parent.owner) + "'," + "indname => " + "'" + DeleteStatsListener.literal(parent.objectName) + "'); END; ");
            } else if (objectType.equals("INDEX_PARTITION")) {
                sqlList.add("BEGIN DBMS_STATS.GATHER_INDEX_STATS(ownname => '" + DeleteStatsListener.literal(parent.owner) + "',indname => '" + DeleteStatsListener.literal(parent.objectName) + "',partname => '" + DeleteStatsListener.literal(parent.subObjectName) + "'); END; ");
            } else if (objectType.equals("TABLE_PARTITION")) {
                sqlList.add("BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => '" + DeleteStatsListener.literal(parent.owner) + "',tabname => '" + DeleteStatsListener.literal(parent.objectName) + "',partname => '" + DeleteStatsListener.literal(parent.subObjectName) + "'); END; ");
            }

            // With a type that matches none of the four branches, the list reaches processsql
            // empty.
            parent.updateRunner.processsql(parent.connection, sqlList, parent.limitButton, parent.prefsKey, parent.prefsSection);
        }

    }
}
