/*
 * Disposes the version-check dialog when its window starts closing, which releases the window's
 * resources instead of only hiding it.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CheckVersionCloseListener extends WindowAdapter
{
    private checkversion checkVersion;
    
    CheckVersionCloseListener(final checkversion checkVersion) {
        this.checkVersion = checkVersion;
    }
    
    @Override
    public final void windowClosing(final WindowEvent windowevent) {
        this.checkVersion.dialog.dispose();
    }
}
