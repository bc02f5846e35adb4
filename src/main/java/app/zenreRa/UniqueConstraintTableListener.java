/*
 * Mirrors the rows of one grid in the form's uniqueConstraints list. An inserted row appends a new
 * unique constraint and makes its panel the only content of the grid's bottom panel. A deleted row
 * drops the constraint at the selected row and its panel, so list position i keeps pairing with
 * grid row i.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class UniqueConstraintTableListener implements TableModelListener {
    private int rowIndex;
    private int columnIndex;
    private CREATETABLE table;
    UniqueConstraintTableListener(CREATETABLE table,int rowIndex, int columnIndex){
        this.table = table;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }


    @Override
    public final void tableChanged(TableModelEvent tablemodelevent) {
        if(tablemodelevent.getType() == TableModelEvent.INSERT)
        {

            // uniqueconstraint is an inner class, so the instance is created through the enclosing
            // form with table.new.
            CREATETABLE.uniqueconstraint uniqueconstraint1 = table.new uniqueconstraint();
            table.uniqueConstraints.add(uniqueconstraint1);
            ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).removeAll();
            // The bottom panel is emptied first, so only the new constraint's panel is shown,
            // placed with freshly built grid constraints.
            table.constraints = table.constraintBuilder.setconstraints(0,0,5,1,20D,1D,"B","LS",0,0,0,0);

            table.bottomLayout.setConstraints(uniqueconstraint1.panel,table.constraints);
            ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).add(uniqueconstraint1.panel);
            table.pack();
            return;
        }
        if(tablemodelevent.getType() == TableModelEvent.DELETE)
        {
            // The entry removed is the one at the current selection, not the event's row range;
            // with no selection (-1), nothing is removed.
            int i = ((objectaction.setJTable)((ArrayList) table.tableViews.get(rowIndex)).get(columnIndex)).table.getSelectedRow();
            if(i != -1)
            {
                ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).remove(((CREATETABLE.uniqueconstraint)table.uniqueConstraints.get(i)).panel);

                table.uniqueConstraints.remove(i);
                table.pack();
            }
        }
    }


}
