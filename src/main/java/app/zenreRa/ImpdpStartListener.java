package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImpdpStartListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ImpdpStartListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.primaryConnection = this.dbCommon.connectFrame.conn;
        this.dbCommon.impdpWindow = new impdp(this.dbCommon.utilityContext, this.dbCommon.primaryConnection, this.dbCommon.appDataPath, this.dbCommon.toolSetting, this.dbCommon.utilityPath, this.dbCommon.utilityOptions, (String)this.dbCommon.connectFrame.ocijcb.getSelectedItem(), this.dbCommon.connectFrame.ocijtuser, this.dbCommon.connectFrame.ocijtpassword, this.dbCommon.connectFrame.ocijsconnectas, this.dbCommon.compareButton);
    }
}
