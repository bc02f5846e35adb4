/*
 * Mouse listener for tab buttons that works on whichever component fired the event rather than on
 * a stored button. One instance can therefore serve several buttons, and events from components
 * that are not AbstractButtons are ignored.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

final class TabButtonMouseListener extends MouseAdapter
{
    private dbcommon dbCommon;
    private dbcommon$buttonTabComponent tabComponent;
    
    TabButtonMouseListener(final dbcommon$buttonTabComponent tabComponent, final dbcommon dbCommon) {
    }
    
    // Show the button border only while the mouse hovers over it
    @Override
    public final void mouseEntered(final MouseEvent mouseevent) {
        final Component component;
        // The instanceof check guards the cast, so a non-button source does nothing instead of
        // throwing ClassCastException.
        if ((component = mouseevent.getComponent()) instanceof AbstractButton) {
            final AbstractButton abstractButton;
            (abstractButton = (AbstractButton)component).setBorderPainted(true);
        }
    }
    
    @Override
    public final void mouseExited(final MouseEvent mouseevent) {
        final Component component;
        // This is the counterpart of mouseEntered, so the border is hidden again once the pointer
        // leaves.
        if ((component = mouseevent.getComponent()) instanceof AbstractButton) {
            final AbstractButton abstractButton;
            (abstractButton = (AbstractButton)component).setBorderPainted(false);
        }
    }
}
