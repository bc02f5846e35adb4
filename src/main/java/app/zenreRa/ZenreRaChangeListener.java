/*
 * Implements the Swing ChangeListener interface; stateChanged leaves every component and field
 * untouched when a change event arrives.
 */
package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ZenreRaChangeListener implements ChangeListener {
    private zenreRa database;
    
    
    
    ZenreRaChangeListener(zenreRa database) {
    } // constructor
    

    public void stateChanged(ChangeEvent evt) {
    } // stateChanged
    
    
}
