/*
 * Writes the frame's text area to the file at its path, replacing its contents, then disposes of
 * the frame; on an IO error the message is shown and the frame stays open.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

// writes the edited tnsnames.ora back and closes the editor
final class TnsNamesSaveListener implements ActionListener {
    private tnsNamesEdit frame;

    TnsNamesSaveListener(tnsNamesEdit owner) {
        frame = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        try {
            FileWriter writer = new FileWriter(frame.path);
            frame.textArea.write(writer);
            writer.close();
            // Disposal happens only after the write and the close have succeeded, so a failed save
            // keeps the edited text in the window.
            frame.dispose();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "IO Exception", JOptionPane.ERROR_MESSAGE);
        }
    }
}
