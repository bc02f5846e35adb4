/*
 * Takes the second connection dialog's connection as dbcommon's primaryConnection, then creates an
 * impdp instance with it and stores that in importPumpFrame. The constructor also gets the
 * directory and backup settings, the dialog's selected entry, user, password and connect-as
 * values, and the compare button.
 */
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
        this.dbCommon.primaryConnection = this.dbCommon.connectionDialogTwo.conn;
        // The selected combo item is cast to String, so that combo must hold strings.
        this.dbCommon.importPumpFrame = new impdp(this.dbCommon.baseDir, this.dbCommon.primaryConnection, this.dbCommon.appDataPath, this.dbCommon.fileDirectory, this.dbCommon.fileBackup, this.dbCommon.fileSuffix, (String)this.dbCommon.connectionDialogTwo.ocijcb.getSelectedItem(), this.dbCommon.connectionDialogTwo.ocijtuser, this.dbCommon.connectionDialogTwo.ocijtpassword, this.dbCommon.connectionDialogTwo.ocijsconnectas, this.dbCommon.compareButton);
    }
}
