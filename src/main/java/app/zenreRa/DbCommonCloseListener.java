/*
 * Sends a window-closing request to dbcommon's exitmethod, so closing the window follows the same
 * path as the exit action.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DbCommonCloseListener extends WindowAdapter
{
    private dbcommon dbCommon;
    
    DbCommonCloseListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void windowClosing(final WindowEvent windowevent) {
        this.dbCommon.exitmethod();
    }
}
