/*
 * Forwards every action event it receives to its ALTERSYNONYM owner's actpublic method, unchanged.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PublicListener implements ActionListener {
	private ALTERSYNONYM owner;

	PublicListener(ALTERSYNONYM owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.actpublic(e);
	}
}
