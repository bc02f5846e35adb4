/*
 * Reads the exp window's widgets into its nineteen option fields through the static helpers of
 * ExecuteImportListener. It then starts the program at executablePathField and, if it started,
 * opens a utilitylog on the process. Options reach the command in field order, from USERID first
 * to RESUMABLE last.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// builds the exp command line from the window's choices, runs it and shows its output in a log window
final class ExecuteExportListener implements ActionListener {
    private exp exporter;
    
    
    
    ExecuteExportListener(exp exporter) {
        this.exporter = exporter;
    } // constructor
    

    public void actionPerformed(ActionEvent evt) {
        // The TNS field text is the database part of USERID; when it is empty, no @ part is added.
        exporter.firstOption = ExecuteImportListener.userid(exporter.userField, exporter.passwordField, exporter.tnsField.getText(), exporter.loginModeCombo);
        // Text-field options are null when the field is blank and so drop out of the command,
        // while checkbox options are always sent as Y or N.
        exporter.secondOption = ExecuteImportListener.option("BUFFER", exporter.bufferSizeField);
        exporter.thirdOption = ExecuteImportListener.option("FILE", exporter.outputFileField);
        exporter.fourthOption = ExecuteImportListener.option("LOG", exporter.logFileField);
        exporter.fifthOption = ExecuteImportListener.option("PARFILE", exporter.parameterFileField);
        exporter.sixthOption = ExecuteImportListener.option("GRANTS", exporter.exportGrantsBox);
        exporter.seventhOption = ExecuteImportListener.option("INDEXES", exporter.exportIndexesBox);
        exporter.eighthOption = ExecuteImportListener.option("ROWS", exporter.exportRowsBox);
        exporter.ninthOption = ExecuteImportListener.option("CONSTRAINTS", exporter.exportConstraintsBox);
        exporter.tenthOption = ExecuteImportListener.option("TRIGGERS", exporter.exportTriggersBox);
        exporter.eleventhOption = ExecuteImportListener.option("COMPRESS", exporter.compressBox);
        exporter.twelfthOption = ExecuteImportListener.option("DIRECT", exporter.directPathBox);
        exporter.thirteenthOption = ExecuteImportListener.option("CONSISTENT", exporter.consistentBox);
        // FULL=Y is the default. Users and Tables replace it with an OWNER or TABLES list, so
        // owners "a, b" give OWNER=a,b; any other choice keeps FULL=Y.
        exporter.fourteenthOption = "FULL=Y";
        if (exporter.fullDbCombo.getSelectedItem().equals("Users")) {
            // With an empty owners field the result is null, so neither OWNER nor FULL=Y is sent.
            exporter.fourteenthOption = ExecuteImportListener.list(ExecuteImportListener.option("OWNER", exporter.ownersField));
        }
        else if (exporter.fullDbCombo.getSelectedItem().equals("Tables")) {
            exporter.fourteenthOption = ExecuteImportListener.list(ExecuteImportListener.option("TABLES", exporter.tablesField));
        }
        exporter.fifteenthOption = ExecuteImportListener.option("RECORDLENGTH", exporter.recordLengthField);
        // INCTYPE is sent only when the incremental choice is non-blank after trimming.
        exporter.sixteenthOption = exporter.incrementalCombo.getSelectedItem().toString().trim().isEmpty() ? null
                : "INCTYPE=" + exporter.incrementalCombo.getSelectedItem();
        exporter.seventeenthOption = ExecuteImportListener.option("FEEDBACK", exporter.feedbackRowsField);
        exporter.eighteenthOption = ExecuteImportListener.option("FILESIZE", exporter.maxDumpSizeField);
        exporter.nineteenthOption = ExecuteImportListener.option("RESUMABLE", exporter.resumableBox);
        // fourteenthOption doubles as the list argument, so it is the only option start splits on
        // spaces.
        exporter.exportProcess = ExecuteImportListener.start("Export", exporter.executablePathField.getText(), exporter.fourteenthOption,
                exporter.firstOption, exporter.secondOption, exporter.thirdOption, exporter.fourthOption, exporter.fifthOption,
                exporter.sixthOption, exporter.seventhOption, exporter.eighthOption, exporter.ninthOption, exporter.tenthOption,
                exporter.eleventhOption, exporter.twelfthOption, exporter.thirteenthOption, exporter.fourteenthOption, exporter.fifteenthOption,
                exporter.sixteenthOption, exporter.seventeenthOption, exporter.eighteenthOption, exporter.nineteenthOption);
        if (exporter.exportProcess != null) {
            new utilitylog("Export", exporter.exportProcess);
        }
    } // actionPerformed
    
    
}
