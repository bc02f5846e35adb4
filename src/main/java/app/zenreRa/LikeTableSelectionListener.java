/*
 * Forwards every list selection event, including events fired while the selection is still
 * adjusting, to the sel1 method of its CREATE_LIKETABLE.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class LikeTableSelectionListener implements ListSelectionListener {
  private CREATE_LIKETABLE likeTable;

  LikeTableSelectionListener(CREATE_LIKETABLE likeTable) {
    this.likeTable = likeTable;
  }

  @Override
  public final void valueChanged(ListSelectionEvent event) {
    likeTable.sel1(event);
  }
}
