/*
 * Opens a color chooser for the clicked font button and stores the pick in the "c" child of the
 * option element at that button's index in fontSetButtons, then clicks the owner's parentButton.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

import org.jdom.Element;

final class AdmColorListener implements ActionListener {
	private showadmpreferences owner;
	
	AdmColorListener(showadmpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        Color color;
        int i = owner.fontSetButtons.indexOf(e.getSource());
        // A cancelled dialog returns null, so the element keeps its old color.
        if ((color = JColorChooser.showDialog(((Component) e.getSource())
                .getParent(), "Select color", Color.white)) != null) {
            Element element = owner.optionElements.get(i);
            Element element2 = element.getChild("c");
            // getRGB packs alpha into the top byte, so the stored decimal is signed, e.g. opaque
            // red gives -65536.
            element2.setText(Integer.toString(color.getRGB()));
        }
        // This click happens whether or not a color was chosen.
        owner.parentButton.doClick();
	}
}
