/*
 * Opens a new connectionFrame for the second side, handing it resetButton and the user name;
 * CompareAddConnectionListenerAlt later reads connection2Frame, so this must run first.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompareNewConnectionListenerAlt implements ActionListener {
    private compare comparer;
    
    
    
    CompareNewConnectionListenerAlt(compare comparer) {
        this.comparer = comparer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        comparer.connection2Frame = new connectionFrame(comparer.resetButton, comparer.userName);
    } // actionPerformed
    
    
}
