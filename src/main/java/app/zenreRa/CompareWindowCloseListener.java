/*
 * When the compare window is closing, calls finishup, the same routine that CompareFinishListener
 * invokes on its action events.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CompareWindowCloseListener extends WindowAdapter {
    private compare comparer;
    
    
    
    CompareWindowCloseListener(compare comparer) {
        this.comparer = comparer;
    } // constructor
    

    public void windowClosing(WindowEvent evt) {
        comparer.finishup();
    } // windowClosing
    
    
}
