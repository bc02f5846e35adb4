/*
 * Sends each action from a jcombotable, taken from the event source, to the MOVETABLE dialog's
 * populatelists.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveTableListener implements ActionListener {
	private MOVETABLE ddb;
	MoveTableListener(MOVETABLE d) {
        super();
        ddb = d;
    }
    @Override
    public final void actionPerformed(ActionEvent ae) {
		ddb.populatelists ((jcombotable) ae.getSource ());
    }
}
