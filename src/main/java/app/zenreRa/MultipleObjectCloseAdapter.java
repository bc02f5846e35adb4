/*
 * Passes a close request on the multipleobjects window to its finishup method.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MultipleObjectCloseAdapter extends WindowAdapter {
	private multipleobjects owner;

	MultipleObjectCloseAdapter(multipleobjects owner) {
		this.owner = owner;
	}

	public final void windowClosing(WindowEvent windowevent) {
        owner.finishup();
	}
}
