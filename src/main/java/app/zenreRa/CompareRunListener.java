/*
 * Starts the comparison by calling compare.runapp on each action event; the event's details are
 * not passed on.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompareRunListener implements ActionListener {
    private compare comparer;
    
    
    
    CompareRunListener(compare comparer) {
        this.comparer = comparer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        comparer.runapp();
    } // actionPerformed
    
    
}
