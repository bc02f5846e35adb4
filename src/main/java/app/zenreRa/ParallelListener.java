/*
 * Forwards every action event it receives to its ALTERINDEX owner's actparallel method, unchanged.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParallelListener implements ActionListener {
	private ALTERINDEX owner;

	ParallelListener(ALTERINDEX owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.actparallel(e);
	}
}
