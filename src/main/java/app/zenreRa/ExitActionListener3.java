/*
 * Sends an action to dbcommon's exitmethod, the same exit path the window-closing listener uses.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitActionListener3 implements ActionListener
{
    private dbcommon dbCommon;
    
    ExitActionListener3(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.exitmethod();
    }
}
