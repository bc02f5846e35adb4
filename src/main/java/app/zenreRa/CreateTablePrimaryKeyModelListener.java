/*
 * Keeps the CREATETABLE window's list of primary-key constraints in step with rows added to or
 * removed from one grid table. An insert appends a new constraint and shows its panel alone in the
 * matching bottom panel. A delete drops both the panel and the constraint at the view's selected
 * row. List index i is taken to be the constraint for table row i.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class CreateTablePrimaryKeyModelListener implements TableModelListener {
  /**
   * Together with columnIndex, picks the inner entry of bottomPanels and tableViews this listener
   * works on.
   */
  private int rowIndex;
  private int columnIndex;
  private CREATETABLE table;
  CreateTablePrimaryKeyModelListener(CREATETABLE table,int rowIndex, int columnIndex){
      this.table = table;
      this.rowIndex = rowIndex;
      this.columnIndex = columnIndex;
  }


    @Override
    public final void tableChanged(TableModelEvent tablemodelevent) {
        if(tablemodelevent.getType() == TableModelEvent.INSERT)
        {
            CREATETABLE.primarykeyconstraint constraint1= table.new primarykeyconstraint();

            table.primaryKeyConstraints.add(constraint1);
            ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).removeAll();
            // The grid constraints are stored in table.constraints first, and bottomLayout then
            // applies them to the new panel.
            table.constraints = table.constraintBuilder.setconstraints(0,0,5,1,20D,1D,"B","LS",0,0,0,0);

            table.bottomLayout.setConstraints(constraint1.panel,table.constraints);
            ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).add(constraint1.panel);
            table.pack();
            return;

        }
        if(tablemodelevent.getType() == TableModelEvent.DELETE)
        {
            // Uses the view's current selection, not the event's row range; with no selection (-1)
            // nothing is removed.
            int i = ((objectaction.setJTable)((ArrayList) table.tableViews.get(rowIndex)).get(columnIndex)).table.getSelectedRow();
            if( i != -1) {
                ((JPanel)((ArrayList) table.bottomPanels.get(rowIndex)).get(columnIndex)).remove(((CREATETABLE.primarykeyconstraint)table.primaryKeyConstraints.get(i)).panel);

                table.primaryKeyConstraints.remove(i);
                table.pack();
            }
        }
    }
}
