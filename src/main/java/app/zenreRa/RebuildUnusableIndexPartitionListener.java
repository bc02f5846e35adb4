/*
 * Passes each action event to the REBUILD_UNUSABLE_LOCAL_INDEXESTABLE_PARTITION dialog's
 * populatelists, with the jcombotable that fired it taken as the event source.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RebuildUnusableIndexPartitionListener implements ActionListener {
	private REBUILD_UNUSABLE_LOCAL_INDEXESTABLE_PARTITION ddb;
	RebuildUnusableIndexPartitionListener(REBUILD_UNUSABLE_LOCAL_INDEXESTABLE_PARTITION d) {
        super();
        ddb = d;
    }
    @Override
    public final void actionPerformed(ActionEvent ae) {
		ddb.populatelists ((jcombotable) ae.getSource ());
    }
}
