/*
 * The cancel button only calls the owner's finishup; no preference element is written here.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DevPreferencesCancelListener implements ActionListener {
	private showdevpreferences owner;

	DevPreferencesCancelListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.finishup();
	}
}
