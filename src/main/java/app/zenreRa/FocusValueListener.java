/*
 * When a size field loses focus, copies its text into the "s" child of the option element at the
 * field's index in sizeFields.
 */
package app.zenreRa;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import org.jdom.Element;

final class FocusValueListener implements FocusListener {
	private showdevpreferences owner;

	FocusValueListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent fe) {
	}

	public final void focusLost(FocusEvent fe) {
		// Temporary focus loss, such as switching windows, is skipped; the save happens when focus
		// moves to another component.
		if (!fe.isTemporary()) {
			int i = owner.sizeFields.indexOf(fe.getSource());
			Element element = owner.optionElements.get(i);
			Element element2 = element.getChild("s");
			// The text is stored exactly as typed, with no numeric check.
			String s = ((JTextField) fe.getSource()).getText();
			element2.setText(s);
        }
	}
}
