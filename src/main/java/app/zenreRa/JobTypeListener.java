/*
 * Forwards every action event it receives to its CREATEJOB owner's actjobtype method, passing the
 * event through unchanged.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JobTypeListener implements ActionListener {
	private CREATEJOB owner;

	JobTypeListener(CREATEJOB owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.actjobtype(e);
	}
}
