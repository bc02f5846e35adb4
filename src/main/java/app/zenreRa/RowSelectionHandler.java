/*
 * Reacts to row selection in one table of an ALTERVIEW grid, chosen by panelRow and panelColumn.
 * It puts the PrimaryKeyPanel for the selected row into the matching bottom panel and packs the
 * view. It reads the view's tableViews, bottomPanels, primaryKeyRows, constraint builder and
 * bottomLayout directly. Those lists must therefore hold entries at these indices before any
 * selection event arrives.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionHandler implements ListSelectionListener{
    /**
     * Indexes into the view's nested lists: the outer list by panelRow, the inner one by
     * panelColumn.
     */
    private int panelRow,
                panelColumn;
    private ALTERVIEW view;
    RowSelectionHandler(ALTERVIEW view,int r,int c){
        this.view = view;
        this.panelRow = r;
        this.panelColumn = c;
    }
    public final void valueChanged(ListSelectionEvent event){
        // Events sent while the selection is still adjusting are skipped, so one click is handled
        // once.
        if(!event.getValueIsAdjusting()){
           int selectedRow = ((objectaction.setJTable)((ArrayList)this.view.tableViews.get(this.panelRow)).get(this.panelColumn)).table.getSelectedRow();
           // A value of -1 means nothing is selected, and the bottom panel is left as it is.
           if(selectedRow != -1){
           // Clear the component
           ((JPanel)((ArrayList)this.view.bottomPanels.get(this.panelRow)).get(this.panelColumn)).removeAll();
           // Show the panel of the selected row
           this.view.constraints = this.view.constraintBuilder.setconstraints(0,0,5,1,20,1,"B","LS",0,0,0,0);
           // primaryKeyRows is indexed by the selected table row alone, so every table's handler
           // picks from the same list.
           this.view.bottomLayout.setConstraints(((PrimaryKeyPanel)this.view.primaryKeyRows.get(selectedRow)).panel,this.view.constraints);
           ((JPanel)((ArrayList)this.view.bottomPanels.get(this.panelRow)).get(this.panelColumn)).add(((PrimaryKeyPanel)this.view.primaryKeyRows.get(selectedRow)).panel);
           ((JPanel)((ArrayList)this.view.bottomPanels.get(this.panelRow)).get(this.panelColumn)).revalidate();
           ((JPanel)((ArrayList)this.view.bottomPanels.get(this.panelRow)).get(this.panelColumn)).repaint();
           // Pack the frame at this point
           this.view.pack();
           }
        }
    }
}
