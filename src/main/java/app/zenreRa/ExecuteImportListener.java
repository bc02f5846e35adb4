/*
 * Starts the imp client program from the import window's choices and also holds the static helpers
 * the other Execute listeners share. actionPerformed turns each widget into a KEY=value fragment
 * with option, userid and list, and stores them in the importer's option fields. It then passes
 * them to start, which builds and launches the command. When the process starts, a log screen
 * opens and a ProcessLogReader is given the process and the screen's log area.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

// builds the imp command line from the window's choices, runs it and shows its output in a log window
final class ExecuteImportListener implements ActionListener {
    private imp importer;
    
    
    
    ExecuteImportListener(imp importer) {
        this.importer = importer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        importer.firstOption = userid(importer.userField, importer.passwordField, importer.tnsField.getText(), importer.loginModeCombo);
        importer.secondOption = option("BUFFER", importer.bufferSizeField);
        importer.thirdOption = option("FILE", importer.inputFileField);
        importer.fourthOption = option("LOG", importer.logFileField);
        importer.fifthOption = option("PARFILE", importer.parameterFileField);
        // Checkbox options are always sent, as Y or N; text-field options drop out when blank.
        importer.sixthOption = option("SHOW", importer.listOnlyBox);
        importer.seventhOption = option("GRANTS", importer.importGrantsBox);
        importer.eighthOption = option("INDEXES", importer.importIndexesBox);
        importer.ninthOption = option("ROWS", importer.importRowsBox);
        importer.tenthOption = option("CONSTRAINTS", importer.importConstraintsBox);
        importer.eleventhOption = option("IGNORE", importer.ignoreCreateErrorBox);
        importer.twelfthOption = option("COMMIT", importer.commitArrayBox);
        importer.thirteenthOption = option("DESTROY", importer.overwriteTablespaceBox);
        // FULL=Y stays unless Users is chosen, which replaces it with up to three space-separated
        // lists: from users "a, b", to users "c" and no tables give FROMUSER=a,b TOUSER=c.
        importer.fourteenthOption = "FULL=Y";
        if (importer.fullDbCombo.getSelectedItem().equals("Users")) { // one fragment, its lists without spaces
            importer.fourteenthOption = "";
            for (String fragment : new String[] { option("FROMUSER", importer.fromUsersField), option("TOUSER", importer.toUsersField),
                    option("TABLES", importer.tablesField) }) {
                importer.fourteenthOption += fragment == null ? "" : " " + list(fragment);
            }
            // trim drops the leading space; if all three fields are blank the fragment is empty
            // and start skips it.
            importer.fourteenthOption = importer.fourteenthOption.trim();
        }
        importer.sixteenthOption = option("RECORDLENGTH", importer.recordLengthField);
        importer.seventeenthOption = importer.incrementalCombo.getSelectedItem().toString().trim().isEmpty() ? null
                : "INCTYPE=" + importer.incrementalCombo.getSelectedItem();
        importer.eighteenthOption = option("INDEXFILE", importer.dumpInfoField);
        importer.nineteenthOption = option("FEEDBACK", importer.feedbackRowsField);
        importer.twentiethOption = option("FILESIZE", importer.maxDumpSizeField);
        importer.twentyFirstOption = option("SKIP_UNUSABLE_INDEXES", importer.skipUnusableBox);
        importer.twentySecondOption = option("RESUMABLE", importer.resumableBox);
        importer.twentyThirdOption = option("COMPILE", importer.compileBox);
        // fourteenthOption is the list argument, so start splits it into one argument per key.
        importer.importProcess = start("Import", importer.executablePathField.getText(), importer.fourteenthOption, importer.firstOption,
                importer.secondOption, importer.thirdOption, importer.fourthOption, importer.fifthOption, importer.sixthOption,
                importer.seventhOption, importer.eighthOption, importer.ninthOption, importer.tenthOption, importer.eleventhOption,
                importer.twelfthOption, importer.thirteenthOption, importer.fourteenthOption, importer.sixteenthOption, importer.seventeenthOption,
                importer.eighteenthOption, importer.nineteenthOption, importer.twentiethOption, importer.twentyFirstOption,
                importer.twentySecondOption, importer.twentyThirdOption);
        // Null means start failed and has already shown the error.
        if (importer.importProcess == null) {
            return;
        }
        imp$logscreen logScreen = new imp$logscreen(importer);
        logScreen.setTitle("Import log");
        // The reader is started only after the screen exists, with the process and the screen's
        // log area.
        new ProcessLogReader(importer.importProcess, logScreen.logArea).start();
    } // actionPerformed
    
    
    // USERID=user/password[@database][ AS SYSDBA|SYSOPER]
    static String userid(JTextField user, JPasswordField password, String database, JComboBox loginMode) {
        // User u1, password p1, database db1 and mode sysdba give USERID=u1/p1@db1 AS SYSDBA; mode
        // normal adds nothing, and a null or empty database adds no @ part.
        return "USERID=" + user.getText() + "/" + String.valueOf(password.getPassword()) + (database == null || database.isEmpty() ? "" : "@" + database)
                + (loginMode.getSelectedItem().equals("normal") ? "" : " AS " + loginMode.getSelectedItem().toString().toUpperCase());
    }
    
    
    // runs a client program on the given fragments, each one argument but for the list fragment (its lists hold no
    // spaces; spaces part its arguments), with its output and errors merged; null after an error message
    static Process start(String tool, String program, String list, String... fragments) {
        // The program path comes first, and the fragments follow in the order given.
        ArrayList<String> command = new ArrayList<>();
        command.add(program);
        for (String fragment : fragments) {
            // Null and empty fragments are skipped, which is how unset options leave the command.
            if (fragment != null && !fragment.isEmpty()) {
                // The list check is by identity, so only the very object passed as list is split.
                // Another fragment with equal text, or a value holding spaces such as a file path,
                // stays one argument.
                command.addAll(fragment == list ? Arrays.asList(fragment.split(" ")) : Arrays.asList(fragment));
            }
        }
        // Merging the error stream into standard output lets one reader see all output in order.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // the aliases of the tnsnames.ora the connection dialog chose (connectionFrame sets oracle.net.tns_admin)
        if (System.getProperty("oracle.net.tns_admin") != null) {
            // The child inherits this process's environment; only TNS_ADMIN is overridden, and
            // only when the property is set.
            builder.environment().put("TNS_ADMIN", System.getProperty("oracle.net.tns_admin"));
        }
        try {
            return builder.start();
        } catch (IOException ioe) {
            // A launch failure, such as a wrong program path, shows a dialog titled with the tool
            // name plus "error", and callers get null.
            JOptionPane.showMessageDialog(new JFrame(), ioe.getMessage(), tool + " error", JOptionPane.ERROR_MESSAGE);
            return null;
        }
    }
    
    
    // a list fragment (KEY=a,b) without spaces; null stays null
    static String list(String fragment) {
        // All spaces go, including any inside values, so "OWNER=a, b" becomes "OWNER=a,b".
        return fragment == null ? null : fragment.replace(" ", "");
    }
    
    
    // KEY=value of a field, null when the field is empty
    static String option(String key, JTextField field) {
        // Whitespace-only counts as empty; a field holding " 4096 " gives BUFFER=4096.
        return field.getText().trim().isEmpty() ? null : key + "=" + field.getText().trim();
    }
    
    
    static String option(String key, JCheckBox box) {
        // Never null: an unchecked box still sends KEY=N.
        return key + "=" + (box.isSelected() ? "Y" : "N");
    }
    
    
}
