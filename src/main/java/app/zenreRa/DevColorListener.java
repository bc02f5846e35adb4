/*
 * Opens a color chooser for the clicked button and stores the pick in the "c" child of the option
 * element at that button's index in setButtons, then clicks ownerButton.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

import org.jdom.Element;

final class DevColorListener implements ActionListener {
	private showdevpreferences owner;

	DevColorListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent actionevent) {
        Color color;
        int i = owner.setButtons.indexOf(actionevent.getSource());
        // A cancelled dialog returns null, so the element keeps its old color.
        if ((color = JColorChooser.showDialog(((Component) actionevent
                .getSource()).getParent(), "Select color", Color.white)) != null) {
            Element element = owner.optionElements.get(i);
            Element element2 = element.getChild("c");
            // Stored as a signed ARGB decimal, e.g. opaque red gives -65536.
            element2.setText(Integer.toString(color.getRGB()));
        }
        // This click happens whether or not a color was chosen.
        owner.ownerButton.doClick();
	}
}
