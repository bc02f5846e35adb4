/*
 * Forwards an action to the shared connect button with doClick, so the same listeners run as when
 * that button is pressed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonLClickListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ButtonLClickListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.connectButton.doClick();
    }
}
