package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import frames.connectionFrame;

// opens the connection dialog; on connect it clicks the hidden "connection added" button
final class ConnectButtonListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ConnectButtonListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.connectionDialogOne = new connectionFrame(this.dbCommon.newEditorButton, this.dbCommon.appDataPath + "\\Silver Sash\\common\\connections.xml");
    }
}
