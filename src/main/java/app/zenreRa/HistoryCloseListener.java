/*
 * Disposes the history window on a click, leaving selectedText untouched and parentButton
 * unclicked.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryCloseListener implements ActionListener {
   private historylist history;

   HistoryCloseListener(historylist history) {
      this.history = history;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      this.history.dispose();
   }
}
