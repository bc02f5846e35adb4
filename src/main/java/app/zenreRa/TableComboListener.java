package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// takes the table chosen on the split partition frame and lists its partitions
final class TableComboListener implements ActionListener {
	private SPLIT_PARTITION partition;

	TableComboListener(SPLIT_PARTITION partition) {
		this.partition = partition;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		partition.ownerName = ((OwnerTablePair) partition.tableBox.getSelectedItem()).getOwner();
		partition.objectName = ((OwnerTablePair) partition.tableBox.getSelectedItem()).getTable();
		partition.populatelists();
	}
}
