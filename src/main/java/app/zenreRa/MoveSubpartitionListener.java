package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveSubpartitionListener implements ActionListener {
  /** Move table subpartition Listener */
  MoveSubpartitionListener(SELECTOTHER other) {
    selectother = other;
  }

  /** Handle the Move Table Subpartition Listener */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Uses the frame's owner and object name, not a table row, so nothing is checked before
    // opening.
    new MoveSubpartitionDialog(selectother.getarglist(
        "SUBPARTITION", "MOVETABLE", selectother.owner, selectother.objectName, null, null));
  }
  /** A SELECTOTHER object. */
  private SELECTOTHER selectother;
}
