/*
 * When the selection in one table view of a CREATE_LIKETABLE settles, shows the check-constraint
 * panel at the selected row's index in the matching bottom panel. The row and column fields select
 * both the table view and the bottom panel from the window's nested lists. checkPanels must hold
 * an entry for every row that can be selected.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class LikeTableCheckRowSelection implements ListSelectionListener {

  private int row, column;
  private CREATE_LIKETABLE likeTable;

  LikeTableCheckRowSelection(CREATE_LIKETABLE likeTable, int row, int column) {
    this.likeTable = likeTable;
    this.row = row;
    this.column = column;
  }

  @Override
  public final void valueChanged(ListSelectionEvent event) {
    // Intermediate events fired while the selection is still changing are skipped, so the panel is
    // swapped once per final selection.
    if (!event.getValueIsAdjusting()) {
      int i = ((objectaction.setJTable)((ArrayList)likeTable.tableViews.get(row)).get(column)).table.getSelectedRow();

      // A cleared selection (-1) leaves whatever panel is already shown in place.
      if (i != -1) {
        ((JPanel)((ArrayList)likeTable.bottomPanels.get(row)).get(column)).removeAll();
        // The bottom panel was just emptied, so exactly one panel stays visible; these are the
        // same constraint arguments used when a panel is inserted.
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
        // Components are swapped after the container was laid out, which is why revalidate and
        // repaint follow the add.
        likeTable.bottomLayout.setConstraints(((CheckConstraintPanel)likeTable.checkPanels.get(i)).panel, likeTable.constraints);
        ((JPanel)((ArrayList)likeTable.bottomPanels.get(row)).get(column)).add(((CheckConstraintPanel)likeTable.checkPanels.get(i)).panel);
        ((JPanel)((ArrayList)likeTable.bottomPanels.get(row)).get(column)).revalidate();
        ((JPanel)((ArrayList)likeTable.bottomPanels.get(row)).get(column)).repaint();
        likeTable.pack();
      }
    }
  }
}
