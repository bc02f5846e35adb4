/*
 * Forwards every action event it receives to the act1 method of the CREATEWINDOW it was built
 * with.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateWindowActionListener implements ActionListener {
  private CREATEWINDOW window;
  CreateWindowActionListener(CREATEWINDOW window) {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    window.act1(e);
  }
}
