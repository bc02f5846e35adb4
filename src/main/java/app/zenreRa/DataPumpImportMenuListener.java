package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import frames.connectionFrame;

// Data Pump Import: connect first; on connect the hidden import button opens the import window
final class DataPumpImportMenuListener implements ActionListener
{
    private dbcommon dbCommon;
    
    DataPumpImportMenuListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.connectionDialogTwo = new connectionFrame(this.dbCommon.importButton, this.dbCommon.appDataPath + "\\Silver Sash\\common\\connections.xml");
    }
}
