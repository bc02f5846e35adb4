package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/*This class refuses the creation of a check constraint in the alter table window while the column table is empty*/
final class AlterTableActionListener implements ActionListener
{
	private ALTERTABLE tableDialog;

	AlterTableActionListener(ALTERTABLE table)
	{
		tableDialog = table;
	}

	/**
	 * Acts only when the columns table of the first tab is empty. With one or more columns it does
	 * nothing.
	 */
	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		//if no column has been created yet
		if((((objectaction.setJTable)((ArrayList)tableDialog.tableViews.get(0)).get(0)).table.getRowCount()==0))
		{
			JOptionPane.showMessageDialog(new JFrame(),"Please create at least one column before creating check constraint");
			// layoutReady is only ever cleared here, never set back.
			tableDialog.layoutReady=false;
			return;
		}
	}
}
