/*
 * Opens the file named by the owning connection frame's tnsPath in the system's default editor
 * through java.awt.Desktop. When the desktop API is missing, or the editor launch throws an
 * IOException, the user gets an error dialog instead.
 */
package frames;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class EditFileListener implements ActionListener {
    private connectionFrame frame;

    EditFileListener(connectionFrame owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().edit(new File(frame.tnsPath));
            } catch (IOException e) {
                // Message type 0 is JOptionPane.ERROR_MESSAGE, and the message text comes straight
                // from the IOException.
                JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "IO Exception", 0);
            }
        } else {
            JOptionPane.showMessageDialog(new JFrame(), "Desktop not supported",
                    "Desktop Exception", 0);
        }

    }
}
