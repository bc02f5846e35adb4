/*
 * Passes each list selection change, adjusting ones included, to the main window's sel1 handler.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ZenreRaSelectionListener implements ListSelectionListener {
    private zenreRa database;

    ZenreRaSelectionListener(zenreRa database) {
        this.database = database;
    } // constructor

    public void valueChanged(ListSelectionEvent evt) {
        database.sel1(evt);
    } // valueChanged
}
