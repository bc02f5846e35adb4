/*
 * Shows the ForeignKeyPanel for the selected row of one table in that table's bottom panel, once a
 * selection change has settled. It reads the same shared ALTERTABLE lists as RowChangeListener4,
 * and it relies on checkrows holding one panel per table row in the same order.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener implements
        ListSelectionListener {

    private int rowIndex;
    private int columnIndex;
    
    private ALTERTABLE t = null;

    RowSelectionListener(ALTERTABLE t, int whichset, int whichsetrow) {

    	this.t = t;
        this.rowIndex = whichset;
        this.columnIndex = whichsetrow;
    }

    @Override
    public final void valueChanged(ListSelectionEvent lse) {

        // Intermediate events fired while a drag is under way are ignored, so the panel is swapped
        // only once per selection.
        if (lse.getValueIsAdjusting()) {
            // The mouse button has not yet been released
        } else {
        	int result = ((objectaction.setJTable) ((ArrayList) this.t.tableViews.get(this.rowIndex)).get(this.columnIndex)).table.getSelectedRow();
        	if (result != -1) {
	            // Set up the rest of the panel
                ((JPanel)((ArrayList) this.t.bottomPanels.get(this.rowIndex)).get(columnIndex)).removeAll();
                this.t.constraints = this.t.constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
                // The selected row number indexes checkrows directly. The revalidate and repaint
                // calls then make the swapped panel appear before pack resizes the window.
                this.t.bottomLayout.setConstraints(((ForeignKeyPanel) this.t.checkrows.get(result)).panel, this.t.constraints);
                ((JPanel)((ArrayList) this.t.bottomPanels.get(this.rowIndex)).get(columnIndex)).add(((ForeignKeyPanel) this.t.checkrows.get(result)).panel);
                ((JPanel)((ArrayList) this.t.bottomPanels.get(this.rowIndex)).get(columnIndex)).revalidate();
                ((JPanel)((ArrayList) this.t.bottomPanels.get(this.rowIndex)).get(columnIndex)).repaint();
                this.t.pack();
	        }
        }
    }
    
}
