/*
 * Loads editor and table settings from the common XML preference file into fields that other
 * classes read after construction. The constructor first fills a map from six color names to RGB
 * triples. It then parses the file under directoryName with JDOM and reports a parse failure in a
 * dialog. Next it walks every preference element and, by type text, reads option children by
 * position into colors, the editor file name and path, table size and spacing, the row limit and
 * connection settings. A malformed section ends the walk, leaving later settings at their
 * defaults.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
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
this class reads editor preferences from the common preferences file
e.g. editor file location, table display settings, autocommit, readonly, isolation
*/
public class readeditorpreferences {
    private boolean autoSave;

    private int gridRows;

    private int gridCols;

    private int tabWidth;

    private int fontSize;

    private int lineSpacing;

    private int indentSize;

    private int wrapWidth;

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

    private Document editorPrefDocument;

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

    private Element editorFileNameOption;

    private Element editorFilePathOption;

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

    private Element maxRowsOption;

    protected boolean readOnly;

    protected boolean autoCommit;

    protected boolean showGrid;

    protected boolean showBorder;

    /**
     * Holds a java.sql.Connection TRANSACTION_ constant (0, 1, 2, 4 or 8). It stays 0 when the
     * connection section is missing or the isolation text matches none of the five names.
     */
    protected int isolationLevel;

    /**
     * This field and the next two come from the fourth to sixth options of display table settings,
     * parsed as ints.
     */
    protected int rowHeight;

    protected int columnPadding;

    protected int cellSpacing;

    /**
     * Taken from the first option of the "Maximum number of rows displayed" preference. It is 0 if
     * that preference is absent.
     */
    protected int maxRows;

    private JLabel statusLabel;

    private ArrayList rowsList;

    private ArrayList columnsList;

    private ArrayList filterList;

    private ArrayList sortList;

    private ArrayList groupList;

    private ArrayList selectionList;

    private ArrayList hiddenList;

    private ArrayList pendingList;

    private String[] colorNames;

    private EachCellEditor cellEditor;

    private buildconstraints layoutConstraints;

    /**
     * Packed RGB from the devbackground option. It stays null without that preference.
     */
    public Color backgroundcolor;

    /**
     * The grid, cell background and cell foreground colors are the first, seventh and eighth
     * display table options.
     */
    public Color cgridlinecolor;

    public Color cbackgroundcolor;

    public Color cforegroundcolor;

    /**
     * Raw map from a lowercase color name to an int array of red, green and blue, each from 0 to
     * 255. Readers must cast values to int[].
     */
    private Map colorMap;

    private String titleText;

    private String labelText;

    private String hintText;

    private String nameText;

    private String toolTipText;

    /**
     * First option's v text in the editor file location section; editorFilePath is the second.
     */
    protected String editorFileName;

    protected String editorFilePath;

    /**
     * Built from both constructor arguments before the color map and the XML are set up.
     */
    public syntaxlist sl;

    private SAXBuilder xmlBuilder;

    private JDOMFactory xmlFactory;

    private Iterator preferenceIterator;

    /**
     * Width and height from the second and third display table options. It is null when that
     * section is missing or fails before them.
     */
    protected Dimension tableSize;

    private File devPrefFile;

    private File cmnPrefFile;


