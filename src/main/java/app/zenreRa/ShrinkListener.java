/*
 * Forwards the shrink button's event to the ALTERINDEX window that created this listener.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShrinkListener implements ActionListener {
	private ALTERINDEX owner;

	ShrinkListener(ALTERINDEX owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.actshrink(e);
	}
}
