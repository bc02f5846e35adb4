/*
 * Revalidates and then repaints mainPane2 whenever an action event arrives, so added, removed or
 * resized components are shown.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepaintActionListenerAlt implements ActionListener {
    private zenreRa database;
    
    
    RepaintActionListenerAlt(zenreRa database) {
        this.database = database;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        database.mainPane2.revalidate();
        database.mainPane2.repaint();
    } // actionPerformed
    
    
}
