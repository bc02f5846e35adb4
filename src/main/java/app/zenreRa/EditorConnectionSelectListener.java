/*
 * Binds an editor to the entry chosen in its pane's combo. The connection, its OracleDataSource
 * and its list of uncommitted statements are read from three owner lists at the same position; the
 * first entry instead clears the connection and the data source.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;

import oracle.jdbc.pool.OracleDataSource;

final class EditorConnectionSelectListener implements ActionListener
{
    private dbcommon dbCommon;
    private editor editor;
    private dbcommon$connecteditorpane pane;
    
    EditorConnectionSelectListener(final dbcommon$connecteditorpane pane, final dbcommon dbCommon, final editor editor) {
        this.pane = pane;
        this.editor = editor;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        // Index 0 is the "no connection" entry, so connections are shifted by one
        if (this.pane.connectionCombo.getSelectedIndex() == 0) {
            this.editor.conn = null;
            this.editor.ods = null;
        }
        else {
            // Example: combo index 2 reads position 1 of connections, connectionInfos and
            // uncommittedStatements.
            this.editor.conn = (Connection)this.pane.owner.connections.get(this.pane.connectionCombo.getSelectedIndex() - 1);
            this.editor.ods = (OracleDataSource)this.pane.owner.connectionInfos.get(this.pane.connectionCombo.getSelectedIndex() - 1);
            // Each uncommittedStatements element is a list whose element 1 holds the statements.
            // The editor gets that list object itself, so changes through sqlcommitlist show in
            // the owner's list.
            this.editor.sqlcommitlist = (ArrayList)((ArrayList)this.pane.owner.uncommittedStatements.get(this.pane.connectionCombo.getSelectedIndex() - 1)).get(1);
        }
        // Query tables are reloaded in both cases, after clearing as well.
        this.editor.loadquerytables(this.pane.owner.loadQueryTables);
    }
}
