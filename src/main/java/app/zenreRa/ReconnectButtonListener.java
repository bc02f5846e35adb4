/*
 * Replaces the connection at the selector's index with a new one from the OracleDataSource stored
 * at the same index in connectionInfos. It then applies the connection preferences and clicks the
 * New Administrator button.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import oracle.jdbc.pool.OracleDataSource;

// opens the selected connection again from its data source; the tabs then reselect it
final class ReconnectButtonListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ReconnectButtonListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        final int selectedIndex = this.dbCommon.connectionSelector.getSelectedIndex();
        // The selector reports -1 when it has no selected entry.
        if (selectedIndex < 0) {
            return;
        }
        try {
            // connectionInfos and connections share indexes with the selector's entries, as
            // NewEditorButtonHandler builds them.
            final Connection connection = ((OracleDataSource)this.dbCommon.connectionInfos.get(selectedIndex)).getConnection();
            // The old connection object is dropped from the list here but not closed.
            this.dbCommon.connections.set(selectedIndex, connection);
            this.dbCommon.setconnectionpreferences(connection);
            this.dbCommon.newAdministratorButton.doClick();
        }
        catch (SQLException sqlexception) {
            // 0 is JOptionPane.ERROR_MESSAGE. On failure the old connection stays in the list.
            JOptionPane.showMessageDialog(new JFrame(), sqlexception.getMessage(), "Database error", 0);
        }
    }
}
