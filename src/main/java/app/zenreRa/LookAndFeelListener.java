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
		owner.lookAndFeelName = (String) ((JComboBox) e.getSource())
				.getSelectedItem();
		owner.lookAndFeelClass = "";
		if (owner.lookAndFeelName.equals("Windows"))
			owner.lookAndFeelClass = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
		else if (owner.lookAndFeelName.equals("Nimbus"))
			owner.lookAndFeelClass = "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel";
		else if (owner.lookAndFeelName.equals("Motif"))
			owner.lookAndFeelClass = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
		else if (owner.lookAndFeelName.equals("Basic"))
			owner.lookAndFeelClass = "javax.swing.plaf.basic.BasicLookAndFeel";
		else if (owner.lookAndFeelName.equals("Metal"))
			owner.lookAndFeelClass = "javax.swing.plaf.metal.MetalLookAndFeel";
		else if (owner.lookAndFeelName.equals("Synth"))
			owner.lookAndFeelClass = "javax.swing.plaf.synth.SynthLookAndFeel";
		owner.lookAndFeelLabel.setText(owner.lookAndFeelName);
		owner.okButton.doClick();
	}
}
