/*
 * Same steps as FinishAndClickActionListener: finishup on the owner, then a programmatic click of
 * returnButton.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishAndClickListener implements ActionListener {
	private objectaction owner;

	FinishAndClickListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.finishup();
        owner.returnButton.doClick();
	}
}
