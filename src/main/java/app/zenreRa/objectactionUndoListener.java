/*
 * Undoes one edit of the owner's undoManager per action; checking canUndo first keeps undo from
 * throwing when nothing is left to undo.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class objectactionUndoListener implements ActionListener {
	private objectaction owner;

	objectactionUndoListener(objectaction owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
        if (owner.undoManager.canUndo()) owner.undoManager.undo();
	}
}
