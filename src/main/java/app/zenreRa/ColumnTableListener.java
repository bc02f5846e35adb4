package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/*This class keeps the constraint row panels of the alter table window in step with the rows added to or deleted from a constraints table*/
final class ColumnTableListener implements TableModelListener
{
	/**
	 * Index of the entry in bottomPanels and tableViews that this listener keeps in step.
	 */
	private int rowIndex;
	private int columnIndex;
	private ALTERTABLE tableDialog;

	/**
	 * row and column must point at an existing entry in both bottomPanels and tableViews, or every
	 * event throws IndexOutOfBoundsException.
	 */
	ColumnTableListener(ALTERTABLE table, int row,int column)
	{
		tableDialog = table;
		this.rowIndex = row;
		this.columnIndex = column;
	}
	/*-------------------------------------------------------------------------------
	| handle events of row addition and deletion triggered on constraints table model
	-------------------------------------------------------------------------------*/
	@Override
	public final void tableChanged(TableModelEvent evt)
	{
		if (evt.getType() == TableModelEvent.INSERT)
		{
			// Each inserted table row gets a new row panel appended at the end of uniquerows, so
			// list index N matches table row N.
			PrimaryKeyPanel crowpanel = new PrimaryKeyPanel("","",tableDialog.ownerName,tableDialog.objectName,tableDialog.connection);

			tableDialog.uniquerows.add(crowpanel);
			//removing the already added components to accommodate the row panel
			((JPanel) ((ArrayList) tableDialog.bottomPanels.get(rowIndex)).get(columnIndex)).removeAll();                   
			tableDialog.constraints =tableDialog.constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
			tableDialog.bottomLayout.setConstraints(crowpanel.panel,tableDialog.constraints);
			((JPanel) ((ArrayList) tableDialog.bottomPanels.get(rowIndex)).get(columnIndex)).add(crowpanel.panel);//add the new component    
			// pack resizes the window to fit the replaced panel.
			tableDialog.pack();				
		}
		else if (evt.getType() == TableModelEvent.DELETE)
		{
			// Will return -1 if no row is selected.
			int selrow = ((objectaction.setJTable) ((ArrayList) tableDialog.tableViews.get(rowIndex)).get(columnIndex)).table.getSelectedRow();

			// With no selected row nothing is removed, and uniquerows keeps one more entry than
			// the table.
			if (selrow != -1)
			{
				((JPanel) ((ArrayList) tableDialog.bottomPanels.get(rowIndex)).get(columnIndex)).remove(((PrimaryKeyPanel) tableDialog.uniquerows.get(selrow)).panel);
				tableDialog.uniquerows.remove(selrow);	      	            
				tableDialog.pack();
			}
		}		
	}     	
}
