/*
 * When a font-size field of the preferences window loses focus permanently, copies its text into
 * the "s" child of the option element at the same list position.
 */
package app.zenreRa;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import org.jdom.Element;

final class PrefFieldFocusListener implements FocusListener {
    private showadmpreferences prefs;

    PrefFieldFocusListener(final showadmpreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void focusGained(final FocusEvent focusEvent) {
    }

    @Override
    public final void focusLost(final FocusEvent focusEvent) {
        if (focusEvent.isTemporary()) {
            return;
        }
        // Relies on fontSizeFields and optionElements being parallel lists kept in the same order.
        final int index = prefs.fontSizeFields.indexOf(focusEvent.getSource());
        ((Element)prefs.optionElements.get(index)).getChild("s").setText(((JTextField)focusEvent.getSource()).getText());
    }
}
