/*
 * Reacts to a choice in a MOVE_PARTITION dialog's owner/table combo box. It copies the chosen
 * OwnerTablePair's owner and table into the dialog, then has the dialog reload its lists.
 */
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
        ddb.ownerName = ((OwnerTablePair) ddb.jcmb1.getSelectedItem()).getOwner();
    	ddb.objectName = ((OwnerTablePair) ddb.jcmb1.getSelectedItem()).getTable();
		ddb.populatelists ();
    }
}
