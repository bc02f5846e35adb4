/*
 * Copies the statement selected in a historylist into that window's preview area each time the
 * selection changes.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class HistorySelectionListener implements ListSelectionListener {
   private historylist history;

   HistorySelectionListener(historylist history) {
      this.history = history;
   }

   @Override
   public final void valueChanged(ListSelectionEvent event) {
      Object value = this.history.statementList.getSelectedValue();
      // With no selection the list returns null, which shows as an empty preview.
      this.history.previewArea.setText(value == null ? "" : value.toString());
      // Scrolls the preview back to the start of the text.
      this.history.previewArea.setCaretPosition(0);
   }
}
