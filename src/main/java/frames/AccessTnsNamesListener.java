/*
 * Forwards every action event from its source to the owning connection frame's accesstnsnames
 * method and ignores the event object itself.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccessTnsNamesListener implements ActionListener {
    private connectionFrame frame;

    AccessTnsNamesListener(connectionFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        frame.accesstnsnames();
    }
}
