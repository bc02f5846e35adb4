/*
 * Builds an ALTERTABLE form from the owner and object name held by the SELECTTABLE it was given,
 * then changes the form's first tabbed pane.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

final class AlterTableListener2 implements ActionListener {
   private SELECTTABLE table;	
      
   AlterTableListener2(SELECTTABLE table) {
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
      // opens the alter table form with its third tab selected
	   ALTERTABLE alter = new ALTERTABLE(table.getarglist("TABLE","ALTER",table.owner,table.objectName,null,null));
	      // The cast needs element 0 of tabbedPanes to be a JTabbedPane, or a ClassCastException
	      // is thrown; index 2 needs at least three tabs.
	      JTabbedPane pane = (JTabbedPane) alter.tabbedPanes.get(0);
      pane.setSelectedIndex(2);
	}
}
