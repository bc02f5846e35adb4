package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/***************************************************************
 * One grid of the editor's output tab: the rows of a query
 * (runSQLselect's [column names, rows, column count, sql]),
 * shown with the display table settings of the preferences,
 * and the buttons for full screen and for re-applying them.
 */
public class editor$populateoutput
{
	editor editorWindow;
	JComponent jpoutput;
	JButton fullScreenButton;
	JButton exitFullScreenButton;
	JButton preferencesButton;
	boolean fullScreen;
	JTable table;
	JScrollPane tableScroll;

	public editor$populateoutput(editor editorWindow, Vector result)
	{
		this.editorWindow = editorWindow;
		table = new JTable(new DefaultTableModel((Vector) result.get(1), (Vector) result.get(0)));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setAutoCreateRowSorter(true);
		tableScroll = new JScrollPane(table);
		fullScreenButton = new JButton("full screen");
		fullScreenButton.setToolTipText("Show the output on the whole screen");
		fullScreenButton.addActionListener(new FullScreenListener(this, editorWindow));
		exitFullScreenButton = new JButton("exit full screen");
		exitFullScreenButton.addActionListener(new ExitFullScreenListener(this, editorWindow));
		exitFullScreenButton.setVisible(false);
		preferencesButton = new JButton("apply display preferences");
		preferencesButton.setToolTipText("Display the grid with the display table settings of the preferences");
		preferencesButton.addActionListener(new ApplyOutputPreferencesListener(this, editorWindow));
		JPanel commandPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		commandPanel.add(new JLabel(((Vector) result.get(1)).size() + " rows   "));
		commandPanel.add(fullScreenButton);
		commandPanel.add(exitFullScreenButton);
		commandPanel.add(preferencesButton);
		jpoutput = new JPanel(new BorderLayout());
		jpoutput.add(commandPanel, BorderLayout.NORTH);
		jpoutput.add(tableScroll, BorderLayout.CENTER);
		applyreadoutputpreferences();
	}

	public void applyreadoutputpreferences()
	{
		readeditorpreferences preferences = new readeditorpreferences(editorWindow.connectionName, editorWindow.preferencesPath);
		// the display table settings, in their order: grid line colour, intercell spacing (width, height), row height,
		// row margin, column width, selection background and foreground colours, horizontal and vertical lines
		if (preferences.cgridlinecolor != null)
		{table.setGridColor(preferences.cgridlinecolor);}
		if (preferences.tableSize != null)
		{table.setIntercellSpacing(preferences.tableSize);}
		if (preferences.rowHeight > 0)
		{table.setRowHeight(preferences.rowHeight);}
		table.setRowMargin(preferences.columnPadding);
		if (preferences.cbackgroundcolor != null)
		{table.setSelectionBackground(preferences.cbackgroundcolor);}
		if (preferences.cforegroundcolor != null)
		{table.setSelectionForeground(preferences.cforegroundcolor);}
		table.setShowHorizontalLines(preferences.showGrid);
		table.setShowVerticalLines(preferences.showBorder);
		for (int column = 0; column < table.getColumnCount(); column++)
		{
			table.getColumnModel().getColumn(column).setPreferredWidth(preferences.cellSpacing);
		}
		jpoutput.revalidate();
		jpoutput.repaint();
	}
}
