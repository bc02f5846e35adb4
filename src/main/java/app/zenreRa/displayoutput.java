/*
 * Window that shows a block of text in a scrollable area with save and close buttons. The
 * constructor fills the text area, lays the scroll pane above the button row with GridBag
 * constraints, then packs, centers and shows the frame; since the default close action is turned
 * off, a title-bar close is left to OutputWindowListener.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class displayoutput extends JFrame
{
  private buildconstraints constraintBuilder;
  private GridBagConstraints constraints;
  protected JTextArea outputArea;
  JButton parentButton;
  String sourceName, sourceTitle;

  public displayoutput
   (String windowTitle, String sourceText, JButton tempButton, String sourceName, String sourceTitle)
  {
    super.setTitle(windowTitle);
    this.parentButton = tempButton;
    this.sourceName = sourceName;
    this.sourceTitle = sourceTitle;

    GridBagLayout grid = new GridBagLayout();
    JPanel toppanel = new JPanel(grid);

    outputArea = new JTextArea();
    JScrollPane scROll = new JScrollPane(outputArea);
    // The 90 columns by 30 rows set the area's preferred size, which pack uses to size the window.
    outputArea.setColumns(90);
    outputArea.setRows(30);
    outputArea.append(sourceText);
    // Moves the caret back to the start so the view opens at the first line rather than after the
    // appended text.
    outputArea.setCaretPosition(0);

    JPanel commandPanel = new JPanel();
    JButton jbSave = new JButton("save");
    jbSave.addActionListener(new SaveActionListener(this));

    JButton jbClose = new JButton("close");
    jbClose.addActionListener(new CloseActionListener(this));

    commandPanel.add(jbSave);
    commandPanel.add(jbClose);

    constraints = new GridBagConstraints();
    constraintBuilder = new buildconstraints();

// add the output pane to the toppanel

    constraints =
     constraintBuilder.setconstraints
     (0, 0, 1, 1, 0.8, 0.95,
     "B", "S",
     0, 0, 0, 0);
    grid.setConstraints(scROll, constraints);
    toppanel.add(scROll);

// add the command pane to the toppanel

    constraints =
     constraintBuilder.setconstraints
     (0, 1, 1, 1, 0.2, 0.05,
     "N", "S",
     0, 0, 0, 0);
    grid.setConstraints(commandPanel, constraints);
    toppanel.add(commandPanel);

    getContentPane().add(toppanel);

    setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());


    pack();
    setLocationRelativeTo(null);
    setVisible(true);
    // With the default close action off, a title-bar close does only what OutputWindowListener,
    // registered next, does.
    setDefaultCloseOperation
     (DO_NOTHING_ON_CLOSE);
    addWindowListener
     (new OutputWindowListener(this));
  }
}
