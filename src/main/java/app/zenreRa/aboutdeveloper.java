/*
 * Shows an about box with the version text and the application icon, centred on screen. The dialog
 * has an owner but is not modal, and its OK button is handled by AboutDeveloperCloser.
 */
package app.zenreRa;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// the about box of Silver Sash Developer
public class aboutdeveloper extends JDialog
{
  public aboutdeveloper(JFrame owner)
  {
    super(owner, "About Silver Sash Developer");
    // HTML in the label puts the version and the subtitle on centred lines, with the icon beside
    // the text.
    JLabel label = new JLabel("<html><center>Silver Sash Developer 1.0.18<br><br>Oracle database tools</center></html>",
     new ImageIcon(getClass().getResource("ssicon.png")), SwingConstants.CENTER);
    JButton okButton = new JButton("OK");
    okButton.addActionListener(new AboutDeveloperCloser(this));
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(okButton);
    getContentPane().add(label, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
  }
}
