/*
 * Builds and opens the Data Pump Import window: a one-column form of import settings on a single
 * tab, with Execute and Cancel buttons under it. The login widgets are not created here but are
 * the caller's own, kept by reference, so the listeners read whatever the connection dialog holds
 * when Execute is pressed. The directory list comes from a query on the given connection at
 * construction time. Construction ends by showing the frame, and finishup disposes it.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import v_10_2_0_3_0.database.runSQLselect;

// the Data Pump Import window: builds the arguments of Oracle's impdp program (see ExecuteImpdpListener) for the user
// of a connection made in the connection dialog; the dump and log files live in a server DIRECTORY object
public class impdp extends JFrame {
    private GridBagLayout outerLayout;
    private JPanel outerPanel;
    private JPanel buttonPanel;
    private GridBagConstraints constraints;
    private buildconstraints constraintBuilder;
    private JTabbedPane tabbedPane;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;
    JTextField userField;
    JPasswordField passwordField;
    JComboBox loginModeCombo;
    /**
     * A string value, not a widget, so later edits in the connection dialog do not reach it,
     * unlike the shared user, password and login mode widgets.
     */
    String tnsAlias;
    JComboBox directoryCombo;
    JTextField dumpFileField;
    JTextField logFileField;
    JComboBox modeCombo;
    JLabel listLabel;
    JTextField listField;
    JTextField remapSchemaField;
    JComboBox tableExistsCombo;
    JComboBox contentCombo;
    JTextField sqlFileField;
    JTextField executablePathField;
    String firstOption;
    String secondOption;
    String thirdOption;
    String fourthOption;
    String fifthOption;
    String sixthOption;
    String seventhOption;
    String eighthOption;
    String ninthOption;
    private String exeDirectory;
    JButton returnButton;
    Process importProcess;

    /**
     * The first and third arguments and the dump and log directories are not read; only the
     * executable directory is used, to preset the executable path.
     */
    public impdp(String ignoredArg, Connection connection, String otherIgnoredArg, String dumpDirectoryA, String logDirectoryA,
            String exeDirectoryA, String tnsAliasA, JTextField userFieldA, JPasswordField passwordFieldA, JComboBox loginModeComboA,
            JButton returnButtonA) {
        super.setTitle("Datapump Import");
        userField = userFieldA;
        passwordField = passwordFieldA;
        loginModeCombo = loginModeComboA;
        tnsAlias = tnsAliasA;
        exeDirectory = exeDirectoryA;
        returnButton = returnButtonA;
        outerLayout = new GridBagLayout();
        outerPanel = new JPanel(outerLayout);
        buttonPanel = new JPanel(new GridBagLayout());
        constraintBuilder = new buildconstraints();
        tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Data Pump Import", null);
        JButton executeButton = new JButton("Execute");
        executeButton.addActionListener(new ExecuteImpdpListener(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelImpdpListener(this));
        buttonPanel.add(executeButton);
        buttonPanel.add(cancelButton);
        // Three columns, label, gap and field, with rows alternating preferred height and 3dlu
        // gaps, so every label and field sits on an odd row from 3 to 21.
        panelBuilder = new PanelBuilder(new FormLayout("left:100dlu,3dlu,left:120dlu",
                "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p"));
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        panelBuilder.addSeparator("Import parameters", cellConstraints.xyw(1, 1, 3));
        panelBuilder.addLabel("Directory", cellConstraints.xy(1, 3));
        // Filled once from the connection, so directories created on the server afterwards appear
        // only when the window is opened again.
        directoryCombo = new JComboBox(directories(connection));
        panelBuilder.add(directoryCombo, cellConstraints.xy(3, 3));
        panelBuilder.addLabel("Dump file", cellConstraints.xy(1, 5));
        // Only bare file names are preset for the dump and log; no directory prefix is added here,
        // unlike the executable path.
        dumpFileField = new JTextField("expdat.dmp", 20);
        panelBuilder.add(dumpFileField, cellConstraints.xy(3, 5));
        panelBuilder.addLabel("Log file", cellConstraints.xy(1, 7));
        logFileField = new JTextField("import.log", 20);
        panelBuilder.add(logFileField, cellConstraints.xy(3, 7));
        panelBuilder.addLabel("Full/Schemas/Tables", cellConstraints.xy(1, 9));
        modeCombo = new JComboBox(new String[] { "Full", "Schemas", "Tables" });
        panelBuilder.add(modeCombo, cellConstraints.xy(3, 9));
        listLabel = new JLabel("List separated by comma");
        panelBuilder.add(listLabel, cellConstraints.xy(1, 11));
        listField = new JTextField(20);
        panelBuilder.add(listField, cellConstraints.xy(3, 11));
        // Hidden at start to match Full, the first and so the initial mode; the listener is given
        // the combo, label and field directly rather than this frame.
        listLabel.setVisible(false);
        listField.setVisible(false);
        modeCombo.addActionListener(new DataPumpModeListener(modeCombo, listLabel, listField));
        panelBuilder.addLabel("Remap schema (from:to)", cellConstraints.xy(1, 13));
        remapSchemaField = new JTextField(20);
        panelBuilder.add(remapSchemaField, cellConstraints.xy(3, 13));
        panelBuilder.addLabel("Action if table exists", cellConstraints.xy(1, 15));
        tableExistsCombo = new JComboBox(new String[] { "SKIP", "APPEND", "TRUNCATE", "REPLACE" });
        panelBuilder.add(tableExistsCombo, cellConstraints.xy(3, 15));
        panelBuilder.addLabel("Content", cellConstraints.xy(1, 17));
        contentCombo = new JComboBox(new String[] { "ALL", "DATA_ONLY", "METADATA_ONLY" });
        panelBuilder.add(contentCombo, cellConstraints.xy(3, 17));
        panelBuilder.addLabel("Write SQL to file instead", cellConstraints.xy(1, 19));
        sqlFileField = new JTextField(20);
        panelBuilder.add(sqlFileField, cellConstraints.xy(3, 19));
        panelBuilder.addLabel("executable path", cellConstraints.xy(1, 21));
        // The directory is joined straight to impdp.exe, so a directory of d/ gives d/impdp.exe;
        // without a trailing separator the name would merge into the last folder name.
        executablePathField = new JTextField(exeDirectory + "impdp.exe", 40);
        panelBuilder.add(executablePathField, cellConstraints.xy(3, 21));
        tabbedPane.setComponentAt(0, panelBuilder.getPanel());
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        // Unlike the export window, the tabbed pane goes into the outer grid itself at row 0, with
        // the buttons in row 1.
        outerLayout.setConstraints(tabbedPane, constraints);
        outerPanel.add(tabbedPane);
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        outerLayout.setConstraints(buttonPanel, constraints);
        outerPanel.add(buttonPanel);
        getContentPane().add(outerPanel);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        // With closing set to do nothing, the close box alone does not hide the frame;
        // ImpdpWindowListener handles the event.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new ImpdpWindowListener(this));
    }

    public void finishup() {
        dispose();
    }

    // the DIRECTORY objects the user may read and write
    static Vector directories(Connection connection) {
        try {
            // Only element 1 of the query result is returned and listed in the combo, with rows
            // ordered by directory name.
            return (Vector) new runSQLselect().getVector(connection, "select directory_name from all_directories order by directory_name", "N", "Y").elementAt(1);
        } catch (SQLException sqe) {
            // On a database error the message is shown in a dialog parented to a new frame and an
            // empty list is returned, so the window still opens, with an empty directory combo.
            JOptionPane.showMessageDialog(new JFrame(), sqe.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
            return new Vector();
        }
    }
}
