package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

final class SaveDevPreferencesListener implements ActionListener {
	private showdevpreferences owner;
	
	SaveDevPreferencesListener(showdevpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {

        // save the data entered
        owner.wordWrapElement.getChild("v").setText(
                String.valueOf(owner.wordWrapBox.isSelected()));
        owner.rowNumbersElement.getChild("v").setText(
                String.valueOf(owner.rowNumbersBox.isSelected()));
        owner.editorPathElement.getChild("v").setText(
                owner.editorPathField.getText());
        owner.editorConfigElement.getChild("v").setText(
                owner.editorConfigField.getText());
        owner.tempDirElement.getChild("v").setText(
                owner.tempDirField.getText());
        owner.tableRowsElement.getChild("v").setText(
                owner.tableRowsField.getText());
        owner.tableWidthElement.getChild("v").setText(
                owner.tableWidthField.getText());
        owner.tableHeightElement.getChild("v").setText(
                owner.tableHeightField.getText());
        owner.tableDepthElement.getChild("v").setText(
                owner.tableDepthField.getText());
        owner.maxRowsElement.getChild("v").setText(
                owner.maxRowsField.getText());
        owner.autoConnectElement.getChild("v").setText(
                owner.autoConnectField.getText());
        owner.autoCommitElement.getChild("v").setText(
                owner.autoCommitField.getText());
        owner.queryFileElement.getChild("v").setText(
                owner.queryFileField.getText());
        owner.logFileElement.getChild("v").setText(
                owner.logFileField.getText());
        owner.autoSaveElement.getChild("v").setText(
                String.valueOf(owner.autoSaveBox.isSelected()));
        owner.displayRowNumbersElement.getChild("v").setText(
                String.valueOf(owner.displayRowNumbersBox.isSelected()));
        owner.backupFileElement.getChild("v").setText(
                owner.backupFileField.getText());
        owner.headersLabel.setText(String.valueOf(owner.headersBox.isSelected()));

        // update preferences
        if (owner.weeklyButton.isSelected()) {
            owner.updateOption = "weekly";
        } else if (owner.monthlyButton.isSelected()) {
            owner.updateOption = "monthly";
        } else if (owner.neverButton.isSelected()) {
            owner.updateOption = "never";
        }
        if (!owner.previousUpdateOption.equals(owner.updateOption)) {
            // update the xml element
            owner.updateOptionElement.getChild("v").setText(owner.updateOption);
            // update the last update date
        	DateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
            java.util.Date date = new java.util.Date();
            owner.lastUpdateElement.getChild("v").setText(dateFormat.format(date));
        }

        XMLOutputter xmlout = new XMLOutputter();
        xmlout.setFormat(Format.getPrettyFormat());
        try {
            xmlout.output(owner.devPreferencesDoc, new FileWriter(owner.devPrefFile));
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(new JFrame(),
                    "IO Error writing dev pref doc in showdevpreferences: "
                            + ioe.getMessage());
        }
        try {
            xmlout.output(owner.commonPreferencesDoc, new FileWriter(owner.commonPrefFile));
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(new JFrame(),
                    "IO Error writing cmn pref doc in showdevpreferences: "
                            + ioe.getMessage());
        }

        owner.okButton.doClick();

        JOptionPane.showMessageDialog(new JFrame(), "Preferences saved");

	}
}
