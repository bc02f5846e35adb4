/*
 * Kills the session in the selected row of the SELECTUSER grid without a confirmation prompt. It
 * passes one ALTER SYSTEM KILL SESSION statement to the user's updateRunner.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class  KillSessionListener2 implements ActionListener {
	private SELECTUSER user;
      KillSessionListener2(SELECTUSER user) {
		this.user = user;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {

	if (user.table.getSelectedRow() != (-1))	{		
		  ArrayList statements = new ArrayList();
		   // Columns 1 and 2 are joined with a comma inside single quotes. For example, 12 and 345
		   // give alter system kill session '12,345'.
		   statements.add("alter system kill session "+"\'"+user.table.getValueAt(user.table.getSelectedRow(),1).toString()+","+user.table.getValueAt(user.table.getSelectedRow(),2).toString()+"\'");      		
			user.updateRunner.processsql(user.connection,statements,user.limitButton,user.prefsKey,user.prefsSection);
      	
	} else {
		   JFrame req = new JFrame();
		   JOptionPane.showMessageDialog(req, "Please select a session");	   
		}
	}
}
