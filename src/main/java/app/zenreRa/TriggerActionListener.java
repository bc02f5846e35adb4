package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*This class forwards action events of the trigger alter tool to its act1 handler*/
final class TriggerActionListener implements ActionListener
{
	private ALTERTRIGGER triggerDialog;

	/**
	 * The listener holds this dialog and passes it every event unchanged.
	 */
	TriggerActionListener(ALTERTRIGGER trigger)
	{
		triggerDialog = trigger;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{     	    	   
		triggerDialog.act1(evt);
	}      
}
