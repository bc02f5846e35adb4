/*
 * Kills the session selected in a SELECTINSTANCE table by building one alter system kill session
 * statement from the row and running it through the view's updateRunner. Unlike the flush and
 * trace actions there is no confirmation step; only a selected row is required.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class KillSessionListener implements ActionListener {
  /** Contructor for listener class */
  KillSessionListener(SELECTINSTANCE instance) {
    selectinstance = instance;
  }

  /**
   *  Listener for the Menu selector.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    if (selectinstance.table.getSelectedRow() == -1) {
      JOptionPane.showMessageDialog(new JFrame(), "Please select a session");
      return;
    }

    ArrayList<String> sessionKill;
    sessionKill = new ArrayList<String>();
    // Columns 1 and 2 are joined by a comma inside single quotes: values 42 and 1001 give alter
    // system kill session '42,1001'.
    sessionKill.add("alter system kill session '"
        + selectinstance.table.getValueAt(selectinstance.table.getSelectedRow(), 1).toString()
        + ","
        + selectinstance.table.getValueAt(selectinstance.table.getSelectedRow(), 2).toString()
        + "'");
    selectinstance.updateRunner.processsql(selectinstance.connection, sessionKill,
        selectinstance.limitButton, selectinstance.prefsKey, selectinstance.prefsSection);
  }
  /** A SELECTINSTANCE object. */
  private SELECTINSTANCE selectinstance;
}
