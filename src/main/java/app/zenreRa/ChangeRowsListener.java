/*
 * Asks for a new maximum row count, with the editor's current value filled in. It parses the
 * answer and writes it into every matching preference element of the common preferences XML file,
 * rewriting the whole file. The editor then re-reads its preferences. A cancelled dialog, a
 * non-number, or a read or write error stops before the re-read, so the editor keeps its current
 * settings.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

// writes a new "Maximum number of rows displayed" to the common preferences file, then re-reads the preferences
final class ChangeRowsListener implements ActionListener {
   private editor editorWindow;

   ChangeRowsListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      String answer = JOptionPane.showInputDialog(new JFrame(), "Maximum number of rows displayed:", Integer.toString(this.editorWindow.editorPreferences.maxRows));
      // Cancel returns null, and nothing is changed.
      if (answer == null) {
         return;
      }
      int rows;
      try {
         // The answer is trimmed, so " 500 " is read as 500. Any int is accepted as typed,
         // including 0 or negatives.
         rows = Integer.parseInt(answer.trim());
      } catch (NumberFormatException e) {
         JOptionPane.showMessageDialog(new JFrame(), "Not a number: " + answer, "Maximum number of rows displayed", JOptionPane.WARNING_MESSAGE);
         return;
      }
      // The path is built with backslash separators under preferencesPath.
      File file = new File(this.editorWindow.preferencesPath + "\\Silver Sash\\common\\cmnpreferences.xml");
      try {
         Document document = new SAXBuilder().build(file);
         Iterator preferences = document.getDescendants(new ElementFilter("preference"));
         while (preferences.hasNext()) {
            Element preference = (Element)preferences.next();
            // Every preference whose type matches has its option/v text replaced, not just the
            // first one.
            if (preference.getChildText("type").equals("Maximum number of rows displayed")) {
               preference.getChild("option").getChild("v").setText(Integer.toString(rows));
            }
         }
         // The whole parsed document is written back over the file.
         FileWriter writer = new FileWriter(file);
         new XMLOutputter().output(document, writer);
         writer.close();
      } catch (JDOMException e) {
         JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error reading preferences", JOptionPane.ERROR_MESSAGE);
         return;
      } catch (IOException e) {
         JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error writing preferences", JOptionPane.ERROR_MESSAGE);
         return;
      }
      // Reached only after a successful write, so the new value takes effect straight away.
      this.editorWindow.applyreadeditorpreferences();
   }
}
