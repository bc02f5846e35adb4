/*
 * Turns what the user did in one table of a tab into calls of the perform hooks, which are empty
 * here and filled in by subclasses. getaltertemplate walks the setJTable row by row: it calls
 * initialize(tab,tabtable,row), compares each cell's current text from getcomponentvalue with the
 * database value brought to the same form by getdefaultvalue, and reports every column, then the
 * row as added or changed; rows the user dropped follow with continued row numbers.
 * getaltertemplatefortranspose handles PROPERTY/VALUE tables and reports only the properties whose
 * value differs. Both finish with one performalteractionsforall call.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

// base of the ALTER windows: compares what the user edited in a tab's table with the values read from the database
// and calls the hooks that subclasses fill with ALTER statements
public class objectalter extends objectaction implements TableModelListener
{
    /**
     * Set by showownerobject; it stays null until that method has run.
     */
    protected JLabel ownerObjectLabel;

    public objectalter() {}

    @Override
    public void showownerobject()
    {
      // Each call builds a new pane and replaces the inherited ownerobjectpane, with a label such
      // as "INDEX : HR.EMP_IX" built from objectType, ownerName and objectName.
      ownerobjectpane = new JPanel();
      ownerObjectLabel = new JLabel(objectType + " : " + ownerName + "." + objectName);
      ownerobjectpane.add(ownerObjectLabel);
    } // showownerobject()

    // the text of an editing component: checkbox "true"/"false", KB/MB/GB/TB sizes as K/M/G/T
    public String getcomponentvalue(Object component)
    {
      if (component instanceof JTextField) return ((JTextField)component).getText().trim();
      // A combo box with no selection gives "" so that it compares equal to an empty database
      // value.
      if (component instanceof JComboBox) return ((JComboBox)component).getSelectedItem() == null ? "" : ((JComboBox)component).getSelectedItem().toString().trim();
      // Gives "true" or "false", the same text getdefaultvalue makes from a database flag, so an
      // untouched box compares as unchanged.
      if (component instanceof JCheckBox) return ((Boolean)((JCheckBox)component).isSelected()).toString();
      if (component instanceof JLabel) return ((JLabel)component).getText().trim();
      // Expects the panel that seteditors builds for JTextField+JComboBox: the text field is
      // component 0 and the unit combo is component 1.
      if (component instanceof JPanel)
      {
        String value = ((JTextField)((JPanel)component).getComponent(0)).getText().trim();
        // An empty size returns "" with no unit, so it matches an empty database value.
        if (value.isEmpty()) return value;
        String _extname = ((String)((JComboBox)((JPanel)component).getComponent(1)).getSelectedItem()).trim();
        // For example "10" with "MB" gives "10 M"; any unit other than KB, MB, GB or TB leaves the
        // number bare.
        if (_extname.equals("KB"))      value +=" K";
        else if (_extname.equals("MB")) value +=" M";
        else if (_extname.equals("GB")) value +=" G";
        else if (_extname.equals("TB")) value +=" T";
        return value;
      }
      // Any other object is compared by its trimmed toString, and null gives "".
      return component == null ? "" : component.toString().trim();
    } // getcomponentvalue()

    // the value read from the database, in the form getcomponentvalue gives for the same component
    public String getdefaultvalue(Object component,Object value)
    {
      // A null from the database becomes "", the same value a new row is compared against.
      String text = value == null ? "" : value.toString().trim();
      // "Y", "YES" and "TRUE" in any case give "true" and anything else gives "false"; seteditors
      // uses the same test when it ticks the box.
      if (component instanceof JCheckBox)
        return ((Boolean)(text.equalsIgnoreCase("Y") || text.equalsIgnoreCase("YES") || text.equalsIgnoreCase("TRUE"))).toString();
      return text;
    } // getdefaultvalue()

    // alter template: each row of the table, added, dropped or changed
    public void getaltertemplate(int tab,int tabtable)
    {
      setJTable table = tableViews.get(tab).get(tabtable);
      // A cell edit still in progress is stopped first, so it is committed before any value is
      // read.
      if (table.table.isEditing()) table.table.getCellEditor().stopCellEditing();
      Vector<Vector> rowComponents = table.rowComponents;
      // The index is declared outside the loop so that dropped rows continue the numbering: with 3
      // rows and 2 dropped, initialize sees rows 0 to 4.
      int row = 0;
      for (; row < table.rowCount; row++)
      {
        initialize(tab,tabtable,row);
        boolean changed = false;
        for (int col=0; col < table.columnCount; col++)
        {
          String newValue = getcomponentvalue(rowComponents.elementAt(row).elementAt(col));
          // Rows at or beyond defaultValueCount count as added and compare against "": with
          // defaultValueCount 2 and rowCount 3, every column of row 2 is compared to "".
          String oldValue = row < table.defaultValueCount ?
                  getdefaultvalue(rowComponents.elementAt(row).elementAt(col),((Vector)table.defaultValues.elementAt(row)).elementAt(col)) : "";
          if (!newValue.equals(oldValue)) changed = true;
          // Every column is reported whether it changed or not; the type is 'B' for a checkbox and
          // 'S' for anything else.
          performalteractionsforcolumn(tab,tabtable,((String)table.columnLabels.elementAt(col)).trim(),newValue,oldValue,
                  rowComponents.elementAt(row).elementAt(col) instanceof JCheckBox ? 'B' : 'S');
        }
        if (row >= table.defaultValueCount) performalteractionsforrowadded(tab,tabtable);
        else if (changed) performalteractionsforrowchanged(tab,tabtable);
      }
      // droppedValues holds the raw database values, so they are only trimmed here and are not
      // passed through getdefaultvalue; a flag therefore goes as stored, for example "Y", with
      // type 'S'.
      for (int dropped=0; dropped < table.droppedValues.size(); dropped++, row++)
      {
        initialize(tab,tabtable,row);
        Vector oldValues = (Vector)table.droppedValues.elementAt(dropped);
        for (int col=0; col < table.columnCount; col++)
        {
          String oldValue = oldValues.elementAt(col) == null ? "" : oldValues.elementAt(col).toString().trim();
          // The old value is passed as both new and old, so the hook sees the column as unchanged.
          performalteractionsforcolumn(tab,tabtable,((String)table.columnLabels.elementAt(col)).trim(),oldValue,oldValue,'S');
        }
        performalteractionsforrowdropped(tab,tabtable);
      }
      performalteractionsforall(tab,tabtable);
    } // getaltertemplate()

    // alter template for a transposed table: each property whose value was changed
    public void getaltertemplatefortranspose(int tab,int tabtable)
    {
      setJTable table = tableViews.get(tab).get(tabtable);
      if (table.table.isEditing()) table.table.getCellEditor().stopCellEditing();
      Vector<Vector> rowComponents = table.rowComponents;
      for (int row=0; row < table.rowCount; row++)
      {
        String newValue = getcomponentvalue(rowComponents.elementAt(row).elementAt(1));
        String oldValue = row < table.defaultValueCount ?
                getdefaultvalue(rowComponents.elementAt(row).elementAt(1),((Vector)table.defaultValues.elementAt(row)).elementAt(1)) : "";
        // Unchanged properties are skipped entirely, and no initialize call is made in this loop.
        if (newValue.equals(oldValue)) continue;
        // Only the property name, taken from the column 0 label, and the new text are passed on;
        // the old value is not.
        performalteractionsforrowfortranspose(tab,tabtable,row,((JLabel)rowComponents.elementAt(row).elementAt(0)).getText().trim(),newValue);
      }
      // This is called even when no property changed.
      performalteractionsforall(tab,tabtable);
    } // getaltertemplatefortranspose()

    // hooks for subclasses, empty by default
    public void performalteractionsforcolumn(int tab,int tabtable,String columnName,String newValue,String oldValue,char type){}
    /**
     * Called after the column calls of each row at or beyond defaultValueCount, even if nothing
     * was entered in it.
     */
    public void performalteractionsforrowadded(int tab,int tabtable){}
    /**
     * Called after the column calls of each dropped row, which carry the dropped values as both
     * new and old.
     */
    public void performalteractionsforrowdropped(int tab,int tabtable){}
    /**
     * Called only for rows read from the database in which at least one column text differs.
     */
    public void performalteractionsforrowchanged(int tab,int tabtable){}
    /**
     * Called once per template run, after all rows, also when nothing changed.
     */
    public void performalteractionsforall(int tab,int tabtable){}
    /**
     * row is the table row, and name is the property label shown in column 0.
     */
    public void performalteractionsforrowfortranspose(int tab,int tabtable,int row,String name,String value){}
} // class objectalter
