/*
 * Toggling one of the owner's underline check boxes writes "true" or "false" into the "u" child of
 * the option element at the same position.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class DevCheckBoxUListener implements ActionListener {
	private showdevpreferences owner;
	
	DevCheckBoxUListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent actionevent) {
        JCheckBox jcheckbox = (JCheckBox) actionevent.getSource();
        // underlineBoxes and optionElements must be parallel lists, because the box's index
        // selects the element to change.
        int i = owner.underlineBoxes.indexOf(actionevent.getSource());
        Element element = owner.optionElements.get(i);
        Element element2 = element.getChild("u");
        String s = String.valueOf(jcheckbox.isSelected());
        element2.setText(s);
	}
}
