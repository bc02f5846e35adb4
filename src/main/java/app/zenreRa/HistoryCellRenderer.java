/*
 * Shows each history entry on one line: the text is trimmed and every whitespace run, newlines
 * included, becomes one space, so "select *" then "  from t" on the next line shows as "select *
 * from t".
 */
package app.zenreRa;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

// one line per executed text in the history list
final class HistoryCellRenderer extends DefaultListCellRenderer {
   @Override
   public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
      return super.getListCellRendererComponent(list, value.toString().trim().replaceAll("\\s+", " "), index, selected, focus);
   }
}
