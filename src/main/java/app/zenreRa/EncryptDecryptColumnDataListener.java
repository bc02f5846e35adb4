package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EncryptDecryptColumnDataListener implements ActionListener {
  /** Constructor for listener class */
  EncryptDecryptColumnDataListener(ENCRYPT_DECRYPT_COLUMN_DATA data) {
    this.data = data;
  }

  /**
   *  Reloads the column lists for the selected table.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // The combo must hold OwnerTablePair items with one selected. Owner and table are stored on
    // the frame before populatelists runs.
    data.owner = ((OwnerTablePair) data.tableCombo.getSelectedItem())
        .getOwner();
    data.tableName = ((OwnerTablePair) data.tableCombo
        .getSelectedItem()).getTable();
    data.populatelists(data.owner, data.tableName);
  }
  /** A ENCRYPT_DECRYPT_COLUMN_DATA object. */
  private ENCRYPT_DECRYPT_COLUMN_DATA data;
}
