package app.zenreRa;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * Frame for editing developer and common preferences read from two XML documents, laid out as five
 * tabs built with JGoodies form builders. The package-visible elements, fields and boxes are
 * reachable by the listeners, each of which is constructed with this frame.
 */
public class showdevpreferences extends JFrame {

    private boolean changedFlag;
    private int spanOne, spanTwo, spanThree, spanFour, spanFive, spanSix;
    private int optionIndex;
    private JTable table;
    private GridBagLayout outerLayout, tabLayout, buttonLayout;
    private JPanel mainPanel, tabbedPanel, buttonPanel;
    private JScrollPane scrollPane;
    private GridBagConstraints gridConstraints;
    private JButton saveButton, closeButton, helpButton;
    JButton ownerButton;
    private JButton backgroundButton,
            displaySetButton, displaySetButtonTwo, displaySetButtonThree;
    private Vector vectorOne, vectorTwo, vectorThree;
    private String headerText, titleText, labelText, nameText, valueText, 
                   pathText, userDir;
    String optionText, updateFrequency, spareText;
    private String baseDir;
    private DefaultTableModel tableModel;
    private Connection connection;
    private JCheckBox checkBoxOne, checkBoxTwo;
    JCheckBox displayTableCheck, displayTableCheckTwo, dragDropCheck;
    private JTabbedPane tabbedPane;
    private TableColumn  tableColumn;
    JComboBox syntaxCombo;
    private JComboBox lookCombo, isolationCombo;
    private JRadioButton weeklyRadio, monthlyRadio, neverRadio;
    RadioButtonAdapter weeklyAdapter, monthlyAdapter, neverAdapter;
    /**
     * Either document stays null when its file fails to parse; the building code below then stops
     * at its first use.
     */
    Document devDoc, cmnDoc;
    private Element prefElement, typeElement, fontOption;
    Element lookOption, bgOption, connectionTwo, connectionOne, isolationOption,
            editorOne, editorTwo, displayOne, displayFour, displayFive,
            displayTwo, displayThree, displaySix, displaySeven, displayEight, 
            displayCheckOne, displayCheckTwo, maxRowsOption, updateOption;
    private Element unusedElement;
    Element updateOptionTwo, dragOption;
    protected Element fileElementFour, fileElementOne, fileElementTwo, 
                      fileElementThree, fileElementFive;
    private JLabel unusedLabel;
    protected JTextField fileTextOne, fileTextTwo, fileTextThree, fileTextFour,
                         fileTextFive, editorTextOne, editorTextTwo,
                         displayTextTwo, displayTextThree, 
                         displayTextFour, displayTextFive, displayTextSix,
                         maxRowsField;
    /**
     * Filled in option order by the font section; index i here matches item i of syntaxCombo and
     * of each per-option widget list.
     */
    ArrayList<Element> optionElements = new ArrayList();     
    private ArrayList listOne, listTwo;
    /**
     * Parallel lists with one entry per font option, created in the font section and indexed the
     * same way as optionElements.
     */
    ArrayList italicBoxes, boldBoxes, underlineBoxes,
            setButtons, fontCombos, sizeFields;
    private EachCellEditor cellEditor;
    private buildconstraints constraintBuilder;
    private runSQLselect selectRunner;
    private runSQLexecuteupdate updateRunner;
    public Color backgroundcolor, cgridlinecolor, cbackgroundcolor, cforegroundcolor;
    private FormLayout  displayLayout, editorLayout, connectionLayout, 
                        fileLayout, updateLayout;
    private PanelBuilder editorBuilder, displayBuilder, connectionBuilder, 
                         fileBuilder, updateBuilder;
    private CellConstraints editorConstraints, displayConstraints, 
                            connectionConstraints, fileConstraints, 
                            updateConstraints;
    protected String spareString;
    protected JCheckBox connectionCheckOne, connectionCheckTwo;
    private SAXBuilder saxBuilder;
    private JDOMFactory  jdomFactory;
    File devPrefFile, cmnPrefFile;
    private Iterator elementIterator;
    private GraphicsEnvironment graphicsEnv;

