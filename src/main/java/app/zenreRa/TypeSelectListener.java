/*
 * Shows the font-style controls for the syntax category chosen in the preferences combo box and
 * hides all the others. The preferences object holds six parallel lists (size fields, font combos,
 * bold, italic and underline boxes, set buttons), and index i across all six lists forms one
 * category's row of controls. Each click first hides every row and then reveals at most one.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

final class TypeSelectListener implements ActionListener {
    private showdevpreferences prefs;

    TypeSelectListener(showdevpreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The loop is bounded by boldBoxes.size(), so each of the other five lists must have at
        // least that many entries.
        for (int i = 0; i < prefs.boldBoxes.size(); ++i) {
            ((JTextField) prefs.sizeFields.get(i)).setVisible(false);
            ((JComboBox) prefs.fontCombos.get(i)).setVisible(false);
            ((JCheckBox) prefs.boldBoxes.get(i)).setVisible(false);
            ((JCheckBox) prefs.italicBoxes.get(i)).setVisible(false);
            ((JCheckBox) prefs.underlineBoxes.get(i)).setVisible(false);
            ((JButton) prefs.setButtons.get(i)).setVisible(false);
        }

        // NORMAL TEXT, KEYWORD, COMMENT and QUOTE map to indices 0 to 3, and any other selection
        // leaves every row hidden. For example, choosing COMMENT makes only the controls at index
        // 2 visible.
        if (prefs.syntaxCombo.getSelectedItem().equals("NORMAL TEXT")) {
            ((JTextField) prefs.sizeFields.get(0)).setVisible(true);
            ((JComboBox) prefs.fontCombos.get(0)).setVisible(true);
            ((JCheckBox) prefs.boldBoxes.get(0)).setVisible(true);
            ((JCheckBox) prefs.italicBoxes.get(0)).setVisible(true);
            ((JCheckBox) prefs.underlineBoxes.get(0)).setVisible(true);
            ((JButton) prefs.setButtons.get(0)).setVisible(true);
        } else if (prefs.syntaxCombo.getSelectedItem().equals("KEYWORD")) {
            ((JTextField) prefs.sizeFields.get(1)).setVisible(true);
            ((JComboBox) prefs.fontCombos.get(1)).setVisible(true);
            ((JCheckBox) prefs.boldBoxes.get(1)).setVisible(true);
            ((JCheckBox) prefs.italicBoxes.get(1)).setVisible(true);
            ((JCheckBox) prefs.underlineBoxes.get(1)).setVisible(true);
            ((JButton) prefs.setButtons.get(1)).setVisible(true);
        } else if (prefs.syntaxCombo.getSelectedItem().equals("COMMENT")) {
            ((JTextField) prefs.sizeFields.get(2)).setVisible(true);
            ((JComboBox) prefs.fontCombos.get(2)).setVisible(true);
            ((JCheckBox) prefs.boldBoxes.get(2)).setVisible(true);
            ((JCheckBox) prefs.italicBoxes.get(2)).setVisible(true);
            ((JCheckBox) prefs.underlineBoxes.get(2)).setVisible(true);
            ((JButton) prefs.setButtons.get(2)).setVisible(true);
        } else if (prefs.syntaxCombo.getSelectedItem().equals("QUOTE")) {
            ((JTextField) prefs.sizeFields.get(3)).setVisible(true);
            ((JComboBox) prefs.fontCombos.get(3)).setVisible(true);
            ((JCheckBox) prefs.boldBoxes.get(3)).setVisible(true);
            ((JCheckBox) prefs.italicBoxes.get(3)).setVisible(true);
            ((JCheckBox) prefs.underlineBoxes.get(3)).setVisible(true);
            ((JButton) prefs.setButtons.get(3)).setVisible(true);
        }
    }
}
