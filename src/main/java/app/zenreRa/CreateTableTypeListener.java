/*
 * Passes every action event unchanged to acttabletype of the CREATETABLE window it was built with,
 * which does all the handling.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTableTypeListener implements ActionListener {
	private CREATETABLE table;

	CreateTableTypeListener(CREATETABLE table) {
		this.table = table;
	}

	public final void actionPerformed(ActionEvent e) {
        table.acttabletype(e);
	}
}
