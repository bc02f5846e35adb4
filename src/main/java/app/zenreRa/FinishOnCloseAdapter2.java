/*
 * When the window is closing, calls finishup and then clicks returnButton, as the button listeners
 * do.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FinishOnCloseAdapter2 extends WindowAdapter {
	private objectaction owner;

	FinishOnCloseAdapter2(objectaction owner) {
		this.owner = owner;
	}

	public final void windowClosing(WindowEvent windowevent) {
        owner.finishup();
        owner.returnButton.doClick();
	}
}
