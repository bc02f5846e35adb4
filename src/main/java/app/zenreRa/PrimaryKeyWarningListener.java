package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class PrimaryKeyWarningListener implements ActionListener {
  /** primary key warning listener to table panel */
  PrimaryKeyWarningListener(CREATE_LIKETABLE liketable) {
    this.liketable = liketable;
  }

  /**
   *  A listener for handling primary key panel warnings.
   *
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Only the table at group 0, item 0 is checked; zero rows means no column exists yet.
    if (((objectaction.setJTable) ((ArrayList) liketable.tableViews.get(0)).get(0)).table.getRowCount() == 0) {
      JOptionPane.showMessageDialog(new JFrame(), "Please create at"
          + " least one column before creating primary key constraint");
      // layoutReady is cleared only when the warning is shown; with rows present nothing changes.
      liketable.layoutReady = false;
      return;
    }
  }
  /** A CREATE_LIKETABLE object. */
  private CREATE_LIKETABLE liketable;
}
