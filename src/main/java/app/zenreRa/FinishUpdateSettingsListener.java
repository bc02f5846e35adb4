/*
 * Forwards a button click to finishup on the update settings object it was built with, without
 * writing any preferences as SaveUpdateSettingsListener does.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishUpdateSettingsListener implements ActionListener {
    private updatesetting settings;

    FinishUpdateSettingsListener(updatesetting settings) {
        this.settings = settings;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        settings.finishup();
    }
}
