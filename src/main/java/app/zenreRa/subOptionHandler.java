/*
 * Forwards every action event from its source unchanged to the zenreRa window's aejcb method.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class subOptionHandler implements ActionListener {
    private zenreRa database;

    subOptionHandler(zenreRa database) {
        this.database = database;
    } // constructor

    public void actionPerformed(ActionEvent evt) {
        database.aejcb(evt);
    } // actionPerformed
}
