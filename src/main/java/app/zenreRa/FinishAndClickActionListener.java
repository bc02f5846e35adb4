/*
 * Runs the owner's finishup first; doClick then fires returnButton's listeners synchronously, so
 * they run after finishup completes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishAndClickActionListener implements ActionListener {
	private objectaction owner;

	FinishAndClickActionListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.finishup();
        owner.returnButton.doClick();
	}
}
