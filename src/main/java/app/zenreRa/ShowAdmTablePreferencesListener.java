/*
 * Opens the showadmpreferences dialog for a SELECTTABLE view, passing that view's refresh button
 * together with its preference key and section.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowAdmTablePreferencesListener implements ActionListener {
  /** ShowAdmTablePreferencesListener */
  ShowAdmTablePreferencesListener(SELECTTABLE table) {
    selecttable = table;
  }

  /**
   *  Opens the administration preferences.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    new showadmpreferences(
        selecttable.refreshButton, selecttable.prefsKey, selecttable.prefsSection);
  }
  /** A SELECTTABLE object. */
  private SELECTTABLE selecttable;
}
