/*
 * Renders a two-part combo item as two labels side by side in one grid row. Subclasses choose the
 * two strings by overriding parts, which by default reads a NameTypePair.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

// shows a combo item of two parts (NameTypePair) in two columns
class PairTableRenderer extends JPanel implements ListCellRenderer {
	/**
	 * One panel and its two labels are reused for every cell painted.
	 */
	private JLabel firstLabel = new JLabel(), secondLabel = new JLabel();

	PairTableRenderer() {
		super(new GridLayout(1, 2, 5, 0));
		add(firstLabel);
		add(secondLabel);
	}

	String[] parts(Object value) {
		return new String[] { ((NameTypePair) value).getName(), ((NameTypePair) value).getType() };
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// A null value, as for an empty combo, shows two blanks.
		String[] parts = value == null ? new String[] { "", "" } : parts(value);
		firstLabel.setText(parts[0]);
		secondLabel.setText(parts[1]);
		// Selection colors come from the list, so the row matches the list's look.
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		firstLabel.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		// The second label copies the first label's color, so both parts switch together.
		secondLabel.setForeground(firstLabel.getForeground());
		return this;
	}
}
