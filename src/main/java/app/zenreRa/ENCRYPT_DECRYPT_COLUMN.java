/*
 * Builds one ALTER TABLE ... MODIFY statement that switches a column to encrypted or back to plain
 * storage. The constructor sets the owner/table query and calls prelayout. displayobjectcomponents
 * lays out the form and hooks the table list to EncryptDecryptColumnListener. populatelists fills
 * the column list for a given owner and table. preparesql reads the owner and tableName fields,
 * which this class never assigns, so they must be set from outside before it runs.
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

public class ENCRYPT_DECRYPT_COLUMN extends objectquery {

	private JTextField passwordField, txtnewvalue;
	private String title2;
	String owner, tableName;
	private JCheckBox checkBox;
	private CellConstraints cc;
	private JComboBox columnCombo, algorithCombo, integrityCombo, saltCombo;
	JComboBox tableCombo;
	private JComboBox cmbdepend;

	private Vector columnNames2, rows;
	private DefaultComboBoxModel columnModel, tableModel3;

	private jcombolabel combobox = new jcombolabel();

	public ENCRYPT_DECRYPT_COLUMN(ArrayList arguments) {

		extractarguments(arguments);

		// Lists every owner/table pair the connection can see, ordered so the table list is
		// sorted.
		schemaName = "SELECT owner,table_name FROM all_tables ORDER BY owner,table_name";

		prelayout();
	}

	@Override
	public void setsize() {
		preferredSize = new Dimension();
		// The dialog gets a fixed preferred size of 550 by 400 pixels.
		preferredSize.setSize(550, 400);
		this.setPreferredSize(preferredSize);
	}

	@Override
	public void displayobjectcomponents() {

		queryPane = new JPanel();

		// Specify the layout.
		FormLayout layout = new FormLayout(
				"right:150dlu,3dlu,left:200dlu",
				"p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

		// Create a builder.
		PanelBuilder builder = new PanelBuilder(layout);
		builder.setDefaultDialogBorder();
		cc = new CellConstraints();

		// Fill components in the grid of the PanelBuilder.
		builder.addLabel("Encrypt/Decrypt:", cc.xy(1, 1));

		// Rows 4 to 14 in steps of two are the "p" component rows of the layout; the odd rows
		// between them are 3dlu gaps.
		builder.addLabel("Table:", cc.xy(1, 4));
		builder.addLabel("Column:", cc.xy(1, 6));
		builder.addLabel("Encryption Algorithm:", cc.xy(1, 8));
		builder.addLabel("Integrity Algorithm:", cc.xy(1, 10));
		builder.addLabel("Salt/No salt:", cc.xy(1, 12));
		builder.addLabel("Identified by password:", cc.xy(1, 14));

		// preparesql compares the chosen text exactly, so these two strings must match its
		// branches.
		cmbdepend = new JComboBox(new String[] { "ENCRYPT", "DECRYPT" });
		builder.add(cmbdepend, cc.xy(3, 1));

		tableCombo = combobox.getcombo(super.rows);
		// The listener is attached before the setSelectedIndex(0) at the end of this method, so
		// choosing the first table also fires it. An empty table list makes that call throw
		// IllegalArgumentException.
		tableCombo.addActionListener(changecursor.createListener(queryPane, new EncryptDecryptColumnListener(this)));
		builder.add(tableCombo, cc.xy(3, 4));

		columnCombo = new JComboBox();
		builder.add(columnCombo, cc.xy(3, 6));

		algorithCombo = new JComboBox(new String[] { "AES256", "AES192",
				"AES128", "3DES168" });
		builder.add(algorithCombo, cc.xy(3, 8));

		integrityCombo = new JComboBox(new String[] { "SHA-1", "NOMAC" });
		builder.add(integrityCombo, cc.xy(3, 10));

		saltCombo = new JComboBox(new String[] { "SALT", "NO SALT" });
		builder.add(saltCombo, cc.xy(3, 12));

		passwordField = new JTextField(40);
		builder.add(passwordField, cc.xy(3, 14));

		queryPane.add(builder.getPanel());

		tableCombo.setSelectedIndex(0);

	}

	public void populatelists(String parentowner, String parenttable) {

		// Owner and table are placed into the quoted literals as given.
		String columnquery = "SELECT column_name FROM all_tab_columns WHERE owner = '"
				+ parentowner
				+ "' AND table_name = '"
				+ parenttable
				+ "' ORDER BY column_id";

		Vector columns = new Vector();
		try {
			columns = sqlSelect.getVector2(connection, columnquery, "N", "Y");
		} catch (SQLException e) {
			// On a query error, the dialog is shown and the column list keeps its previous model.
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Element 1 of the result is used as the list of column names.
		columnNames2 = (Vector) columns.elementAt(1);
		columnModel = new DefaultComboBoxModel(columnNames2);
		columnCombo.setModel(columnModel);

	}

	@Override
	public void preparesql() {

		String sql = "";

		if (((String) cmbdepend.getSelectedItem()).equals("ENCRYPT")) {
			// For example, HR, EMP, column SAL, AES256, password pw, SHA-1 and SALT give "ALTER
			// TABLE HR.EMP MODIFY SAL ENCRYPT USING 'AES256' IDENTIFIED BY pw 'SHA-1' SALT". The
			// password text is inserted without quotes.
			sql = "ALTER TABLE "
					+ owner
					+ "."
					+ tableName
					+ " MODIFY "
					+ (String) columnCombo.getSelectedItem()
					+ " ENCRYPT USING '"
					+ (String) algorithCombo.getSelectedItem()
					+ "' IDENTIFIED BY "
					+ passwordField.getText()
					+ " '"
					+ (String) integrityCombo.getSelectedItem()
					+ "' "
					+ (String) saltCombo.getSelectedItem();
		} else if (((String) cmbdepend.getSelectedItem()).equals("DECRYPT")) {
			// Decrypting uses only the column; the algorithm, integrity, salt and password choices
			// are ignored.
			sql = "ALTER TABLE "
					+ owner
					+ "."
					+ tableName
					+ " MODIFY "
					+ (String) columnCombo.getSelectedItem()
					+ " DECRYPT ";
		}

		// The direction list holds only ENCRYPT and DECRYPT, so one non-empty statement is added
		// per call.
		sqlStatements.add(sql);

	} // end preparesql
}
