/*
 * Reads table display colors and the look name from the common XML preference file into fields.
 * The constructor parses the file under directoryName with JDOM, shows a dialog if parsing fails,
 * then walks every preference element by its type text. In display table settings it reads ten
 * option children by position and keeps the grid, background and foreground colors. Look and
 * connection sections are read without setting any color field. Any malformed section stops the
 * walk through the final catch.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/*
this class reads monitor panel preferences
*/
public class readmonpreferences {
    private boolean monitorEnabled;

    private int gridWidth;

    private int gridHeight;

    private int rowHeight;

    private int columnWidth;

    private int columnPadding;

    private int cellSpacing;

    private int maxRows;

    private Vector columnNames;

    private Vector rowData;

    private Vector tableHeaders;

    private String fontName;

    private String encodingName;

    private String databaseUrl;

    private String userName;

    private String passwordText;

    private String driverName;

    private String lookName;

    private DefaultTableModel tableModel;

    private Connection dbConnection;

    private Document cmnPrefDocument;

    private Element preferenceElement;

    private Element typeElement;

    private Element fileLocationOption;

    private Element lookOption;

    private Element devBackgroundOption;

    private Element autoCommitOption;

    private Element readOnlyOption;

    private Element isolationOption;

    private Element fileNameOption;

    private Element filePathOption;

    private Element fileTypeOption;

    private Element fileSizeOption;

    private Element rowHeightOption;

    private Element columnPaddingOption;

    private Element gridColorOption;

    private Element tableWidthOption;

    private Element tableHeightOption;

    private Element cellSpacingOption;

    private Element bgColorOption;

    private Element fgColorOption;

    private Element showGridOption;

    private Element showBorderOption;

    private boolean spareFlag;

    private boolean showRowNumbers;

    private boolean sortEnabled;

    private boolean filterEnabled;

    private int viewWidth;

    private int viewHeight;

    private int viewX;

    private int viewY;

    private JLabel statusLabel;

    private ArrayList rowsList;

    private ArrayList columnsList;

    private ArrayList filterList;

    private ArrayList sortList;

    private ArrayList groupList;

    private ArrayList selectionList;

    private ArrayList hiddenList;

    private ArrayList pendingList;

    private EachCellEditor cellEditor;

    private buildconstraints layoutConstraints;

    public Color backgroundcolor;

    /**
     * The grid, cell background and cell foreground colors are the first, seventh and eighth
     * display table options, decoded as packed RGB ints.
     */
    public Color cgridlinecolor;

    public Color cbackgroundcolor;

    public Color cforegroundcolor;

    private String titleText;

    private String labelText;

    private String hintText;

    private String nameText;

    private String toolTipText;

    private SAXBuilder xmlBuilder;

    private JDOMFactory xmlFactory;

    private Iterator preferenceIterator;

    private Dimension tableSize;

    private File cmnPrefFile;


