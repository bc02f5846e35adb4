/*
 * Once the user confirms, drops the constraint in the selected grid row by sending one ALTER TABLE
 * ... DROP CONSTRAINT statement through the SELECTTABLE's updateRunner. Columns 0 and 1 give the
 * table's schema and name, and column 3 gives the constraint name.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DropConstraintListener implements ActionListener {
   private SELECTTABLE table;	
      
   DropConstraintListener(SELECTTABLE table) {
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	// With no row selected, only a message is shown and no SQL runs.
	if (table.table.getSelectedRow() != (-1)) {  
		  int yes_no = JOptionPane.showConfirmDialog(null, "Drop constraint "+table.table.getValueAt(table.table.getSelectedRow(),3).toString()+"?","Confirm dialog",JOptionPane.OK_CANCEL_OPTION);
		  if (yes_no == JOptionPane.YES_OPTION) {
			  ArrayList statements = new ArrayList();
				  // Names go in unquoted. For example, HR, EMP and EMP_PK give alter table HR.EMP
				  // drop constraint EMP_PK.
				  statements.add("alter table "+table.table.getValueAt(table.table.getSelectedRow(),0).toString()+"."+table.table.getValueAt(table.table.getSelectedRow(),1).toString()
					    +" drop constraint "+table.table.getValueAt(table.table.getSelectedRow(),3).toString());
		   
			  table.updateRunner.processsql(table.connection,statements,table.limitButton,table.prefsKey,table.prefsSection);
		  }
	   } else {
		   JFrame req = new JFrame();
		   JOptionPane.showMessageDialog(req, "Please select a constraint");	   
		}
	}
}
