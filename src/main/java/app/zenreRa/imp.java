/*
 * Builds and shows an Import window that gathers connection settings and options for an import
 * run. These cover user, password, database alias and login mode; buffer size, input, log and
 * parameter files; content checkboxes; and user or table filters. All widgets sit on one JGoodies
 * form inside the single tab of a tabbed pane, with Execute and Cancel buttons below. Most
 * widgets, the option strings and importProcess are package-visible so other classes in the
 * package, such as the listeners handed this frame, can reach them. The constructor fills the
 * three path fields from directories it receives, then shows the frame.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class imp extends JFrame {
    private GridBagLayout outerLayout;
    private GridBagLayout tabLayout;
    private GridBagLayout buttonLayout;
    private JPanel outerPanel;
    private JPanel tabPanel;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    private GridBagConstraints constraints;
    private JButton executeButton;
    private JButton cancelButton;
    private String spareText;
    private String extraText;
    private String otherText;
    private JTabbedPane tabbedPane;
    JPasswordField passwordField;
    private buildconstraints constraintBuilder;
    private utilities utils;
    private FormLayout formLayout;
    private FormLayout formLayoutSecond;
    private PanelBuilder panelBuilder;
    private PanelBuilder panelBuilderSecond;
    private CellConstraints cellConstraints;
    private CellConstraints cellConstraintsSecond;
    JTextField userField;
    JTextField tnsField;
    JTextField bufferSizeField;
    JTextField inputFileField;
    JTextField logFileField;
    JTextField recordLengthField;
    JTextField parameterFileField;
    JTextField executablePathField;
    JTextField dumpInfoField;
    JTextField feedbackRowsField;
    JTextField maxDumpSizeField;
    JTextField fromUsersField;
    JTextField toUsersField;
    JTextField tablesField;
    JCheckBox listOnlyBox;
    JCheckBox importGrantsBox;
    JCheckBox importIndexesBox;
    JCheckBox ignoreCreateErrorBox;
    JCheckBox commitArrayBox;
    private JCheckBox spareCheckBox;
    private JCheckBox extraCheckBox;
    JCheckBox importRowsBox;
    JCheckBox importConstraintsBox;
    JCheckBox overwriteTablespaceBox;
    JCheckBox skipUnusableBox;
    JCheckBox resumableBox;
    JCheckBox compileBox;
    JComboBox fullDbCombo;
    JComboBox loginModeCombo;
    JComboBox incrementalCombo;
    private JComboBox spareComboBox;
    String firstOption;
    String secondOption;
    String thirdOption;
    String fourthOption;
    String fifthOption;
    String sixthOption;
    String seventhOption;
    String eighthOption;
    String ninthOption;
    String tenthOption;
    String eleventhOption;
    String twelfthOption;
    String thirteenthOption;
    String fourteenthOption;
    private String fifteenthOption;
    String sixteenthOption;
    String seventeenthOption;
    String eighteenthOption;
    String nineteenthOption;
    String twentiethOption;
    String twentyFirstOption;
    String twentySecondOption;
    String twentyThirdOption;
    private String twentyFourthOption;
    private String dumpDirectory;
    private String logDirectory;
    private String exeDirectory;
    Process importProcess;
    JLabel fromUsersLabel;
    JLabel toUsersLabel;
    JLabel tablesLabel;

    /**
     * The first two arguments are never read. The three directories are stored for
     * applyreadadmpreferences, which joins each one directly to a file name.
     */
    public imp(String ignoredArg, String otherIgnoredArg, String dumpDirectoryA, String logDirectoryA, String exeDirectoryA) {
        super.setTitle("Import");
        outerLayout = new GridBagLayout();
        outerPanel = new JPanel(outerLayout);
        tabLayout = new GridBagLayout();
        tabPanel = new JPanel(tabLayout);
        buttonLayout = new GridBagLayout();
        buttonPanel = new JPanel(buttonLayout);
        constraintBuilder = new buildconstraints();
        constraints = new GridBagConstraints();
        dumpDirectory = dumpDirectoryA;
        logDirectory = logDirectoryA;
        exeDirectory = exeDirectoryA;
        tabbedPane = new JTabbedPane();
        // The tab starts with a null component and gets the finished form through
        // setComponentAt(0, ...) further down, so this tab has to exist at index 0 first.
        tabbedPane.addTab("Import", null);
        executeButton = new JButton("Execute");
        executeButton.addActionListener(new ExecuteImportListener(this));
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelImportListener(this));
        buttonPanel.add(executeButton);
        buttonPanel.add(cancelButton);
        // Seven columns: label, gap, field, a wider gap, label, gap, field, so widgets go only in
        // columns 1, 3, 5 and 7. In the rows, the doubled 3dlu at rows 10 and 11 shifts content
        // rows from odd (1 to 9) to even (12 onward). That is why the second separator sits at row
        // 12 and later widgets at 14, 16, up to 38.
        formLayoutSecond =
                new FormLayout("left:100dlu,3dlu,left:80dlu,20dlu,left:100dlu,3dlu,80dlu",
                        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(formLayoutSecond);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        // Width 3 covers columns 1 to 3, the label and field of the left half only.
        panelBuilder.addSeparator("Connection parameters", cellConstraints.xyw(1, 1, 3));
        panelBuilder.addLabel("User", cellConstraints.xy(1, 3));
        userField = new JTextField(20);
        panelBuilder.add(userField, cellConstraints.xyw(3, 3, 1)); // not horizontal
        panelBuilder.addLabel("Password", cellConstraints.xy(1, 5));
        passwordField = new JPasswordField(20);
        // Every typed character is shown as '*'.
        passwordField.setEchoChar('*');
        panelBuilder.add(passwordField, cellConstraints.xyw(3, 5, 1)); // not horizontal
        panelBuilder.addLabel("Database(tnsnames)", cellConstraints.xy(1, 7));
        tnsField = new JTextField(20);
        panelBuilder.add(tnsField, cellConstraints.xyw(3, 7, 1)); // not horizontal
        panelBuilder.addLabel("Login as", cellConstraints.xy(1, 9));
        // With no other selection, normal would be chosen anyway, since a combo built from an
        // array starts on its first item.
        loginModeCombo = new JComboBox(new String[] { "normal", "sysoper", "sysdba" });
        loginModeCombo.setSelectedItem("normal");
        panelBuilder.add(loginModeCombo, cellConstraints.xyw(3, 9, 1)); // not horizontal
        // next main category
        panelBuilder.addSeparator("Import parameters", cellConstraints.xyw(1, 12, 7));
        panelBuilder.addLabel("Buffer size", cellConstraints.xy(1, 14));
        // 30720 is the preset buffer size; the field stays free text, so nothing here checks that
        // it is a number.
        bufferSizeField = new JTextField("30720", 20);
        panelBuilder.add(bufferSizeField, cellConstraints.xyw(3, 14, 1)); // not horizontal
        panelBuilder.addLabel("Input file", cellConstraints.xy(1, 16));
        inputFileField = new JTextField(20);
        panelBuilder.add(inputFileField, cellConstraints.xyw(3, 16, 1)); // not horizontal
        panelBuilder.addLabel("Log file", cellConstraints.xy(1, 18));
        logFileField = new JTextField(20);
        panelBuilder.add(logFileField, cellConstraints.xyw(3, 18, 1)); // not horizontal
        panelBuilder.addLabel("Parameter file", cellConstraints.xy(1, 20));
        parameterFileField = new JTextField(20);
        panelBuilder.add(parameterFileField, cellConstraints.xyw(3, 20, 1)); // not horizontal
        listOnlyBox = new JCheckBox("Just list file contents", false);
        panelBuilder.add(listOnlyBox, cellConstraints.xy(1, 22));
        importGrantsBox = new JCheckBox("Import grants", true);
        panelBuilder.add(importGrantsBox, cellConstraints.xy(1, 24));
        importIndexesBox = new JCheckBox("Import indexes", true);
        panelBuilder.add(importIndexesBox, cellConstraints.xy(1, 26));
        importRowsBox = new JCheckBox("Import data rows", true);
        panelBuilder.add(importRowsBox, cellConstraints.xy(1, 28));
        importConstraintsBox = new JCheckBox("Import constraints", true);
        panelBuilder.add(importConstraintsBox, cellConstraints.xy(1, 30));
        ignoreCreateErrorBox = new JCheckBox("Ignore create error", false);
        panelBuilder.add(ignoreCreateErrorBox, cellConstraints.xy(1, 32));
        commitArrayBox = new JCheckBox("Commit array insert", false);
        panelBuilder.add(commitArrayBox, cellConstraints.xy(1, 34));
        overwriteTablespaceBox = new JCheckBox("Overwrite tablespace datafile", false);
        // Width 3 lets the longer label run across the gap into column 3, which a single 100dlu
        // cell might cut short.
        panelBuilder.add(overwriteTablespaceBox, cellConstraints.xyw(1, 36, 3));
        // Right half begins: columns 5 and 7 share rows 14 to 36 with the left half.
        panelBuilder.addLabel("Entire database/Users", cellConstraints.xy(5, 14));
        fullDbCombo = new JComboBox(new String[] { "Import entire database", "Users" });
        panelBuilder.add(fullDbCombo, cellConstraints.xy(7, 14));
        fromUsersLabel = new JLabel("From users");
        panelBuilder.add(fromUsersLabel, cellConstraints.xy(5, 16));
        fromUsersField = new JTextField(20);
        panelBuilder.add(fromUsersField, cellConstraints.xy(7, 16));
        toUsersLabel = new JLabel("To users");
        panelBuilder.add(toUsersLabel, cellConstraints.xy(5, 18));
        toUsersField = new JTextField(20);
        panelBuilder.add(toUsersField, cellConstraints.xy(7, 18));
        tablesLabel = new JLabel("List of tables separated by comma");
        panelBuilder.add(tablesLabel, cellConstraints.xy(5, 20));
        tablesField = new JTextField(20);
        panelBuilder.add(tablesField, cellConstraints.xy(7, 20));
        // user/table fields stay hidden until the combo switches away from a full import
        fromUsersLabel.setVisible(false);
        fromUsersField.setVisible(false);
        toUsersLabel.setVisible(false);
        toUsersField.setVisible(false);
        tablesLabel.setVisible(false);
        tablesField.setVisible(false);
        fullDbCombo.addActionListener(new ImportModeListener(this));
        fullDbCombo.setSelectedItem("Import entire database");
        panelBuilder.addLabel("Record length", cellConstraints.xy(5, 22));
        recordLengthField = new JTextField(20);
        panelBuilder.add(recordLengthField, cellConstraints.xyw(7, 22, 1)); // not horizontal
        panelBuilder.addLabel("Incremental import type", cellConstraints.xy(5, 24));
        // The first entry is blanks and is the initial selection, since no item is set.
        incrementalCombo = new JComboBox(new String[] { "         ", "INCREMENTAL", "CUMULATIVE", "COMPLETE" });
        panelBuilder.add(incrementalCombo, cellConstraints.xyw(7, 24, 1)); // not horizontal
        panelBuilder.addLabel("Write table/index info to", cellConstraints.xy(5, 26));
        dumpInfoField = new JTextField(20);
        panelBuilder.add(dumpInfoField, cellConstraints.xyw(7, 26, 1)); // not horizontal
        panelBuilder.addLabel("Display feedback every x rows", cellConstraints.xy(5, 28));
        feedbackRowsField = new JTextField(20);
        panelBuilder.add(feedbackRowsField, cellConstraints.xyw(7, 28, 1)); // not horizontal
        panelBuilder.addLabel("Maximum dump file size", cellConstraints.xy(5, 30));
        maxDumpSizeField = new JTextField(20);
        panelBuilder.add(maxDumpSizeField, cellConstraints.xyw(7, 30, 1)); // not horizontal
        skipUnusableBox = new JCheckBox("Skip unusable indexes", false);
        panelBuilder.add(skipUnusableBox, cellConstraints.xy(5, 32));
        resumableBox = new JCheckBox("Resumable", false);
        panelBuilder.add(resumableBox, cellConstraints.xy(5, 34));
        compileBox = new JCheckBox("Compile procedures,functions..", true);
        // Like the overwrite box, this spans three columns so its label can use the space past
        // column 5.
        panelBuilder.add(compileBox, cellConstraints.xyw(5, 36, 3));
        panelBuilder.addLabel("executable path", cellConstraints.xy(1, 38));
        // 55 columns wide and placed with width 5, covering columns 3 to 7 so long paths stay
        // visible.
        executablePathField = new JTextField(55);
        panelBuilder.add(executablePathField, cellConstraints.xyw(3, 38, 5)); // not horizontal
        // Swaps the null placeholder tab for the built form panel.
        tabbedPane.setComponentAt(0, panelBuilder.getPanel());
        tabPanel.add(tabbedPane);
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        outerLayout.setConstraints(tabPanel, constraints);
        outerPanel.add(tabPanel);
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        outerLayout.setConstraints(buttonPanel, constraints);
        outerPanel.add(buttonPanel);
        getContentPane().add(outerPanel);
        // Must run after inputFileField, logFileField and executablePathField are created; called
        // earlier, it would throw a NullPointerException.
        applyreadadmpreferences();
        // pack has to follow the preference call and all the add calls so the frame is sized to
        // the filled-in form.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        // The close box then does nothing by itself; handling the close is left to the window
        // listener added next.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new ImportWindowListener(this));
    }

    /**
     * Releases the frame's resources; it does not touch importProcess.
     */
    public void finishup() {
        dispose();
    }

    /**
     * Plain concatenation with no separator added. For example, a dump directory of "C:\dump\"
     * gives "C:\dump\expdat.dmp", while "C:\dump" would give "C:\dumpexpdat.dmp". Calling it again
     * resets the three fields and drops any edits the user made.
     */
    public void applyreadadmpreferences() {
        inputFileField.setText(dumpDirectory + "expdat.dmp");
        logFileField.setText(logDirectory + "imp.log");
        executablePathField.setText(exeDirectory + "imp.exe");
    }
}
