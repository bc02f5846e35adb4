/*
 * Finishes the multipleobjects window when its action fires, without preparing or running any SQL.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultipleObjectDoneListener implements ActionListener {
	private multipleobjects owner;

	MultipleObjectDoneListener(multipleobjects owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.finishup();
	}
}
