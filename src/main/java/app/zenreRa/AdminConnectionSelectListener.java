/*
 * Points the main frame's active JDBC connection at the connection chosen in an administrator
 * pane's combo, or sets it to null when the first entry is chosen.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

final class AdminConnectionSelectListener implements ActionListener
{
    private dbcommon dbCommon;
    private zenreRa frame;
    private dbcommon$connectadministratorpane pane;
    
    AdminConnectionSelectListener(final dbcommon$connectadministratorpane pane, final dbcommon dbCommon, final zenreRa frame) {
        this.pane = pane;
        this.frame = frame;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        // Index 0 is the "no connection" entry, so connections are shifted by one
        if (this.pane.connectionCombo.getSelectedIndex() == 0) {
            this.frame.conn = null;
        }
        else {
            // Example: combo index 3 takes owner.connections element 2. The option combo is
            // switched to "SCHEMA" only when a real connection is chosen.
            this.frame.conn = (Connection)this.pane.owner.connections.get(this.pane.connectionCombo.getSelectedIndex() - 1);
            this.frame.jcboption.setSelectedItem("SCHEMA");
        }
    }
}
