/*
 * Passes each action event unchanged to the owning connection frame's ociact1 method, which
 * receives the event for its own handling.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OciAct1AltListener implements ActionListener {
    private connectionFrame frame;

    OciAct1AltListener(connectionFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        frame.ociact1(event);
    }
}
