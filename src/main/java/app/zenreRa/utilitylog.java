/*
 * The constructor lays out a scrolling text area over the two buttons in a GridBagLayout, shows
 * the window, and only then starts a ProcessLogReader thread that writes the process output into
 * logArea. The stop and close listeners are given this frame and reach process and logArea through
 * it.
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

// the log window of a running exp, expdp or impdp program, like imp$logscreen: its output, Stop and Close
public class utilitylog extends JFrame {
    JTextArea logArea;
    private JPanel panel;
    private JScrollPane scrollPane;
    private buildconstraints constraintBuilder = new buildconstraints();
    private GridBagConstraints constraints = new GridBagConstraints();
    private GridBagLayout layout;
    /**
     * It is final, so the window stays tied to one process for its whole life.
     */
    final Process process;

    public utilitylog(String toolName, Process processA) {
        super.setTitle(toolName + " log");
        process = processA;
        logArea = new JTextArea();
        scrollPane = new JScrollPane(logArea);
        scrollPane.setPreferredSize(new Dimension(500, 500));
        layout = new GridBagLayout();
        panel = new JPanel(layout);
        JButton stopButton = new JButton("Stop " + toolName);
        stopButton.setToolTipText("Stops the " + toolName + " process");
        stopButton.addActionListener(new StopUtilityListener(this));
        JButton closeButton = new JButton("Close");
        closeButton.setToolTipText("Close this window. Does not stop the " + toolName);
        closeButton.addActionListener(new CloseUtilityLogListener(this));
        // The log sits at grid cell 0,0 and spans both button columns of the row below it.
        constraints = constraintBuilder.setconstraints(0, 0, 2, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        layout.setConstraints(scrollPane, constraints);
        panel.add(scrollPane);
        // The buttons share row 1 in columns 0 and 1 with equal weights.
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        layout.setConstraints(stopButton, constraints);
        panel.add(stopButton);
        constraints = constraintBuilder.setconstraints(1, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        layout.setConstraints(closeButton, constraints);
        panel.add(closeButton);
        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        // Reading starts only after the window is visible.
        new ProcessLogReader(process, logArea).start();
    }
}
