/*
 * Stops a referential constraint from being created while the first table view of the shared
 * ALTERTABLE has no rows, warning the user and clearing layoutReady; with rows present it does
 * nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ReferentialConstraintCheckListener
	implements ActionListener
{	
	private ALTERTABLE alterTable;
	
	ReferentialConstraintCheckListener(ALTERTABLE alterTable)
	{
		this.alterTable = alterTable;
	}
	@Override
	public final void actionPerformed(ActionEvent arg0) 
	{
		if(((objectaction.setJTable)((ArrayList)alterTable.tableViews.get(0)).get(0)).table.getRowCount() == 0)
		{
			JOptionPane.showMessageDialog(new JFrame(), "Please create at least one column before creating referential constraint");	
			alterTable.layoutReady = false;
			return;
		}		
	}
}
