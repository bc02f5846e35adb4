package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowAdmPreferencesListener implements ActionListener {
  /** Listener that opens the administration preferences */
  ShowAdmPreferencesListener(SELECTOTHER other) {
    selectother = other;
  }

  /**
   *  Opens the administration preferences.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // The dialog gets this frame's refresh button together with its preference key and section.
    new showadmpreferences(
        selectother.refreshButton, selectother.prefsKey, selectother.prefsSection);
  }
  /** A SELECTOTHER object. */
  private SELECTOTHER selectother;
}
