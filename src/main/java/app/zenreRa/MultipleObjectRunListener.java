/*
 * Stops cell editing, prepares and runs the SQL of the multipleobjects window, then finishes it;
 * preparesql must come before processsql.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultipleObjectRunListener implements ActionListener {
	private multipleobjects owner;

	MultipleObjectRunListener(multipleobjects owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.stopediting();
        owner.preparesql();
        owner.processsql();
        owner.finishup();
	}
}
