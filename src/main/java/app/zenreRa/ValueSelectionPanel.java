/*
 * Builds the value list of one filter column from the owner's items: 0 heading, 1 and 2 the select
 * expressions, 3 the source, 4 a WHERE clause, 5 an ORDER BY clause. The first value of each
 * result row becomes a table row with a tick set to TRUE.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

// one filter column: its distinct values, each with a tick (all ticked at first)
final class ValueSelectionPanel {
   JPanel panel = new JPanel();
   Vector rows = new Vector();

   ValueSelectionPanel(filter owner) {
      ArrayList items = owner.items;
      // E.g. items "Owner", "o", "owner", "all_tables", "", "" give SELECT owner o FROM
      // all_tables.
      String query = "SELECT " + items.get(2) + " " + items.get(1) + " FROM " + items.get(3);
      // The WHERE and ORDER BY parts are added only when given.
      if (!((String) items.get(4)).trim().isEmpty()) {
         query = query + " WHERE " + items.get(4);
      }
      if (!((String) items.get(5)).isEmpty()) {
         query = query + " ORDER BY " + items.get(5);
      }
      try {
         Vector result = owner.sqlSelect.getVector2(owner.connection, query, "N", "N");
         // Element 1 of the returned vector holds the rows, each a vector whose first value is
         // kept.
         for (Iterator it = ((Vector) result.elementAt(1)).iterator(); it.hasNext();) {
            Vector row = new Vector();
            row.add(((Vector) it.next()).elementAt(0));
            row.add(Boolean.TRUE);
            this.rows.add(row);
         }
      } catch (SQLException e) {
         JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
      }
      Vector names = new Vector();
      names.add(items.get(0));
      // The tick column has an empty heading and is capped at 30 pixels below.
      names.add("");
      JTable table = new JTable(new FilterValueTableModel(this.rows, names));
      table.getColumnModel().getColumn(1).setMaxWidth(30);
      JScrollPane scroll = new JScrollPane(table);
      scroll.setPreferredSize(new Dimension(222, 500));
      this.panel.add(scroll);
   }
}
