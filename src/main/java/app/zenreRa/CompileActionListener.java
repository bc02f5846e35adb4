package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*This class implements actionListener for the compile action of the trigger alter tool*/
final class CompileActionListener implements ActionListener
{
	private ALTERTRIGGER triggerDialog;

	/**
	 * The listener holds this dialog and sends every compile action to it.
	 */
	CompileActionListener(ALTERTRIGGER trigger)
	{
		triggerDialog = trigger;
	}
	/*-----------------------------------------------
	| COMPILE :: compile the entered Trigger |
	-----------------------------------------------*/
	@Override
	public final void actionPerformed(ActionEvent evt)
	{     	    	   
		// All work, including any error shown to the user, happens in actcompile.
		triggerDialog.actcompile(evt);		
	}      
}
