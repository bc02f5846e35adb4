package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

// disconnects the selected connection, asking first when it holds uncommitted statements
final class DisconnectButtonListener implements ActionListener
{
    private dbcommon dbCommon;
    
    DisconnectButtonListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        // The selected index is stored on dbCommon before either branch runs, as the shared state
        // for the chosen connection.
        this.dbCommon.currentIndex = this.dbCommon.connectionSelector.getSelectedIndex();
        // getSelectedIndex gives -1 when no connection is selected; then nothing happens.
        if (this.dbCommon.currentIndex < 0) {
            return;
        }
        // Each connection's entry in uncommittedStatements is a list whose element 1 holds its
        // pending statements; any pending statement means the user is asked first instead of the
        // connection closing straight away.
        if (((ArrayList)((ArrayList)this.dbCommon.uncommittedStatements.get(this.dbCommon.currentIndex)).get(1)).size() > 0) {
            this.dbCommon.getcommitconfirm();
        }
        else {
            this.dbCommon.performcloseconnection();
        }
    }
}
