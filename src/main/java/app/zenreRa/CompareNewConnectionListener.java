/*
 * Opens a new connectionFrame for the first side of the comparison, handing it swapButton and the
 * user name; it must run before CompareAddConnectionListener reads that frame's conn.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompareNewConnectionListener implements ActionListener {
    private compare comparer;
    
    
    
    CompareNewConnectionListener(compare comparer) {
        this.comparer = comparer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        comparer.connection1Frame = new connectionFrame(comparer.swapButton, comparer.userName);
    } // actionPerformed
    
    
}
