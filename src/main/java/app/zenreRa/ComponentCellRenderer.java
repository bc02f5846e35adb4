package app.zenreRa;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ComponentCellRenderer implements TableCellRenderer
{
	// this class simply renders the JComponent objects in any cell of the column that is 
	// passed into it
	
	@Override
	public final Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
	{      
		
		 // The cell value must itself be a JComponent; any other value throws ClassCastException.
		 return (JComponent)value;
    }
}
