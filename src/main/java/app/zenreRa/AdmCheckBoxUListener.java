/*
 * Toggling one of the owner's underline check boxes writes its new state, "true" or "false", as
 * the text of the "u" child of the option element at the same position.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class AdmCheckBoxUListener implements ActionListener {
	private showadmpreferences owner;
	
	AdmCheckBoxUListener(showadmpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        JCheckBox jcheckbox = (JCheckBox) e.getSource();
        // underlineBoxes and optionElements must stay parallel lists, because the box's index
        // picks the element.
        int i = owner.underlineBoxes.indexOf(e.getSource());
        Element element = owner.optionElements.get(i);
        Element element2 = element.getChild("u");
        String s = String.valueOf(jcheckbox.isSelected());
        element2.setText(s);
	}
}
