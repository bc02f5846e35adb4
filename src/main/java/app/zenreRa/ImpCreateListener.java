package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImpCreateListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ImpCreateListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.impWindow = new imp(this.dbCommon.utilityContext, this.dbCommon.appDataPath, this.dbCommon.impSetting, this.dbCommon.utilityPath, this.dbCommon.utilityOptions);
    }
}
