/*
 * Builds and opens the Export window: one tab holding a two-sided form of connection and export
 * settings, with Execute and Cancel buttons below it. The constructor does all the work and ends
 * by showing the frame, so creating an instance is what opens it. The widgets and option strings
 * are package-private, so the execute, cancel, mode and window listeners, each handed this frame,
 * can read and set them directly. The output, log and executable paths are preset from three
 * directory strings given to the constructor, and finishup disposes the frame.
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
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

// the Export window: builds the arguments of Oracle's exp program (see ExecuteExportListener); a sibling of imp
public class exp extends JFrame {
    private GridBagLayout outerLayout;
    private GridBagLayout tabLayout;
    private GridBagLayout buttonLayout;
    private JPanel outerPanel;
    private JPanel tabPanel;
    private JPanel buttonPanel;
    private GridBagConstraints constraints;
    private JButton executeButton;
    private JButton cancelButton;
    private JTabbedPane tabbedPane;
    JPasswordField passwordField;
    private buildconstraints constraintBuilder;
    private FormLayout formLayout;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;
    JTextField userField;
    JTextField tnsField;
    JTextField bufferSizeField;
    JTextField outputFileField;
    JTextField logFileField;
    JTextField recordLengthField;
    JTextField parameterFileField;
    JTextField executablePathField;
    JTextField feedbackRowsField;
    JTextField maxDumpSizeField;
    JTextField ownersField;
    JTextField tablesField;
    JCheckBox exportGrantsBox;
    JCheckBox exportIndexesBox;
    JCheckBox exportRowsBox;
    JCheckBox exportConstraintsBox;
    JCheckBox compressBox;
    JCheckBox directPathBox;
    JCheckBox consistentBox;
    JCheckBox exportTriggersBox;
    JCheckBox resumableBox;
    JComboBox fullDbCombo;
    JComboBox loginModeCombo;
    JComboBox incrementalCombo;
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
    String fifteenthOption;
    String sixteenthOption;
    String seventeenthOption;
    String eighteenthOption;
    String nineteenthOption;
    /**
     * Directory prefixes from the constructor, joined to fixed file names by
     * applyreadadmpreferences with no separator added, so each must already end with one.
     */
    private String dumpDirectory;
    private String logDirectory;
    private String exeDirectory;
    Process exportProcess;
    JLabel ownersLabel;
    JLabel tablesLabel;

    /**
     * The first two arguments are not read; only the last three are stored, for
     * applyreadadmpreferences.
     */
    public exp(String ignoredArg, String otherIgnoredArg, String dumpDirectoryA, String logDirectoryA, String exeDirectoryA) {
        super.setTitle("Export");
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
        // The tab is created without a component and only gets the finished form panel later,
        // through setComponentAt on index 0.
        tabbedPane.addTab("Export", null);
        executeButton = new JButton("Execute");
        executeButton.addActionListener(new ExecuteExportListener(this));
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelExportListener(this));
        buttonPanel.add(executeButton);
        buttonPanel.add(cancelButton);
        // Seven columns: label, gap and field on the left, a 20dlu spacer, then label, gap and
        // field on the right. Rows alternate preferred-height content and 3dlu gaps, with two gaps
        // in a row at 10 and 11 to set the export section apart, so every control from the second
        // separator on sits on an even row.
        formLayout =
                new FormLayout("left:100dlu,3dlu,left:80dlu,20dlu,left:100dlu,3dlu,80dlu",
                        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        // This separator spans only the left three columns, while the export separator at row 12
        // spans all seven.
        panelBuilder.addSeparator("Connection parameters", cellConstraints.xyw(1, 1, 3));
        panelBuilder.addLabel("User", cellConstraints.xy(1, 3));
        userField = new JTextField(20);
        panelBuilder.add(userField, cellConstraints.xyw(3, 3, 1)); // not horizontal
        panelBuilder.addLabel("Password", cellConstraints.xy(1, 5));
        passwordField = new JPasswordField(20);
        passwordField.setEchoChar('*');
        panelBuilder.add(passwordField, cellConstraints.xyw(3, 5, 1)); // not horizontal
        panelBuilder.addLabel("Database(tnsnames)", cellConstraints.xy(1, 7));
        tnsField = new JTextField(20);
        panelBuilder.add(tnsField, cellConstraints.xyw(3, 7, 1)); // not horizontal
        panelBuilder.addLabel("Login as", cellConstraints.xy(1, 9));
        // Selecting normal matches the first item, so the combo opens on it either way.
        loginModeCombo = new JComboBox(new String[] { "normal", "sysoper", "sysdba" });
        loginModeCombo.setSelectedItem("normal");
        panelBuilder.add(loginModeCombo, cellConstraints.xyw(3, 9, 1)); // not horizontal
        // next main category
        panelBuilder.addSeparator("Export parameters", cellConstraints.xyw(1, 12, 7));
        panelBuilder.addLabel("Buffer size", cellConstraints.xy(1, 14));
        // The buffer size is the only field given text in the constructor; the three path fields
        // get theirs from applyreadadmpreferences and the rest start empty.
        bufferSizeField = new JTextField("30720", 20);
        panelBuilder.add(bufferSizeField, cellConstraints.xyw(3, 14, 1)); // not horizontal
        panelBuilder.addLabel("Output file", cellConstraints.xy(1, 16));
        outputFileField = new JTextField(20);
        panelBuilder.add(outputFileField, cellConstraints.xyw(3, 16, 1)); // not horizontal
        panelBuilder.addLabel("Log file", cellConstraints.xy(1, 18));
        logFileField = new JTextField(20);
        panelBuilder.add(logFileField, cellConstraints.xyw(3, 18, 1)); // not horizontal
        panelBuilder.addLabel("Parameter file", cellConstraints.xy(1, 20));
        parameterFileField = new JTextField(20);
        panelBuilder.add(parameterFileField, cellConstraints.xyw(3, 20, 1)); // not horizontal
        // Each checkbox carries its own text and fills a single cell of column 1, so no separate
        // label is added for it.
        exportGrantsBox = new JCheckBox("Export grants", true);
        panelBuilder.add(exportGrantsBox, cellConstraints.xy(1, 22));
        exportIndexesBox = new JCheckBox("Export indexes", true);
        panelBuilder.add(exportIndexesBox, cellConstraints.xy(1, 24));
        exportRowsBox = new JCheckBox("Export data rows", true);
        panelBuilder.add(exportRowsBox, cellConstraints.xy(1, 26));
        exportConstraintsBox = new JCheckBox("Export constraints", true);
        panelBuilder.add(exportConstraintsBox, cellConstraints.xy(1, 28));
        exportTriggersBox = new JCheckBox("Export triggers", true);
        panelBuilder.add(exportTriggersBox, cellConstraints.xy(1, 30));
        compressBox = new JCheckBox("Compress extents", true);
        panelBuilder.add(compressBox, cellConstraints.xy(1, 32));
        directPathBox = new JCheckBox("Direct path", false);
        panelBuilder.add(directPathBox, cellConstraints.xy(1, 34));
        consistentBox = new JCheckBox("Consistent", false);
        // Consistent alone spans three columns, so its text may run from the label column into the
        // field column.
        panelBuilder.add(consistentBox, cellConstraints.xyw(1, 36, 3));
        panelBuilder.addLabel("Entire database/Users/Tables", cellConstraints.xy(5, 14));
        // The user and table list fields beside this combo, on rows 16 and 18, belong to its
        // second and third choices.
        fullDbCombo = new JComboBox(new String[] { "Export entire database", "Users", "Tables" });
        panelBuilder.add(fullDbCombo, cellConstraints.xy(7, 14));
        ownersLabel = new JLabel("List of users separated by comma");
        panelBuilder.add(ownersLabel, cellConstraints.xy(5, 16));
        ownersField = new JTextField(20);
        panelBuilder.add(ownersField, cellConstraints.xy(7, 16));
        tablesLabel = new JLabel("List of tables separated by comma");
        panelBuilder.add(tablesLabel, cellConstraints.xy(5, 18));
        tablesField = new JTextField(20);
        panelBuilder.add(tablesField, cellConstraints.xy(7, 18));
        // user/table fields stay hidden until the combo switches away from a full export
        fullDbCombo.addActionListener(new ExportModeListener(this));
        // The listener is attached before this selection, so it may already react to it; the four
        // setVisible calls after it run last, so the window always opens with the list fields
        // hidden.
        fullDbCombo.setSelectedItem("Export entire database");
        ownersLabel.setVisible(false);
        ownersField.setVisible(false);
        tablesLabel.setVisible(false);
        tablesField.setVisible(false);
        panelBuilder.addLabel("Record length", cellConstraints.xy(5, 22));
        recordLengthField = new JTextField(20);
        panelBuilder.add(recordLengthField, cellConstraints.xyw(7, 22, 1)); // not horizontal
        panelBuilder.addLabel("Incremental export type", cellConstraints.xy(5, 24));
        // The first item is only blank spaces and is the one selected at open, unlike the three
        // named types.
        incrementalCombo = new JComboBox(new String[] { "         ", "INCREMENTAL", "CUMULATIVE", "COMPLETE" });
        panelBuilder.add(incrementalCombo, cellConstraints.xyw(7, 24, 1)); // not horizontal
        panelBuilder.addLabel("Display feedback every x rows", cellConstraints.xy(5, 26));
        feedbackRowsField = new JTextField(20);
        panelBuilder.add(feedbackRowsField, cellConstraints.xyw(7, 26, 1)); // not horizontal
        panelBuilder.addLabel("Maximum dump file size", cellConstraints.xy(5, 28));
        maxDumpSizeField = new JTextField(20);
        panelBuilder.add(maxDumpSizeField, cellConstraints.xyw(7, 28, 1)); // not horizontal
        resumableBox = new JCheckBox("Resumable", false);
        panelBuilder.add(resumableBox, cellConstraints.xy(5, 30));
        // The path field spans columns 3 to 7, the whole width right of its label, and is 55
        // columns wide to fit a long path.
        panelBuilder.addLabel("executable path", cellConstraints.xy(1, 38));
        executablePathField = new JTextField(55);
        panelBuilder.add(executablePathField, cellConstraints.xyw(3, 38, 5)); // not horizontal
        tabbedPane.setComponentAt(0, panelBuilder.getPanel());
        tabPanel.add(tabbedPane);
        // The tab panel goes in grid row 0 and the button panel in row 1 of the outer layout, both
        // with weight 1.0.
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        outerLayout.setConstraints(tabPanel, constraints);
        outerPanel.add(tabPanel);
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        outerLayout.setConstraints(buttonPanel, constraints);
        outerPanel.add(buttonPanel);
        getContentPane().add(outerPanel);
        // The paths are filled before pack, so the frame is sized with their text in place before
        // it is shown.
        applyreadadmpreferences();
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        // With closing set to do nothing, the close box alone no longer hides the frame; what
        // happens is left to the ExportWindowListener added next.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new ExportWindowListener(this));
    }

    public void finishup() {
        dispose();
    }

    public void applyreadadmpreferences() {
        // Each path is the directory prefix followed directly by a fixed name: a dump directory of
        // d/ yields d/expdat.dmp, and likewise for exp.log and exp.exe. Calling this again
        // overwrites anything typed into these three fields.
        outputFileField.setText(dumpDirectory + "expdat.dmp");
        logFileField.setText(logDirectory + "exp.log");
        executablePathField.setText(exeDirectory + "exp.exe");
    }
}
