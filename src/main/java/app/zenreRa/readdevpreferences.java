/*
 * Loads preference values from two XML files with JDOM and copies them into fields that other
 * classes read after construction. The constructor does all the work. It parses a developer file
 * whose path is built from both arguments, then a common file under directoryName; a parse failure
 * shows a dialog and loading carries on. From the developer file it takes only the preference
 * typed "update". From the common file it reads background color, file locations, look-and-feel,
 * table display, row limit, query-table loading and connection settings. Options inside each
 * section are read by position, so their order in the XML is part of the format.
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
this class reads development preferences
e.g. developer's background color
*/
public class readdevpreferences {
    private boolean pendingFlag;

    private int columnWidth;

    private int columnHeight;

    private int rowSpacing;

    private int cellPaddingX;

    private int cellPaddingY;

    private int maxRowsCount;

    private int scrollSpeed;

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

    /**
     * Parsed developer preference file. It stays null when building fails, and the update scan
     * then sees no preferences.
     */
    private Document devPrefDocument;

    /**
     * Parsed common preference file, protected so the package and subclasses can reach it. It is
     * null after a failed parse, which makes the common scan throw at its first call and end in
     * the catch.
     */
    protected Document cmnPrefDocument;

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

    private Element updateOption;

    private Element showGridOption;

    private Element showBorderOption;

    private Element maxRowsOption;

    private Element updateUserOption;

    private Element updatePasswordOption;

    private Element updateUrlOption;

    private Element loadTablesOption;

    /**
     * Fourth option element of the connection section, kept protected alongside transactionFlag,
     * which is derived from its v child.
     */
    protected Element transactionOption;

    /**
     * True only when the connection section's second option v text is "true" in any letter case.
     * It stays false when that section is absent or holds any other text.
     */
    protected boolean readOnly;

    /**
     * Set from the first connection option the same way as readOnly, so it is false unless that
     * text is "true" ignoring case.
     */
    protected boolean autoCommit;

    private boolean showSqlEnabled;

    private boolean showSqlEcho;

    /**
     * Comes from the developer file's update section, not the common file. It is false when that
     * file failed to parse or has no update preference.
     */
    protected boolean updateFlag;

    /**
     * Parsed from the fourth connection option, read only after the isolation option has been
     * taken.
     */
    protected boolean transactionFlag;

    /**
     * Set from a loadquerytables preference whose option text is read directly rather than through
     * a v child.
     */
    protected boolean loadQueryTables;

    /**
     * Holds one of the java.sql.Connection TRANSACTION_ constants (0, 1, 2, 4 or 8). It stays 0,
     * equal to TRANSACTION_NONE, when no connection section is read or its isolation text matches
     * none of the five names.
     */
    protected int isolationLevel;

    private int gridLineStyle;

    private int gridLineWidth;

    private int gridLineCount;

    private int gridLineSpacing;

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

    /**
     * Built from the devbackground option's packed RGB integer. It is null if the common file has
     * no such preference or the scan stops before reaching it.
     */
    public Color backgroundcolor;

    /**
     * This color and the two cell colors below come from the first, seventh and eighth options of
     * the display table settings section.
     */
    public Color cgridlinecolor;

    public Color cbackgroundcolor;

    public Color cforegroundcolor;

    /**
     * Holds a Swing look-and-feel class name chosen from the look preference. It is the empty
     * string when the name is unrecognised and null when there is no look preference.
     */
    protected String fileUser;

    /**
     * This field and the next three take the v texts of the four file location options, in order:
     * first, second, third, fourth.
     */
    protected String fileDirectory;

    protected String fileExtension;

    protected String fileBackup;

    protected String fileSuffix;

    private String titleText;

    private String labelText;

    /**
     * The update user, password and URL are the second to fourth options of the developer file's
     * update section, stored exactly as written.
     */
    protected String updateUser;

    protected String updatePassword;

    protected String updateUrl;

    /**
     * Created from the same two constructor arguments before either XML file is read.
     */
    public syntaxlist sl;

    /**
     * One builder parses both files in turn.
     */
    private SAXBuilder xmlBuilder;

