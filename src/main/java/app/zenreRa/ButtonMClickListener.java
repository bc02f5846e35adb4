/*
 * Forwards an action to the shared disconnect button with doClick, so the same listeners run as
 * when that button is pressed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonMClickListener implements ActionListener
{
    private dbcommon dbCommon;
    
    ButtonMClickListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.disconnectButton.doClick();
    }
}
