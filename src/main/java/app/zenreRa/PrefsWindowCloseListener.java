/*
 * Runs the preferences window's finishup when the user closes the window, the same call the cancel
 * button makes.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PrefsWindowCloseListener extends WindowAdapter {
    private showadmpreferences prefs;

    PrefsWindowCloseListener(final showadmpreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void windowClosing(final WindowEvent e) {
        prefs.finishup();
    }
}
