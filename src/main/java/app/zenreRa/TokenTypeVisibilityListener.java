/*
 * Shows only the font controls for the syntax type picked in syntaxTypeCombo. Each index stands
 * for one type across six parallel lists: size fields, family combos, italic, bold and underline
 * boxes, and color buttons. Every row is hidden first, then one row is made visible again.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

final class TokenTypeVisibilityListener implements ActionListener {
	private showadmpreferences owner;

	TokenTypeVisibilityListener(showadmpreferences owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// The loop bound is italicBoxes.size(), so the other five lists must hold at least that
		// many entries.
		for (int i = 0; i < owner.italicBoxes.size(); i++) {
			JTextField field = owner.fontSizeFields.get(i);
			field.setVisible(false);
			JComboBox combo = owner.fontFamilyCombos.get(i);
			combo.setVisible(false);
			JCheckBox italicBox = owner.italicBoxes.get(i);
			italicBox.setVisible(false);
			JCheckBox b = owner.boldBoxes.get(i);
			b.setVisible(false);
			JCheckBox u = owner.underlineBoxes.get(i);
			u.setVisible(false);
			JButton c = owner.fontSetButtons.get(i);
			c.setVisible(false);

		}
		// Type names map to fixed rows: NORMAL TEXT to 0, KEYWORD to 1, COMMENT to 2, QUOTE to 3;
		// picking KEYWORD leaves only row 1 showing. Any other selection leaves every row hidden,
		// and equals is called on the selected item, so the combo needs a selection.
		if (owner.syntaxTypeCombo.getSelectedItem().equals("NORMAL TEXT")) {
			int i = 0;
			// These fixed indexes must match the order in which the rows were added to the lists,
			// since nothing here looks a row up by name.
			JTextField field = owner.fontSizeFields.get(i);
			field.setVisible(true);
			JComboBox combo = owner.fontFamilyCombos.get(i);
			combo.setVisible(true);
			JCheckBox italicBox = owner.italicBoxes.get(i);
			italicBox.setVisible(true);
			JCheckBox b = owner.boldBoxes.get(i);
			b.setVisible(true);
			JCheckBox u = owner.underlineBoxes.get(i);
			u.setVisible(true);
			JButton c = owner.fontSetButtons.get(i);
			c.setVisible(true);
		} else if (owner.syntaxTypeCombo.getSelectedItem().equals("KEYWORD")) {
			int i = 1;
			JTextField field = owner.fontSizeFields.get(i);
			field.setVisible(true);
			JComboBox combo = owner.fontFamilyCombos.get(i);
			combo.setVisible(true);
			JCheckBox italicBox = owner.italicBoxes.get(i);
			italicBox.setVisible(true);
			JCheckBox b = owner.boldBoxes.get(i);
			b.setVisible(true);
			JCheckBox u = owner.underlineBoxes.get(i);
			u.setVisible(true);
			JButton c = owner.fontSetButtons.get(i);
			c.setVisible(true);
		} else if (owner.syntaxTypeCombo.getSelectedItem().equals("COMMENT")) {
			int i = 2;
			JTextField field = owner.fontSizeFields.get(i);
			field.setVisible(true);
			JComboBox combo = owner.fontFamilyCombos.get(i);
			combo.setVisible(true);
			JCheckBox italicBox = owner.italicBoxes.get(i);
			italicBox.setVisible(true);
			JCheckBox b = owner.boldBoxes.get(i);
			b.setVisible(true);
			JCheckBox u = owner.underlineBoxes.get(i);
			u.setVisible(true);
			JButton c = owner.fontSetButtons.get(i);
			c.setVisible(true);
		} else if (owner.syntaxTypeCombo.getSelectedItem().equals("QUOTE")) {
			int i = 3;
			JTextField field = owner.fontSizeFields.get(i);
			field.setVisible(true);
			JComboBox combo = owner.fontFamilyCombos.get(i);
			combo.setVisible(true);
			JCheckBox italicBox = owner.italicBoxes.get(i);
			italicBox.setVisible(true);
			JCheckBox b = owner.boldBoxes.get(i);
			b.setVisible(true);
			JCheckBox u = owner.underlineBoxes.get(i);
			u.setVisible(true);
			JButton c = owner.fontSetButtons.get(i);
			c.setVisible(true);
		}
	}
}
