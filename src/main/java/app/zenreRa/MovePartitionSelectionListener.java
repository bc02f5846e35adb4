package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MovePartitionSelectionListener implements ActionListener {
	private MOVE_PARTITION ddb;
	MovePartitionSelectionListener (MOVE_PARTITION d) {
        super();
        ddb = d;
    }
	@Override
    public final void actionPerformed (ActionEvent e)
	{
        ddb.owner = ((OwnerTablePair) ddb.tableCombo.getSelectedItem()).getOwner();
    	ddb.objectName = ((OwnerTablePair) ddb.tableCombo.getSelectedItem()).getTable();
		ddb.populatelists ();
    }
}
