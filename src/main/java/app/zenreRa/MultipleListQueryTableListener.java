/*
 * Handles cell updates in a multipleobjectlistquery table. An edit to row 0 is copied down its
 * column. An edit to any other row is recorded in changedrows, in the list for that column minus
 * keyColumnCount; with keyColumnCount 2, an edit at row 5, column 3 adds 5 to list 1.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

final class MultipleListQueryTableListener implements TableModelListener {
	private multipleobjectlistquery owner;

	MultipleListQueryTableListener(multipleobjectlistquery owner) {
		this.owner = owner;
	}

	public final void tableChanged(TableModelEvent e) {
		// Inserts, deletes and edits to key columns, below keyColumnCount, are ignored.
		if (e.getType() != TableModelEvent.UPDATE || e.getColumn() < owner.keyColumnCount) {
			return;
		}
		TableModel model = (TableModel) e.getSource();
		// Each copy below fires its own update for that row when the model fires per cell, as
		// DefaultTableModel does, so the copied rows get recorded too.
		if (e.getFirstRow() == 0) {
			// an edit of the blank first row is copied to every object row
			for (int row = 1; row < model.getRowCount(); row++) {
				model.setValueAt(model.getValueAt(0, e.getColumn()), row, e.getColumn());
			}
		} else {
			((ArrayList) owner.changedrows.get(e.getColumn() - owner.keyColumnCount)).add(e.getFirstRow());
		}
	}
}
