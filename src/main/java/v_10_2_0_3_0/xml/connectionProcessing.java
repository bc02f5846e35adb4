/*
 * Stores saved database logins in one XML file whose root holds two kinds of child: "connection"
 * entries found by their key text and "oci" entries found by their tns text. Each public call
 * reads the whole file and works on the parsed tree. Calls that change an entry then write the
 * whole tree back. The only state kept between calls is the public fields, which querydetails and
 * querydetailsoci fill for the caller to read afterwards. A missing file reads as an empty root,
 * so the first save creates it.
 */
package v_10_2_0_3_0.xml;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/*
this class keeps the saved connections of the connection dialog in an xml file:
jdbc connections under a key host:database:user, oci connections under their tns entry
*/
public class connectionProcessing {
    /**
     * Filled by querydetails; a key that matches no entry leaves the values from the previous call
     * in place.
     */
    public String host, port, database, username, password, connectas;
    /**
     * Filled by querydetailsoci, which first resets them to empty texts and "normal", so a tns
     * entry that is not in the file yields those defaults.
     */
    public String usernameoci, passwordoci, connectasoci;

    /**
     * Only "connection" entries are listed, in file order; "oci" entries never appear here.
     */
    public Vector query(String file) throws JDOMException, IOException {
        Vector keys = new Vector();
        for (Iterator i = read(file).getRootElement().getChildren("connection").iterator(); i.hasNext();)
            keys.add(((Element) i.next()).getChildText("key"));
        return keys;
    }

    public void save(String file, String key, String host, String port, String database, String username,
            String password, String connectas) throws JDOMException, IOException {
        Document document = read(file);
        // Removing any entry with the same key first keeps keys unique. Saving an existing key
        // replaces it, and the new element is appended at the end, so query then lists it last.
        remove(document, "connection", "key", key);
        Element connection = new Element("connection");
        connection.addContent(new Element("key").setText(key));
        connection.addContent(new Element("host").setText(host));
        connection.addContent(new Element("port").setText(port));
        connection.addContent(new Element("database").setText(database));
        connection.addContent(new Element("username").setText(username));
        connection.addContent(new Element("password").setText(password));
        connection.addContent(new Element("connectas").setText(connectas));
        document.getRootElement().addContent(connection);
        write(document, file);
    }

    public void delete(String file, String key) throws JDOMException, IOException {
        Document document = read(file);
        remove(document, "connection", "key", key);
        write(document, file);
    }

    public void querydetails(String file, String key) throws JDOMException, IOException {
        // Takes the first entry whose key text equals the key exactly, case included.
        Element connection = find(read(file), "connection", "key", key);
        if (connection != null) {
            host = connection.getChildText("host");
            port = connection.getChildText("port");
            database = connection.getChildText("database");
            username = connection.getChildText("username");
            password = connection.getChildText("password");
            connectas = connection.getChildText("connectas");
        }
    }

    public void saveoci(String file, String tnsEntry, String username, String password, String connectas)
            throws JDOMException, IOException {
        Document document = read(file);
        remove(document, "oci", "tns", tnsEntry);
        Element connection = new Element("oci");
        connection.addContent(new Element("tns").setText(tnsEntry));
        connection.addContent(new Element("username").setText(username));
        connection.addContent(new Element("password").setText(password));
        connection.addContent(new Element("connectas").setText(connectas));
        document.getRootElement().addContent(connection);
        write(document, file);
    }

    public void deleteoci(String file, String tnsEntry) throws JDOMException, IOException {
        Document document = read(file);
        remove(document, "oci", "tns", tnsEntry);
        write(document, file);
    }

    public void querydetailsoci(String file, String tnsEntry) throws JDOMException, IOException {
        usernameoci = "";
        passwordoci = "";
        connectasoci = "normal";
        Element connection = find(read(file), "oci", "tns", tnsEntry);
        if (connection != null) {
            usernameoci = connection.getChildText("username");
            passwordoci = connection.getChildText("password");
            connectasoci = connection.getChildText("connectas");
        }
    }

    private Document read(String file) throws JDOMException, IOException {
        // The root is named "connections" only here; an existing file is parsed as it is, whatever
        // its root is called.
        if (!new File(file).exists())
            return new Document(new Element("connections"));
        return new SAXBuilder().build(new File(file));
    }

    private void write(Document document, String file) throws IOException {
        // FileOutputStream truncates the file, so the serialized tree replaces the old content
        // entirely.
        java.io.Writer writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "UTF-8");
        // the file keeps the passwords: only its owner may read it
        new File(file).setReadable(false, false);
        new File(file).setReadable(true, true);
        new XMLOutputter(Format.getPrettyFormat()).output(document, writer);
        writer.close();
    }

    /**
     * Linear scan of the root's direct children of that name, comparing the text of their keyName
     * child; the first match wins and null means none.
     */
    private Element find(Document document, String name, String keyName, String key) {
        for (Iterator i = document.getRootElement().getChildren(name).iterator(); i.hasNext();) {
            Element element = (Element) i.next();
            if (element.getChildText(keyName).equals(key))
                return element;
        }
        return null;
    }

    /**
     * When no entry matches, nothing is removed, so deleting an unknown key still rewrites the
     * file with the same entries.
     */
    private void remove(Document document, String name, String keyName, String key) {
        Element element = find(document, name, keyName, key);
        if (element != null)
            document.getRootElement().removeContent(element);
    }
}
