/*
 * Splits the selected text, or the whole pane when nothing is selected, into tokens with one
 * pattern. It rebuilds the text so that keywords are in capitals and whitespace runs collapse to
 * one space or one newline. Clauses such as FROM and WHERE start a new line. Strings, quoted names
 * and comments are left as they are.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// lays out the selected SQL (or all of it): keywords in capitals, each main clause on a line of its own;
// quoted strings, quoted names and comments are left as they are
final class BeautifyListener implements ActionListener {
   private static final Pattern TOKENS = Pattern.compile("'(?:[^']|'')*'?|\"[^\"]*\"?|--[^\\n]*|/\\*(?s:.*?)(?:\\*/|$)|\\w+|\\s+|.");
   /**
    * Lists are padded with spaces and looked up as " WORD ", so IN does not match inside INTO.
    */
   private static final String KEYWORDS = " SELECT FROM WHERE AND OR NOT IN IS NULL AS ON JOIN INNER LEFT RIGHT OUTER FULL CROSS GROUP ORDER BY HAVING UNION ALL MINUS INTERSECT DISTINCT INSERT INTO VALUES UPDATE SET DELETE CREATE ALTER DROP TABLE VIEW INDEX SEQUENCE BEGIN END DECLARE IF THEN ELSE ELSIF LOOP EXIT WHEN CASE COMMIT ROLLBACK LIKE BETWEEN EXISTS ASC DESC PROCEDURE FUNCTION PACKAGE BODY TRIGGER RETURN REPLACE ";
   private static final String NEWLINE_BEFORE = " SELECT FROM WHERE AND OR GROUP ORDER HAVING UNION MINUS INTERSECT VALUES SET ";
   private editor editorWindow;

   BeautifyListener(editor editorWindow) {
      this.editorWindow = editorWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (this.editorWindow.editorPane.getSelectedText() == null) {
         this.editorWindow.editorPane.selectAll();
      }
      String text = this.editorWindow.editorPane.getSelectedText();
      // Empty text yields no selection even after selectAll, so nothing is done.
      if (text == null) {
         return;
      }
      StringBuilder result = new StringBuilder();
      Matcher matcher = TOKENS.matcher(text);
      boolean lineStart = true;
      while (matcher.find()) {
         String token = matcher.group();
         String word = token.toUpperCase();
         if (token.trim().isEmpty()) {
            // Whitespace at the start of a line is dropped. Any run containing a newline becomes
            // one newline; any other run becomes one space.
            if (!lineStart) {
               result.append(token.indexOf('\n') != -1 ? "\n" : " ");
               lineStart = token.indexOf('\n') != -1;
            }
            continue;
         }
         if (KEYWORDS.contains(" " + word + " ")) {
            // OR directly after CREATE stays on the same line, so CREATE OR REPLACE is not broken.
            // For example, "select a from t where x=1 and y=2" becomes four lines: SELECT a, FROM
            // t, WHERE x=1, AND y=2.
            if (NEWLINE_BEFORE.contains(" " + word + " ") && !lineStart && !(word.equals("OR") && result.toString().trim().toUpperCase().endsWith("CREATE"))) {
               int end = result.length();
               // Trailing spaces are trimmed before the line break, so no line ends in a space.
               while (end > 0 && result.charAt(end - 1) == ' ') {
                  --end;
               }
               result.setLength(end);
               result.append("\n");
            }
            token = word;
         }
         result.append(token);
         lineStart = token.startsWith("--") || token.equals("\n");
         // A line comment runs to the end of its line, so a newline is added after it. Without it,
         // the next token would be swallowed into the comment.
         if (token.startsWith("--")) {
            result.append("\n");
            lineStart = true;
         }
      }
      // The result is trimmed, so leading and trailing blank lines are not written back.
      this.editorWindow.editorPane.replaceSelection(result.toString().trim());
   }
}
