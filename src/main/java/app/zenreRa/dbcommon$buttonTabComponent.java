/*
 * A 17-pixel close button for a tab header that paints its own cross. The constructor turns off
 * content filling and border painting and turns on rollover, so paintComponent alone draws the
 * visible shape. Clicks reach the owning window through action listeners that dbcommon adds
 * (editoraction, administratoraction), and through exitmethod's doClick calls.
 */
package app.zenreRa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

public class dbcommon$buttonTabComponent extends JButton implements ActionListener
{

	private dbcommon owner;

	public dbcommon$buttonTabComponent(dbcommon dbcommon1)
	{
		setPreferredSize(new Dimension(17, 17));
		setToolTipText("close this tab");
		setUI(new BasicButtonUI());
		setContentAreaFilled(false);
		setFocusable(false);
		setBorder(BorderFactory.createEtchedBorder());
		setBorderPainted(false);
		addMouseListener(new TabButtonMouseListener(this, dbcommon1));
		setRolloverEnabled(true);
	}

	public void actionPerformed(ActionEvent actionevent)
	{
	}

	/**
	 * Left empty so a look-and-feel change does not replace the BasicButtonUI set in the
	 * constructor.
	 */
	public void updateUI()
	{
	}

	// Draws the "x" of the close button, highlighted on rollover
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Draws on a copy of the graphics context so the stroke, colour and shift stay out of
		// other painting; the copy is disposed at the end.
		Graphics2D graphics2d = (Graphics2D)g.create();
		// While pressed, the cross moves one pixel right and down so it looks pushed in.
		if (getModel().isPressed())
			graphics2d.translate(1,1);
		graphics2d.setStroke(new BasicStroke(2.0F));
		graphics2d.setColor(Color.BLACK);
		if (getModel().isRollover())
			graphics2d.setColor(Color.MAGENTA);
		// Both diagonals are inset 6 pixels from each edge; at the preferred 17x17 size they run
		// from (6,6) to (10,10) and from (10,6) to (6,10).
		graphics2d.drawLine(6,6,(getWidth() - 6) - 1, (getHeight() - 6) - 1);
		graphics2d.drawLine((getWidth() - 6) - 1,6,6,(getHeight() - 6) - 1);
		graphics2d.dispose();
	}
}
