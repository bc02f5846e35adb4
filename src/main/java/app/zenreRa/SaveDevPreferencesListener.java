/*
 * Saves the developer preferences screen: the owner's text fields and check boxes are copied into
 * their XML elements, the update frequency is settled, then the dev and common documents are
 * written to their files. All state lives on the owner; this listener only reads controls and sets
 * element text. After writing, it clicks ownerButton and then reports success.
 */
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

	/**
	 * Check boxes are stored as "true" or "false" and text fields as typed; each value goes into a
	 * "v" child except dragOption, whose own text is set.
	 */
	public final void actionPerformed(ActionEvent e) {

        // save the data entered
        owner.connectionTwo.getChild("v").setText(
                String.valueOf(owner.connectionCheckTwo.isSelected()));
        owner.connectionOne.getChild("v").setText(
                String.valueOf(owner.connectionCheckOne.isSelected()));
        owner.editorOne.getChild("v").setText(
                owner.editorTextOne.getText());
        owner.editorTwo.getChild("v").setText(
                owner.editorTextTwo.getText());
        owner.fileElementOne.getChild("v").setText(
                owner.fileTextOne.getText());
        owner.fileElementTwo.getChild("v").setText(
                owner.fileTextTwo.getText());
        owner.fileElementThree.getChild("v").setText(
                owner.fileTextThree.getText());
        owner.fileElementFour.getChild("v").setText(
                owner.fileTextFour.getText());
        owner.fileElementFive.getChild("v").setText(
                owner.fileTextFive.getText());
        owner.displayTwo.getChild("v").setText(
                owner.displayTextTwo.getText());
        owner.displayThree.getChild("v").setText(
                owner.displayTextThree.getText());
        owner.displayFour.getChild("v").setText(
                owner.displayTextFour.getText());
        owner.displayFive.getChild("v").setText(
                owner.displayTextFive.getText());
        owner.displaySix.getChild("v").setText(
                owner.displayTextSix.getText());
        owner.displayCheckOne.getChild("v").setText(
                String.valueOf(owner.displayTableCheck.isSelected()));
        owner.displayCheckTwo.getChild("v").setText(
                String.valueOf(owner.displayTableCheckTwo.isSelected()));
        owner.maxRowsOption.getChild("v").setText(
                owner.maxRowsField.getText());
        owner.dragOption.setText(String.valueOf(owner.dragDropCheck.isSelected()));

        // update preferences
        if (owner.weeklyAdapter.isSelected()) {
            // Radio buttons are tested in the order weekly, monthly, never; if none is selected,
            // spareText keeps whatever it held before.
            owner.spareText = "weekly";
        } else if (owner.monthlyAdapter.isSelected()) {
            owner.spareText = "monthly";
        } else if (owner.neverAdapter.isSelected()) {
            owner.spareText = "never";
        }
        // Only a change from the stored updateFrequency rewrites the option and stamps the current
        // date, so saving again with the same choice keeps the old date.
        if (!owner.updateFrequency.equals(owner.spareText)) {
            // update the xml element
            owner.updateOption.getChild("v").setText(owner.spareText);
            // update the last update date
        	DateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
            java.util.Date date = new java.util.Date();
            // The pattern yields eight digits: two for month, two for day and four for year, with
            // no separators.
            owner.updateOptionTwo.getChild("v").setText(dateFormat.format(date));
        }

        // Pretty format indents the output; the same outputter serves both documents.
        XMLOutputter xmlout = new XMLOutputter();
        xmlout.setFormat(Format.getPrettyFormat());
        try {
            // Each document is written in its own try, so a failure on the dev file still lets the
            // common file be attempted.
            xmlout.output(owner.devDoc, new FileWriter(owner.devPrefFile));
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(new JFrame(),
                    "IO Error writing dev pref doc in showdevpreferences: "
                            + ioe.getMessage());
        }
        try {
            xmlout.output(owner.cmnDoc, new FileWriter(owner.cmnPrefFile));
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(new JFrame(),
                    "IO Error writing cmn pref doc in showdevpreferences: "
                            + ioe.getMessage());
        }

        owner.ownerButton.doClick();

        // This message appears even if either write above failed and showed an error dialog.
        JOptionPane.showMessageDialog(new JFrame(), "Preferences saved");

	}
}
