/*
 * Builds an ALTER TABLE ... EXCHANGE statement that swaps a partition-level segment of a chosen
 * table with another whole table. The protected fields sourceTable, columnName, tableTitle,
 * orderColumn and partitionName are never assigned here. sourceTable must be set before setlayout,
 * and the others before layout and preparesql. Choosing a table fires PartitionSelectionListener,
 * and populatelists reads ownerName and objectName to fill the segment list. preparesql combines
 * the segment with the chosen target table.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EXCHANGE_PARTITION extends objectquery {

	private JTextField txtvalue, txtnewvalue;
	private JCheckBox updateIndexesCheck;
	private CellConstraints cc;
	private JComboBox exchangeColumnCombo, exchangeTableCombo;
	JComboBox ownerCombo;

	private Vector columnNames4, rows2;
	private DefaultComboBoxModel columnModel, tableModel5;

	private jcombolabel combobox = new jcombolabel();

	protected String sourceTable, columnName, tableTitle, orderColumn,
			partitionName;
	private String partitionLabel;

	public void setlayout(ArrayList arguments) {

		extractarguments(arguments);

		// sourceTable must have table_owner and table_name columns; DISTINCT gives one entry per
		// table, however many segments it has.
		schemaName = "SELECT distinct table_owner,table_name FROM " + sourceTable
				+ " ORDER BY table_owner,table_name";

		prelayout();
	}

	@Override
	public void setsize() {
		preferredSize = new Dimension();
		preferredSize.setSize(500, 300);
		this.setPreferredSize(preferredSize);
	}

	@Override
	public void displayobjectcomponents() {

		queryPane = new JPanel();

		// Specify the layout.
		FormLayout layout = new FormLayout("right:70dlu,3dlu,left:200dlu",
				"p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

		// Create a builder.
		PanelBuilder builder = new PanelBuilder(layout);
		builder.setDefaultDialogBorder();
		cc = new CellConstraints();

		// Fill components in the grid of the PanelBuilder.
		builder.addLabel("Table:", cc.xy(1, 1));
		// tableTitle labels the row where the segment name is picked.
		builder.addLabel(tableTitle, cc.xy(1, 4));

		builder.addLabel("Exchanging Table:", cc.xy(1, 6));

		// The table list is built from the inherited rows, and its change listener is attached
		// before setSelectedIndex(0) fires it.
		ownerCombo = combobox.getcombo(rows);
		ownerCombo.addActionListener(changecursor.createListener(queryPane, new PartitionSelectionListener(this)));
		builder.add(ownerCombo, cc.xy(3, 1));

		exchangeColumnCombo = new JComboBox();
		builder.add(exchangeColumnCombo, cc.xy(3, 4));

		// This second query lists every visible table as a possible exchange target.
		String sql = "SELECT distinct owner,table_name FROM all_tables ORDER BY owner,table_name";

		Vector rows = new Vector();

		try {
			rows = sqlSelect.getVector2(connection, sql, "N", "N");

		} catch (SQLException e) {
			JFrame er = new JFrame();
			JOptionPane
					.showMessageDialog(er, e.getMessage(), "Database Error",
							JOptionPane.ERROR_MESSAGE);

		}

		Vector columnheader = new Vector();

		// If the query above failed, rows is still the empty Vector and elementAt(1) throws
		// ArrayIndexOutOfBoundsException.
		columnheader = (Vector) rows.elementAt(1);

		exchangeTableCombo = combobox.getcombo(columnheader);
		builder.add(exchangeTableCombo, cc.xy(3, 6));

		updateIndexesCheck = new JCheckBox("Update global indexes");
		// The checkbox sits in row 12, so rows 8 and 10 of the grid stay empty.
		builder.add(updateIndexesCheck, cc.xy(3, 12));

		queryPane.add(builder.getPanel());

		ownerCombo.setSelectedIndex(0);
		exchangeTableCombo.setSelectedIndex(0);

	}

	public void populatelists() {

		// The inherited ownerName and objectName are used instead of parameters, so they must
		// already hold the current table. For example, with partition_name, all_tab_partitions and
		// partition_position, this yields SELECT partition_name FROM all_tab_partitions WHERE
		// table_owner = 'HR' AND table_name = 'SALES' ORDER BY partition_position.
		String columnquery = "SELECT " + columnName + " FROM " + sourceTable
				+ " WHERE table_owner = '" + ownerName + "' AND table_name = '" + objectName
				+ "' ORDER BY " + orderColumn;

		Vector columns = new Vector();
		try {
			columns = sqlSelect.getVector2(connection, columnquery, "N", "Y");
		} catch (SQLException e) {
			JFrame er = new JFrame();
			JOptionPane
					.showMessageDialog(er, e.getMessage(), "Database Error",
							JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Element 1 of the result becomes the segment list; on a query error, the previous list is
		// kept.
		columnNames4 = (Vector) columns.elementAt(1);
		columnModel = new DefaultComboBoxModel(columnNames4);
		exchangeColumnCombo.setModel(columnModel);

	}

	@Override
	public void preparesql() {

		// For example, with partitionName PARTITION, segment P1 and target HR.SALES_TMP, this
		// yields ALTER TABLE HR.SALES EXCHANGE PARTITION P1 WITH TABLE HR.SALES_TMP. The target
		// item is read as an OwnerTablePair.
		String sql = "ALTER TABLE " + ownerName + "." + objectName + " EXCHANGE "
				+ partitionName + " "
				+ (String) exchangeColumnCombo.getSelectedItem()
				+ " WITH TABLE "
				+ ((OwnerTablePair) exchangeTableCombo.getSelectedItem()).getOwner() + "."
				+ ((OwnerTablePair) exchangeTableCombo.getSelectedItem()).getTable();

		// The global-index clause is added only when the box is ticked.
		if (updateIndexesCheck.isSelected())
			sql += " UPDATE GLOBAL INDEXES ";

		sqlStatements.add(sql);

	} // end preparesql
} // end class
