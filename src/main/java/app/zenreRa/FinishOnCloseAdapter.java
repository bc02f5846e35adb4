/*
 * Runs the template window's finishup when the window is closing, the same call FinishUpListener
 * makes on a click.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FinishOnCloseAdapter extends WindowAdapter {
	private inserttemplate owner;

	FinishOnCloseAdapter(inserttemplate owner) {
		this.owner = owner;
	}

	public final void windowClosing(WindowEvent windowevent) {
        owner.finishup();
	}
}