    /**
     * Does all its work in construction and returns normally even when the file or a section
     * cannot be read.
     */
    public readmonpreferences(String jarPath, String directoryName) {
        new ArrayList();
        new ArrayList();
        xmlBuilder = new SAXBuilder();
        xmlFactory = new DefaultJDOMFactory();
        xmlBuilder.setFactory(xmlFactory);
        // A fixed backslash-separated subpath is appended to directoryName with no separator
        // added.
        cmnPrefFile = new File(directoryName + "\\Silver Sash\\common\\cmnpreferences.xml");
        {
            try {
                cmnPrefDocument = xmlBuilder.build(cmnPrefFile);
            } catch (JDOMException exception) {
                JFrame jFrame;

                jFrame = new JFrame();
                // The walk still runs after this dialog, with cmnPrefDocument null.
                JOptionPane.showMessageDialog(jFrame, "JDOM Error building cmn pref doc in readmonpreferences:\n" + exception.getMessage());
            } catch (IOException exception) {
                JFrame jFrame;

                jFrame = new JFrame();
                JOptionPane.showMessageDialog(jFrame, "IO Error building cmn pref doc in readmonpreferences:\n" + exception.getMessage());
            }
            try {
                // With a null document this throws at once, and the catch leaves all colors null.
                preferenceIterator = cmnPrefDocument.getDescendants(new ElementFilter("preference"));
                while (preferenceIterator.hasNext()) {
                    preferenceElement = (Element) preferenceIterator.next();
                    typeElement = preferenceElement.getChild("type");
                    {
                        String preferenceType;

                        preferenceType = typeElement.getValue();
                        // Type text is matched exactly and case-sensitively; other types are
                        // skipped.
                        if (preferenceType.equals("display table settings")) {
                            Iterator optionIterator;

                            optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                            gridColorOption = (Element) optionIterator.next();
                            // For example, v text 8421504 is 0x808080, a mid gray with each
                            // channel 128. Non-numeric text ends the walk.
                            cgridlinecolor = new Color(Integer.parseInt(gridColorOption.getChild("v").getValue()));
                            tableWidthOption = (Element) optionIterator.next();
                            tableHeightOption = (Element) optionIterator.next();
                            // Width and height, like row height, padding and spacing below, must
                            // parse as ints or the walk stops.
                            new Dimension(
                                    Integer.parseInt(tableWidthOption.getChild("v").getValue()),
                                    Integer.parseInt(tableHeightOption.getChild("v").getValue()));
                            rowHeightOption = (Element) optionIterator.next();
                            Integer.parseInt(rowHeightOption.getChild("v").getValue());
                            columnPaddingOption = (Element) optionIterator.next();
                            Integer.parseInt(columnPaddingOption.getChild("v").getValue());
                            cellSpacingOption = (Element) optionIterator.next();
                            Integer.parseInt(cellSpacingOption.getChild("v").getValue());
                            bgColorOption = (Element) optionIterator.next();
                            cbackgroundcolor = new Color(Integer.parseInt(bgColorOption.getChild("v").getValue()));
                            fgColorOption = (Element) optionIterator.next();
                            cforegroundcolor = new Color(Integer.parseInt(fgColorOption.getChild("v").getValue()));
                            showGridOption = (Element) optionIterator.next();
                            Boolean.parseBoolean(showGridOption.getChild("v").getValue());
                            showBorderOption = (Element) optionIterator.next();
                            Boolean.parseBoolean(showBorderOption.getChild("v").getValue());
                            continue;
                        } else {
                            if (preferenceType.equals("look")) {
                                lookOption = preferenceElement.getChild("option");
                                // Keeps the option's text as written; the comparison that follows
                                // changes no field.
                                lookName = lookOption.getValue();
                                if (lookName.equals("Windows") ||
                                        lookName.equals("Nimbus") ||
                                        lookName.equals("Motif") ||
                                        lookName.equals("Basic") ||
                                        lookName.equals("Metal") ||
                                        lookName.equals("Synth")) {
                                }
                                continue;
                            } else {
                                if (preferenceType.equals("connection")) {
                                    Iterator optionIterator;

                                    // Three options with v children are required: auto-commit,
                                    // read-only, isolation name. With fewer, next throws and the
                                    // walk ends.
                                    optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                    autoCommitOption = (Element) optionIterator.next();
                                    Boolean.parseBoolean(autoCommitOption.getChild("v").getValue());
                                    readOnlyOption = (Element) optionIterator.next();
                                    Boolean.parseBoolean(readOnlyOption.getChild("v").getValue());
                                    isolationOption = (Element) optionIterator.next();
                                    {
                                        String selectedIsolation;

                                        selectedIsolation = isolationOption.getChild("v").getValue();
                                        // Each recognised isolation name continues to the next
                                        // preference, and unrecognised text reaches the same point
                                        // by falling out of the chain.
                                        if (selectedIsolation.equals("NONE")) {
                                            continue;
                                        } else {
                                            if (selectedIsolation.equals("READ UNCOMMITTED")) {
                                                continue;
                                            } else {
                                                if (selectedIsolation.equals("READ COMMITTED")) {
                                                    continue;
                                                } else {
                                                    if (selectedIsolation.equals("REPEATABLE READ")) {
                                                        continue;
                                                    } else {
                                                        if (selectedIsolation.equals("SERIALIZABLE")) {
                                                            continue;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                // Prints the failure; fields not yet set keep their defaults.
                exception.printStackTrace();
            }
        }
    }
}
