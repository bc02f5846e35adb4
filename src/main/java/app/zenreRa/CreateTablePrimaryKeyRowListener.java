/*
 * Shows the detail panel of the primary-key constraint whose row is selected in one grid table,
 * replacing whatever the matching bottom panel held. It reads the same primaryKeyConstraints list
 * and bottomPanels entry that CreateTablePrimaryKeyModelListener maintains, so row i must belong
 * to constraint i.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class CreateTablePrimaryKeyRowListener implements ListSelectionListener {
    private CREATETABLE table;
    private int rowIndex;
    private int columnIndex;


    CreateTablePrimaryKeyRowListener(CREATETABLE table,int rowIndex, int columnIndex){
        this.table = table;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;

    }
    @Override
    public final void valueChanged(ListSelectionEvent listselectionevent) {
        // Waits for the final selection, so a drag across rows swaps the panel only once.
        if (!listselectionevent.getValueIsAdjusting())
        {
            int i = ((objectaction.setJTable)((ArrayList) table.tableViews.get(rowIndex)).get(columnIndex)).table.getSelectedRow();
            // Nothing changes when the selection is cleared (-1), so the last panel stays shown.
            if(i != -1)
                {
                    ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).removeAll();
                    // Constraints are rebuilt for each selection and applied to the chosen panel
                    // before it is added.
                    table.constraints = table.constraintBuilder.setconstraints(0,0,5,1,20D,1D,"B","LS",0,0,0,0);
                    table.bottomLayout.setConstraints(((CREATETABLE.primarykeyconstraint)table.primaryKeyConstraints.get(i)).panel,table.constraints);
                    ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).add(((CREATETABLE.primarykeyconstraint)table.primaryKeyConstraints.get(i)).panel);
                    ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).revalidate();
                    ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).repaint();
                    table.pack();

                }
        }
    }
}
