/*
 * Runs the main window's codeafterexit step, then revalidates and repaints mainPane2 so any layout
 * changes made by that step are shown.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitActionListener implements ActionListener {
    private zenreRa database;
    
    
    
    ExitActionListener(zenreRa database) {
        this.database = database;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        database.codeafterexit();
        database.mainPane2.revalidate();
        database.mainPane2.repaint();
    } // actionPerformed
    
    
}
