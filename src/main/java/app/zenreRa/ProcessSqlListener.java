/*
 * Rebuilds the owner's SQL from an empty sqlStatements list and runs it through processsql.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProcessSqlListener implements ActionListener {
	private objectaction owner;

	ProcessSqlListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        owner.sqlStatements.clear();
        owner.preparesql();
        owner.processsql();
        // Only a sqlResult of 0 or an ALTER action runs finishup and clicks helpButton; any other
        // outcome leaves the window open.
        if (owner.sqlResult == 0 || owner.action.equals("ALTER")) {
        	owner.finishup();
            owner.helpButton.doClick();
        } 
	}
}
