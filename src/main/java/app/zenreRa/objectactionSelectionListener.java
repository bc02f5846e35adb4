/*
 * Hands every list selection event to sel1 of the owning objectaction, without filtering out
 * events fired while the selection is still adjusting.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class objectactionSelectionListener implements ListSelectionListener {
	private objectaction owner;

	objectactionSelectionListener(objectaction owner) {
		this.owner = owner;
	}

	public final void valueChanged(ListSelectionEvent e) {
        owner.sel1(e);
	}
}
