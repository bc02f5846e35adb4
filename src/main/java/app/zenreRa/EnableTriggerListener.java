/*
 * Enables the trigger selected in a SELECTTABLE table. After a confirmation it builds one alter
 * trigger statement from the selected row and passes it to the shared updateRunner with the view's
 * connection, limit button and preference key and section.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class EnableTriggerListener implements ActionListener {
  /** Contructor for listener class */
  EnableTriggerListener(SELECTTABLE table) {
    selecttable = table;
  }

  /**
   *  Listener for the Menu selector.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // With no selected row (-1) no trigger can be named, so the user is prompted and nothing runs.
    if (selecttable.table.getSelectedRow() == -1) {
      JOptionPane.showMessageDialog(new JFrame(), "Please select a trigger");
      return;
    }

    int result = JOptionPane.showConfirmDialog(null, "Enable trigger "
        + selecttable.table.getValueAt(selecttable.table.getSelectedRow(), 1).toString()
        + "?", "Confirm dialog", JOptionPane.OK_CANCEL_OPTION);

    if (result == JOptionPane.YES_OPTION) {
      ArrayList<String> enable;
      enable = new ArrayList<String>();
      // Column 0 and column 1 are joined by a dot, unquoted: APP and TRG1 give alter trigger
      // APP.TRG1 enable.
      enable.add("alter trigger "
          + selecttable.table.getValueAt(selecttable.table.getSelectedRow(), 0).toString()
          + "."
          + selecttable.table.getValueAt(selecttable.table.getSelectedRow(), 1).toString()
          + " enable ");
      selecttable.updateRunner.processsql(
          selecttable.connection, enable, selecttable.limitButton,
          selecttable.prefsKey, selecttable.prefsSection);
    }
  }
  /** A SELECTTABLE object. */
  private SELECTTABLE selecttable;
}
