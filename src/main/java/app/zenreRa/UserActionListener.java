package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*This class forwards action events of the user alter tool to its act1 handler*/
final class UserActionListener implements ActionListener
{
	private ALTERUSER userDialog;

	/**
	 * The listener holds this dialog and passes it every event unchanged.
	 */
	UserActionListener(ALTERUSER user)
	{
		userDialog = user;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		userDialog.act1(evt);
	}      
}
