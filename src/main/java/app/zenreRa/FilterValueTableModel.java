package app.zenreRa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

// the values of a filter column: only the tick can be changed
final class FilterValueTableModel extends DefaultTableModel {
   FilterValueTableModel(Vector rows, Vector names) {
      super(rows, names);
   }

   @Override
   public final boolean isCellEditable(int row, int col) {
      return col == 1;
   }

   @Override
   public final Class getColumnClass(int col) {
      return col == 1 ? Boolean.class : Object.class;
   }
}
