/*
 * Opens a CREATETRIGGER form for a DML trigger on the object whose owner and name the given
 * SELECTTABLE holds; no row selection is needed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTriggerListener implements ActionListener {
   private SELECTTABLE table;	
      
   CreateTriggerListener(SELECTTABLE table) {
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	   
	   new CREATETRIGGER(table.getarglist("TRIGGER","CREATE",table.owner,table.objectName,"DML",null));
	
	}  
}
