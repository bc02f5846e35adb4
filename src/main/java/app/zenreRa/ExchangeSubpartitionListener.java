package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExchangeSubpartitionListener implements ActionListener {
  /** Exchange Subpartition Listener */
  ExchangeSubpartitionListener(SELECTOTHER other) {
    selectother = other;
  }

  /** Handle the Exchange Table Subpartition Listener */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Uses the frame's owner and object name, not a table row, so nothing is checked before
    // opening.
    new SubPartitionExchange(selectother.getarglist(
        "SUBPARTITION", "EXCHANGETABLE", selectother.owner, selectother.objectName, null, null));
  }
  /** A SELECTOTHER object. */
  private SELECTOTHER selectother;
}
