package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

// loads the autoextend settings of the file chosen on the autoextend frame
final class AutoExtendFileSelectionListener implements ActionListener {
	private AUTOEXTEND autoextend;

	AutoExtendFileSelectionListener(AUTOEXTEND autoextend) {
		this.autoextend = autoextend;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		autoextend.populatelists((JComboBox) e.getSource());
	}
}
