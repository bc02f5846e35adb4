/*
 * Copies the isolation level chosen in a combo box into the "v" child of the preferences window's
 * isolation element.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class IsolationLevelListener2 implements ActionListener {
    private showadmpreferences prefs;

    IsolationLevelListener2(final showadmpreferences prefs) {
        this.prefs = prefs;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        final JComboBox source = (JComboBox)actionEvent.getSource();
        final String s = (String)source.getSelectedItem();
        if (s.equals("NONE")) {}
        if (s.equals("READ UNCOMMITTED")) {}
        if (s.equals("READ COMMITTED")) {}
        if (s.equals("REPEATABLE READ")) {}
        if (s.equals("SERIALIZABLE")) {}
        // The selected text is stored exactly as listed, for example "READ COMMITTED", whichever
        // choice it is.
        prefs.isolationElement.getChild("v").setText(s);
    }
}
