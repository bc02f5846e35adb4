/*
 * Asks for confirmation and then sends the fixed statement alter system flush buffer_cache through
 * the SELECTINSTANCE view's updateRunner, using that view's connection, limit button and
 * preference key and section. No table selection is read, so the action runs whether or not a row
 * is selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

final class FlushBufferCacheListener implements ActionListener {
  /** Contructor for listener class */
  FlushBufferCacheListener(SELECTINSTANCE instance) {
    selectinstance = instance;
  }

  /**
   *  Listener for the Menu selector.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    int result = JOptionPane.showConfirmDialog(null, "Flush buffer cache?",
        "Confirm dialog", JOptionPane.OK_CANCEL_OPTION);

    // Cancel or closing the dialog skips the statement.
    if (result == JOptionPane.YES_OPTION) {
      ArrayList<String> flush;
      flush = new ArrayList<String>();
      flush.add("alter system flush buffer_cache");
      selectinstance.updateRunner.processsql(
          selectinstance.connection, flush, selectinstance.limitButton,
          selectinstance.prefsKey, selectinstance.prefsSection);
    }
  }
  /** A SELECTINSTANCE object. */
  private SELECTINSTANCE selectinstance;
}
