/*
 * Opens a new find-and-replace dialog for this editor on every click, each with a fresh JFrame as
 * owner, so earlier dialogs are not reused.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class FindReplaceListener implements ActionListener {
   private editor editorWindow;

   FindReplaceListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      new ReplaceDialog(new JFrame(), this.editorWindow);
   }
}
