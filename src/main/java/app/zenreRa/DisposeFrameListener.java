/*
 * Disposes the JFrame passed in at construction whenever the action fires, which closes that
 * window and releases its native resources.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class DisposeFrameListener implements ActionListener {
    private JFrame frame;
    private SHUTDOWNDATABASE owner;
	DisposeFrameListener(SHUTDOWNDATABASE owner,JFrame frame) {
	this.frame = frame;
}
@Override
public final void actionPerformed(ActionEvent e) {
    frame.dispose();
  }
}
