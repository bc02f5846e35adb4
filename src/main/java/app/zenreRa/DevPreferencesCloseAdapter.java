/*
 * Closing the window from its frame runs the owner's finishup, the same call the cancel button
 * makes.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DevPreferencesCloseAdapter extends WindowAdapter {
	private showdevpreferences owner;

	DevPreferencesCloseAdapter(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void windowClosing(WindowEvent windowevent) {
		owner.finishup();
	}
}
