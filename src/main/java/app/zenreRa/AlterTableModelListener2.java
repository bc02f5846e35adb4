/*
 * Keeps the unique-constraint editors of the alter table window in step with one table of its
 * bottom panels, chosen by rowIndex and columnIndex. On an insert, a new UniqueConstraintFrame for
 * the table's owner and name is appended to refrows and shown in that panel. On a delete, the
 * selected row's frame is taken out of both the panel and refrows. refrows positions must
 * therefore match table row numbers.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/*This class keeps the unique constraint panels of the alter table window in step with the rows added to or deleted from its constraints table*/
final class AlterTableModelListener2 implements TableModelListener
{
	private int rowIndex;
	private int columnIndex;
	private ALTERTABLE tableDialog;

	AlterTableModelListener2(ALTERTABLE table, int row,int column)
	{
		tableDialog = table;
		this.rowIndex = row;
		this.columnIndex = column;
	}

	@Override
	public final void tableChanged(TableModelEvent evt)
	{
		if (evt.getType() == TableModelEvent.INSERT)
		{
			UniqueConstraintFrame rowpanel = new UniqueConstraintFrame("","",tableDialog.ownerName,tableDialog.objectName,tableDialog.connection,tableDialog.tableViews);

			tableDialog.refrows.add(rowpanel);
			((JPanel) ((ArrayList) tableDialog.bottomPanels.get(rowIndex)).get(columnIndex)).removeAll();
			tableDialog.constraints =tableDialog.constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
			tableDialog.bottomLayout.setConstraints(rowpanel.panel,tableDialog.constraints);
			((JPanel) ((ArrayList) tableDialog.bottomPanels.get(rowIndex)).get(columnIndex)).add(rowpanel.panel);
			tableDialog.pack();
		}
		else if (evt.getType() == TableModelEvent.DELETE)
		{
			// The selected row is taken to be the deleted one, so the frame at that refrows index
			// is the one removed.
			int selrow = ((objectaction.setJTable) ((ArrayList) tableDialog.tableViews.get(rowIndex)).get(columnIndex)).table.getSelectedRow();

			// With no selection (-1), nothing is removed and refrows keeps its size.
			if (selrow != -1)
			{
				((JPanel) ((ArrayList) tableDialog.bottomPanels.get(rowIndex)).get(columnIndex)).remove(((UniqueConstraintFrame) tableDialog.refrows.get(selrow)).panel);
				tableDialog.refrows.remove(selrow);
				tableDialog.pack();
			}
		}
	}
}
