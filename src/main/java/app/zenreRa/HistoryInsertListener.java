/*
 * Copies the selected history entry into selectedText, clicks parentButton, then closes the
 * window.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryInsertListener implements ActionListener {
   private historylist history;

   HistoryInsertListener(historylist history) {
      this.history = history;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // Without a selection the click does nothing and the window stays open.
      if (this.history.statementList.getSelectedValue() != null) {
         this.history.selectedText = this.history.statementList.getSelectedValue().toString();
         // doClick runs parentButton's listeners at once, so selectedText is set beforehand.
         this.history.parentButton.doClick();
         this.history.dispose();
      }
   }
}
