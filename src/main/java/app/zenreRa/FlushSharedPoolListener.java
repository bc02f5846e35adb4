/*
 * Asks for confirmation and then sends the fixed statement alter system flush shared_pool through
 * the SELECTINSTANCE view's updateRunner, with that view's connection, limit button and preference
 * key and section. No table row is read, so no selection is needed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

final class FlushSharedPoolListener implements ActionListener {
  /** Contructor for listener class */
  FlushSharedPoolListener(SELECTINSTANCE instance) {
    selectinstance = instance;
  }

  /**
   *  Listener for the Menu selector.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    int result = JOptionPane.showConfirmDialog(null, "Flush shared pool?",
        "Confirm dialog", JOptionPane.OK_CANCEL_OPTION);

    // Cancel or closing the dialog leaves the statement unsent.
    if (result == JOptionPane.YES_OPTION) {
      ArrayList<String> flush;
      flush = new ArrayList<String>();
      flush.add("alter system flush shared_pool");
      selectinstance.updateRunner.processsql(
          selectinstance.connection, flush, selectinstance.limitButton,
          selectinstance.prefsKey, selectinstance.prefsSection);
    }
  }
  /** A SELECTINSTANCE object. */
  private SELECTINSTANCE selectinstance;
}
