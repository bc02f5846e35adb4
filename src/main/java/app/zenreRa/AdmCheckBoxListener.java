/*
 * Toggling one of the owner's italic check boxes writes its new state, "true" or "false", as the
 * text of the "i" child of the option element at the same position.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.jdom.Element;

final class AdmCheckBoxListener implements ActionListener {
	private showadmpreferences owner;
	
	AdmCheckBoxListener(showadmpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        JCheckBox jcheckbox = (JCheckBox) e.getSource();
        // italicBoxes and optionElements must stay parallel lists, because the box's index picks
        // the element.
        int i = owner.italicBoxes.indexOf(e.getSource());
        Element element = owner.optionElements.get(i);
        Element element2 = element.getChild("i");
        String s = String.valueOf(jcheckbox.isSelected());
        element2.setText(s);
	}
}
