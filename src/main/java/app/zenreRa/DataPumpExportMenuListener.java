package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import frames.connectionFrame;

// Data Pump Export: connect first; on connect the hidden help button opens the export window
final class DataPumpExportMenuListener implements ActionListener
{
    private dbcommon dbCommon;
    
    DataPumpExportMenuListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.connectionDialogTwo = new connectionFrame(this.dbCommon.helpButton, this.dbCommon.appDataPath + "\\Silver Sash\\common\\connections.xml");
    }
}
