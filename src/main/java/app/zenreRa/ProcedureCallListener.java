/*
 * Passes the button's action event unchanged to the owner's actprocedurecall.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProcedureCallListener implements ActionListener {
	private objectaction owner;

	ProcedureCallListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.actprocedurecall(e);
	}
}
