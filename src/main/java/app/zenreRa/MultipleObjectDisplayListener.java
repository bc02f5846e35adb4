/*
 * Stops any cell edit, prepares the SQL and displays it for the multipleobjects window, in that
 * order, so a value still being typed is included.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultipleObjectDisplayListener implements ActionListener {
	private multipleobjects owner;

	MultipleObjectDisplayListener(multipleobjects owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.stopediting();
        owner.preparesql();
        owner.displaysql();
	}
}
