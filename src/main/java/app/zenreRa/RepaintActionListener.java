/*
 * Re-lays out and repaints mainPane2 on each action event, so component changes made elsewhere
 * become visible on screen.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepaintActionListener implements ActionListener {
    private zenreRa database;
    
    
    RepaintActionListener(zenreRa database) {
        this.database = database;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        database.mainPane2.revalidate();
        database.mainPane2.repaint();
    } // actionPerformed
    
    
}
