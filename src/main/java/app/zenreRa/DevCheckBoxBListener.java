/*
 * Toggling one of the owner's bold check boxes writes "true" or "false" into the "b" child of the
 * option element at the same position.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class DevCheckBoxBListener implements ActionListener {
	private showdevpreferences owner;
	
	DevCheckBoxBListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent actionevent) {
        JCheckBox jcheckbox = (JCheckBox) actionevent.getSource();
        // boldBoxes and optionElements must be parallel lists, because the box's index selects the
        // element to change.
        int i = owner.boldBoxes.indexOf(actionevent.getSource());
        Element element = owner.optionElements.get(i);
        Element element2 = element.getChild("b");
        String s = String.valueOf(jcheckbox.isSelected());
        element2.setText(s);
	}
}
