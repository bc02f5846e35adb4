/*
 * Calls readpreferences on the shared dbcommon on every action event and does nothing else itself.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// the preferences were saved: read them again
final class ExportButtonHandler implements ActionListener
{
    private dbcommon dbCommon;
    
    ExportButtonHandler(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.readpreferences();
    }
}
