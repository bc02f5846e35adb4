package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EncryptDecryptColumnListener implements ActionListener {
  /** Constructor for listener class */
  EncryptDecryptColumnListener(ENCRYPT_DECRYPT_COLUMN column) {
    this.column = column;
  }

  /**
   *  Reloads the column lists for the selected table.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // The combo must hold OwnerTablePair items with one selected. Owner and table are stored on
    // the frame before populatelists runs.
    column.owner = ((OwnerTablePair) column.tableCombo.getSelectedItem())
        .getOwner();
    column.tableName = ((OwnerTablePair) column.tableCombo
        .getSelectedItem()).getTable();
    column.populatelists(column.owner, column.tableName);
  }
  /** A ENCRYPT_DECRYPT_COLUMN object. */
  private ENCRYPT_DECRYPT_COLUMN column;
}
