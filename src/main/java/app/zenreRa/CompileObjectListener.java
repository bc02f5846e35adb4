/*
 * Compiles the dependent object selected in a SELECTOTHER table once the user confirms. It builds
 * one ALTER ... COMPILE statement from the selected row and hands it to the view's updateRunner
 * along with the view's connection, limit button and preference key and section. Column 0 supplies
 * the prefix, column 1 the object name and column 2 the object type, which picks the statement
 * form.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CompileObjectListener implements ActionListener {
  /** Contructor for listener class */
  CompileObjectListener(SELECTOTHER other) {
    selectother = other;
  }

  /**
   *  Listener for the Menu selector.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // getSelectedRow returns -1 when nothing is selected, and reading cells with that index would
    // fail, so the user is prompted and the handler stops.
    if (selectother.table.getSelectedRow() == -1) {
      JOptionPane.showMessageDialog(new JFrame(), "Please select a dependant"
          + " object");
      return;
    }

    int result = JOptionPane.showConfirmDialog(null, "Compile "
        + selectother.table.getValueAt(selectother.table.getSelectedRow(), 0).toString() + "."
        + selectother.table.getValueAt(selectother.table.getSelectedRow(), 1).toString() + "?",
        "Confirm dialog", JOptionPane.OK_CANCEL_OPTION);

    // The dialog offers OK and Cancel; OK returns 0, the same value as YES_OPTION, so only OK
    // builds and runs the statement.
    if (result == JOptionPane.YES_OPTION) {
      ArrayList<String> alterObject = new ArrayList<String>();

      // PACKAGE BODY and TYPE BODY rows are compiled through ALTER PACKAGE or ALTER TYPE with
      // COMPILE BODY; for example prefix APP and name PKG give ALTER PACKAGE "APP"."PKG" COMPILE
      // BODY.
      if (selectother.table.getValueAt(selectother.table.getSelectedRow(), 2).
          toString().equals("PACKAGE BODY")) {
        alterObject.add("ALTER PACKAGE \""
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 0).toString() + "\"."
            + "\""
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 1).toString()
            + "\" COMPILE BODY");
      } else if (selectother.table.getValueAt(selectother.table.getSelectedRow(), 2).
          toString().equals("TYPE BODY")) {
        alterObject.add("ALTER TYPE \""
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 0).toString()
            + "\"."
            + "\""
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 1).toString()
            + "\" COMPILE BODY");
      } else if (selectother.table.getValueAt(selectother.table.getSelectedRow(), 2).
          toString().equals("SYNONYM")
          && selectother.table.getValueAt(selectother.table.getSelectedRow(), 0).toString().
          equals("PUBLIC")) {
        // A PUBLIC synonym gets no prefix, so only the quoted name follows ALTER PUBLIC SYNONYM.
        alterObject.add("ALTER PUBLIC SYNONYM \""
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 1).toString()
            + "\" COMPILE");
      } else {
        // Any other type text is used verbatim: type VIEW, prefix APP and name V1 give ALTER VIEW
        // "APP"."V1" COMPILE.
        alterObject.add("ALTER "
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 2).toString() + " "
            + "\""
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 0).toString() + "\"."
            + "\""
            + selectother.table.getValueAt(selectother.table.getSelectedRow(), 1).toString() + "\""
            + " COMPILE");
      }

      selectother.updateRunner.processsql(selectother.connection, alterObject,
          selectother.limitButton, selectother.prefsKey, selectother.prefsSection);
    }
  }
  /** A SELECTOTHER object. */
  private SELECTOTHER selectother;
}
