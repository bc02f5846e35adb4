/*
 * Creates an imp instance from dbcommon's base directory, application data path, file extension,
 * backup setting and file suffix, and stores it in importFrame, replacing any earlier reference.
 */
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
        this.dbCommon.importFrame = new imp(this.dbCommon.baseDir, this.dbCommon.appDataPath, this.dbCommon.fileExtension, this.dbCommon.fileBackup, this.dbCommon.fileSuffix);
    }
}
