/*
 * Asks for a line number, checks it against the editor document's line count and moves the caret
 * to that line's start; cancelled, non-numeric or out-of-range input leaves the caret where it
 * was.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.Element;

final class GoToLineListener implements ActionListener {
   private editor editorWindow;

   GoToLineListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      String answer = JOptionPane.showInputDialog(new JFrame(), "Line number:", "Go to line", JOptionPane.QUESTION_MESSAGE);
      // null means the input dialog was cancelled or closed.
      if (answer == null) {
         return;
      }
      try {
         // The default root element has one child per line, so its element count is the line
         // count.
         Element root = this.editorWindow.editorPane.getDocument().getDefaultRootElement();
         int line = Integer.parseInt(answer.trim());
         // Lines are counted from 1: in a 3-line document 3 selects element 2, while 0 or 4 is
         // refused.
         if (line < 1 || line > root.getElementCount()) {
            JOptionPane.showMessageDialog(new JFrame(), "Line number must be between 1 and " + root.getElementCount(), "Go to line", JOptionPane.WARNING_MESSAGE);
            return;
         }
         this.editorWindow.editorPane.requestFocusInWindow();
         this.editorWindow.editorPane.setCaretPosition(root.getElement(line - 1).getStartOffset());
      } catch (NumberFormatException e) {
         JOptionPane.showMessageDialog(new JFrame(), "Not a line number: " + answer, "Go to line", JOptionPane.WARNING_MESSAGE);
      }
   }
}
