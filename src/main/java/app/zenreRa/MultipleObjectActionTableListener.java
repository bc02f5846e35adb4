/*
 * Copies each edit made in row 0 of a non-key column of a multipleobjectaction table to every
 * later row of that column, so one entry applies to all objects.
 */
package app.zenreRa;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

final class MultipleObjectActionTableListener implements TableModelListener {
	private multipleobjectaction owner;

	MultipleObjectActionTableListener(multipleobjectaction owner) {
		this.owner = owner;
	}

	public final void tableChanged(TableModelEvent e) {
		// an edit of the blank first row is copied to every object row
		if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() == 0 && e.getColumn() >= owner.keyColumnCount) {
			TableModel model = (TableModel) e.getSource();
			// With only row 0 present the loop does nothing.
			for (int row = 1; row < model.getRowCount(); row++) {
				model.setValueAt(model.getValueAt(0, e.getColumn()), row, e.getColumn());
			}
		}
	}
}
