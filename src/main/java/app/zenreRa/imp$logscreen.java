/*
 * Builds and shows a log window for an import run: a 500×500 scrolling text area with Stop Import
 * and Close buttons beneath it. Both buttons get listeners that receive this window and the import
 * frame that owns it. The window makes itself visible, centred on the screen, as soon as it is
 * built.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class imp$logscreen extends JFrame {
    /**
     * Package-visible, unlike the other widgets, so other classes in the package can reach the
     * text area.
     */
    JTextArea logArea;
    private JPanel panel;
    private JScrollPane scrollPane;
    private buildconstraints constraintBuilder = new buildconstraints();
    private GridBagConstraints constraints = new GridBagConstraints();
    private GridBagLayout layout;
    /**
     * The import frame that opened this window; it is also handed to both button listeners.
     */
    final imp owner;

    public imp$logscreen(imp ownerA) {
        super();
        owner = ownerA;
        logArea = new JTextArea();
        scrollPane = new JScrollPane(logArea);
        scrollPane.setPreferredSize(new Dimension(500, 500));
        layout = new GridBagLayout();
        panel = new JPanel(layout);
        // The tooltips state the contract: Stop ends the import, while Close only closes this
        // window and leaves the import running.
        JButton importStopButton = new JButton("Stop Import");
        importStopButton.setToolTipText("Stops the import process");
        importStopButton.addActionListener(new StopImportListener(this, ownerA));
        JButton importCloseButton = new JButton("Close");
        importCloseButton.setToolTipText("Close this window. Does not stop the import");
        importCloseButton.addActionListener(new CloseLogListener(this, ownerA));
        constraints = constraintBuilder.setconstraints(0, 0, 2, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        layout.setConstraints(scrollPane, constraints);
        panel.add(scrollPane);
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        layout.setConstraints(importStopButton, constraints);
        panel.add(importStopButton);
        constraints = constraintBuilder.setconstraints(1, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        layout.setConstraints(importCloseButton, constraints);
        panel.add(importCloseButton);
        // pack sizes the frame from the scroll pane's preferred 500×500 plus the button row, so it
        // must follow all the add calls.
        getContentPane().add(panel);
        pack();
        // A null argument centres the frame on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
