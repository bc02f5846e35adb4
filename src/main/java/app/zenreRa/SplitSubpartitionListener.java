package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplitSubpartitionListener implements ActionListener {
  /** Split table subpartition Listener */
  SplitSubpartitionListener(SELECTOTHER other) {
    selectother = other;
  }

  /** Handle the Split Table Subpartition dropdown menu action listener */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Uses the frame's owner and object name, not a table row, so nothing is checked before
    // opening.
    new SplitSubpartitionDialog(selectother.getarglist(
        "SUBPARTITION", "SPLITTABLE", selectother.owner, selectother.objectName, null, null));
  }
  /** A SELECTOTHER object. */
  private SELECTOTHER selectother;
}
