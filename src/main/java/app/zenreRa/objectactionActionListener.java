/*
 * Passes each action event it receives straight to act1 of the owning objectaction, adding
 * nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class objectactionActionListener implements ActionListener {
	private objectaction owner;

	objectactionActionListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.act1(e);
	}
}
