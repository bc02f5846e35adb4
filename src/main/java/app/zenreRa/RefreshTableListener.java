/*
 * Redraws the parent's table on each click by calling the parent's displaytab, with no
 * confirmation and no selection check.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshTableListener implements ActionListener {
    private select parent;

    RefreshTableListener(select parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        parent.displaytab();
    }
}
