package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// the preferences were saved: show the detail table with them
final class ToggleDisplayListener implements ActionListener {
    private select parent;

    ToggleDisplayListener(select parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.parent.applyreaddatabaseFramepreferences();
    }
}