    /*
     *Constructor receives a reference to the button which called this form
     */
    public showdevpreferences(JButton passbutton, String passuserDir,
            String passbaseDir) {
        
        //Create helper objects; the results are not kept
        new ArrayList();
        new runSQLselect();
        new runSQLexecuteupdate();
        
        //Store the reference
        ownerButton = passbutton;
        
        //Create the layout manager
        outerLayout = new GridBagLayout();
        mainPanel = new JPanel(outerLayout);
        
        //Create and set the tab layout to manage the tabbed panel
        tabLayout = new GridBagLayout();
        tabbedPanel = new JPanel(tabLayout);
        
        //Create and set the button panel, which will include the save and 
        //close buttons
        buttonLayout = new GridBagLayout();
        buttonPanel = new JPanel(buttonLayout);
        
        //Get references to all local, standard and colored fonts
        String colorNames[] = {"blue", "green", "black", "red", "gray", "white"};
        graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Every font family combo is filled from this one array, so all of them offer the same
        // installed families.
        String fontNames[] = graphicsEnv.getAvailableFontFamilyNames();
        
        //Create the constraints builder
        constraintBuilder = new buildconstraints();
        
        //Create the grid constraints object
        gridConstraints = new GridBagConstraints();
        
        //Store the user directory
        this.userDir = passuserDir;
        this.baseDir = passbaseDir;
        
        //Create the tabbed pane
        tabbedPane = new JTabbedPane();
        // Tabs are added with null components and filled later by index. Indexes 0 to 4 here must
        // match the setComponentAt calls, so reorder both together.
        tabbedPane.addTab("Editor", null);
        tabbedPane.addTab("General", null);
        tabbedPane.addTab("Connection", null);
        tabbedPane.addTab("File locations", null);
        tabbedPane.addTab("Update", null);
        
        //Create the save button and add a listener to it
        saveButton = new JButton("Save");
        saveButton.addActionListener(new SaveDevPreferencesListener(this));
        
        //Create the close button and add a listener to it
        closeButton = new JButton("Close");
        closeButton.addActionListener(new DevPreferencesCancelListener(this));
        // These are added without constraints, so GridBagLayout places the two buttons side by
        // side in one row, in call order.
        buttonPanel.add(saveButton);
        buttonPanel.add(closeButton);
        
        //Create the SAX builder
        saxBuilder = new SAXBuilder();
        
        //Create the jdom factory
        jdomFactory = new DefaultJDOMFactory();
        saxBuilder.setFactory(jdomFactory);
        
        //Create a file based on the dev pref
        devPrefFile = new File(this.baseDir + this.userDir
                + "devpreferences.xml");
        
        // A parse failure only shows a message. devDoc stays null, the first loop below throws at
        // once, and the catch-all then skips every section of both documents, so all five tabs
        // open empty. The path parts are joined with nothing between them, so the separators
        // between baseDir, userDir and the file name must already be part of those strings.
        try {
            
            //Build the doc
            devDoc = saxBuilder.build(devPrefFile);
        } catch (JDOMException jdomException) {
            JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building "
                    + "dev pref doc in showdevpreferences:\n"
                    + jdomException.getMessage());
        } catch (IOException ioException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error building dev "
                    + "pref doc in showdevpreferences:\n"
                    + ioException.getMessage());
        }
        
        //Create a file element based on the common path element
        cmnPrefFile = new File(this.baseDir + "\\Silver Sash\\common\\"
                + "cmnpreferences.xml");
        
        // The fixed part of this path uses backslash separators and is appended straight to
        // baseDir. If parsing fails, cmnDoc stays null. The update tab is already built by then,
        // but the second loop throws immediately and the other four tabs stay empty.
        try {
            
            //Build the doc
            cmnDoc = saxBuilder.build(cmnPrefFile);
        } catch (JDOMException jdomException) {
            JOptionPane.showMessageDialog(new JFrame(), "JDOM Error building "
                    + "cmn pref doc in showdevpreferences:\n"
                    + jdomException.getMessage());
        } catch (IOException ioException) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error building cmn "
                    + "pref doc in showdevpreferences:\n"
                    + ioException.getMessage());
        }

        //Create the layout for the display panel
        displayLayout = new FormLayout("right:pref, 3dlu, pref"
                + ",10dlu,left:pref",
                "p,3dlu,p,3dlu,p,3dlu"
                + ",p,3dlu,p,3dlu,"
                + "p,3dlu,3dlu,p,"
                + "3dlu,p,3dlu,p"
                + ",3dlu,p,3dlu,"
                + "p,3dlu,p,3dlu,"
                + "p");
        
        //Create the builder for the display panel
        displayBuilder = new PanelBuilder(displayLayout);
        // The display layout above has content columns 1, 3 and 5, with gaps at 2 and 4. Content
        // rows are the odd ones up to 11, then row 13 is a second gap, so content resumes at 14
        // and continues on even rows to 26. A widget placed on a gap row is squeezed into 3dlu.
        displayBuilder.setDefaultDialogBorder();
        
        //Create the constraints for the display panel
        displayConstraints = new CellConstraints();

        //Create the layout for the panel
        editorLayout = new FormLayout("right:85dlu, 3dlu, left:50dlu,"
                + "3dlu,right:45dlu,3dlu,left:80dlu,3dlu,right:50dlu,"
                + "3dlu,left:50dlu", "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
                + "3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        
        //Create the builder for the panel
        editorBuilder = new PanelBuilder(editorLayout);
        // The editor layout has 11 columns with content at the odd ones. Its rows follow the
        // display pattern: odd up to 11, an extra gap at 13, then even rows 14 to 22.
        editorBuilder.setDefaultDialogBorder();
        
        //Create the constraints for the panel
        editorConstraints = new CellConstraints();
        
        //Create the layout for the connection panel
        connectionLayout = new FormLayout("left:100dlu,3dlu,left:80dlu",
               "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
                + "3dlu,p,3dlu,p,3dlu,p,3dlu,p");
    
        //Create the connection builder
        connectionBuilder = new PanelBuilder(connectionLayout);
        // The connection layout has content in columns 1 and 3 and on odd rows 1 to 25.
        connectionBuilder.setDefaultDialogBorder();
        
        //Create the constraints for the panel
        connectionConstraints = new CellConstraints();
        
        //Create the layout for the file panel
        fileLayout = new FormLayout("left:100dlu,3dlu,left:200dlu",
                "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,"
                + "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
    
        //Create the builder for the panel
        fileBuilder = new PanelBuilder(fileLayout);
        // The file layout uses the same row pattern as the connection layout, with a wider second
        // column for paths.
        fileBuilder.setDefaultDialogBorder();
        
        //Create the constraints for the panel
        fileConstraints = new CellConstraints();
        
        //Create the layout for the update panel
        updateLayout = new FormLayout("left:100dlu,3dlu,left:200dlu",
                "p,3dlu,p,3dlu,p,3dlu,p");
        
        //Create the builder for the panel
        updateBuilder = new PanelBuilder(updateLayout);
        // The update layout has the separator on row 1 and the three radio buttons on rows 3, 5
        // and 7.
        updateBuilder.setDefaultDialogBorder();
        
        //Create the constraints for the panel
        updateConstraints = new CellConstraints();
        
        // Any exception inside this block ends all remaining section building at that point;
        // sections already added keep their widgets and the rest stay empty.
        try {
            
            //Create the iterator for the preferences doc. Set its filter to
            //only return preference elements, which are the parents of the 
            //option lists
            elementIterator = devDoc.getDescendants(new ElementFilter(
                    "preference"));
            
            //For every preference child element in the main settings file...
            while (elementIterator.hasNext()) {
                
                //Get the option list for this preference type
                prefElement = (Element) elementIterator.next();
                // Every preference must have a "type" child. getChild returns null otherwise, and
                // the next line throws, which the catch-all turns into an early stop. Type names
                // are compared exactly, case included.
                typeElement = prefElement.getChild("type");
                
                //If this is an update preference...
                if (typeElement.getValue().equals("update")) {
                    
                    //Get the option elements for the update preferences and
                    //skip the first one
                    Iterator optionIterator = prefElement.getDescendants(
                            new ElementFilter("option"));
                    // The update preference needs at least three option descendants. The first is
                    // skipped, the second holds the frequency in "v", and the third is kept in
                    // updateOptionTwo. With fewer, next() throws NoSuchElementException.
                    optionIterator.next();

                    //Add a separator at the left of the row
                    updateBuilder.addSeparator("Update frequency", 
                            updateConstraints.xyw(1, 1, 3));
                        
                    //Create the value holder for the update radio buttons
                    ValueHolder buttonValueHolder = new ValueHolder();
                        
                    //Create the update radio buttons
                    weeklyRadio = new JRadioButton("Weekly"); 
                    // All three adapters share buttonValueHolder, so selecting one clears the
                    // others; the holder's value becomes the selected adapter's choice string.
                    weeklyAdapter = new RadioButtonAdapter(buttonValueHolder,
                            "weekly");
                    weeklyRadio.setModel(weeklyAdapter);
                                                    
                    monthlyRadio = new JRadioButton("Monthly");
                    monthlyAdapter = new RadioButtonAdapter(buttonValueHolder,
                            "monthy");
                    monthlyRadio.setModel(monthlyAdapter);
                                        
                    neverRadio = new JRadioButton("Never"); 
                    neverAdapter = new RadioButtonAdapter(buttonValueHolder, 
                            "never");
                    neverRadio.setModel(neverAdapter);
                        
                    //Add the radio buttons
                    updateBuilder.add(weeklyRadio, 
                            updateConstraints.xy(1, 3));
                    updateBuilder.add(monthlyRadio, 
                            updateConstraints.xy(1, 5));
                    updateBuilder.add(neverRadio, updateConstraints.xy(1, 7));

                    //Get the update element
                    updateOption = (Element) optionIterator.next();
                    // The frequency is compared exactly and case-sensitively; any other value,
                    // such as "Weekly", leaves all three buttons cleared.
                    updateFrequency = updateOption.getChild("v").getValue();

                    //Get its value and make the corresponding button selected
                    if (updateFrequency.equals("weekly")) {

                        weeklyAdapter.setSelected(true);
                    } else if (updateFrequency.equals("monthly")) {

                        monthlyAdapter.setSelected(true);
                    } else if (updateFrequency.equals("never")) {

                        neverAdapter.setSelected(true);
                    }
                    
                    //Get the next option
                    updateOptionTwo = (Element) optionIterator.next();
                }
            }
            
            //Create the iterator for the preferences doc. Set its filter to
            //only return preference elements, which are the parents of the 
            //option lists
            elementIterator = cmnDoc.getDescendants(new ElementFilter(
                    "preference"));
            
            //For every preference child element in the main settings file...
            while (elementIterator.hasNext()) {
                
                //Get the option list for this preference type
                prefElement = (Element) elementIterator.next();
                // Same rule as in the first loop: a common preference without "type" stops
                // building here, and the preferences after it are skipped.
                typeElement = prefElement.getChild("type");
                
                // The font section builds one widget set per option, all stacked on the same cells
                // in rows 5 and 7. Size fields, set buttons and check boxes start hidden; the font
                // combos do not. The syntax combo listener is registered before KEYWORD is
                // selected, and setSelectedItem fires an action event even when the item is
                // already selected, so the listener also handles the initial choice. If no option
                // is named KEYWORD, the first option stays selected.
                if (typeElement.getValue().equals("font")) //If this is a font entry...
                {
                    //Create and add the combo box for the syntax color selection
                    syntaxCombo = new JComboBox();

                    //Create the lists
                    sizeFields = new ArrayList();
                    // optionElements is a field that is not cleared here, while these lists are
                    // recreated. Indexes across them line up only while the common document holds
                    // a single font preference.
                    fontCombos = new ArrayList();
                    italicBoxes = new ArrayList();
                    boldBoxes = new ArrayList();
                    underlineBoxes = new ArrayList();
                    // Each option needs children n, s, f, i, b and u; a missing one throws. i, b
                    // and u count as true only for "true" in any case. A font family that is not
                    // installed leaves that combo on the first family. Each font combo gets its
                    // listener after its initial selection, so loading does not trigger it. Item i
                    // of syntaxCombo and entry i of every list here describe the same option.
                    setButtons = new ArrayList();
                    
                    //Add the separator
                    editorBuilder.addSeparator("Syntax settings", 
                            editorConstraints.xyw(1, 1, 7));

                    //Add the syntax combo box
                    editorBuilder.add(syntaxCombo,
                            editorConstraints.xyw(1, 3, 5));
                    
                    //Add the label headers
                    editorBuilder.addLabel("font size:", 
                            editorConstraints.xy(1, 5));
                    // The header labels sit on row 5 in columns 1, 5 and 9. Each option's size
                    // field, font combo and set button go on the same row in columns 3, 7 and 11.
                    editorBuilder.addLabel("font family:", 
                            editorConstraints.xy(5, 5));
                    editorBuilder.addLabel("font color:", 
                            editorConstraints.xy(9, 5));
                    
                    //Set the font preferences option index variable to 
                    //initialize the field group
                    optionIndex = 0;
                    
                    //Get the option elements for the font preferences
                    Iterator optionIterator = prefElement.getDescendants(
                            new ElementFilter("option"));

                    //While there are number elements to process...
                    while (optionIterator.hasNext()) {
                    
                        //Get the element
                        fontOption = (Element) optionIterator.next();
                        
                        //Add the element at the array position specified by 
                        //the index
                        optionElements.add(optionIndex, fontOption);
                        
                        //Add the syntax type to the combo box
                        syntaxCombo.addItem(((Element) optionElements.get(
                                optionIndex)).getChild("n").getValue());

                        //Create the field
                        sizeFields.add(optionIndex, new JTextField(4));
                        ((JTextField) sizeFields.get(optionIndex)).setText(
                                ((Element) optionElements.get(optionIndex))
                                .getChild("s").getValue());
                        
                        //Add a  focus listener to the new field
                        ((JTextField) sizeFields.get(optionIndex)).
                                addFocusListener(
                                new FocusValueListener(this));

                        //Create the combo box for the font options
                        fontCombos.add(optionIndex, new JComboBox(fontNames));
                        ((JComboBox) fontCombos.get(optionIndex))
                                .setSelectedItem(fontOption.getChild("f").getValue());
                        
                        //Add a  listener to the new combo box
                        ((JComboBox) fontCombos.get(optionIndex))
                                .addActionListener(
                                new DevComboBoxListener(this));
                                
                        //Create the italic check box
                        italicBoxes.add
                                (optionIndex, new JCheckBox("Italic"));
                        ((JCheckBox) italicBoxes.get(optionIndex))
                                .setSelected
                                (Boolean.parseBoolean
                                (((Element) optionElements.get(optionIndex))
                                .getChild("i").getValue()));
                        
                        //Add a  listener to the new italic check box
                        ((JCheckBox) italicBoxes.get(optionIndex))
                                .addActionListener
                                (new DevCheckBoxIListener
                                (this));
                                
                        //Create the bold check box
                        boldBoxes.add(optionIndex, new JCheckBox("Bold"));
                        ((JCheckBox) boldBoxes.get(optionIndex))
                                .setSelected(Boolean.parseBoolean
                                (fontOption.getChild("b").getValue()));
                        
                        //Add a listener to the new bold check box
                        ((JCheckBox) boldBoxes.get(optionIndex))
                                .addActionListener(new DevCheckBoxBListener
                                (this));
                                
                        //Create the underline check box
                        underlineBoxes.add(optionIndex, new 
                                JCheckBox("Underline"));
                        ((JCheckBox) underlineBoxes.get(optionIndex))
                                .setSelected(Boolean.parseBoolean
                                    (fontOption.getChild("u").getValue()));
                        
                        //Add a  listener to the new underline check box
                        ((JCheckBox) underlineBoxes.get(optionIndex))
                                .addActionListener
                                (new DevCheckBoxUListener
                                (this));
                        
                        //Create and add the button which launches the color
                        //chooser window
                        setButtons.add(optionIndex, new JButton("set"));
                        ((JButton) setButtons.get(optionIndex))
                                .addActionListener(new DevColorListener(this));
                        
                        //Add the new field
                        editorBuilder.add((Component) sizeFields.get(optionIndex)
                                , editorConstraints.xy(3, 5));
                        
                        //Make the field initially invisible
                        ((JTextField) sizeFields.get(optionIndex)).
                             setVisible
                             (false);
                         
                        //Add the new combo box
                        editorBuilder.add((Component) fontCombos.get(optionIndex)
                                , editorConstraints.xy(7, 5));
                        
                        //Hide the size field again
                        ((JTextField) sizeFields.get(optionIndex)).
                             setVisible
                             (false);
                        
                        //Add the new button and make it invisible
                        editorBuilder.add((Component) setButtons.get(optionIndex)
                                , editorConstraints.xy(11, 5));
                        ((JButton) setButtons.get(optionIndex)).setVisible(false);
                        
                        //Add the new check boxes and make them invisible
                        editorBuilder.add((Component) boldBoxes.get(optionIndex)
                                , editorConstraints.xy(1, 7));
                        ((JCheckBox) boldBoxes.get(optionIndex)).setVisible(false);

                        //Add the new check boxes and make them invisible
                        editorBuilder.add((Component) italicBoxes.get(optionIndex)
                                , editorConstraints.xy(3, 7));
                        ((JCheckBox) italicBoxes.get(optionIndex)).
                            setVisible(false);

                        //Add the new check boxes and make them invisible
                        editorBuilder.add((Component) underlineBoxes.get(optionIndex)
                                , editorConstraints.xy(5, 7));
                        ((JCheckBox) underlineBoxes.get(optionIndex))
                            .setVisible(false);

                        //Increment the index field
                        optionIndex++;
                    }
                    
                    //Add a combo box listener
                    syntaxCombo.addActionListener(
                            new TypeSelectListener(this));

                    //Set the initial field as the one displayed
                    syntaxCombo.setSelectedItem("KEYWORD");

                }
                else if (typeElement.getValue().equals("devbackground")) //If this is a background entry...
                {
                    //Get the background option
                    bgOption = prefElement.getChild("option");
                    
                    //Create and add the background color button
                    backgroundButton = new JButton("Set");
                    // Only the button is created here. bgOption is kept as a field, and its value
                    // is not shown in this tab.
                    backgroundButton.addActionListener(
                            new DevBackgroundColorListener(this));
                    
                    //Add the section label and append the span to it
                    editorBuilder.addSeparator("Background settings", 
                            editorConstraints.xyw(1, 9, 7));

                    editorBuilder.addLabel("Background color:",
                            editorConstraints.xy(1, 11));
                    
                    //Add the button
                    editorBuilder.add(backgroundButton,
                            editorConstraints.xy(3, 11));
                }
                else if (typeElement.getValue().equals("loadquerytables")) //If this is a drag and drop entry...
                {

                    //Get the drag and drop option
                    dragOption = prefElement.getChild("option");
                    
                    //Create the check box
                    dragDropCheck = new JCheckBox(
                            "Display drag and drop tables and columns (takes effect on editor restart)", 
                            Boolean.parseBoolean
                            (dragOption.getValue()));
                    
                    //Add the separator
                    editorBuilder.addSeparator("Drag and drop tables and "
                            + "columns", editorConstraints.xyw(1, 20, 7));
                    
                    //Add the check box
                    editorBuilder.add(dragDropCheck,
                            editorConstraints.xyw(1, 22, 7));
                }
                else if (typeElement.getValue().equals("editor file location")) //If this is a file location entry...
                {
                    //Create the editor file location headers and sub-headers

                    //Add the label and append the span to it
                    editorBuilder.addSeparator("Editor file locations", 
                            editorConstraints.xyw(1, 14, 7));
                    
                    //Get the option elements for the editor file locations
                    Iterator optionIterator = prefElement.getDescendants(
                            new ElementFilter("option"));
                    
                    //Create the label for the first element
                    editorOne = (Element) optionIterator.next();
                    // The editor file location preference needs at least two options, each with n
                    // and v. The name becomes the label and the value the editable text.
                    editorBuilder.addLabel(
                            editorOne.getChild("n").getValue(),
                            editorConstraints.xy(1, 16));

                    //Create the text field and add it to the frame
                    editorTextOne = new JTextField(20);
                    editorTextOne.setText(editorOne.getChild("v").getValue());
                    // xyw(3, 16, 3) spans columns 3 to 5, covering gap column 4.
                    editorBuilder.add(editorTextOne, 
                            editorConstraints.xyw(3, 16, 3));
                    
                    //Create the label for the second element
                    editorTwo = (Element) optionIterator.next();
                    editorBuilder.addLabel(editorTwo.getChild("n").getValue(),
                            editorConstraints.xy(1, 18));

                    //Create the text field and add it to the frame
                    editorTextTwo = new JTextField(20);
                    editorTextTwo.setText(editorTwo.getChild("v").getValue());
                    editorBuilder.add(editorTextTwo, 
                            editorConstraints.xyw(3, 18, 3));
                }
                else if (typeElement.getValue().equals("file location")) //If this is a file location entry...
                {
                    //Create the file location headers and sub-headers

                    fileBuilder.addSeparator("Location of files", 
                            connectionConstraints.xyw(1, 1, 3));
                    
                    //Get the option elements for the file locations
                    Iterator optionIterator = prefElement.getDescendants(
                            new ElementFilter("option"));
                    
                    //Create the label for the first element
                    fileElementOne = (Element) optionIterator.next();
                    // The file location preference needs five options in order, each with n and v.
                    // The separator above uses connectionConstraints, but only the numbers decide
                    // the cell, so it lands on row 1 of the file panel.
                    fileBuilder.addLabel(
                            fileElementOne.getChild("n").getValue(),
                            fileConstraints.xy(1, 3));

                    //Create the text field and add it to the frame
                    fileTextOne = new JTextField(40);
                    fileTextOne.setText(fileElementOne.getChild("v").getValue());
                    // A width of 1 in xyw gives the same cell as xy(3, 3).
                    fileBuilder.add(fileTextOne, 
                            fileConstraints.xyw(3, 3, 1));
                    
                    //Create the label for the second element
                    fileElementTwo = (Element) optionIterator.next();
                    fileBuilder.addLabel(fileElementTwo.getChild("n").getValue(),
                            fileConstraints.xy(1, 5));

                    //Create the text field and add it to the frame
                    fileTextTwo = new JTextField(40);
                    fileTextTwo.setText(fileElementTwo.getChild("v").getValue());

                    //Add the right-most element
                    fileBuilder.add(fileTextTwo, 
                            fileConstraints.xyw(3, 5, 1));
                    
                    //Create the label for the third element
                    fileElementThree = (Element) optionIterator.next();
                    fileBuilder.addLabel(
                            fileElementThree.getChild("n").getValue(),
                            fileConstraints.xy(1, 7));

                    //Create the text field and add it to the frame
                    fileTextThree = new JTextField(40);
                    fileTextThree.setText(
                            fileElementThree.getChild("v").getValue());

                    //Add the right-most element
                    fileBuilder.add(fileTextThree, 
                            fileConstraints.xyw(3, 7, 1));
                    
                    //Create the label for the fourth element
                    fileElementFour = (Element) optionIterator.next();
                    fileBuilder.addLabel(
                            fileElementFour.getChild("n").getValue(),
                            fileConstraints.xy(1, 9));

                    //Create the text field and add it to the frame
                    fileTextFour = new JTextField(40);
                    fileTextFour.setText(
                            fileElementFour.getChild("v").getValue());
                    
                    //Add the right-most element
                    fileBuilder.add(fileTextFour, 
                            fileConstraints.xyw(3, 9, 1));
                    
                    //Create the label for the fifth element
                    fileElementFive = (Element) optionIterator.next();
                    fileBuilder.addLabel(
                            fileElementFive.getChild("n").getValue(),
                            fileConstraints.xy(1, 11));

                    //Create the text field and add it to the frame
                    fileTextFive = new JTextField(40);
                    fileTextFive.setText(
                            fileElementFive.getChild("v").getValue());

                    //Add the right-most element
                    fileBuilder.add(fileTextFive, 
                            fileConstraints.xyw(3, 11, 1));
                }
                else if (typeElement.getValue().equals("look")) //If this is the first general entry...
                {
                    //Get the look and feel option
                    lookOption = prefElement.getChild("option");
                    
                    //Create the string for the combo box values
                    String[] lookList = {"Windows", "Nimbus", "Motif", 
                          "Basic", "Metal", "Synth"};
                    
                    //Create the combo box
                    lookCombo = new JComboBox(lookList);
                    
                    //Set the value to match the lookOption value
                    lookCombo.setSelectedItem(lookOption.getValue());
                    
                    //Add the listener
                    lookCombo.addActionListener(new LookAndFeelListener(this));
                    
                    // The look combo keeps its first entry when the stored value matches none of
                    // the six names exactly. Its listener is added after the initial selection, so
                    // loading does not trigger it.
                    displayBuilder.addLabel("Look and feel", 
                            displayConstraints.xy(1, 1));
                    
                    //Add the combo box
                    displayBuilder.add(lookCombo,
                                       displayConstraints.xy(3, 1));
                }
                else if (typeElement.getValue().equals("display table "
                        + "settings")) //If this is the display table settings entry...
                {
                    //Add the label and sublabels

                    displayBuilder.addSeparator("Display table settings", 
                            editorConstraints.xyw(1, 3, 3));

                    //Get the option elements for the display preferences
                    Iterator optionIterator = prefElement.getDescendants(
                            new ElementFilter("option"));

                    //Create the label, button and listener for the first element
                    displayOne = (Element) optionIterator.next();
                    // The display table settings preference needs ten options in a fixed order.
                    // The first, seventh and eighth get colour buttons, the second to sixth get
                    // text fields, and the ninth and tenth get check boxes. For the colour options
                    // only the name is read here.
                    displayBuilder.addLabel(displayOne.getChild("n").getValue(),
                            displayConstraints.xy(1, 5));

                    //Create the color button and add it to the frame
                    displaySetButton = new JButton("Set");
                    displaySetButton.addActionListener(
                            new DevGridLineColorListener(this));
                    displayBuilder.add(displaySetButton,
                            displayConstraints.xy(3, 5));
                    
                    //Create the label and text field for the second element
                    displayTwo = (Element) optionIterator.next();
                    displayBuilder.addLabel(displayTwo.getChild("n").getValue(),
                            displayConstraints.xy(1, 7));

                    //Create the text field and add it to the frame
                    displayTextTwo = new JTextField(20);
                    displayTextTwo.setText(displayTwo.getChild("v").getValue());
                    // editorConstraints supplies only the cell numbers; the field lands in column
                    // 3, row 7 of the display panel.
                    displayBuilder.add(displayTextTwo,
                            editorConstraints.xy(3, 7));
                    
                    //Create the label and text field for the third element
                    displayThree = (Element) optionIterator.next();
                    displayBuilder.addLabel(
                            displayThree.getChild("n").getValue(),
                            displayConstraints.xy(1, 9));

                    //Create the text field and add it to the frame
                    displayTextThree = new JTextField(20);
                    displayTextThree.setText(
                            displayThree.getChild("v").getValue());
                    displayBuilder.add(displayTextThree,
                            editorConstraints.xy(3, 9));
                    
                    //Create the label and text field for the fourth element 
                    displayFour = (Element) optionIterator.next();
                    displayBuilder.addLabel(displayFour.getChild("n").getValue(),
                            displayConstraints.xy(1, 11));

                    //Create the text field and add it to the frame
                    displayTextFour = new JTextField(20);
                    displayTextFour.setText(displayFour.getChild("v").
                            getValue());
                    displayBuilder.add(displayTextFour,
                            editorConstraints.xy(3, 11));
                   
                    //Create the label and text field for the fifth element
                    displayFive = (Element) optionIterator.next();
                    // Row 14 follows the doubled gap at rows 12 and 13, which adds space between
                    // the fourth and fifth fields.
                    displayBuilder.addLabel(displayFive.getChild("n").getValue(),
                            displayConstraints.xy(1, 14));

                    //Create the text field and add it to the frame
                    displayTextFive = new JTextField(20);
                    displayTextFive.setText(displayFive.getChild("v").
                            getValue());
                    displayBuilder.add(displayTextFive,
                            editorConstraints.xy(3, 14));
                    
                    //Get the label and text fields for the six element
                    displaySix = (Element) optionIterator.next();
                    displayBuilder.addLabel(displaySix.getChild("n").getValue(),
                            displayConstraints.xy(1, 16));
                    displayTextSix = new JTextField(20);
                    displayTextSix.setText(displaySix.getChild("v").getValue());

                    //Add the right-most element
                    displayBuilder.add(
                            displayTextSix, editorConstraints.xy(3, 16));

                    //Get the label for the seven element
                    displaySeven = (Element) optionIterator.next();
                    displayBuilder.addLabel(
                            displaySeven.getChild("n").getValue(),
                            displayConstraints.xy(1, 18));

                    //Create the color button and add it to the frame
                    displaySetButtonTwo = new JButton("Set");
                    displaySetButtonTwo.addActionListener(
                            new DevCellBackgroundColorListener(this));
                    displayBuilder.add(
                            displaySetButtonTwo, 
                            displayConstraints.xy(3, 18));
                    
                    //Get the label and 8th element
                    displayEight = (Element) optionIterator.next();
                    displayBuilder.addLabel(
                            displayEight.getChild("n").getValue(),
                            displayConstraints.xy(1, 20));

                    //Create the color button and add it to the frame
                    displaySetButtonThree = new JButton("Set");
                    displaySetButtonThree.addActionListener(
                            new DevForegroundColorListener(this));
                    displayBuilder.add(displaySetButtonThree,
                            displayConstraints.xy(3, 20));
                    
                    //Get the 9th element
                    displayCheckOne = (Element) optionIterator.next();

                    //Create the check box
                    displayTableCheck = new JCheckBox(
                            displayCheckOne.getChild("n").getValue(), 
                            Boolean.parseBoolean
                            (displayCheckOne.getChild("v").getValue()));
                    
                    // The two check boxes go in column 5, beside rows 5 and 7 of the first column.
                    displayBuilder.add(displayTableCheck, 
                            displayConstraints.xy(5, 5));

                    //Get the 10th element
                    displayCheckTwo = (Element) optionIterator.next();

                    //Create the check box
                    displayTableCheckTwo = new JCheckBox(
                            displayCheckTwo.getChild("n").getValue(), 
                            Boolean.parseBoolean
                            (displayCheckTwo.getChild("v").getValue()));
                    
                    displayBuilder.add(displayTableCheckTwo, 
                            displayConstraints.xy(5, 7));
                }
                else if (typeElement.getValue().equals("Maximum number of " +
                        "rows displayed")) //If this is the maximum number of rows entry...
                {
                    //Add the label and sublabels

                    displayBuilder.addSeparator("Maximum number of rows " +
                            "displayed", editorConstraints.xyw(1, 22, 3));

                    //Get the option element
                    maxRowsOption = (Element) prefElement.getDescendants(
                            new ElementFilter("option")).next();

                    //Get the label and text field for the first element
                    displayBuilder.addLabel(
                            maxRowsOption.getChild("n").getValue(), 
                            displayConstraints.xy(1, 24));
                    // Only the first option is read; its value is shown as stored, with no check
                    // that it is a number.
                    maxRowsField = new JTextField(20);
                    maxRowsField.setText(maxRowsOption.getChild("v").getValue());

                    //Add the right-most element
                    displayBuilder.add(maxRowsField, editorConstraints.xy(3, 24));
                
                }
                else if (typeElement.getValue().equals("connection")) //If this is the connection preference entry...
                {
                    //Add the label and sublabels

                    connectionBuilder.addSeparator("Connection settings", 
                                                   connectionConstraints.xyw(1, 1, 3));

                    //Get the option elements for the preferences
                    Iterator optionIterator = prefElement.getDescendants(
                            new ElementFilter("option"));

                    //Get the check label and checkbox
                    connectionOne = (Element) optionIterator.next();
                    // The connection preference needs three options: two check boxes, then the
                    // isolation level. The check boxes are true only for "true" in any case.
                    connectionCheckOne = new JCheckBox(
                            connectionOne.getChild("n").getValue(), 
                            Boolean.parseBoolean(
                            connectionOne.getChild("v").getValue()));
                    connectionBuilder.add(
                            connectionCheckOne, connectionConstraints.xy(1, 3));
                    
                    //Get the check label and checkbox
                    connectionTwo = (Element) optionIterator.next();
                    connectionCheckTwo = new JCheckBox(
                            connectionTwo.getChild("n").getValue(), 
                            Boolean.parseBoolean(
                            connectionTwo.getChild("v").getValue()));
                    connectionBuilder.add(
                            connectionCheckTwo, connectionConstraints.xy(1, 5));
                    
                    //Get the isolation level option element
                    isolationOption = (Element) optionIterator.next();

                    //Get the isolation level labels and text fields
                    String[] isolationList = {"NONE", "READ UNCOMMITTED", 
                        "READ COMMITTED", "REPEATABLE READ", "SERIALIZABLE"};
                    isolationCombo = new JComboBox(isolationList);
                    // The stored value must match one of the five names exactly; otherwise the
                    // combo stays on NONE. The listener is added after this call, so loading does
                    // not trigger it.
                    isolationCombo.setSelectedItem(
                            isolationOption.getChild("v").getValue());
                    isolationCombo.addActionListener(
                            new IsolationLevelListener(this));

                    // Only the numbers from displayConstraints count: column 1, row 15 of the
                    // connection panel, beside the combo at column 3.
                    connectionBuilder.addLabel(
                            isolationOption.getChild("n").getValue(), 
                            displayConstraints.xy(1, 15));

                    //Add the right-most element
                    connectionBuilder.add(
                            isolationCombo, connectionConstraints.xyw(3, 15, 1));
                }

            }
        } catch (Exception e) {

                // The stack trace is the only report of a failure in this block; no dialog is
                // shown, and the frame still opens with whatever sections were built before the
                // exception.
                e.printStackTrace();
        }

        //Add the individual panels to the tabbed pane
        tabbedPane.setComponentAt(0, editorBuilder.getPanel());
        // Indexes follow the addTab order: 0 Editor, 1 General, 2 Connection, 3 File locations, 4
        // Update.
        tabbedPane.setComponentAt(1, displayBuilder.getPanel());
        tabbedPane.setComponentAt(2, connectionBuilder.getPanel());
        tabbedPane.setComponentAt(3, fileBuilder.getPanel());
        tabbedPane.setComponentAt(4, updateBuilder.getPanel());
        
        //Add the tabbed pane to the panel
        tabbedPanel.add(tabbedPane);
        
        //Get the grid bag constraints for the main panel
        gridConstraints = constraintBuilder.setconstraints(0, 0, 1, 1, 80.0, 90.0,
                "B", "S", 0, 0, 0, 0);
        // GridBagLayout.setConstraints stores a copy, so reassigning gridConstraints for the
        // button panel leaves the tabbed panel's constraints unchanged.
        outerLayout.setConstraints(tabbedPanel, gridConstraints);
        mainPanel.add(tabbedPanel);
        
        //Add the button panel
        gridConstraints = constraintBuilder.setconstraints(0, 1, 1, 1, 20.0, 5.0,
                "N", "S", 0, 0, 0, 0);
        outerLayout.setConstraints(buttonPanel, gridConstraints);
        mainPanel.add(buttonPanel);

        //Add the table-containing panel array to the frame
        this.getContentPane().add(mainPanel);
        
        //Set icon image
        this.setIconImage(new ImageIcon(this.getClass().getResource(
                "ssicon.png")).getImage());
        
        //Set the form dimensions and display it
        this.pack();
        // pack comes first so the frame is centred using its final size; a null argument centres
        // it on the screen.
        this.setLocationRelativeTo(null);
        // The frame is shown before its close behaviour is set. Once the next two lines run, the
        // window's close control does nothing by itself, and closing goes through the window
        // listener.
        this.setVisible(true);
        
        //Do nothing on close; the window listener handles closing
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        
        //Add and implement a window listener
        this.addWindowListener(new DevPreferencesCloseAdapter(this));
    }
    
    /**
     * Disposes the frame, releasing its native window resources; nothing is saved here.
     */
    public void finishup() {

        //Get rid of the form
        this.dispose();
    }
    
}
