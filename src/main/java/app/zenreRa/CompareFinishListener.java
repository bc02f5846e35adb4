/*
 * Hands each action event to compare.finishup without using the event; CompareWindowCloseListener
 * calls the same method.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompareFinishListener implements ActionListener {
    private compare comparer;
    
    
    
    CompareFinishListener(compare comparer) {
        this.comparer = comparer;
    } // constructor

    
    public void actionPerformed(ActionEvent evt) {
        comparer.finishup();
    } // actionPerformed
}
