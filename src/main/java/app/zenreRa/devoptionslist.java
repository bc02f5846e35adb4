/*
 * Frame titled Administrator Options that shows an HTML help page above a Cancel button. The
 * constructor creates its helpers, loads devoptionslist.html from the image folder under baseDir
 * into a read-only editor whose link events go through the cursor helper, lays out the help panel
 * and the button with GridBag constraints, then packs, centers and shows itself. The button passed
 * in by the caller is kept in parentButton.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.RowSorter;
import javax.swing.text.DefaultStyledDocument;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

public class devoptionslist extends JFrame 
{
  private JPanel textPanel, footerPanel,
   bottomPanel;
  public JPanel mainpane;
  private int spacingX;
  private int spacingY;
  private int gridStep;
  private GridBagLayout mainLayout, textLayout,
   footerLayout, bottomLayout, unusedLayout;
  private GridBagConstraints constraints;
  private buildconstraints constraintBuilder;
  private JTextPane infoPane;
  private JTextArea infoArea;
  private JScrollPane editorScroll, secondScroll;
  private JEditorPane helpEditor;

  private JCheckBox hideCheckBox;

  private JTabbedPane mainTabs, secondaryTabs;
    
  private ArrayList rowsV, rowsW, rowsX, rowsY, rowsZ, rowsA;
  private Vector resultsB, resultsC, resultsD;

  private JButton addButton, editButton, 
   deleteButton, refreshButton, 
   runButton, exitButton, okButton;

  /**
   * Package-private; holds the tempButton given to the constructor.
   */
  JButton parentButton;

  public JButton jbdisconnect;

  private Connection connection;

// objects

  private ArrayList pendingItems;
  private runSQLselect selectRunner;
  private runSQLexecuteupdate updateRunner;

  private readadmpreferences adminPrefs;
  private saveJTable saveTable;

  private String titleText, labelText;
  private String pathText;
  private JFileChooser fileChooser;

  private DefaultStyledDocument styledDoc;

  private ActionListener actionHandler;  
  private changecursor cursorHelper;
  private RowSorter rowSorter;
  private JSplitPane splitPane;
  private ImageIcon helpIcon, addIcon, editIcon,
   deleteIcon, refreshIcon;
  private boolean initialized;
  public String selectedoption;

// -------------------------------------------------------------
  public devoptionslist
   (JButton tempButton, String imageName, String baseDir)
  {

// create basic objects

    pendingItems = new ArrayList();
    rowsV = new ArrayList();
    rowsW = new ArrayList();
    rowsX = new ArrayList();
    rowsY = new ArrayList();
    rowsZ = new ArrayList();
    rowsA = new ArrayList();
    selectRunner = new runSQLselect();
    updateRunner = new runSQLexecuteupdate();
    actionHandler = new OptionActionListener2(this);
    cursorHelper = new changecursor();

    super.setTitle("Administrator Options");

    mainLayout = new GridBagLayout();
    mainpane = new JPanel(mainLayout);

    textLayout = new GridBagLayout();
    textPanel = new JPanel(textLayout);

    parentButton = tempButton;

    try
    {

// --------main help screen first

      helpEditor =
       new JEditorPane("" +
       "file:///" + baseDir +
       imageName + "devoptionslist.html");
      helpEditor.setEditable(false);
      helpEditor.setPreferredSize
       (new Dimension (300, 600));
      // Link events reach a HyperlinkSelectionListener through cursorHelper.createhl, which is
      // given this frame.
      helpEditor.addHyperlinkListener
       (cursorHelper.createhl
       (this,
       new HyperlinkSelectionListener(this)));
      editorScroll = new JScrollPane(helpEditor);
    }
    catch (IOException e)
    {
      // If the page cannot be read, the error is shown and an empty read-only editor of the same
      // 300 by 600 size takes its place, so the layout below still has a scroll pane to place.
      JFrame jf = new JFrame();
      JOptionPane.showMessageDialog(jf,
       "error in " + e.getMessage());
      helpEditor = new JEditorPane();
      helpEditor.setEditable(false);
      helpEditor.setPreferredSize
       (new Dimension (300, 600));
      editorScroll = new JScrollPane(helpEditor);
    }

// ---------------buttons panel

    jbdisconnect = new JButton("Cancel");
    // Cancel runs CloseOptionsListener through cursorHelper.createListener with this frame.
    jbdisconnect.addActionListener
     (cursorHelper.createListener
     (this,
     new CloseOptionsListener(this)));

// ---------------build up text panel

    spacingX = 0;
    spacingY = 1;
    gridStep = 1;

    constraints = new GridBagConstraints();
    constraintBuilder = new buildconstraints();
    // With spacingX 0, spacingY 1 and gridStep 1, the first four arguments for the help scroll
    // pane are 0, 1, 10 and 1.
    constraints =
      constraintBuilder.setconstraints(
       spacingX, spacingY, 10 * gridStep, gridStep, 1.0, 1.0,
       "B", "FLS", 0, 0, 0, 0);
    textLayout.setConstraints(editorScroll, constraints);
    textPanel.add(editorScroll);

// ----------------assemble application mainpane panel

    constraints = constraintBuilder.setconstraints(
      0, 0, gridStep, 10 * gridStep, 1.0, 1.0,
      "B", "LS", 0, 0, 0, 0);
    // For the text panel the first four arguments work out to 0, 0, 1 and 10.
    mainLayout.setConstraints(textPanel, constraints);
    mainpane.add(textPanel);

// ---------------buttons panel
    constraints = constraintBuilder.setconstraints(
      0, spacingY + 10 * gridStep, gridStep, gridStep, 1.0, 0.0,
      "N", "LS", 0, 0, 0, 0);
    // For the Cancel button the second argument is spacingY + 10 * gridStep = 1 + 10 = 11.
    mainLayout.setConstraints(jbdisconnect, constraints);
    mainpane.add(jbdisconnect);

    getContentPane().add(mainpane);

    // The icon is loaded from ssicon.png, found relative to this class's package on the class
    // path.
    setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());

// ---------------overall database frame

    pack();
    setLocationRelativeTo(null);
    // Shown last, after pack sizes the frame and setLocationRelativeTo(null) centers it on the
    // screen.
    setVisible(true);

  }
  
  /**
   * Does nothing when called.
   */
  public void act1(ActionEvent e)
  {
  }

  /**
   * Does nothing when called.
   */
  public void applyreadadmpreferences()
  {
  }

// ------------------------------------------

}
