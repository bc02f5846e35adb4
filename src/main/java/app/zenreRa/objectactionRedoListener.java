/*
 * Redoes one edit of the owner's undoManager per action; checking canRedo first keeps redo from
 * throwing when nothing is left to redo.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class objectactionRedoListener implements ActionListener {
	private objectaction owner;

	objectactionRedoListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        if (owner.undoManager.canRedo()) owner.undoManager.redo();
	}
}
