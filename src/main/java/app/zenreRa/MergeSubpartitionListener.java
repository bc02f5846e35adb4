package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MergeSubpartitionListener implements ActionListener {
  /** Merge Table Subpartition Listener */
  MergeSubpartitionListener(SELECTOTHER other) {
    selectother = other;
  }

  /** Handle the Merge Subpartition dropdown menu action listener */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Uses the frame's owner and object name, not a table row, so nothing is checked before
    // opening.
    new MergeSubpartitionDialog(selectother.getarglist(
        "SUBPARTITION", "MERGETABLE", selectother.owner, selectother.objectName, null, null));
  }
  /** A SELECTOTHER object. */
  private SELECTOTHER selectother;
}
