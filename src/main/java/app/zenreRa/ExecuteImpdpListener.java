/*
 * Reads the impdp window's widgets into its nine option fields through ExecuteImportListener's
 * helpers. It then starts the program at executablePathField and, if it started, opens a
 * utilitylog on the process.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// builds the impdp command line from the window's choices, runs it and shows its output in a log window
final class ExecuteImpdpListener implements ActionListener {
    private impdp importer;
    
    
    
    ExecuteImpdpListener(impdp importer) {
        this.importer = importer;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        importer.firstOption = ExecuteImportListener.userid(importer.userField, importer.passwordField, importer.tnsAlias, importer.loginModeCombo);
        // With no directory selected the option is null, and start leaves it out.
        importer.secondOption = importer.directoryCombo.getSelectedItem() == null ? null : "DIRECTORY=" + importer.directoryCombo.getSelectedItem();
        importer.thirdOption = ExecuteImportListener.option("DUMPFILE", importer.dumpFileField);
        importer.fourthOption = ExecuteImportListener.option("LOGFILE", importer.logFileField);
        // Full gives FULL=Y; any other mode becomes its upper-cased key with the list's spaces
        // removed, and an empty list field drops the option.
        importer.fifthOption = importer.modeCombo.getSelectedItem().equals("Full") ? "FULL=Y"
                : ExecuteImportListener.list(ExecuteImportListener.option(importer.modeCombo.getSelectedItem().toString().toUpperCase(), importer.listField));
        importer.sixthOption = ExecuteImportListener.option("REMAP_SCHEMA", importer.remapSchemaField);
        // TABLE_EXISTS_ACTION and CONTENT are always sent with the combo's current item.
        importer.seventhOption = "TABLE_EXISTS_ACTION=" + importer.tableExistsCombo.getSelectedItem();
        importer.eighthOption = "CONTENT=" + importer.contentCombo.getSelectedItem();
        importer.ninthOption = ExecuteImportListener.option("SQLFILE", importer.sqlFileField);
        // fifthOption is also the list argument, so it alone is split on spaces.
        importer.importProcess = ExecuteImportListener.start("Import", importer.executablePathField.getText(), importer.fifthOption,
                importer.firstOption, importer.secondOption, importer.thirdOption, importer.fourthOption, importer.fifthOption,
                importer.sixthOption, importer.seventhOption, importer.eighthOption, importer.ninthOption);
        if (importer.importProcess != null) {
            new utilitylog("Import", importer.importProcess);
        }
    } // actionPerformed
    
    
}
