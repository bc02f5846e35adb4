/*
 * Drops the trigger selected in a SELECTTABLE table after a confirmation. It builds one drop
 * trigger statement from the selected row and runs it through the view's updateRunner with that
 * view's connection, limit button and preference key and section.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DropTriggerListener implements ActionListener {
  /** Contructor for listener class */
  DropTriggerListener(SELECTTABLE table) {
    selecttable = table;
  }

  /**
   *  Listener for the Menu selector.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // With no selected row (-1) there is nothing to drop, so the user is prompted and the handler
    // returns.
    if (selecttable.table.getSelectedRow() == -1) {
      JOptionPane.showMessageDialog(new JFrame(), "Please select a trigger");
      return;
    }

    int result = JOptionPane.showConfirmDialog(null, "Drop trigger "
        + selecttable.table.getValueAt(selecttable.table.getSelectedRow(), 1).toString()
        + "?", "Confirm dialog", JOptionPane.OK_CANCEL_OPTION);

    if (result == JOptionPane.YES_OPTION) {
      ArrayList<String> disable;
      disable = new ArrayList<String>();
      // Column 0 and column 1 are joined by a dot without quoting: APP and TRG1 give drop trigger
      // APP.TRG1.
      disable.add("drop trigger "
          + selecttable.table.getValueAt(selecttable.table.getSelectedRow(), 0).toString()
          + "."
          + selecttable.table.getValueAt(selecttable.table.getSelectedRow(), 1).toString());
      selecttable.updateRunner.processsql(
          selecttable.connection, disable, selecttable.limitButton,
          selecttable.prefsKey, selecttable.prefsSection);
    }
  }
  /** A SELECTTABLE object. */
  private SELECTTABLE selecttable;
}
