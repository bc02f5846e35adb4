/*
 * Builds and shows a five-tab preferences window whose widgets are filled from two XML preference
 * documents parsed with JDOM: a per-user admin file and a shared common file. The constructor
 * parses both files and creates one FormLayout builder per tab. It then walks every preference
 * element of the admin document, then those of the common one, and the text of each element's type
 * child picks the section to build. Option elements are consumed by position, labels come from
 * their n child and values from their v child, and both widgets and source elements are kept in
 * fields. The finished panels are then placed into the tabs and the window is packed and shown.
 */
package app.zenreRa;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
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

// begin class prefs //

public class showadmpreferences extends JFrame{

              //general stuff //
              JButton parentButton;
	      /**
	       * outerPanel becomes the content pane's only child and holds tabPanel, which wraps the
	       * tabbed pane, and buttonPanel, which holds Save and Close.
	       */
	      private JPanel outerPanel,tabPanel,buttonPanel;
	      private JButton saveButton,closeButton,extraButton;
	      /**
	       * backgroundButton, tableButton, columnButton and rowButton are each a Set button wired
	       * to a color listener. They are created only when their preference type appears in the
	       * common document, so otherwise they stay null.
	       */
	      private JButton spareButton,backgroundButton,tableButton,columnButton,rowButton;
	      /**
	       * outerLayout places tabPanel and buttonPanel using constraints from the
	       * buildconstraints helper. tabLayout is given to tabPanel, which then receives the
	       * tabbed pane without explicit constraints.
	       */
	      private GridBagLayout outerLayout,tabLayout,spareLayout;
	      /**
	       * The five tabs are created empty and get their panels by index at the end of the
	       * constructor, so the order of the addTab calls fixes which index means which tab.
	       */
	      private JTabbedPane tabbedPane;
	      /**
	       * userFolder is the constructor's second argument. It is joined to basePath, with no
	       * separator inserted, to locate the admin preference file.
	       */
	      String caption,tabTitle,fontName,fontStyle,labelText,keyName,userFolder;
	      String lastValue,updateFrequency,selectedValue;
	      /**
	       * Prefix for both preference file paths. The common file's path also starts from it but
	       * ignores userFolder.
	       */
	      private String basePath;
	      protected String selectedItem;
	      private JScrollPane scrollPane;
	      /**
	       * Reassigned from the helper before each outerLayout.setConstraints call.
	       */
	      private GridBagConstraints constraints;
              private buildconstraints constraintBuilder;
	      /**
	       * fontIndex counts font options while they are read and is the shared index into the
	       * parallel font lists. After the font section it equals the number of font options
	       * found.
	       */
	      private int tabIndex,columnIndex,gap,rowIndex,selectedIndex,fontIndex;
              public Color backgroundcolor,cgridlinecolor,cbackgroundcolor,cforegroundcolor;
              private Vector items,values,rowData;
	      private boolean dirty;
	      private DefaultTableModel tableModel;
	      private JTable table;
              private Connection dbConnection;
              private TableColumn tableColumn;
              /**
               * Used once, to list the installed font family names that fill every font family
               * combo.
               */
              private GraphicsEnvironment graphicsEnv;

              //necessary jforms pieces //
              private PanelBuilder generalPanelBuilder,connectionPanelBuilder,editorPanelBuilder,filePanelBuilder,updatePanelBuilder;
              /**
               * One FormLayout per tab. In each layout the content sits in odd-numbered columns
               * and rows, and the even ones are fixed gaps.
               */
              private FormLayout generalFormLayout,connectionFormLayout,editorFormLayout,fileFormLayout,updateFormLayout;
              /**
               * These carry only the column, row and span passed to xy or xyw at each add call.
               * FormLayout keeps its own copy per component, so one object per tab can be reused
               * for every cell.
               */
              private CellConstraints generalConstraints,connectionConstraints,editorConstraints,fileConstraints,updateConstraints;

              //general panel guys //
              protected JTextField queryFileField,logFileField,backupFileField,exportFileField,tempFileField,editorPathField,
                                   editorConfigField,tableRowsField,tableWidthField,tableHeightField,tableDepthField,
                                   tableFontField,maxRowsField;
              /**
               * Connection checkboxes, created only when the common document holds a connection
               * preference. They are protected, so classes in this package and subclasses can
               * reach them.
               */
              protected JCheckBox autoConnectBox,autoCommitBox;
              private JCheckBox autoSaveBox,wordWrapBox;
              /**
               * Their initial state is Boolean.parseBoolean of the option text. That is true only
               * for "true" in any letter case, so a misspelt or padded value shows unchecked.
               */
              JCheckBox displayRowNumbersBox,displayHeadersBox,dragDropBox;
              /**
               * Lists the n value of each font option in document order. Its selected index
               * matches the index into the parallel font widget lists.
               */
              JComboBox syntaxTypeCombo;
              /**
               * Both combos are built from fixed name arrays. Because they are not editable,
               * setSelectedItem with a string that is not in the array leaves the first entry
               * selected.
               */
              private JComboBox lookAndFeelCombo,isolationCombo;
              private JRadioButton weeklyButton,monthlyButton,neverButton;
              /**
               * All three adapters share one ValueHolder. Selecting one writes its choice string
               * into the holder, and an adapter reports selected only while the holder equals its
               * own choice, so the three act as one group.
               */
              RadioButtonAdapter weeklyAdapter,monthlyAdapter,neverAdapter;


