/*
 * Reads the expdp window's widgets into its option fields through the static helpers of
 * ExecuteImportListener. It then starts the program at executablePathField with them and, if it
 * started, opens a utilitylog on the process.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// builds the expdp command line from the window's choices, runs it and shows its output in a log window
final class ExecuteExpdpListener implements ActionListener {
    private expdp exporter;
    
    
    
    ExecuteExpdpListener(expdp exporter) {
        this.exporter = exporter;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        exporter.firstOption = ExecuteImportListener.userid(exporter.userField, exporter.passwordField, exporter.tnsAlias, exporter.loginModeCombo);
        // With no directory selected the option is null, and start leaves null options out of the
        // command.
        exporter.secondOption = exporter.directoryCombo.getSelectedItem() == null ? null : "DIRECTORY=" + exporter.directoryCombo.getSelectedItem();
        exporter.thirdOption = ExecuteImportListener.option("DUMPFILE", exporter.dumpFileField);
        exporter.fourthOption = ExecuteImportListener.option("LOGFILE", exporter.logFileField);
        // A mode other than Full becomes its own upper-cased key with spaces stripped from the
        // list, so mode Tables and list "emp, dept" give TABLES=emp,dept; an empty list field
        // drops the option.
        exporter.fifthOption = exporter.modeCombo.getSelectedItem().equals("Full") ? "FULL=Y"
                : ExecuteImportListener.list(ExecuteImportListener.option(exporter.modeCombo.getSelectedItem().toString().toUpperCase(), exporter.listField));
        exporter.sixthOption = "CONTENT=" + exporter.contentCombo.getSelectedItem();
        exporter.seventhOption = ExecuteImportListener.option("ESTIMATE_ONLY", exporter.estimateOnlyBox);
        exporter.eighthOption = ExecuteImportListener.option("PARALLEL", exporter.parallelField);
        // fifthOption is also passed as the list argument, so start splits it on spaces; the other
        // options stay single arguments.
        exporter.exportProcess = ExecuteImportListener.start("Export", exporter.executablePathField.getText(), exporter.fifthOption,
                exporter.firstOption, exporter.secondOption, exporter.thirdOption, exporter.fourthOption, exporter.fifthOption,
                exporter.sixthOption, exporter.seventhOption, exporter.eighthOption);
        if (exporter.exportProcess != null) {
            new utilitylog("Export", exporter.exportProcess);
        }
    } // actionPerformed
    
    
}
