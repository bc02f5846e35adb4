/*
 * Warns the user when a referential constraint is requested before any column exists, judged by
 * the row count of the table view at position 0,0 of tableViews. In that case it also sets
 * layoutReady to false; with one or more rows it does nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class LikeTableReferentialWarningAction implements ActionListener {

  private CREATE_LIKETABLE likeTable;

  LikeTableReferentialWarningAction(CREATE_LIKETABLE likeTable) {
    this.likeTable = likeTable;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (((objectaction.setJTable)((ArrayList)likeTable.tableViews.get(0)).get(0)).table.getRowCount() == 0) {
      JOptionPane.showMessageDialog(new JFrame(),
                                    "Please create at least one column before creating referential constraint");
      likeTable.layoutReady = false;
    }
  }
}
