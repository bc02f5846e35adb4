package app.zenreRa;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// NEXT and MAX can be entered only while autoextend is ticked
final class AutoExtendCheckChangeListener implements ChangeListener {
	private AUTOEXTEND autoextend;

	AutoExtendCheckChangeListener(AUTOEXTEND autoextend) {
		this.autoextend = autoextend;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		boolean on = ((JCheckBox) e.getSource()).isSelected();
		autoextend.nextField.setEnabled(on);
		autoextend.maxField.setEnabled(on);
	}
}
