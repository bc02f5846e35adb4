/*
 * Lets the user pick a cell background color, stores it in the "v" child of displaySeven and in
 * cbackgroundcolor, then clicks ownerButton.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class DevCellBackgroundColorListener implements ActionListener {
	private showdevpreferences owner;
	
	DevCellBackgroundColorListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent actionevent) {
		Color color;
		// On cancel the dialog returns null and nothing is stored, but ownerButton is still
		// clicked.
		if((color = JColorChooser.showDialog(((Component)  actionevent.getSource()).getParent(),"Select color", Color.white)) != null) {
			// Opaque white is stored as -1, since getRGB puts alpha in the top byte.
			owner.displaySeven.getChild("v").setText(Integer.toString(color.getRGB()));
			owner.cbackgroundcolor = color;		
		}
		owner.ownerButton.doClick();
	}
}
