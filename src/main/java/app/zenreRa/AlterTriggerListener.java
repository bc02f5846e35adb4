/*
 * Opens an ALTERTRIGGER form for the trigger in the selected row of the SELECTTABLE grid, or asks
 * the user to pick one when no row is selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class AlterTriggerListener implements ActionListener {
   private SELECTTABLE table;	
      
   AlterTriggerListener(SELECTTABLE table) {
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	if (table.table.getSelectedRow() != (-1)) {  
		  // Columns 0 and 1 of the selected row fill the slots that CreateTriggerListener fills
		  // with owner and object name, and the kind is fixed to DML; a null cell makes toString
		  // throw.
		  new ALTERTRIGGER(
			table.getarglist("TRIGGER","ALTER",table.table.getValueAt(table.table.getSelectedRow(),0).toString(),
				      		                 table.table.getValueAt(table.table.getSelectedRow(),1).toString(),
				      		                 "DML",
						                             null));
		  
		
	   } else {
		   JFrame req = new JFrame();
		   JOptionPane.showMessageDialog(req, "Please select a trigger");	   
		}
	}  
}
