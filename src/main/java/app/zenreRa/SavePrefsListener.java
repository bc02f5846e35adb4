/*
 * Saves the preferences window. It copies each check box and text field into the "v" child, or the
 * text, of its matching JDOM element, and works out the update frequency from the radio choices.
 * It then writes the admin and common preference documents as pretty-printed XML to their files
 * and clicks the parent button.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

final class SavePrefsListener implements ActionListener {
    private showadmpreferences prefs;

    SavePrefsListener(final showadmpreferences prefs) {
        this.prefs = prefs;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        // Check boxes are stored as the text "true" or "false" through String.valueOf.
        prefs.autoCommitElement.getChild("v").setText(String.valueOf(prefs.autoCommitBox.isSelected()));
        prefs.autoConnectElement.getChild("v").setText(String.valueOf(prefs.autoConnectBox.isSelected()));
        prefs.editorElementOne.getChild("v").setText(prefs.editorPathField.getText());
        prefs.editorElementTwo.getChild("v").setText(prefs.editorConfigField.getText());
        prefs.queryFileElement.getChild("v").setText(prefs.queryFileField.getText());
        prefs.logFileElement.getChild("v").setText(prefs.logFileField.getText());
        prefs.backupFileElement.getChild("v").setText(prefs.backupFileField.getText());
        prefs.exportFileElement.getChild("v").setText(prefs.exportFileField.getText());
        prefs.tempFileElement.getChild("v").setText(prefs.tempFileField.getText());
        prefs.tableSettingTwo.getChild("v").setText(prefs.tableRowsField.getText());
        prefs.tableSettingThree.getChild("v").setText(prefs.tableWidthField.getText());
        prefs.tableSettingFive.getChild("v").setText(prefs.tableHeightField.getText());
        prefs.tableSettingSix.getChild("v").setText(prefs.tableDepthField.getText());
        prefs.tableSettingSeven.getChild("v").setText(prefs.tableFontField.getText());
        prefs.displayRowNumbersElement.getChild("v").setText(String.valueOf(prefs.displayRowNumbersBox.isSelected()));
        prefs.displayHeadersElement.getChild("v").setText(String.valueOf(prefs.displayHeadersBox.isSelected()));
        prefs.maxRowsElement.getChild("v").setText(prefs.maxRowsField.getText());
        // The drag-and-drop element takes the value as its own text rather than in a "v" child.
        prefs.dragDropElement.setText(String.valueOf(prefs.dragDropBox.isSelected()));
        // The first selected of weekly, monthly and never wins. With none selected, selectedValue
        // keeps its previous value.
        if (prefs.weeklyAdapter.isSelected()) {
            prefs.selectedValue = "weekly";
        }
        else if (prefs.monthlyAdapter.isSelected()) {
            prefs.selectedValue = "monthly";
        }
        else if (prefs.neverAdapter.isSelected()) {
            prefs.selectedValue = "never";
        }
        // Only a changed frequency rewrites the update element and stamps the current date. The
        // date is written as a two-digit month, two-digit day and four-digit year with no
        // separators.
        if (!prefs.updateFrequency.equals(prefs.selectedValue)) {
            prefs.updateElement.getChild("v").setText(prefs.selectedValue);
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
            final Date eventDate = new Date();
            prefs.updateOptionElement.getChild("v").setText(dateFormat.format(eventDate));
        }
        final XMLOutputter xMLOutputter = new XMLOutputter();
        xMLOutputter.setFormat(Format.getPrettyFormat());
        // Each document is written in its own try block. A failure writing the admin file is
        // reported and the common file is still attempted.
        try {
            xMLOutputter.output(prefs.adminPrefDoc, new FileWriter(prefs.adminPrefFile));
        }
        catch (IOException ex) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error writing adm pref doc in showadmpreferences:\n " + ex.getMessage());
        }
        try {
            xMLOutputter.output(prefs.commonPrefDoc, new FileWriter(prefs.commonPrefFile));
        }
        catch (IOException ex) {
            JOptionPane.showMessageDialog(new JFrame(), "IO Error writing cmn pref doc in showadmpreferences:\n " + ex.getMessage());
        }
        // The parent button is clicked and "Preferences saved" is shown even if a write failed.
        prefs.parentButton.doClick();
        JOptionPane.showMessageDialog(new JFrame(), "Preferences saved");
    }
}
