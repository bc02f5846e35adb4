/*
 * Records the look and feel chosen in a combo box. The display name goes to lastValue and to the
 * look element's text, and caption gets the matching Swing look-and-feel class name.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class LookAndFeelListener2 implements ActionListener {
    private showadmpreferences prefs;

    LookAndFeelListener2(final showadmpreferences prefs) {
        this.prefs = prefs;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        final JComboBox source = (JComboBox)actionEvent.getSource();
        prefs.lastValue = (String)source.getSelectedItem();
        // Caption starts empty, so a name outside the six known ones leaves caption as "". That
        // name is still stored in lastValue and in the look element.
        prefs.caption = "";
        // Each display name maps to exactly one class; for example, "Nimbus" gives
        // javax.swing.plaf.nimbus.NimbusLookAndFeel.
        if (prefs.lastValue.equals("Windows")) {
            prefs.caption = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        }
        else if (prefs.lastValue.equals("Nimbus")) {
            prefs.caption = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
        }
        else if (prefs.lastValue.equals("Motif")) {
            prefs.caption = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
        }
        else if (prefs.lastValue.equals("Basic")) {
            prefs.caption = "javax.swing.plaf.basic.BasicLookAndFeel";
        }
        else if (prefs.lastValue.equals("Metal")) {
            prefs.caption = "javax.swing.plaf.metal.MetalLookAndFeel";
        }
        else if (prefs.lastValue.equals("Synth")) {
            prefs.caption = "javax.swing.plaf.synth.SynthLookAndFeel";
        }
        prefs.lookElement.setText(prefs.lastValue);
    }
}
