/*
 * A styled document that recolours its whole text after every insert and every removal. colourtext
 * first resets the text to styles[0], then scans it with one regular expression and gives each
 * comment, quoted string or keyword its style. The constructor sets default styles and then
 * overwrites them, in order, from the options of the font preference in cmnpreferences.xml.
 */
package app.zenreRa;

import java.awt.Color;
import java.io.File;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/*
the editor's document: colours SQL text with the syntax styles of the
"font" preference (NORMAL TEXT, KEYWORD, COMMENT, QUOTE)
*/
public class syntaxlist extends DefaultStyledDocument {
    private static final Pattern tokens = Pattern.compile(
            "(--[^\\n]*|/\\*(?s:.*?)(\\*/|\\z))|('[^']*('|\\z))|\\b(SELECT|FROM|WHERE|AND|OR|NOT|IN|IS|NULL|LIKE|BETWEEN|EXISTS"
            + "|INSERT|INTO|VALUES|UPDATE|SET|DELETE|MERGE|CREATE|ALTER|DROP|TRUNCATE|RENAME|GRANT|REVOKE|TABLE|VIEW|INDEX"
            + "|SEQUENCE|SYNONYM|USER|ROLE|PROCEDURE|FUNCTION|PACKAGE|BODY|TRIGGER|TYPE|AS|ON|BY|ORDER|GROUP|HAVING|DISTINCT"
            + "|UNION|ALL|INTERSECT|MINUS|JOIN|INNER|OUTER|LEFT|RIGHT|FULL|CASE|WHEN|THEN|ELSE|END|BEGIN|DECLARE|IF|LOOP"
            + "|FOR|WHILE|RETURN|RETURNS|IS|EXCEPTION|COMMIT|ROLLBACK|PRIMARY|KEY|FOREIGN|REFERENCES|CONSTRAINT|DEFAULT"
            + "|WITH|REPLACE|EXEC|EXECUTE|DESC|ASC)\\b", Pattern.CASE_INSENSITIVE);

    /**
     * Indexed as colourtext uses them: 0 is base text, 1 is a keyword, 2 is a comment and 3 is a
     * quoted string; the preference options fill them in that order.
     */
    private SimpleAttributeSet[] styles = new SimpleAttributeSet[4];

    public syntaxlist(String jarPath, String directoryName) {
        for (int i = 0; i < styles.length; i++)
            styles[i] = new SimpleAttributeSet();
        // The defaults, used when the file cannot be read, are monospaced base text, blue
        // keywords, dark green comments and red quotes.
        StyleConstants.setFontFamily(styles[0], "Monospaced");
        StyleConstants.setForeground(styles[1], Color.blue);
        StyleConstants.setForeground(styles[2], new Color(0, 128, 0));
        StyleConstants.setForeground(styles[3], Color.red);
        try {
            Document cmnDocument = new SAXBuilder().build(new File(directoryName
                    + "\\Silver Sash\\common\\cmnpreferences.xml"));
            for (Iterator i = cmnDocument.getDescendants(new ElementFilter("preference")); i.hasNext();) {
                Element preference = (Element) i.next();
                // JDOM's getChildText gives null when there is no type child, so such a preference
                // throws here and ends reading, keeping any styles already set. Each font
                // preference overwrites the styles in turn.
                if (preference.getChildText("type").equals("font")) {
                    Iterator options = preference.getChildren("option").iterator();
                    // At most four options are read; extra options are ignored, and missing ones
                    // leave the later styles at their current values.
                    for (int s = 0; s < styles.length && options.hasNext(); s++) {
                        Element option = (Element) options.next();
                        // An option holds s for size, f for family, i, b and u for flags that are
                        // true only for "true", and c for a 0xRRGGBB integer, so 255 gives pure
                        // blue. A value that is not a number throws, which stops reading.
                        StyleConstants.setFontSize(styles[s], Integer.parseInt(option.getChildText("s")));
                        StyleConstants.setFontFamily(styles[s], option.getChildText("f"));
                        StyleConstants.setItalic(styles[s], Boolean.parseBoolean(option.getChildText("i")));
                        StyleConstants.setBold(styles[s], Boolean.parseBoolean(option.getChildText("b")));
                        StyleConstants.setUnderline(styles[s], Boolean.parseBoolean(option.getChildText("u")));
                        StyleConstants.setForeground(styles[s], new Color(Integer.parseInt(option.getChildText("c"))));
                    }
                }
            }
        } catch (Exception exception) {
            // the readers report a missing or broken preference file; the default styles stay
        }
    }

    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        // The caller's attributes are ignored: the text goes in with the base style and then the
        // whole document is recoloured, so each keystroke costs time in proportion to the document
        // length.
        super.insertString(offset, text, styles[0]);
        colourtext();
    }

    public void remove(int offset, int length) throws BadLocationException {
        super.remove(offset, length);
        colourtext();
    }

    // the colouring is no edit of its own: only text changes reach the undo history
    protected void fireUndoableEditUpdate(UndoableEditEvent event) {
        // setCharacterAttributes produces CHANGE-type events, which are dropped here, while INSERT
        // and REMOVE edits still pass on.
        if (!(event.getEdit() instanceof DocumentEvent && ((DocumentEvent) event.getEdit()).getType() == DocumentEvent.EventType.CHANGE))
            super.fireUndoableEditUpdate(event);
    }

    // gives every token of the text its syntax style
    private void colourtext() throws BadLocationException {
        String text = getText(0, getLength());
        // The reset to base style comes first so that text which no longer matches, such as SELEC
        // after a deletion, loses its colour; replace=true makes each style replace the old
        // attributes instead of merging with them.
        setCharacterAttributes(0, text.length(), styles[0], true);
        Matcher matcher = tokens.matcher(text);
        while (matcher.find())
            setCharacterAttributes(matcher.start(), matcher.end() - matcher.start(),
                    styles[matcher.group(1) != null ? 2 : matcher.group(3) != null ? 3 : 1], true);
    }
}
