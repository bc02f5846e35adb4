/*
 * Forwards each action event it receives to aeoption of the zenreRa object given at construction,
 * and keeps no state of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class mainOptionHandler implements ActionListener {
    private zenreRa database;

    mainOptionHandler(zenreRa database) {
        this.database = database;
    } // constructor

    public void actionPerformed(ActionEvent evt) {
        database.aeoption(evt);
    } // actionPerformed
}
