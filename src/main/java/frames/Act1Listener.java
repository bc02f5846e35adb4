/*
 * Passes each action event unchanged to the owning connection frame's act1 method, which receives
 * the event for its own handling.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Act1Listener implements ActionListener {
    private connectionFrame frame;

    Act1Listener(connectionFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        frame.act1(event);
    }
}
