/*
 * Keeps the exceptions-table owner and name labels and fields in step with the Exceptions into
 * table check box: checking it enables all four, and clearing it disables them.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExceptionsOptionListener implements ActionListener {
    private IndexConstraintPanel constraintcreatepanel;
    
    
    
    ExceptionsOptionListener(IndexConstraintPanel constraintcreatepanel) {
        this.constraintcreatepanel = constraintcreatepanel;
    } // constructor
    

    public void actionPerformed(ActionEvent e) {
        if (constraintcreatepanel.exceptionsBox.isSelected()) {
            constraintcreatepanel.tableOwnerLabel.setEnabled(true);
            constraintcreatepanel.tableNameLabel.setEnabled(true);
            constraintcreatepanel.tableOwnerField.setEnabled(true);
            constraintcreatepanel.tableNameField.setEnabled(true);
        } else if (!constraintcreatepanel.exceptionsBox.isSelected()) {
            constraintcreatepanel.tableOwnerLabel.setEnabled(false);
            constraintcreatepanel.tableNameLabel.setEnabled(false);
            constraintcreatepanel.tableOwnerField.setEnabled(false);
            constraintcreatepanel.tableNameField.setEnabled(false);
        } // if selected
        // Disabling only greys the fields out; their text is kept, and exceptionsClause ignores it
        // while the box is unchecked. The panel's pack is called after each change.
        constraintcreatepanel.pack();
    } // actionPerformed
    
    
}
