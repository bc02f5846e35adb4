/*
 * Recompiles the database object in the selected row of the SELECTTABLE grid once the user
 * confirms. It builds one ALTER ... COMPILE statement and hands it to the table's updateRunner
 * with its connection, limit button and preference settings. Columns 0, 1 and 2 of the row supply
 * the schema, name and object type.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CompileObjectListener2 implements ActionListener {
   private SELECTTABLE table;
      
   CompileObjectListener2(SELECTTABLE table) {
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	// will do compile object

	   if (table.table.getSelectedRow() != (-1)) {
		  
		  int yes_no = JOptionPane.showConfirmDialog(null,
				  "Compile "+table.table.getValueAt(table.table.getSelectedRow(),0).toString()
				                  +"."+table.table.getValueAt(table.table.getSelectedRow(),1).toString()+"?","Confirm dialog",JOptionPane.OK_CANCEL_OPTION);
		  // With OK_CANCEL_OPTION the dialog returns OK_OPTION on OK, which has the same value as
		  // YES_OPTION, so only OK passes this test.
		  if (yes_no == JOptionPane.YES_OPTION) {
			 ArrayList statements = new ArrayList();
			 String otype = table.table.getValueAt(table.table.getSelectedRow(),2).toString();
			 // A package body is compiled through its package with COMPILE BODY. For example, row
			 // HR, PAY gives ALTER PACKAGE "HR"."PAY" COMPILE BODY.
			 if (otype.equals("PACKAGE BODY")) {
				statements.add("ALTER PACKAGE "+"\""+table.table.getValueAt(table.table.getSelectedRow(),0).toString()+"\""+"."+
						            "\""+table.table.getValueAt(table.table.getSelectedRow(),1).toString()+"\""+" COMPILE BODY");
			 } else if (otype.equals("SYNONYM") && table.table.getValueAt(table.table.getSelectedRow(),0).toString().equals("PUBLIC")) {
				// A public synonym takes no schema prefix, so only its name is quoted.
				statements.add("ALTER PUBLIC SYNONYM "+"\""+table.table.getValueAt(table.table.getSelectedRow(),1).toString()+"\""+" COMPILE");
			 } else {
				// Any other type text is used verbatim after ALTER. Names are double-quoted, so
				// their exact case is kept.
				statements.add("ALTER "+table.table.getValueAt(table.table.getSelectedRow(),2).toString()+" "+"\""+table.table.getValueAt(table.table.getSelectedRow(),0).toString()+"\""+"."+
						                  "\""+table.table.getValueAt(table.table.getSelectedRow(),1).toString()+"\""+" COMPILE");
			 }
		  table.updateRunner.processsql(table.connection,statements,table.limitButton,table.prefsKey,table.prefsSection);
		  }
	   } else {
		   JFrame req = new JFrame();
		   JOptionPane.showMessageDialog(req, "Please select a dependant object");	   
		}
	}
}
