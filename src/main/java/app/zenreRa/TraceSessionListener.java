/*
 * Switches SQL trace on or off for the session selected in a SELECTINSTANCE table. A confirmation
 * dialog holds a combo box for the choice. On OK the choice becomes a PL/SQL block that calls
 * sys.dbms_system.set_sql_trace_in_session with columns 1 and 2 of the row, and the block runs
 * through the view's updateRunner.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class TraceSessionListener implements ActionListener {
  /** Contructor for listener class */
  TraceSessionListener(SELECTINSTANCE instance) {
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

    // The option order matters: index 0 maps to true and index 1 to false below.
    Object[] options = {"Turn trace on", "Turn trace off"};
    String message = "Trace session";
    JComboBox box = new JComboBox(options);
    // showConfirmDialog accepts an Object array as its message and lays out each element, so the
    // label, the live combo box and the note appear together.
    Object[] objArr = {message, box, "\nNote: You have to be granted EXECUTE\n on"
        + " DBMS_SYSTEM package for\n this command to work"};
    int result = JOptionPane.showConfirmDialog(null, objArr, "Confirm dialog",
        JOptionPane.OK_CANCEL_OPTION);

    if (result == JOptionPane.YES_OPTION) {
      ArrayList<String> sessionTrace;
      String trace = "";
      if (box.getSelectedIndex() == 0) {
        trace = "true";
      } else if (box.getSelectedIndex() == 1) {
        trace = "false";
      }
      sessionTrace = new ArrayList<String>();
      // Values 42 and 1001 with trace on give begin
      // sys.dbms_system.set_sql_trace_in_session(42,1001,true); end;
      sessionTrace.add("begin sys.dbms_system.set_sql_trace_in_session("
          + selectinstance.table.getValueAt(selectinstance.table.getSelectedRow(), 1).toString() + ","
          + selectinstance.table.getValueAt(selectinstance.table.getSelectedRow(), 2).toString() + ","
          + trace + "); end;");
      selectinstance.updateRunner.processsql(selectinstance.connection,
          sessionTrace, selectinstance.limitButton, selectinstance.prefsKey,
          selectinstance.prefsSection);
    }
  }
  /** A SELECTINSTANCE object. */
  private SELECTINSTANCE selectinstance;
}
