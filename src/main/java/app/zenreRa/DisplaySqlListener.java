/*
 * Empties sqlStatements before preparesql, so the list starts fresh on each press, then shows the
 * statements through displaysql.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisplaySqlListener implements ActionListener {
	private objectaction owner;

	DisplaySqlListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.sqlStatements.clear();
        owner.preparesql();
        owner.displaysql();
	}
}