              //DOM pieces -- pref file and header elements//
              Document adminPrefDoc,commonPrefDoc;
              /**
               * Cursor fields reassigned on every pass of both preference loops. After
               * construction they refer to the last preference read.
               */
              private Element preferenceElement,typeElement,fontOptionElement;
              /**
               * Each keeps the option element its widget was filled from, tying that widget to a
               * node in the loaded document that remains reachable through these package-visible
               * fields.
               */
              Element lookElement,backgroundElement,autoCommitElement,autoConnectElement,isolationElement,
		      editorElementOne,editorElementTwo,tableSettingOne,tableSettingFive,tableSettingSix,
                      tableSettingTwo,tableSettingThree,tableSettingSeven,tableSettingEight,tableSettingNine,
                      displayRowNumbersElement,displayHeadersElement,updateElement,dragDropElement,
                      updateOptionElement;
              private Element pendingElement;
              protected Element queryFileElement,logFileElement,backupFileElement,exportFileElement,tempFileElement,
                                maxRowsElement;
              /**
               * Reused for both documents. The common walk reassigns it, so the admin walk must
               * finish first.
               */
              private Iterator elementIterator;
              /**
               * Font option elements in document order, index-aligned with the font widget lists:
               * entry i pairs with the i-th size field, family combo, checkboxes and set button.
               */
              ArrayList<Element> optionElements=new ArrayList();
              private JLabel unusedLabel;


              //necessary lists //
              private ArrayList spareListOne,spareListTwo;
              /**
               * Parallel lists with one entry per font option. Index i in every list holds the
               * widgets for the option whose name is the i-th item of syntaxTypeCombo.
               */
              ArrayList<JCheckBox> italicBoxes,boldBoxes,underlineBoxes;ArrayList<JButton> fontSetButtons;ArrayList<JComboBox> fontFamilyCombos;ArrayList<JTextField> fontSizeFields;

              private EachCellEditor cellEditor;
              private SAXBuilder xmlBuilder;
              /**
               * adminPrefFile is per user and commonPrefFile is shared. Both are parsed once,
               * here, when the window is built.
               */
              File adminPrefFile,commonPrefFile;
              private JDOMFactory jdomFactory;
              private int pendingCount;

