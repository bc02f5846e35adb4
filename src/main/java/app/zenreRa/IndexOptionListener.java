/*
 * Enables the index owner and name labels and fields while the Using Index box is checked,
 * disables them when it is cleared, then calls the panel's pack.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class IndexOptionListener implements ActionListener {
    private IndexConstraintPanel constraintcreatepanel;
    
    
    
    IndexOptionListener(IndexConstraintPanel constraintcreatepanel) {
        this.constraintcreatepanel = constraintcreatepanel;
    } // constructor
    

    public void actionPerformed(ActionEvent e) {
        // The event source is the Using Index check box this listener is attached to in
        // IndexConstraintPanel, so its checked state alone decides which branch runs.
        if (((JCheckBox) e.getSource()).isSelected()) {
            constraintcreatepanel.indexOwnerLabel.setEnabled(true);
            constraintcreatepanel.indexOwnerField.setEnabled(true);
            constraintcreatepanel.indexNameLabel.setEnabled(true);
            constraintcreatepanel.indexNameField.setEnabled(true);
        } else if (!((JCheckBox) e.getSource()).isSelected()) {
            constraintcreatepanel.indexOwnerLabel.setEnabled(false);
            constraintcreatepanel.indexOwnerField.setEnabled(false);
            constraintcreatepanel.indexNameLabel.setEnabled(false);
            constraintcreatepanel.indexNameField.setEnabled(false);
        } // if selected
        // Text typed into the index fields survives disabling; indexClause reads it only while the
        // box is checked.
        constraintcreatepanel.pack();
    } // actionPerformed
    
    
}
