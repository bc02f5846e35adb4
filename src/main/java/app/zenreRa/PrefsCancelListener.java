/*
 * Hands the cancel action to the preferences window's finishup, the same call its window-close
 * listener makes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrefsCancelListener implements ActionListener {
    private showadmpreferences prefs;

    PrefsCancelListener(final showadmpreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        prefs.finishup();
    }
}
