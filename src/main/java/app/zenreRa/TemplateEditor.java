/*
 * Opens a window to edit one template's name and text. Save checks the name and then clicks
 * parentButton, the caller's button, so the owning window reads nameField and contentArea back.
 * Cancel just closes the window, and parentButton is never clicked.
 */
package app.zenreRa;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/***************************************************************
 * Edits the name and text of one template; "save" hands them
 * back to the template window through its button.
 */
public class TemplateEditor extends JFrame {
   JButton parentButton;
   JTextField nameField;
   JTextArea contentArea;

   public TemplateEditor(JButton caller, String name, String content) {
      super("Template");
      parentButton = caller;
      // The fields start with the values passed in, so an existing template opens already filled.
      nameField = new JTextField(name, 30);
      contentArea = new JTextArea(content, 15, 60);
      JPanel namePanel = new JPanel();
      namePanel.add(new JLabel("Name:"));
      namePanel.add(nameField);
      JButton saveButton = new JButton("save");
      saveButton.addActionListener(new TemplateEditorSaveListener(this));
      JButton cancelButton = new JButton("cancel");
      cancelButton.addActionListener(new TemplateEditorCancelListener(this));
      JPanel commandPanel = new JPanel();
      commandPanel.add(saveButton);
      commandPanel.add(cancelButton);
      getContentPane().add(namePanel, BorderLayout.NORTH);
      getContentPane().add(new JScrollPane(contentArea), BorderLayout.CENTER);
      getContentPane().add(commandPanel, BorderLayout.SOUTH);
      // The window icon is ssicon.png, found next to this class on the classpath.
      setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
      pack();
      setLocationRelativeTo(null);
      setVisible(true);
   }
}
