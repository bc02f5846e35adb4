/*
 * Forwards each action event unchanged to act1 on the SHUTDOWNDATABASE it was built with.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShutdownListener implements ActionListener {
    private SHUTDOWNDATABASE database;
  ShutdownListener(SHUTDOWNDATABASE database) {
	this.database = database;
}

@Override
public final void actionPerformed(ActionEvent e) {
      database.act1(e);
  }
}
