/*
 * Forwards an action to the shared reconnect button with doClick, so the same listeners run as
 * when that button is pressed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonNClickListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ButtonNClickListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.reconnectButton.doClick();
    }
}
