package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the ALTERTABLE dialog for the owner and object name held by the SELECTTABLE frame.
 */
final class AlterTableListener implements ActionListener {
  /** Contructor for listener class */
  AlterTableListener(SELECTTABLE table) {
    selecttable = table;
  }

  /**
   *  Listener for the Menu selector.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Reads the frame's owner and object name, not a selected row, so no selection check happens
    // first.
    new ALTERTABLE(selecttable.getarglist(
        "TABLE", "ALTER", selecttable.owner, selecttable.objectName, null, null));
  }
  /** A SELECTTABLE object. */
  private SELECTTABLE selecttable;
}
