/*
 * Lets a JTable edit a cell through the JComponent the cell itself holds, and keeps the last such
 * component when the value is something else. getCellEditorValue returns that same component, so
 * when editing stops the table stores the component back into the cell.
 */
package app.zenreRa;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

// edits a table cell in place with the component the cell holds
final class EachCellEditor extends AbstractCellEditor implements TableCellEditor
{
	private JComponent component;

	EachCellEditor(JComponent component)
	{
		this.component=component;
	}

	@Override
	public final Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column)
	{
		if(value instanceof JComponent) component=(JComponent)value;
		return component;
	}

	@Override
	public final Object getCellEditorValue()
	{
		return component;
	}
}
