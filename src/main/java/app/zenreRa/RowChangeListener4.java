/*
 * Keeps a list of ForeignKeyPanel detail panels on the shared ALTERTABLE in step with one table's
 * rows. When a row is inserted it appends a blank panel to checkrows and shows it alone in the
 * matching bottom panel. When a row is deleted it removes the panel at the selected row's index.
 * Entry i of checkrows is taken to belong to table row i, the same pairing RowSelectionListener
 * reads.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class RowChangeListener4 implements TableModelListener {

    /**
     * Together with columnIndex, picks the bottom panel and the table view from the nested lists,
     * as bottomPanels.get(rowIndex).get(columnIndex).
     */
    private int rowIndex;
    private int columnIndex;
    
    private ALTERTABLE t = null;

    RowChangeListener4(ALTERTABLE t, int whichset, int whichsetrow) {

    	this.t = t;
    	
        this.rowIndex = whichset;
        this.columnIndex = whichsetrow;
    }

    @Override
    public final void tableChanged(TableModelEvent e) {
        if ((int) e.getType() == (int) TableModelEvent.INSERT) {
        	ForeignKeyPanel keyPanel = new ForeignKeyPanel("", "", null);
        	this.t.checkrows.add(keyPanel);
        	((JPanel) ((ArrayList) this.t.bottomPanels.get(this.rowIndex)).get(this.columnIndex)).removeAll();
        	this.t.constraints = this.t.constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
        	this.t.bottomLayout.setConstraints(keyPanel.panel, this.t.constraints);
        	((JPanel) ((ArrayList) this.t.bottomPanels.get(this.rowIndex)).get(this.columnIndex)).add(keyPanel.panel);
        	this.t.pack();
        } else if ((int) e.getType() == (int) TableModelEvent.DELETE) {

            int result = ((objectaction.setJTable) ((ArrayList) this.t.tableViews.get(this.rowIndex)).get(this.columnIndex)).table.getSelectedRow();
            // -1 means no row is selected, and then no panel is removed.
            if (result != -1) {
            	((JPanel) ((ArrayList) this.t.bottomPanels.get(this.rowIndex)).get(this.columnIndex)).remove(((ForeignKeyPanel) this.t.checkrows.get(result)).panel);
				this.t.checkrows.remove(result);
				this.t.pack();
            }
            
            
        }

    }
}
