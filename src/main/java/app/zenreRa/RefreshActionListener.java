/*
 * Forwards the refresh action to the materialized view window that built this listener. Each
 * constructor sets only one of the two fields, so the null check on the create window chooses the
 * target.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {
	private CREATEMATERIALIZED_VIEW createView;
	private ALTERMATERIALIZED_VIEW alterView;

	RefreshActionListener(CREATEMATERIALIZED_VIEW createView) {
		this.createView = createView;
	}

	RefreshActionListener(ALTERMATERIALIZED_VIEW alterView) {
		this.alterView = alterView;
	}

	public final void actionPerformed(ActionEvent e) {
        if (createView != null) createView.actrefresh(e);
        else alterView.actrefresh(e);
	}
}
