/*
 * Keeps one bottom panel of an ALTERVIEW window showing the foreign-key panel for the row picked
 * in one of its tables. The two constructor indexes choose both the table and the panel from the
 * view's nested lists. On each finished selection, valueChanged swaps the panel's content and
 * repacks the window.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class AlterViewRowListener implements ListSelectionListener {
	private int row;
	private int column;
	private ALTERVIEW view;

	AlterViewRowListener(ALTERVIEW v, int x, int y) {
		view = v;
		row = x;
		column = y;
	}

	// Listener for the JTable lists, so that JTable, JPanel, form
	// elements all change in sync.
	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// Intermediate events are skipped so the panel is rebuilt once per completed selection,
		// not on every step of a drag.
		if (e.getValueIsAdjusting()) {
			return;
		}
		int i = ((objectaction.setJTable) ((ArrayList) view.tableViews.get(row)).get(column)).table
				.getSelectedRow();
		// A result of -1 means nothing is selected, and the current panel content is then left as
		// it is.
		if (i != -1) {
			((JPanel) ((ArrayList) view.bottomPanels.get(row)).get(column)).removeAll();
			view.constraints = view.constraintBuilder.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B",
					"LS", 0, 0, 0, 0);
			// The table's selected row index also indexes foreignKeyRows, so the two must stay in
			// the same order.
			view.bottomLayout.setConstraints(
					((ForeignKeyPanel) view.foreignKeyRows.get(i)).panel, view.constraints);
			((JPanel) ((ArrayList) view.bottomPanels.get(row)).get(column)).add(((ForeignKeyPanel) view.foreignKeyRows.get(i)).panel);
			((JPanel) ((ArrayList) view.bottomPanels.get(row)).get(column)).revalidate();
			((JPanel) ((ArrayList) view.bottomPanels.get(row)).get(column)).repaint();
			view.pack();
		}
	}
}
