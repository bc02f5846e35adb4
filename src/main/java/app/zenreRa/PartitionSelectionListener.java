/*
 * Reacts to a choice in the exchange-partition owner combo box. The chosen OwnerTablePair's owner
 * and table become the form's ownerName and objectName, and only after both are set does
 * populatelists run.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PartitionSelectionListener implements ActionListener {
    private EXCHANGE_PARTITION partition;
    PartitionSelectionListener(EXCHANGE_PARTITION partition){
        this.partition = partition;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {

        partition.ownerName = ((OwnerTablePair) partition.ownerCombo.getSelectedItem()).getOwner();
        partition.objectName = ((OwnerTablePair) partition.ownerCombo.getSelectedItem()).getTable();
        partition.populatelists();

    }

}
