/*
 * Loads the whole file at path into a 25-row, 80-column text area when it is built and offers a
 * save button, whose listener reads path and textArea from this frame. The constructor packs the
 * frame but does not show it, so the caller must call setVisible.
 */
package frames;

import java.awt.BorderLayout;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// edits a text file (the tnsnames.ora of the connection dialog) and saves it back
public class tnsNamesEdit extends JFrame {
	String path;
	JTextArea textArea;

	public tnsNamesEdit(String path, String title) throws IOException {
		super(title);
		this.path = path;
		textArea = new JTextArea(25, 80);
		// A file that cannot be read makes the constructor throw IOException before any window is
		// built.
		FileReader reader = new FileReader(path);
		textArea.read(reader, path);
		reader.close();
		JButton saveButton = new JButton("save");
		saveButton.addActionListener(new TnsNamesSaveListener(this));
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(saveButton);
		getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		// Closing the window by its frame discards any edits without saving them.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		pack();
	}
}
