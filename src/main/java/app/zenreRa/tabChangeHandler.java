/*
 * Forwards each change event of the component it listens to, to chg1 of the zenreRa object it was
 * built with.
 */
package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class tabChangeHandler implements ChangeListener {
    private zenreRa database;

    tabChangeHandler(zenreRa database) {
        this.database = database;
    } // constructor

    public void stateChanged(ChangeEvent evt) {
        database.chg1(evt);
    } // stateChanged
}
