/*
 * Listens for clicks on a querytable's table list. On a double click with a row selected, it
 * inserts that row's first two cells, joined by a dot, at the editor's caret and focuses the
 * editor.
 */
package app.zenreRa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// a double click on a table of the query-tables panel writes owner.table_name into the editor
final class QueryTableClickListener extends MouseAdapter {
   private editor editorWindow;
   private editor.querytable queryTable;

   QueryTableClickListener(editor editorWindow, editor.querytable queryTable) {
      this.editorWindow = editorWindow;
      this.queryTable = queryTable;
   }

   @Override
   public void mouseClicked(MouseEvent event) {
      // The selected row is read on every click; -1 means no row is selected.
      int row = this.queryTable.tableList.getSelectedRow();
      if (event.getClickCount() == 2 && row != -1) {
         // Replaces any selected editor text; owner APP and table ORDERS give APP.ORDERS.
         this.editorWindow.editorPane.replaceSelection(this.queryTable.tableList.getValueAt(row, 0) + "." + this.queryTable.tableList.getValueAt(row, 1));
         this.editorWindow.editorPane.requestFocusInWindow();
      }
   }
}