    /**
     * Does the whole load and returns normally on any failure. It takes jarPath only to pass it to
     * syntaxlist.
     */
    public readeditorpreferences(String jarPath, String directoryName) {
        int[] blackColor;
        int[] greenColor;
        int[] blueColor;
        int[] redColor;
        int[] grayColor;
        int[] whiteColor;

        new ArrayList();
        new ArrayList();
        // Holds the same six names that become keys of colorMap below.
        String[] colorChoices = new String[]{"blue",
                "green",
                "black",
                "red",
                "gray",
                "white"
        };
        sl = new syntaxlist(jarPath, directoryName);
        // Each entry is a three-element array in red, green, blue order. For example, green is 0,
        // 120, 0; blue is 0, 0, 140; white is 255, 255, 255. A name outside these six gets null
        // from the map.
        colorMap = new HashMap();
        blackColor = new int[3];
        blackColor[0] = 0;
        blackColor[1] = 0;
        blackColor[2] = 0;
        colorMap.put("black", blackColor);
        greenColor = new int[3];
        greenColor[0] = 0;
        greenColor[1] = 120;
        greenColor[2] = 0;
        colorMap.put("green", greenColor);
        blueColor = new int[3];
        blueColor[0] = 0;
        blueColor[1] = 0;
        blueColor[2] = 140;
        colorMap.put("blue", blueColor);
        redColor = new int[3];
        redColor[0] = 140;
        redColor[1] = 0;
        redColor[2] = 0;
        colorMap.put("red", redColor);
        grayColor = new int[3];
        grayColor[0] = 128;
        grayColor[1] = 128;
        grayColor[2] = 128;
        colorMap.put("gray", grayColor);
        whiteColor = new int[3];
        whiteColor[0] = 255;
        whiteColor[1] = 255;
        whiteColor[2] = 255;
        colorMap.put("white", whiteColor);
        xmlBuilder = new SAXBuilder();
        xmlFactory = new DefaultJDOMFactory();
        xmlBuilder.setFactory(xmlFactory);
        // The file sits at a fixed backslash-separated subpath of directoryName, with no separator
        // added before it.
        cmnPrefFile = new File(directoryName + "\\Silver Sash\\common\\cmnpreferences.xml");
        {
            try {
                cmnPrefDocument = xmlBuilder.build(cmnPrefFile);
            } catch (JDOMException exception) {
                JFrame jFrame;

                jFrame = new JFrame();
                // After the dialog, the constructor goes on with cmnPrefDocument null.
                JOptionPane.showMessageDialog(jFrame, "JDOM Error building cmn pref doc in readeditorpreferences:\n" + exception.getMessage());
            } catch (IOException exception) {
                JFrame jFrame;

                jFrame = new JFrame();
                JOptionPane.showMessageDialog(jFrame, "IO Error building cmn pref doc in readeditorpreferences:\n" + exception.getMessage());
            }
            try {
                // A null document from a failed parse throws here. The catch below then leaves
                // every setting at its default.
                preferenceIterator = cmnPrefDocument.getDescendants(new ElementFilter("preference"));
                while (preferenceIterator.hasNext()) {
                    preferenceElement = (Element) preferenceIterator.next();
                    // A preference with no type child gives null here and ends the walk on the
                    // next line.
                    typeElement = preferenceElement.getChild("type");
                    {
                        String preferenceType;

                        preferenceType = typeElement.getValue();
                        if (preferenceType.equals("devbackground")) {
                            devBackgroundOption = preferenceElement.getChild("option");
                            // Uses the option's own text as a packed RGB int. For example, 65280
                            // is 0x00FF00, pure green. Non-numeric text ends the walk.
                            backgroundcolor = new Color(Integer.parseInt(devBackgroundOption.getValue()));
                            continue;
                        } else {
                            if (preferenceType.equals("editor file location")) {
                                Iterator optionIterator;

                                optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                editorFileNameOption = (Element) optionIterator.next();
                                // Options are taken by position. Fewer than two, or one without a
                                // v child, throws and stops the walk.
                                editorFileName = editorFileNameOption.getChild("v").getValue();
                                editorFilePathOption = (Element) optionIterator.next();
                                editorFilePath = editorFilePathOption.getChild("v").getValue();
                                continue;
                            } else {
                                if (preferenceType.equals("file location")) {
                                    Iterator optionIterator;

                                    optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                    // Four options with v children must be present for the walk to
                                    // continue, but their texts are not stored.
                                    fileNameOption = (Element) optionIterator.next();
                                    fileNameOption.getChild("v").getValue();
                                    filePathOption = (Element) optionIterator.next();
                                    filePathOption.getChild("v").getValue();
                                    fileTypeOption = (Element) optionIterator.next();
                                    fileTypeOption.getChild("v").getValue();
                                    fileSizeOption = (Element) optionIterator.next();
                                    fileSizeOption.getChild("v").getValue();
                                    continue;
                                } else {
                                    if (preferenceType.equals("look")) {
                                        lookOption = preferenceElement.getChild("option");
                                        // lookName keeps the option text as written, whether or
                                        // not it is one of the six listed names.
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
                                        if (preferenceType.equals("display table settings")) {
                                            Iterator optionIterator;

                                            // Ten options in fixed order: grid color, width,
                                            // height, row height, column padding, cell spacing,
                                            // background color, foreground color, show grid, show
                                            // border.
                                            optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                            gridColorOption = (Element) optionIterator.next();
                                            cgridlinecolor = new Color(Integer.parseInt(gridColorOption.getChild("v").getValue()));
                                            tableWidthOption = (Element) optionIterator.next();
                                            tableHeightOption = (Element) optionIterator.next();
                                            // For example, v texts 800 and 600 give a Dimension of
                                            // width 800 and height 600. Either one non-numeric
                                            // throws NumberFormatException.
                                            tableSize = new Dimension(
                                                    Integer.parseInt(tableWidthOption.getChild("v").getValue()),
                                                    Integer.parseInt(tableHeightOption.getChild("v").getValue()));
                                            rowHeightOption = (Element) optionIterator.next();
                                            rowHeight = Integer.parseInt(rowHeightOption.getChild("v").getValue());
                                            columnPaddingOption = (Element) optionIterator.next();
                                            columnPadding = Integer.parseInt(columnPaddingOption.getChild("v").getValue());
                                            cellSpacingOption = (Element) optionIterator.next();
                                            cellSpacing = Integer.parseInt(cellSpacingOption.getChild("v").getValue());
                                            bgColorOption = (Element) optionIterator.next();
                                            cbackgroundcolor = new Color(Integer.parseInt(bgColorOption.getChild("v").getValue()));
                                            fgColorOption = (Element) optionIterator.next();
                                            cforegroundcolor = new Color(Integer.parseInt(fgColorOption.getChild("v").getValue()));
                                            showGridOption = (Element) optionIterator.next();
                                            // True only for "true" in any case; any other text,
                                            // such as "1", gives false.
                                            showGrid = Boolean.parseBoolean(showGridOption.getChild("v").getValue());
                                            showBorderOption = (Element) optionIterator.next();
                                            showBorder = Boolean.parseBoolean(showBorderOption.getChild("v").getValue());
                                            continue;
                                        } else {
                                            if (preferenceType.equals("Maximum number of rows displayed")) {
                                                Iterator optionIterator;

                                                optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                                maxRowsOption = (Element) optionIterator.next();
                                                // Any integer text is accepted here, including 0 or
                                                // a negative number.
                                                maxRows = Integer.parseInt(maxRowsOption.getChild("v").getValue());
                                                continue;
                                            } else {
                                                if (preferenceType.equals("connection")) {
                                                    Iterator optionIterator;

                                                    // Three options in order: auto-commit, read-only,
                                                    // isolation name.
                                                    optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                                    autoCommitOption = (Element) optionIterator.next();
                                                    autoCommit = Boolean.parseBoolean(autoCommitOption.getChild("v").getValue());
                                                    readOnlyOption = (Element) optionIterator.next();
                                                    readOnly = Boolean.parseBoolean(readOnlyOption.getChild("v").getValue());
                                                    isolationOption = (Element) optionIterator.next();
                                                    {
                                                        String selectedIsolation;

                                                        selectedIsolation = isolationOption.getChild("v").getValue();
                                                        // Exact, case-sensitive text picks the constant, and
                                                        // continue ends this preference. Unmatched text
                                                        // falls out of the chain and leaves isolationLevel
                                                        // unchanged.
                                                        if (selectedIsolation.equals("NONE")) {
                                                            isolationLevel = Connection.TRANSACTION_NONE;
                                                            continue;
                                                        } else {
                                                            if (selectedIsolation.equals("READ UNCOMMITTED")) {
                                                                isolationLevel = Connection.TRANSACTION_READ_UNCOMMITTED;
                                                                continue;
                                                            } else {
                                                                if (selectedIsolation.equals("READ COMMITTED")) {
                                                                    isolationLevel = Connection.TRANSACTION_READ_COMMITTED;
                                                                    continue;
                                                                } else {
                                                                    if (selectedIsolation.equals("REPEATABLE READ")) {
                                                                        isolationLevel = Connection.TRANSACTION_REPEATABLE_READ;
                                                                        continue;
                                                                    } else {
                                                                        if (selectedIsolation.equals("SERIALIZABLE")) {
                                                                            isolationLevel = Connection.TRANSACTION_SERIALIZABLE;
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
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                // Any failure during the walk is printed and the constructor returns, with later
                // preferences unread.
                exception.printStackTrace();
            }
        }
    }
}
