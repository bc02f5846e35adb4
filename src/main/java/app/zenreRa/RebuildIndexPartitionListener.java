/*
 * Passes each action event to the REBUILDINDEX_PARTITION dialog's populatelists, with the
 * jcombotable that fired it taken as the event source.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RebuildIndexPartitionListener implements ActionListener {
	private REBUILDINDEX_PARTITION ddb;
	RebuildIndexPartitionListener(REBUILDINDEX_PARTITION d) {
        super();
        ddb = d;
    }
    @Override
    public final void actionPerformed(ActionEvent ae) {
		ddb.populatelists ((jcombotable) ae.getSource ());
    }
}
