/*
 * Keeps the primary key panels of a CREATE_LIKETABLE frame in step with the rows of the column
 * table picked by groupIndex and itemIndex. An inserted row gets a new empty PrimaryKeyPanel that
 * replaces whatever the matching bottom panel showed. A deleted row removes the panel at the
 * selected row number from both the bottom panel and primaryKeyPanels. Other event types, such as
 * updates, are ignored.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class LikeTableConstraintModelListener implements TableModelListener {

  /**
   * A listener for table model events
   *
   * @param liketable the table object
   * @param groupIndex group index
   * @param itemIndex item index
   */
  LikeTableConstraintModelListener(CREATE_LIKETABLE liketable, int groupIndex,
      int itemIndex) {
    this.liketable = liketable;
    this.groupIndex = groupIndex;
    this.itemIndex = itemIndex;
  }

  @Override
  public final void tableChanged(final TableModelEvent e) {
    if (e.getType() == TableModelEvent.INSERT) {
      PrimaryKeyPanel panel =
          new PrimaryKeyPanel("", "", "", "", null, liketable.tableViews);

      liketable.primaryKeyPanels.add(panel);
      ((JPanel) ((ArrayList) liketable.bottomPanels.get(groupIndex)).get(itemIndex)).removeAll();
      liketable.constraints = liketable.constraintBuilder.setconstraints(0, 0, 5, 1,
          20.0, 1.0, "B", "LS", 0, 0, 0, 0);
      liketable.bottomLayout.setConstraints(panel.panel, liketable.constraints);
      ((JPanel) ((ArrayList) liketable.bottomPanels.get(groupIndex)).get(itemIndex)).add(panel.panel);
      liketable.pack();
      return;
    }

    if (e.getType() == TableModelEvent.DELETE) {
      // The selected row number is used directly as the index into primaryKeyPanels, so that list
      // must hold one panel per row in row order; with no selection (-1) nothing is removed.
      int rownumber = ((objectaction.setJTable) ((ArrayList) liketable.tableViews.get(groupIndex)).get(
          itemIndex)).table.getSelectedRow();

      if (rownumber != -1) {
        ((JPanel) ((ArrayList) liketable.bottomPanels.get(groupIndex)).get(itemIndex)).remove(
            ((PrimaryKeyPanel) liketable.primaryKeyPanels.get(rownumber)).panel);
        liketable.primaryKeyPanels.remove(rownumber);
        liketable.pack();
      }
    }
  }
  /** A CREATE_LIKETABLE object. */
  private CREATE_LIKETABLE liketable;
  /** Index of the group. */
  private int groupIndex;
  /** Index of the item within the group. */
  private int itemIndex;
}
