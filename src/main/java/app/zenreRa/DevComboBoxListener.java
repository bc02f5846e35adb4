/*
 * Copies the font name picked in a combo box into the "f" child of the option element at the
 * combo's index in fontCombos.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import org.jdom.Element;

final class DevComboBoxListener implements ActionListener {
	private showdevpreferences owner;
	
	DevComboBoxListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        JComboBox jcombobox = (JComboBox) e.getSource();
        int i = owner.fontCombos.indexOf(e.getSource());
        Element element = owner.optionElements.get(i);
        Element element2 = element.getChild("f");
        // The cast needs every combo item to be a String; fontCombos and optionElements must stay
        // parallel.
        String s = (String) jcombobox.getSelectedItem();
        element2.setText(s);
	}
}
