package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/***************************************************************
 * Builds the GridBagConstraints of a component: grid position and
 * size, weights, fill (N none, B both), anchor (LS line start,
 * LE line end, FLS first line start, FLE first line end,
 * LLS last line start, N north, S south, W west, E east, C center) and insets.
 */

public class buildconstraints {
	public GridBagConstraints setconstraints(int gridx, int gridy, int gridwidth, int gridheight,
			double weightx, double weighty, String fill, String anchor,
			int top, int left, int bottom, int right) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = gridx;
		c.gridy = gridy;
		c.gridwidth = gridwidth;
		c.gridheight = gridheight;
		c.weightx = weightx;
		c.weighty = weighty;
		c.fill = fill.equals("B") ? GridBagConstraints.BOTH : GridBagConstraints.NONE;
		if (anchor.equals("LS")) c.anchor = GridBagConstraints.LINE_START;
		else if (anchor.equals("LE")) c.anchor = GridBagConstraints.LINE_END;
		else if (anchor.equals("FLS")) c.anchor = GridBagConstraints.FIRST_LINE_START;
		else if (anchor.equals("FLE")) c.anchor = GridBagConstraints.FIRST_LINE_END;
		else if (anchor.equals("LLS")) c.anchor = GridBagConstraints.LAST_LINE_START;
		else if (anchor.equals("N")) c.anchor = GridBagConstraints.NORTH;
		else if (anchor.equals("S")) c.anchor = GridBagConstraints.SOUTH;
		else if (anchor.equals("W")) c.anchor = GridBagConstraints.WEST;
		else if (anchor.equals("E")) c.anchor = GridBagConstraints.EAST;
		else c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(top, left, bottom, right);
		return c;
	}
}
