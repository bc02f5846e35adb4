/*
 * When the selection settles in the table at position (row, column) of an ALTERTABLE's tableViews,
 * shows the PrimaryKeyPanel for the selected table row in the matching bottom panel.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TableSelectionListener implements ListSelectionListener {
    private ALTERTABLE owner;
    private int row;
    private int column;

    TableSelectionListener(final ALTERTABLE owner, final int row, final int column) {
        this.owner = owner;
        this.row = row;
        this.column = column;
    }
    
    @Override
    public final void valueChanged(final ListSelectionEvent listSelectionEvent) {
        // Events flagged as still adjusting are skipped, so the panel is rebuilt once per finished
        // selection. A selected row of -1 leaves the bottom panel unchanged.
        if (!listSelectionEvent.getValueIsAdjusting()) {
            final int selectedRow;
            if ((selectedRow = ((objectaction.setJTable)((ArrayList)owner.tableViews.get(row)).get(column)).table.getSelectedRow()) != -1) {
                ((JPanel)((ArrayList)owner.bottomPanels.get(row)).get(column)).removeAll();
                owner.constraints = owner.constraintBuilder.setconstraints(0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                owner.bottomLayout.setConstraints(((PrimaryKeyPanel)owner.uniquerows.get(selectedRow)).panel, owner.constraints);
                ((JPanel)((ArrayList)owner.bottomPanels.get(row)).get(column)).add(((PrimaryKeyPanel)owner.uniquerows.get(selectedRow)).panel);
                ((JPanel)((ArrayList)owner.bottomPanels.get(row)).get(column)).revalidate();
                ((JPanel)((ArrayList)owner.bottomPanels.get(row)).get(column)).repaint();
                // Revalidate and repaint redraw the swapped content, and pack resizes the window
                // to fit it.
                owner.pack();
            }
        }
    }
}
