/*
 * Creates an exp instance from dbcommon's base directory, application data path, file directory,
 * backup setting and file suffix, and stores it in exportFrame, replacing any earlier reference.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExpCreateListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ExpCreateListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.exportFrame = new exp(this.dbCommon.baseDir, this.dbCommon.appDataPath, this.dbCommon.fileDirectory, this.dbCommon.fileBackup, this.dbCommon.fileSuffix);
    }
}
