/*
 * Builds a non-modal find/replace window over the editor and finds the next match of the find text
 * in the editor pane. The buttons' listeners each get this dialog and the editor. findNext reads
 * findField, matchCaseBox and the pane's current selection, so each search starts where the last
 * selection ended.
 */
package app.zenreRa;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/***************************************************************
 * The editor's find/replace window: finds the next match after
 * the selection, replaces every match that follows (replace all).
 */
public class ReplaceDialog extends JDialog {
   editor editorWindow;
   JTextField findField;
   JTextField replaceField;
   JCheckBox matchCaseBox;

   public ReplaceDialog(JFrame frame, editor editorWindow) {
      super(frame, "Find/Replace", false);
      this.editorWindow = editorWindow;
      findField = new JTextField(25);
      replaceField = new JTextField(25);
      matchCaseBox = new JCheckBox("Match case");
      JButton findButton = new JButton("find next");
      findButton.addActionListener(new FindNextListener(this, editorWindow));
      JButton replaceAllButton = new JButton("replace all");
      replaceAllButton.addActionListener(new ReplaceSelectionListener(this, editorWindow));
      JButton closeButton = new JButton("close");
      closeButton.addActionListener(new CloseDialogListener2(this, editorWindow));
      // Four rows of two cells, filled in add order: the find label and field, the replace label
      // and field, then the check box with find next, then replace all with close.
      JPanel panel = new JPanel(new GridLayout(4, 2, 4, 4));
      panel.add(new JLabel("Find:"));
      panel.add(findField);
      panel.add(new JLabel("Replace with:"));
      panel.add(replaceField);
      panel.add(matchCaseBox);
      panel.add(findButton);
      panel.add(replaceAllButton);
      panel.add(closeButton);
      getContentPane().add(panel);
      pack();
      setLocationRelativeTo(null);
      setVisible(true);
   }

   // selects the next match after the current selection; false when there is none up to the end of the text
   public boolean findNext() {
      // CRLF pairs are folded to one newline, so each line break counts as one character in the
      // positions searched; e.g. "a\r\nb" becomes "a\nb" and "b" is found at 2.
      String text = editorWindow.editorPane.getText().replace("\r\n", "\n");
      String find = findField.getText();
      // An empty find text returns false; indexOf of "" would otherwise match at the selection end
      // and select nothing.
      if (find.isEmpty()) {
         return false;
      }
      // Without match case both sides are upper-cased, so "select" finds "SELECT".
      if (!matchCaseBox.isSelected()) {
         text = text.toUpperCase();
         find = find.toUpperCase();
      }
      // The search starts at the selection end and does not wrap, so after the last match it
      // returns false.
      int position = text.indexOf(find, editorWindow.editorPane.getSelectionEnd());
      if (position == -1) {
         return false;
      }
      // Selecting the match moves the selection end past it, so the next call finds the following
      // match.
      editorWindow.editorPane.select(position, position + find.length());
      return true;
   }
}
