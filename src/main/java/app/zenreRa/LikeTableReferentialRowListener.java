/*
 * Keeps foreignKeyPanels in step with the rows of one table model in a CREATE_LIKETABLE, and shows
 * the affected panel in the bottom panel chosen by the row and column fields. An insert event
 * appends a new empty ForeignKeyPanel and displays it alone. A delete event removes the panel at
 * the selected row's index from both the bottom panel and the list. LikeTableColumnRowSelection
 * reads this same list by selected row.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class LikeTableReferentialRowListener implements TableModelListener {

  private int row, column;
  private CREATE_LIKETABLE likeTable;

  LikeTableReferentialRowListener(CREATE_LIKETABLE likeTable, int row, int column) {
    this.likeTable = likeTable;
    this.row = row;
    this.column = column;
  }

  @Override
  public final void tableChanged(TableModelEvent event) {
    if (event.getType() == TableModelEvent.INSERT) {
      // Each insert event adds exactly one panel at the end of the list, so list order follows the
      // order in which the insert events arrive.
      ForeignKeyPanel panel = new ForeignKeyPanel("", "", null);
      likeTable.foreignKeyPanels.add(panel);
      ((JPanel)((ArrayList)likeTable.bottomPanels.get(row)).get(column)).removeAll();
      // The bottom panel was just emptied, so after an insert only the newly created panel is
      // displayed.
      likeTable.constraints = likeTable.constraintBuilder.setconstraints(0,
                                                                          0,
                                                                          5,
                                                                          1,
                                                                          20.0,
                                                                          1.0,
                                                                          "B",
                                                                          "LS",
                                                                          0,
                                                                          0,
                                                                          0,
                                                                          0);
      likeTable.bottomLayout.setConstraints(panel.panel, likeTable.constraints);
      ((JPanel)((ArrayList)likeTable.bottomPanels.get(row)).get(column)).add(panel.panel);
      likeTable.pack();
    }
    else if (event.getType() == TableModelEvent.DELETE) {
      // The panel to drop is found from the current selection rather than from the event's row
      // range.
      int i = ((objectaction.setJTable)((ArrayList)likeTable.tableViews.get(row)).get(column)).table.getSelectedRow();

      // With no selected row (-1), neither the list nor the bottom panel changes.
      if (i != -1) {
        ((JPanel)((ArrayList)likeTable.bottomPanels.get(row)).get(column)).remove(((ForeignKeyPanel)likeTable.foreignKeyPanels.get(i)).panel);
        // Removing by index shifts every later panel down, so later indexes stay matched to the
        // remaining rows.
        likeTable.foreignKeyPanels.remove(i);
        likeTable.pack();
      }
    }
  }
}
