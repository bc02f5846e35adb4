/*
 * Saves the isolation level chosen in a combo box as text in the "v" child of the owner's
 * isolationOption.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class IsolationLevelListener implements ActionListener {
	private showdevpreferences owner;
	
	IsolationLevelListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		String level;
		if((level = (String)(((JComboBox)ae.getSource()).getSelectedItem())).equals("NONE"))
			;
		if(level.equals("READ UNCOMMITTED"))
			;
		if(level.equals("READ COMMITTED"))
			;
		if(level.equals("REPEATABLE READ"))
			;
		if(level.equals("SERIALIZABLE"))
			;
		// Every choice, "NONE" included, is written as its exact display text.
		owner.isolationOption.getChild("v").setText(level);
	}
}
