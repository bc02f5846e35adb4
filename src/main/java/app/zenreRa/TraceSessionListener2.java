/*
 * Turns SQL tracing on or off for the session in the selected row of the SELECTUSER grid. A
 * confirm dialog holds a combo box for the choice. On OK, one anonymous PL/SQL block calling
 * sys.dbms_system.set_sql_trace_in_session is sent through the user's updateRunner.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class TraceSessionListener2 implements ActionListener {
   private SELECTUSER user;	
      
   TraceSessionListener2(SELECTUSER user) {
		this.user = user;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

	if (user.table.getSelectedRow() != (-1))	{		
		  String msg1 = "Trace session";
	     JComboBox jcb = new JComboBox(new String[] {"Turn trace on","Turn trace off"});
        // Given an Object array as its message, showConfirmDialog stacks the label, the combo box
        // and the note one below another.
        Object[] options = { msg1, jcb, "\nNote: You have to be granted EXECUTE\n on DBMS_SYSTEM package for\n this command to work" };
        int yes_no = JOptionPane.showConfirmDialog(null,options,"Confirm dialog",JOptionPane.OK_CANCEL_OPTION);
      if (yes_no == JOptionPane.YES_OPTION) {
		   // A new combo box starts at index 0, so flag ends as true or false; index 0 maps to
		   // true.
		   String flag = "";
		   if (jcb.getSelectedIndex() == 0) {
		      flag = "true";
		   } else if (jcb.getSelectedIndex() == 1) {
			      flag = "false";
			  }
		   ArrayList statements = new ArrayList();
		   // Columns 1 and 2 are inserted unquoted as the first two arguments. For example, 12,
		   // 345 and index 0 give begin sys.dbms_system.set_sql_trace_in_session(12,345,true);
		   // end;
		   statements.add("begin sys.dbms_system.set_sql_trace_in_session("+user.table.getValueAt(user.table.getSelectedRow(),1).toString()+","+user.table.getValueAt(user.table.getSelectedRow(),2).toString()+","+
		                                 flag+"); end;");
		    user.updateRunner.processsql(user.connection,statements,user.limitButton,user.prefsKey,user.prefsSection);
      	 }
	} else {
		   JFrame req = new JFrame();
		   JOptionPane.showMessageDialog(req, "Please select a session");	   
		}
	}
}