	      /**
	       * b is kept as parentButton, and u and basepath locate the preference files. Parsing,
	       * building and showing all happen in this constructor, so the frame is already visible
	       * when it returns and nothing else must be called first.
	       */
	      public showadmpreferences(JButton b,String u,String basepath){
   		    
                    new ArrayList();
                    super.setTitle("PREFERENCES");
                    parentButton=b;

                    // Each panel gets its own layout. buttonPanel keeps JPanel's default
                    // FlowLayout, so Save and Close sit side by side in the order they are added.
                    outerLayout=new GridBagLayout();
                    outerPanel=new JPanel();
	            outerPanel.setLayout(outerLayout);
                    tabLayout=new GridBagLayout();
                    tabPanel=new JPanel();
	            tabPanel.setLayout(tabLayout);
                    buttonPanel=new JPanel();
                
                

                    
                    String colorNames[]={ "blue", "green", "black", "red", "gray", "white" };
                    graphicsEnv=GraphicsEnvironment.getLocalGraphicsEnvironment();
                    // The same name array backs every font family combo. Each JComboBox builds its
                    // own model from it, so selections stay independent.
                    String fontlist[] = graphicsEnv.getAvailableFontFamilyNames();

                    //used for assigning constraint settings in the outerPanel //
                    constraintBuilder= new buildconstraints();

                    constraints= new GridBagConstraints();
                    userFolder=u;
                    basePath=basepath;
      
                    tabbedPane=new JTabbedPane();
                    // Tabs are added with no component. Their panels are installed by index once
                    // all builders are filled.
                    tabbedPane.addTab("General",null);
                    tabbedPane.addTab("Connection",null);
                    tabbedPane.addTab("Editor",null);
                    tabbedPane.addTab("File location",null);
                    tabbedPane.addTab("Update",null);

                    
                    saveButton=new JButton("Save");
                    // The Save and Close listeners each receive this frame, through which they can
                    // reach its package-visible and protected fields.
                    saveButton.addActionListener(new SavePrefsListener(this));

                    closeButton=new JButton("Close");
                    closeButton.addActionListener(new PrefsCancelListener(this));

                    buttonPanel.add(saveButton);
                    buttonPanel.add(closeButton);


                              // One SAXBuilder parses both files. The features set on it before
                              // either build apply to both parses.
                              xmlBuilder=new SAXBuilder();
                              jdomFactory=new DefaultJDOMFactory();
                              xmlBuilder.setFactory(jdomFactory);
                              //do not resolve external entities in the preference files
                              xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                              xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                              adminPrefFile= new File(basePath+userFolder+"admpreferences.xml");
                              try{
                                 // On a parse or read failure a message is shown and adminPrefDoc
                                 // stays null. Construction goes on, but the first use of the
                                 // document in the extraction block then throws into that block's
                                 // catch, before anything from the common file is read.
                                 adminPrefDoc=xmlBuilder.build(adminPrefFile);
                              }
				catch(JDOMException jde){
                                  // showMessageDialog is modal, so construction pauses here until
                                  // the message is dismissed.
                                  JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building adm pref doc in showadmpreferences:\n" + jde.getMessage());

                               }
                   catch(IOException ioe){
                       JOptionPane.showMessageDialog(new JFrame(),"IO Error building adm pref doc in showadmpreferences:\n" + ioe.getMessage());
                       }

                              // The common file sits under a fixed backslash-separated subpath of
                              // basePath and does not depend on userFolder.
                              commonPrefFile= new File(basePath+"\\Silver Sash\\common\\cmnpreferences.xml");
                              try{
                                 // A failure here leaves commonPrefDoc null. By the time the
                                 // common walk throws, the update section from the admin file has
                                 // already been built.
                                 commonPrefDoc=xmlBuilder.build(commonPrefFile);
                             }
			    catch(JDOMException jde){
                                JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building cmn pref doc in showadmpreferences:\n" + jde.getMessage());

                             }
                   catch(IOException ioe){
                        JOptionPane.showMessageDialog(new JFrame(),"IO Error building cmn pref doc in showadmpreferences:\n" + ioe.getMessage());
                    }


                    //here we do the general tab //
                    generalFormLayout=new FormLayout(
									"right:pref, 3dlu, pref,10dlu,left:pref",
                                                                                          "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p"); 
                    // Five columns: label, gap, control, a wider 10dlu gap, then a left-aligned
                    // extra column. Of the 26 rows, content uses odd rows up to 11 and even rows
                    // from 14 to 26, because rows 12 and 13 are both gaps.
                    generalPanelBuilder=new PanelBuilder(generalFormLayout);
                    generalPanelBuilder.setDefaultDialogBorder();
                    generalConstraints=new CellConstraints();
                    

                    //Then the connection tab and builder //
                    connectionFormLayout=new FormLayout("left:100dlu,3dlu,left:80dlu",           //3 cols
                                                        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
                    // Three columns and 25 rows. This class fills rows 1, 3, 5 and 15.
                    connectionPanelBuilder=new PanelBuilder(connectionFormLayout);
                    connectionPanelBuilder.setDefaultDialogBorder();
                    connectionConstraints=new CellConstraints();

                      //the editor tab and builder //
                    editorFormLayout=new FormLayout("right:85dlu, 3dlu, left:50dlu,3dlu,right:45dlu,3dlu,left:80dlu,3dlu,right:50dlu,3dlu,left:50dlu",
                                                        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
                    // Eleven columns that alternate content and 3dlu gaps, and 22 rows with a
                    // double gap at 12 and 13. The font and background sections use rows 1 to 11,
                    // and file paths and drag and drop use 14 to 22.
                    editorPanelBuilder=new PanelBuilder(editorFormLayout);
                    editorPanelBuilder.setDefaultDialogBorder();

                    editorConstraints=new CellConstraints();

                    //the file location tab and builder //
                    fileFormLayout=new FormLayout("left:100dlu,3dlu,left:200dlu",
                                                  "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
                    // Two content columns, the second 200dlu wide for paths. The five path rows
                    // are 3, 5, 7, 9 and 11.
                    filePanelBuilder=new PanelBuilder(fileFormLayout);
                    filePanelBuilder.setDefaultDialogBorder();
                    fileConstraints=new CellConstraints();

                    updateFormLayout=new FormLayout("left:100dlu,3dlu,left:200dlu",
                               "p,3dlu,p,3dlu,p,3dlu,p");
                    // Seven rows: the separator in row 1 and the three radio buttons in rows 3, 5
                    // and 7.
                    updatePanelBuilder=new PanelBuilder(updateFormLayout);
                    updatePanelBuilder.setDefaultDialogBorder();
                    updateConstraints=new CellConstraints();


                              //extract pref etc here
                    try {
                          // getDescendants with an ElementFilter yields every preference element
                          // at any depth, in document order. Of these, only the update type is
                          // handled here, and all others are passed over.
                          elementIterator=adminPrefDoc.getDescendants(new ElementFilter("preference"));
                          while(elementIterator.hasNext()){
                              //get the type element
                              preferenceElement=(Element)(elementIterator.next());
                              // getChild returns null when there is no type child. The getValue
                              // call then throws into the catch, abandoning all remaining
                              // preferences.
                              typeElement=preferenceElement.getChild("type");
                              String typeName=typeElement.getValue();
                              // The comparison is exact and case-sensitive, so "Update" would be
                              // skipped.
                              if(typeName.equals("update")){
                                                          //we grab the preference header element out

                                                                  Iterator descendants=preferenceElement.getDescendants(new ElementFilter("option"));
                                                                  // The first option under the update preference is
                                                                  // consumed and skipped. The frequency is read from
                                                                  // the second option and a third is taken afterwards,
                                                                  // so at least three option elements must exist or
                                                                  // next throws.
                                                                  descendants.next();

                                                                  // The separator spans all three columns of row 1.
                                                                  updatePanelBuilder.addSeparator("Update frequency",updateConstraints.xyw(1,1,3));
                                                                  // Shared selection model for the three radio
                                                                  // buttons. It starts empty, so no button is selected
                                                                  // until a matching frequency is found.
                                                                  ValueHolder selection = new ValueHolder();
                                                                  weeklyButton=new JRadioButton("Weekly");
                                                                  weeklyAdapter=new RadioButtonAdapter(selection, "weekly");
                                                                  weeklyButton.setModel(weeklyAdapter);
                                                                  monthlyButton=new JRadioButton("Monthly");
                                                                  monthlyAdapter=new RadioButtonAdapter(selection, "monthy");
                                                                  monthlyButton.setModel(monthlyAdapter);
                                                                  neverButton=new JRadioButton("Never");
                                                                  neverAdapter=new RadioButtonAdapter(selection, "never");
                                                                  neverButton.setModel(neverAdapter);
                                                                  updatePanelBuilder.add(weeklyButton,updateConstraints.xy(1,3));
                                                                  updatePanelBuilder.add(monthlyButton,updateConstraints.xy(1,5));
                                                                  updatePanelBuilder.add(neverButton,updateConstraints.xy(1,7));



                                                                  updateElement=(Element)(descendants.next());
						                  // The frequency is the text of the second option's v
						                  // child.
						                  updateFrequency=updateElement.getChild("v").getValue();
                                                                  // A value other than weekly, monthly or never leaves
                                                                  // all three buttons unselected.
                                                                  if(updateFrequency.equals("weekly")){
                                                                      weeklyAdapter.setSelected(true);
                                                                  }
                                                                 else if(updateFrequency.equals("monthly")){
                                                                     monthlyAdapter.setSelected(true);
                                                                  }
                                                                 else if(updateFrequency.equals("never")){
                                                                     neverAdapter.setSelected(true);
                                                                  }

                                                                  // The third option is kept in a field but nothing in
                                                                  // it is read here.
                                                                  updateOptionElement=(Element)(descendants.next());


                                                          } //end update
                               } //end extracting from admin prefs

                                //we grab the preference header element out
                                elementIterator=commonPrefDoc.getDescendants(new ElementFilter("preference"));
                                // The type text of each common preference picks one branch, and
                                // unmatched types are skipped. A type that appears twice builds
                                // its widgets again and adds them to the same cells.
                                while(elementIterator.hasNext()){
                                    //get the type element
                                    preferenceElement=(Element)(elementIterator.next());

                                    typeElement=preferenceElement.getChild("type");
                                    String typeName=typeElement.getValue();


                                    // The font widget lists are created here, so they exist only
                                    // when the common document has a font preference.
                                    if(typeName.equals("font")){
                                        syntaxTypeCombo=new JComboBox();
                                        fontSizeFields=new ArrayList();
                                        fontFamilyCombos=new ArrayList();
                                        italicBoxes=new ArrayList();
                                        boldBoxes=new ArrayList();
                                        underlineBoxes=new ArrayList();
                                        fontSetButtons=new ArrayList();
                                        // The separator spans columns 1 to 7, leaving the last two
                                        // content columns, 9 and 11, outside it.
                                        editorPanelBuilder.addSeparator("Font settings for different syntax types",editorConstraints.xyw(1,1,7));


                                         //now we add the type combo box to the editor panel
                                        editorPanelBuilder.add(syntaxTypeCombo,editorConstraints.xyw(1,3,5));
                                        //add the labels into row 5 //
                                        editorPanelBuilder.addLabel("font size:",editorConstraints.xy(1,5));
                                        // Labels sit in columns 1, 5 and 9, and the matching
                                        // controls go in the column two to their right: 3, 7 and
                                        // 11.
                                        editorPanelBuilder.addLabel("font family:",editorConstraints.xy(5,5));
                                        editorPanelBuilder.addLabel("font color:",editorConstraints.xy(9,5));
                                        //add items to the combo box
                                        fontIndex=0;
                                        // Every option element under the font preference, at any
                                        // depth, becomes one syntax type.
                                        Iterator descendants=preferenceElement.getDescendants(new ElementFilter("option"));
                                        while(descendants.hasNext()){
                                            //get each option child and add its name and its attributes
                                            fontOptionElement=(Element)(descendants.next());
                                            // fontIndex starts at 0 and rises by one per option,
                                            // so each add at fontIndex appends. For example, the
                                            // third option lands at index 2 in every list.
                                            optionElements.add(fontIndex,fontOptionElement);
                                            // The combo shows the option's n value. Its item order
                                            // matches the list indexes.
                                            syntaxTypeCombo.addItem(((Element)(optionElements.get(fontIndex))).getChild("n").getValue());
                                            // The four-column size field starts with the option's
                                            // s text. The family combo below selects the f value,
                                            // and a family that is not installed leaves the first
                                            // installed family selected.
                                            fontSizeFields.add(fontIndex,new JTextField(4));
                                            ((JTextField)fontSizeFields.get(fontIndex)).setText(((Element)optionElements.get(fontIndex)).getChild("s").getValue());
                                            ((JTextField)(fontSizeFields.get(fontIndex))).addFocusListener(new PrefFieldFocusListener(this));
                                             //now we make the fontfamily combos //
                                            fontFamilyCombos.add(fontIndex, new JComboBox(fontlist));
                                            ((JComboBox)(fontFamilyCombos.get(fontIndex))).setSelectedItem(fontOptionElement.getChild("f").getValue());
                                            ((JComboBox)(fontFamilyCombos.get(fontIndex))).addActionListener(new AdmComboBoxListener(this));
                                             //now we make the fontsets check boxes //
                                            italicBoxes.add(fontIndex,(new JCheckBox("Italic")));
                                            ((JCheckBox)(italicBoxes.get(fontIndex))).setSelected(Boolean.parseBoolean(((Element)optionElements.get(fontIndex)).getChild("i").getValue()));
                                            ((JCheckBox)(italicBoxes.get(fontIndex))).addActionListener(new AdmCheckBoxListener(this));


                                            // Italic, bold and underline come from the i, b and u
                                            // children. Each is true only when its text parses as
                                            // "true".
                                            boldBoxes.add(fontIndex,(new JCheckBox("Bold")));
                                            ((JCheckBox)(boldBoxes.get(fontIndex))).setSelected(Boolean.parseBoolean(fontOptionElement.getChild("b").getValue()));
                                            ((JCheckBox)(boldBoxes.get(fontIndex))).addActionListener(new AdmCheckBoxBListener(this));


                                            underlineBoxes.add(fontIndex,(new JCheckBox("Underline")));
                                            ((JCheckBox)(underlineBoxes.get(fontIndex))).setSelected(Boolean.parseBoolean(fontOptionElement.getChild("u").getValue()));
                                            ((JCheckBox)(underlineBoxes.get(fontIndex))).addActionListener(new AdmCheckBoxUListener(this));


                                            // Each syntax type gets its own Set button with its
                                            // own color listener instance.
                                            fontSetButtons.add(fontIndex,new JButton("set"));
                                            ((JButton)fontSetButtons.get(fontIndex)).addActionListener(new AdmColorListener(this));
                                            // Every option's widgets are added to the same cells,
                                            // so the components for all syntax types overlap. The
                                            // size fields, set buttons and style checkboxes start
                                            // hidden.
                                            editorPanelBuilder.add((JTextField)(fontSizeFields.get(fontIndex)),editorConstraints.xy(3,5));
                                            ((JTextField)(fontSizeFields.get(fontIndex))).setVisible(false);
                                            // All family combos share cell (7,5) of the editor
                                            // panel.
                                            editorPanelBuilder.add((JComboBox)(fontFamilyCombos.get(fontIndex)),editorConstraints.xy(7,5));
                                            ((JTextField)(fontSizeFields.get(fontIndex))).setVisible(false);
                                            // Column 11 is the rightmost content column of the
                                            // editor layout.
                                            editorPanelBuilder.add((JButton)(fontSetButtons.get(fontIndex)),editorConstraints.xy(11,5));
                                            ((JButton)(fontSetButtons.get(fontIndex))).setVisible(false);                                                                                       

                                            // The bold, italic and underline checkboxes go in row
                                            // 7, columns 1, 3 and 5.
                                            editorPanelBuilder.add((JCheckBox)(boldBoxes.get(fontIndex)), editorConstraints.xy(1,7));
                                            ((JCheckBox)(boldBoxes.get(fontIndex))).setVisible(false);
                                            editorPanelBuilder.add((JCheckBox)(italicBoxes.get(fontIndex)), editorConstraints.xy(3,7));
                                            ((JCheckBox)(italicBoxes.get(fontIndex))).setVisible(false);
                                            editorPanelBuilder.add((JCheckBox)(underlineBoxes.get(fontIndex)), editorConstraints.xy(5,7));
                                            ((JCheckBox)(underlineBoxes.get(fontIndex))).setVisible(false);
                                            // Advancing here keeps every list and the combo
                                            // aligned for the next option.
                                            fontIndex=fontIndex+1;
                                            
                                          
                                        }
                                          //make a listener for this combo now that it's populated with type names
                                        syntaxTypeCombo.addActionListener(new TokenTypeVisibilityListener(this));
                                        // The listener is attached only after all items are added,
                                        // so the automatic selection of the first added item does
                                        // not reach it. This call then fires it, selecting KEYWORD
                                        // when such an item exists and otherwise keeping the first
                                        // item.
                                        syntaxTypeCombo.setSelectedItem("KEYWORD");
                                    } //end font
                                    else if(typeName.equals("devbackground")){
                                       //we grab the preference header element out
                                        backgroundElement=preferenceElement.getChild("option");


                                        // The background section uses row 9 for its separator and
                                        // row 11 for its label and Set button.
                                        backgroundButton=new JButton("Set");
                                        backgroundButton.addActionListener(new BackgroundColorListener(this));
                                        editorPanelBuilder.addSeparator("Background settings",editorConstraints.xyw(1,9,7));
                                        editorPanelBuilder.addLabel("Background color:",editorConstraints.xy(1,11));
                                        editorPanelBuilder.add(backgroundButton,editorConstraints.xy(3,11));

                                    } //end devbackground
                                        else if(typeName.equals("loadquerytables")){
                                        // Unlike most options, this one is read with getValue on
                                        // the option itself. That is the concatenated text of
                                        // everything inside it, and surrounding whitespace makes
                                        // it parse as false.
                                        dragDropElement=preferenceElement.getChild("option");
                                        dragDropBox=new JCheckBox("Display drag and drop tables and columns (takes effect on editor restart)",Boolean.parseBoolean(dragDropElement.getValue()));
                                        // Rows 20 and 22 are the last two rows of the editor
                                        // layout.
                                        editorPanelBuilder.addSeparator("Drag and drop tables and columns",editorConstraints.xyw(1,20,7));
                                        editorPanelBuilder.add(dragDropBox,editorConstraints.xyw(1,22,7));
                                   } //end loadquerytables
                                    else if(typeName.equals("editor file location")){

                                            // The section starts at row 14, just after the double
                                            // gap rows.
                                            editorPanelBuilder.addSeparator("Editor file locations",editorConstraints.xyw(1,14,7));

                                            // At least two options are needed. The first fills the
                                            // path field and the second the config field, each
                                            // labelled with its n value.
                                            Iterator descendants=preferenceElement.getDescendants(new ElementFilter("option"));

                                            //just grab the first option's value for the path and name it accordingly
                                            editorElementOne=(Element)(descendants.next());
                                            editorPanelBuilder.addLabel(editorElementOne.getChild("n").getValue(), editorConstraints.xy(1,16));
                                            editorPathField=new JTextField(20);
                                            editorPathField.setText(editorElementOne.getChild("v").getValue());
                                            // The field spans three columns, 3 to 5, so it reaches
                                            // under the label column 5.
                                            editorPanelBuilder.add(editorPathField,editorConstraints.xyw(3,16,3));

                                            //do the next option for the config field below the first field
                                            editorElementTwo=(Element)(descendants.next());
                                            editorPanelBuilder.addLabel(editorElementTwo.getChild("n").getValue(), editorConstraints.xy(1,18));
                                            editorConfigField=new JTextField(20);
                                            editorConfigField.setText(editorElementTwo.getChild("v").getValue());
                                            editorPanelBuilder.add(editorConfigField,editorConstraints.xyw(3,18,3));									 																  
                                    } //end editor file location
                                                                        else if(typeName.equals("file location")){
                                       
                                           filePanelBuilder.addSeparator("Location of files",connectionConstraints.xyw(1,1,3));                                                                            
                                           // Five options are read in order, for the query, log,
                                           // backup, export and temp fields. Fewer than five makes
                                           // next throw, and options after the fifth are ignored.
                                           Iterator descendants=preferenceElement.getDescendants(new ElementFilter("option"));
                                           queryFileElement=(Element)(descendants.next());
                                           // Each option's n value labels column 1 and its v value
                                           // fills a 40-column field in column 3. The rows step by
                                           // two from 3 to 11.
                                           filePanelBuilder.addLabel(queryFileElement.getChild("n").getValue(),fileConstraints.xy(1, 3));
                                           queryFileField=new JTextField(40);
                                           queryFileField.setText(queryFileElement.getChild("v").getValue());
                                           // A span of 1 makes xyw here the same as xy.
                                           filePanelBuilder.add(queryFileField,fileConstraints.xyw(3,3,1));

                                            logFileElement=(Element)(descendants.next());
                                           filePanelBuilder.addLabel(logFileElement.getChild("n").getValue(),fileConstraints.xy(1, 5));
                                           logFileField=new JTextField(40);
                                           logFileField.setText(logFileElement.getChild("v").getValue());
                                           filePanelBuilder.add(logFileField,fileConstraints.xyw(3,5,1));

                                             backupFileElement=(Element)(descendants.next());
                                           filePanelBuilder.addLabel(backupFileElement.getChild("n").getValue(),fileConstraints.xy(1, 7));
                                           backupFileField=new JTextField(40);
                                           backupFileField.setText(backupFileElement.getChild("v").getValue());
                                           filePanelBuilder.add(backupFileField,fileConstraints.xyw(3,7,1));

                                            exportFileElement=(Element)(descendants.next());
                                           filePanelBuilder.addLabel(exportFileElement.getChild("n").getValue(),fileConstraints.xy(1, 9));
                                           exportFileField=new JTextField(40);
                                           exportFileField.setText(exportFileElement.getChild("v").getValue());
                                           filePanelBuilder.add(exportFileField,fileConstraints.xyw(3,9,1));

                                             tempFileElement=(Element)(descendants.next());
                                           filePanelBuilder.addLabel(tempFileElement.getChild("n").getValue(),fileConstraints.xy(1, 11));
                                           tempFileField=new JTextField(40);
                                           tempFileField.setText(tempFileElement.getChild("v").getValue());
                                           filePanelBuilder.add(tempFileField,fileConstraints.xyw(3,11,1));
                                     } //end file location
                                    else if(typeName.equals("look")){
                                          //we grab the preference header element out
                                          lookElement=preferenceElement.getChild("option");
                                          // Fixed list of look-and-feel names. A stored value not
                                          // in it leaves Windows, the first entry, selected.
                                          String lookNames[]={ "Windows", "Nimbus", "Motif", "Basic", "Metal", "Synth" };
                                          lookAndFeelCombo=new JComboBox(lookNames);
                                          // The selection is set before the listener is attached,
                                          // so loading the stored value does not fire it. Like the
                                          // drag-and-drop option, this value is the option
                                          // element's whole text.
                                          lookAndFeelCombo.setSelectedItem(lookElement.getValue());
                                          lookAndFeelCombo.addActionListener(new LookAndFeelListener2(this));
                                          generalPanelBuilder.addLabel("Look and feel",generalConstraints.xy(1,1));
                                          generalPanelBuilder.add(lookAndFeelCombo,generalConstraints.xy(3,1));
                                                
                                    } //end look
                                   else if(typeName.equals("display table settings")){
                                        
                                            // The separator spans columns 1 to 3 of row 3. The
                                            // first option below it goes in row 5.
                                            generalPanelBuilder.addSeparator("Display table settings",editorConstraints.xyw(1,3,3));
                                            
                                            // Ten options are consumed in order. The first becomes
                                            // a Set button, the next five become text fields in
                                            // rows 7, 9, 11, 14 and 16, two more become Set
                                            // buttons in rows 18 and 20, and the last two become
                                            // checkboxes in column 5. Fewer than ten makes next
                                            // throw.
                                            Iterator descendants=preferenceElement.getDescendants(new ElementFilter("option"));
                                            tableSettingOne=(Element)(descendants.next());
                                            // Labels always come from the option's n child. The
                                            // widget next to each label is chosen by position
                                            // alone.
                                            generalPanelBuilder.addLabel(tableSettingOne.getChild("n").getValue(),generalConstraints.xy(1, 5));
                                            tableButton=new JButton("Set");
                                            tableButton.addActionListener(new GridlineColorListener(this));    
                                            generalPanelBuilder.add(tableButton,generalConstraints.xy(3, 5));


                                             tableSettingTwo=(Element)(descendants.next());
                                             generalPanelBuilder.addLabel(tableSettingTwo.getChild("n").getValue(),generalConstraints.xy(1, 7));
                                             tableRowsField=new JTextField(20);
                                             tableRowsField.setText(tableSettingTwo.getChild("v").getValue());
                                             // The text fields sit in column 3 of the general
                                             // panel. The editor constraints object supplies only
                                             // the column and row here.
                                             generalPanelBuilder.add(tableRowsField,editorConstraints.xy(3, 7));

                                             tableSettingThree=(Element)(descendants.next());
                                             generalPanelBuilder.addLabel(tableSettingThree.getChild("n").getValue(),generalConstraints.xy(1, 9));
                                             tableWidthField=new JTextField(20);
                                             tableWidthField.setText(tableSettingThree.getChild("v").getValue());
                                             generalPanelBuilder.add(tableWidthField,editorConstraints.xy(3, 9));

                                             tableSettingFive=(Element)(descendants.next());
                                             generalPanelBuilder.addLabel(tableSettingFive.getChild("n").getValue(),generalConstraints.xy(1, 11));
                                             tableHeightField=new JTextField(20);
                                             tableHeightField.setText(tableSettingFive.getChild("v").getValue());
                                             generalPanelBuilder.add(tableHeightField,editorConstraints.xy(3, 11));

                                             tableSettingSix=(Element)(descendants.next());
                                             // Row 14 follows the double gap at rows 12 and 13.
                                             generalPanelBuilder.addLabel(tableSettingSix.getChild("n").getValue(),generalConstraints.xy(1,14));
                                             tableDepthField=new JTextField(20);
                                             tableDepthField.setText(tableSettingSix.getChild("v").getValue());
                                             generalPanelBuilder.add(tableDepthField,editorConstraints.xy(3, 14));

                                             tableSettingSeven=(Element)(descendants.next());
                                             generalPanelBuilder.addLabel(tableSettingSeven.getChild("n").getValue(),generalConstraints.xy(1, 16));
                                             tableFontField=new JTextField(20);
                                             tableFontField.setText(tableSettingSeven.getChild("v").getValue());
                                             generalPanelBuilder.add(tableFontField,editorConstraints.xy(3, 16));

                                             tableSettingEight=(Element)(descendants.next());
                                             generalPanelBuilder.addLabel(tableSettingEight.getChild("n").getValue(),generalConstraints.xy(1,18));
                                             columnButton=new JButton("Set");
                                             // columnButton and rowButton each open their own
                                             // color listener. Both listeners, like the one on
                                             // tableButton, receive this frame.
                                             columnButton.addActionListener(new CellBackgroundColorListener(this));
                                             generalPanelBuilder.add(columnButton,generalConstraints.xy(3,18));

                                             //now for the normal rows change button //
                                             tableSettingNine=(Element)(descendants.next());
                                             generalPanelBuilder.addLabel(tableSettingNine.getChild("n").getValue(),generalConstraints.xy(1, 20));
                                             rowButton=new JButton("Set");
                                             rowButton.addActionListener(new CellForegroundColorListener(this));
                                             generalPanelBuilder.add(rowButton,generalConstraints.xy(3, 20));

                                             displayRowNumbersElement=(Element)(descendants.next());
                                             // The checkbox text is the n value and its state is
                                             // the v value, placed in column 5 beside the rows of
                                             // the first two settings.
                                             displayRowNumbersBox=new JCheckBox(displayRowNumbersElement.getChild("n").getValue(),Boolean.parseBoolean(displayRowNumbersElement.getChild("v").getValue()));
                                             generalPanelBuilder.add(displayRowNumbersBox,generalConstraints.xy(5, 5));

                                             displayHeadersElement=(Element)(descendants.next());
                                             displayHeadersBox=new JCheckBox(displayHeadersElement.getChild("n").getValue(),Boolean.parseBoolean(displayHeadersElement.getChild("v").getValue()));
                                             generalPanelBuilder.add(displayHeadersBox,generalConstraints.xy(5, 7));
                                      } //end display table settings
                                else if(typeName.equals("Maximum number of rows displayed")){
                                           
                                           // The separator takes row 22, and the label and field
                                           // go in row 24. Only the first option under this
                                           // preference is read.
                                           generalPanelBuilder.addSeparator("Maximum number of rows displayed",editorConstraints.xyw(1,22,3));
                                                                              
                                           Iterator descendants=preferenceElement.getDescendants(new ElementFilter("option"));
                                           maxRowsElement=(Element)descendants.next();
                                           generalPanelBuilder.addLabel(maxRowsElement.getChild("n").getValue(),generalConstraints.xy(1,24));
                                           maxRowsField=new JTextField(20);
                                           maxRowsField.setText(maxRowsElement.getChild("v").getValue());
                                           generalPanelBuilder.add(maxRowsField,editorConstraints.xy(3,24));

                                }//end maxrows
                                else if(typeName.equals("connection")){
                                           
                                            //we grab the preference header element out

                                            connectionPanelBuilder.addSeparator("Connection settings",connectionConstraints.xyw(1,1,3));
                                            // Three options are consumed in order: auto-connect,
                                            // auto-commit, then the isolation level.
                                            Iterator descendants=preferenceElement.getDescendants(new ElementFilter("option"));
                                            autoConnectElement=(Element)descendants.next();
                                            autoConnectBox=new JCheckBox(autoConnectElement.getChild("n").getValue(),Boolean.parseBoolean(autoConnectElement.getChild("v").getValue()));
                                            connectionPanelBuilder.add(autoConnectBox,connectionConstraints.xy(1,3));

                                             autoCommitElement=(Element)descendants.next();
                                             autoCommitBox=new JCheckBox(autoCommitElement.getChild("n").getValue(),Boolean.parseBoolean(autoCommitElement.getChild("v").getValue()));
                                             connectionPanelBuilder.add(autoCommitBox,connectionConstraints.xy(1,5));

                                             isolationElement=(Element)descendants.next();
                                             // Five fixed isolation names. The stored v text must
                                             // match one exactly, or NONE stays selected.
                                             String isolationNames[]={"NONE","READ UNCOMMITTED","READ COMMITTED","REPEATABLE READ","SERIALIZABLE"};
                                             isolationCombo=new JComboBox(isolationNames);
                                             isolationCombo.setSelectedItem(isolationElement.getChild("v").getValue());
                                             // The listener is attached after the stored level is
                                             // selected, so loading does not fire it.
                                             isolationCombo.addActionListener(new IsolationLevelListener2(this));

                                             // The label and combo share row 15, in columns 1 and
                                             // 3.
                                             connectionPanelBuilder.addLabel(isolationElement.getChild("n").getValue(),generalConstraints.xy(1,15));
                                             connectionPanelBuilder.add(isolationCombo,connectionConstraints.xyw(3,15,1));

                                            
                                  } //end connection settings
                                 
                            } //while loop     	 	    
                    }
                   catch(Exception e){
                  	// Any failure while reading either document lands here. Sections built before
                  	// it remain, later ones stay empty, and the window is still shown.
                  	e.printStackTrace();

                  }


                           //append the tabs //

                           tabbedPane.setComponentAt(0, generalPanelBuilder.getPanel());
                           // Indexes 0 to 4 follow the addTab order. getPanel returns each
                           // builder's panel as filled so far, which may be empty if its
                           // preference type was absent.
                           tabbedPane.setComponentAt(1, connectionPanelBuilder.getPanel());
                           tabbedPane.setComponentAt(2, editorPanelBuilder.getPanel());
                           tabbedPane.setComponentAt(3, filePanelBuilder.getPanel());
                           tabbedPane.setComponentAt(4, updatePanelBuilder.getPanel());
                           //NOW ADD TABS TO PANE
                           tabPanel.add(tabbedPane);
                          
		           constraints= constraintBuilder.setconstraints(0,0,1,1,80.0,90.0,"B","S",0,0,0,0);					
		  	   // GridBagLayout keeps its own copy of these constraints for tabPanel, so
		  	   // reassigning the field for buttonPanel does not change them.
		  	   outerLayout.setConstraints(tabPanel,constraints);
                           outerPanel.add(tabPanel);

                          //buttons panel constraints and add

			   constraints= constraintBuilder.setconstraints(0,1,1,1,20.0,5.0,"N","S",0,0,0,0);					
		  	   outerLayout.setConstraints(buttonPanel,constraints);
                           // buttonPanel is added after tabPanel, with constraints built by the
                           // same helper.
                           outerPanel.add(buttonPanel);


                     //we add the grid panel to the top level panel
                    getContentPane().add(outerPanel);
		    // The icon is looked up next to this class. A missing resource gives a null URL, which
		    // makes ImageIcon fail and the constructor throw here.
		    ImageIcon icon = new ImageIcon(getClass().getResource("ssicon.png"));
                    setIconImage(icon.getImage());
                    // pack sizes the frame to the preferred sizes of all tabs. Centering with
                    // setLocationRelativeTo(null) needs that size, so it must come after pack.
                    pack();
                    setLocationRelativeTo(null);
                    setVisible(true);
                    // With DO_NOTHING_ON_CLOSE the close box neither hides nor disposes the frame.
                    // Closing is left to the window listener added next and to finishup.
                    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                    //now add the custom window listener
                    addWindowListener(new PrefsWindowCloseListener(this));

    } //end constuctor




   /**
    * Disposes the frame, releasing its native window resources and removing it from the screen.
    * Any holder of this frame, such as the listeners given it above, can call this.
    */
   public void finishup() {
       dispose();
   }
  
}//end class