    private JDOMFactory xmlFactory;

    private File devPrefFile;

    /**
     * Protected and left set even if parsing it failed, so callers can still see which path was
     * tried.
     */
    protected File cmnPrefFile;

    /**
     * Reused for both scans: first over developer preferences, then reassigned to common
     * preferences.
     */
    private Iterator preferenceIterator;

    private Dimension tableSize;


    /**
     * Runs the whole load. It returns normally even when a file fails to parse or a section is
     * malformed, leaving unread fields at their defaults or at values set before the failure.
     */
    public readdevpreferences(String jarPath, String directoryName) {
        new ArrayList();
        new ArrayList();
        sl = new syntaxlist(jarPath, directoryName);
        xmlBuilder = new SAXBuilder();
        xmlFactory = new DefaultJDOMFactory();
        // With the default factory, both documents hold ordinary org.jdom.Element nodes, which the
        // casts in the scans expect.
        xmlBuilder.setFactory(xmlFactory);
        // No separator is added between directoryName, jarPath and the file name, so the arguments
        // must carry them. For example, C:\app and \dev\ give C:\app\dev\devpreferences.xml.
        devPrefFile = new File(directoryName + jarPath + "devpreferences.xml");
        try {
            devPrefDocument = xmlBuilder.build(devPrefFile);
        } catch (JDOMException exception) {
            JFrame jFrame;

            jFrame = new JFrame();
            // The dialog's owner is a fresh frame. After it is closed the constructor continues
            // with devPrefDocument still null.
            JOptionPane.showMessageDialog(jFrame, "JDOM Error building dev pref doc in readdevpreferences:\n" + exception.getMessage());
        } catch (IOException exception) {
            JFrame jFrame;

            jFrame = new JFrame();
            JOptionPane.showMessageDialog(jFrame, "IO Error building dev pref doc in readdevpreferences:\n" + exception.getMessage());
        }
        // The common file sits at a fixed backslash-separated subpath of directoryName; jarPath
        // plays no part in this path.
        cmnPrefFile = new File(directoryName +
                "\\Silver Sash\\common\\cmnpreferences.xml");
        try {
            cmnPrefDocument = xmlBuilder.build(cmnPrefFile);
        } catch (JDOMException exception) {
            JFrame jFrame;

            jFrame = new JFrame();
            JOptionPane.showMessageDialog(jFrame, "JDOM Error building cmn pref doc in readdevpreferences:\n" + exception.getMessage());
        } catch (IOException exception) {
            JFrame jFrame;

            jFrame = new JFrame();
            JOptionPane.showMessageDialog(jFrame, "IO Error building cmn pref doc in readdevpreferences:\n" + exception.getMessage());
        }
        try {
            // A missing developer document becomes an empty iterator, so the update scan is
            // skipped rather than throwing. getDescendants finds preference elements at any depth,
            // in document order.
            preferenceIterator = devPrefDocument != null ? devPrefDocument.getDescendants(new ElementFilter("preference")) : new ArrayList().iterator();
            while (preferenceIterator.hasNext()) {
                Iterator optionIterator;

                preferenceElement = (Element) preferenceIterator.next();
                // getChild returns null when a preference has no type child. The next line then
                // throws, which abandons both scans through the outer catch.
                typeElement = preferenceElement.getChild("type");
                {
                    String preferenceType;

                    preferenceType = typeElement.getValue();
                    // Type names are matched exactly and case-sensitively. Every other type in the
                    // developer file is passed over.
                    if (preferenceType.equals("update")) {
                        // Options are taken by position among all option descendants: update flag,
                        // user, password, URL. With fewer than four, next throws
                        // NoSuchElementException; an option without a v child throws
                        // NullPointerException. Either ends the whole load.
                        optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                        updateOption = (Element) optionIterator.next();
                        // parseBoolean gives true for "true" or "TRUE" and false for anything
                        // else, including "yes" or an empty v.
                        updateFlag = Boolean.parseBoolean(updateOption.getChild("v").getValue());
                        updateUserOption = (Element) optionIterator.next();
                        updateUser = updateUserOption.getChild("v").getValue();
                        updatePasswordOption = (Element) optionIterator.next();
                        updatePassword = updatePasswordOption.getChild("v").getValue();
                        updateUrlOption = (Element) optionIterator.next();
                        updateUrl = updateUrlOption.getChild("v").getValue();
                    }
                }
            }
            // There is no null check here. If the common file failed to parse, this throws
            // NullPointerException and every common setting keeps its default.
            preferenceIterator = cmnPrefDocument.getDescendants(new ElementFilter("preference"));
            while (preferenceIterator.hasNext()) {
                preferenceElement = (Element) preferenceIterator.next();
                typeElement = preferenceElement.getChild("type");
                {
                    String preferenceType;

                    preferenceType = typeElement.getValue();
                    // Each matched branch ends with continue to move on to the next preference.
                    // When a type appears more than once, the later element's values overwrite the
                    // earlier ones.
                    if (preferenceType.equals("devbackground")) {
                        devBackgroundOption = preferenceElement.getChild("option");
                        // The option's whole text, not a v child, is parsed as one packed RGB int.
                        // For example, 16711680 is 0xFF0000, giving red 255, green 0, blue 0,
                        // opaque. Non-numeric text throws NumberFormatException and ends the scan.
                        backgroundcolor = new Color(Integer.parseInt(devBackgroundOption.getValue()));
                        continue;
                    } else {
                        if (preferenceType.equals("editor file location")) {
                            Iterator optionIterator;

                            // This section must hold at least two options, each with a v child, or
                            // next or getChild fails and the scan stops. The two texts are read
                            // here but not stored.
                            optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                            editorFileNameOption = (Element) optionIterator.next();
                            editorFileNameOption.getChild("v").getValue();
                            editorFilePathOption = (Element) optionIterator.next();
                            editorFilePathOption.getChild("v").getValue();
                            continue;
                        } else {
                            if (preferenceType.equals("file location")) {
                                Iterator optionIterator;

                                // Four options are read in order, and their v texts go to
                                // fileDirectory, fileExtension, fileBackup and fileSuffix
                                // respectively.
                                optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                fileNameOption = (Element) optionIterator.next();
                                fileDirectory = fileNameOption.getChild("v").getValue();
                                filePathOption = (Element) optionIterator.next();
                                fileExtension = filePathOption.getChild("v").getValue();
                                fileTypeOption = (Element) optionIterator.next();
                                fileBackup = fileTypeOption.getChild("v").getValue();
                                fileSizeOption = (Element) optionIterator.next();
                                fileSuffix = fileSizeOption.getChild("v").getValue();
                                continue;
                            } else {
                                if (preferenceType.equals("look")) {
                                    lookOption = preferenceElement.getChild("option");
                                    lookName = lookOption.getValue();
                                    // Reset before matching, so an unrecognised look yields the
                                    // empty string rather than a class name left by an earlier
                                    // look preference.
                                    fileUser = "";
                                    // Each of the six recognised names maps to a Swing
                                    // look-and-feel class name; for example, Metal gives
                                    // javax.swing.plaf.metal.MetalLookAndFeel. Only the name is
                                    // stored; nothing is installed here.
                                    if (lookName.equals("Windows")) {
                                        fileUser = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
                                        continue;
                                    }
                                    if (lookName.equals("Nimbus")) {
                                        fileUser = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
                                        continue;
                                    }
                                    if (lookName.equals("Motif")) {
                                        fileUser = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
                                        continue;
                                    }
                                    if (lookName.equals("Basic")) {
                                        fileUser = "javax.swing.plaf.basic.BasicLookAndFeel";
                                        continue;
                                    }
                                    if (lookName.equals("Metal")) {
                                        fileUser = "javax.swing.plaf.metal.MetalLookAndFeel";
                                        continue;
                                    }
                                    if (lookName.equals("Synth")) {
                                        fileUser = "javax.swing.plaf.synth.SynthLookAndFeel";
                                        continue;
                                    }
                                    // An unrecognised name ends up here with fileUser still the
                                    // empty string.
                                    continue;
                                } else {
                                    if (preferenceType.equals("display table settings")) {
                                        Iterator optionIterator;

                                        // Ten options in fixed order: grid color, table width,
                                        // table height, row height, column padding, cell spacing,
                                        // background color, foreground color, show grid, show
                                        // border. Only the three colors are kept, but every value
                                        // is still parsed, so bad text in any of them throws.
                                        optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                        gridColorOption = (Element) optionIterator.next();
                                        cgridlinecolor = new Color(Integer.parseInt(gridColorOption.getChild("v").getValue()));
                                        tableWidthOption = (Element) optionIterator.next();
                                        tableHeightOption = (Element) optionIterator.next();
                                        // Width then height are parsed. A non-numeric value throws
                                        // NumberFormatException here and the scan stops.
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
                                        if (preferenceType.equals("Maximum number of rows displayed")) {
                                            Iterator optionIterator;

                                            // Only the first option is read, and its v text must
                                            // be an integer or the scan ends.
                                            optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                            maxRowsOption = (Element) optionIterator.next();
                                            Integer.parseInt(maxRowsOption.getChild("v").getValue());
                                            continue;
                                        } else {
                                            if (preferenceType.equals("loadquerytables")) {
                                                // As with devbackground, the option's own text is
                                                // used. For example, "True" sets loadQueryTables to
                                                // true.
                                                loadTablesOption = preferenceElement.getChild("option");
                                                loadQueryTables = Boolean.parseBoolean(loadTablesOption.getValue());
                                                continue;
                                            } else {
                                                if (preferenceType.equals("connection")) {
                                                    Iterator optionIterator;

                                                    // Four options in order: auto-commit, read-only,
                                                    // isolation name, transaction flag. This branch has
                                                    // no continue; it is the last test, so the loop
                                                    // proceeds anyway.
                                                    optionIterator = preferenceElement.getDescendants(new ElementFilter("option"));
                                                    autoCommitOption = (Element) optionIterator.next();
                                                    autoCommit = Boolean.parseBoolean(autoCommitOption.getChild("v").getValue());
                                                    readOnlyOption = (Element) optionIterator.next();
                                                    readOnly = Boolean.parseBoolean(readOnlyOption.getChild("v").getValue());
                                                    isolationOption = (Element) optionIterator.next();
                                                    {
                                                        String selectedIsolation;

                                                        selectedIsolation = isolationOption.getChild("v").getValue();
                                                        // Exact, case-sensitive text selects the JDBC
                                                        // constant: NONE 0, READ UNCOMMITTED 1, READ
                                                        // COMMITTED 2, REPEATABLE READ 4, SERIALIZABLE 8.
                                                        // Any other text leaves isolationLevel as it was,
                                                        // for example "read committed" in lower case.
                                                        if (selectedIsolation.equals("NONE")) {
                                                            isolationLevel = Connection.TRANSACTION_NONE;
                                                        } else {
                                                            if (selectedIsolation.equals("READ UNCOMMITTED")) {
                                                                isolationLevel = Connection.TRANSACTION_READ_UNCOMMITTED;
                                                            } else {
                                                                if (selectedIsolation.equals("READ COMMITTED")) {
                                                                    isolationLevel = Connection.TRANSACTION_READ_COMMITTED;
                                                                } else {
                                                                    if (selectedIsolation.equals("REPEATABLE READ")) {
                                                                        isolationLevel = Connection.TRANSACTION_REPEATABLE_READ;
                                                                    } else {
                                                                        if (selectedIsolation.equals("SERIALIZABLE")) {
                                                                            isolationLevel = Connection.TRANSACTION_SERIALIZABLE;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Read after the isolation option whatever its text,
                                                    // so a fourth option is required in every connection
                                                    // section.
                                                    transactionOption = (Element) optionIterator.next();
                                                    transactionFlag = Boolean.parseBoolean(transactionOption.getChild("v").getValue());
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
            // Every runtime failure in either scan lands here. The stack trace is printed, the
            // constructor returns normally, and fields not yet reached keep their previous values.
            exception.printStackTrace();

        }
    }
}
