package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// shows the ON COMMIT ... ROWS choice only for a global temporary table
final class GlobalTemporaryActionListener implements ActionListener {
	private CREATEOBJECT_TABLE owner;

	GlobalTemporaryActionListener(CREATEOBJECT_TABLE owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        boolean temporary = owner.globalTempBox.isSelected();
        owner.onCommitLabel.setVisible(temporary);
        owner.commitCombo.setVisible(temporary);
        owner.rowsLabel.setVisible(temporary);
	}
}
