/*
 * Forwards each action event as it is to the owning connection frame's ociact1 method, which
 * receives the full event.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OciAct1Listener implements ActionListener {
    private connectionFrame frame;

    OciAct1Listener(connectionFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        frame.ociact1(event);
    }
}
