/*
 * Shows, in the bottom panel picked by groupIndex and itemIndex, the UniqueConstraintFrame panel
 * that belongs to the row just selected in the matching table of a CREATE_LIKETABLE frame. It
 * reads the uniqueConstraintFrames list that LikeTableModelListener fills and trims, so row i of
 * the table is expected to map to element i of that list.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class LikeTableSelectionListener2 implements ListSelectionListener {
  /** Group table selection listener */
  LikeTableSelectionListener2(CREATE_LIKETABLE liketable, int groupIndex,
      int itemIndex) {
    this.liketable = liketable;
    this.groupIndex = groupIndex;
    this.itemIndex = itemIndex;
  }

  @Override
/**
 *  A listener for handling table selection.
 *
 */
  public final void valueChanged(final ListSelectionEvent event) {
    // While the selection is still being dragged the event is skipped, so the panel swap happens
    // once per settled selection.
    if (event.getValueIsAdjusting()) {
      return;
    }
    final int rownumber = ((objectaction.setJTable) ((ArrayList) liketable.tableViews.get(groupIndex)).get(
        itemIndex)).table.getSelectedRow();

    // A cleared selection gives -1 and leaves the panel currently shown in place.
    if (rownumber != -1) {
      ((JPanel) ((ArrayList) liketable.bottomPanels.get(groupIndex)).get(itemIndex)).removeAll();
      liketable.constraints = liketable.constraintBuilder.setconstraints(0, 0, 5, 1,
          20.0, 1.0, "B", "LS", 0, 0, 0, 0);
      liketable.bottomLayout.setConstraints(
          ((UniqueConstraintFrame) liketable.uniqueConstraintFrames.get(rownumber)).panel,
          liketable.constraints);
      ((JPanel) ((ArrayList) liketable.bottomPanels.get(groupIndex)).get(itemIndex)).add(
          ((UniqueConstraintFrame) liketable.uniqueConstraintFrames.get(rownumber)).panel);
      ((JPanel) ((ArrayList) liketable.bottomPanels.get(groupIndex)).get(itemIndex)).revalidate();
      ((JPanel) ((ArrayList) liketable.bottomPanels.get(groupIndex)).get(itemIndex)).repaint();
      // After the children are swapped, the panel is revalidated and repainted, and pack then
      // resizes the frame to fit the new panel.
      liketable.pack();
    }
  }
  /** A CREATE_LIKETABLE object. */
  private CREATE_LIKETABLE liketable;
  /** Index of the group. */
  private int groupIndex;
  /** Index of the item within the group. */
  private int itemIndex;
}
