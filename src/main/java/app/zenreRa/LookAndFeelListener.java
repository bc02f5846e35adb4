/*
 * Turns the look-and-feel name chosen in a combo box into a Swing class name held in
 * owner.spareString, records the display name in lookOption, then clicks ownerButton.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class LookAndFeelListener implements ActionListener {
	private showdevpreferences owner;
	
	LookAndFeelListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.optionText = (String) ((JComboBox) e.getSource())
				.getSelectedItem();
		// Reset first, so a name outside the six listed leaves spareString empty rather than
		// holding the earlier class name; for example "Nimbus" maps to
		// javax.swing.plaf.nimbus.NimbusLookAndFeel.
		owner.spareString = "";
		if (owner.optionText.equals("Windows"))
			owner.spareString = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
		else if (owner.optionText.equals("Nimbus"))
			owner.spareString = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
		else if (owner.optionText.equals("Motif"))
			owner.spareString = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
		else if (owner.optionText.equals("Basic"))
			owner.spareString = "javax.swing.plaf.basic.BasicLookAndFeel";
		else if (owner.optionText.equals("Metal"))
			owner.spareString = "javax.swing.plaf.metal.MetalLookAndFeel";
		else if (owner.optionText.equals("Synth"))
			owner.spareString = "javax.swing.plaf.synth.SynthLookAndFeel";
		// Only the display name goes into lookOption, not the class name.
		owner.lookOption.setText(owner.optionText);
		owner.ownerButton.doClick();
	}
}
