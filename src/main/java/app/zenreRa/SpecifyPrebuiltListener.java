/*
 * Forwards the prebuilt option's event to the materialized view window that built this listener.
 * Each constructor sets only one field, so the null check on the create window picks the target.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SpecifyPrebuiltListener implements ActionListener {
	private CREATEMATERIALIZED_VIEW createView;
	private ALTERMATERIALIZED_VIEW alterView;

	SpecifyPrebuiltListener(CREATEMATERIALIZED_VIEW createView) {
		this.createView = createView;
	}

	SpecifyPrebuiltListener(ALTERMATERIALIZED_VIEW alterView) {
		this.alterView = alterView;
	}

	public final void actionPerformed(ActionEvent e) {
        if (createView != null) createView.actspecifyprebuilt(e);
        else alterView.actspecifyprebuilt(e);
	}
}
