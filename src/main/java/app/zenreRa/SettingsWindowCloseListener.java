/*
 * Routes the close request of an updatesetting window to its finishup method. As a window adapter
 * it handles only windowClosing.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SettingsWindowCloseListener extends WindowAdapter {
    private updatesetting settings;

    SettingsWindowCloseListener(final updatesetting settings) {
        this.settings = settings;
    }

    @Override
    public final void windowClosing(final WindowEvent e) {
        settings.finishup();
    }
}
