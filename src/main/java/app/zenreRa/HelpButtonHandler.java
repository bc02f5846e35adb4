/*
 * Opens the expdp window on each click, built from dbcommon's directories and file settings plus
 * the second connection dialog's connection and login fields, and keeps it in exportPumpFrame.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// connected for Data Pump Export: open the export window (twin of ImpdpStartListener)
final class HelpButtonHandler implements ActionListener
{
    private dbcommon dbCommon;
    
    HelpButtonHandler(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        // The field is updated first, so secondaryConnection and the new window hold the
        // connection the dialog had at click time.
        this.dbCommon.secondaryConnection = this.dbCommon.connectionDialogTwo.conn;
        this.dbCommon.exportPumpFrame = new expdp(this.dbCommon.baseDir, this.dbCommon.secondaryConnection, this.dbCommon.appDataPath, this.dbCommon.fileDirectory, this.dbCommon.fileBackup, this.dbCommon.fileSuffix, (String)this.dbCommon.connectionDialogTwo.ocijcb.getSelectedItem(), this.dbCommon.connectionDialogTwo.ocijtuser, this.dbCommon.connectionDialogTwo.ocijtpassword, this.dbCommon.connectionDialogTwo.ocijsconnectas, this.dbCommon.compareButton);
    }
}
