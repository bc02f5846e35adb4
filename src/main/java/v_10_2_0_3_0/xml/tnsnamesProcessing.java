/*
 * Stores one path in a small XML file. add overwrites the whole file with a single location
 * element, and query reads it back, returning an empty string when the file or the element is
 * missing.
 */
package v_10_2_0_3_0.xml;

import java.io.File;
import java.io.IOException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/*
this class keeps the location of the tnsnames.ora file in an xml file
*/
public class tnsnamesProcessing {

    public String query(String file) throws JDOMException, IOException {
        if (!new File(file).exists())
            return "";
        String location = new SAXBuilder().build(new File(file)).getRootElement().getChildText("location");
        return location == null ? "" : location;
    }

    /**
     * Any earlier content is discarded, so the file holds only one location.
     */
    public void add(String file, String path) throws JDOMException, IOException {
        Document document = new Document(new Element("tnsnames"));
        document.getRootElement().addContent(new Element("location").setText(path));
        java.io.Writer writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "UTF-8");
        new XMLOutputter(Format.getPrettyFormat()).output(document, writer);
        writer.close();
    }
}
