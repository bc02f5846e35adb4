/*
 * Builds a PL/SQL block that rewrites every value of a chosen column in place with DBMS_CRYPTO
 * Encrypt or Decrypt. The form matches the column-encryption dialog, but offers cipher, padding,
 * chaining mode and key. cipherType combines those choices into the typ expression. preparesql
 * wraps an UPDATE in begin/end, with the key converted to RAW. owner and tableName are never
 * assigned here and must be set before preparesql.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.nio.charset.StandardCharsets;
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

public class ENCRYPT_DECRYPT_COLUMN_DATA extends objectquery {

	private JTextField keyField, txtnewvalue;
	private String title3;
	String owner, tableName;
	private JCheckBox checkBox;
	private CellConstraints cc;
	private JComboBox columnCombo, cipherCombo, paddingCombo, chainingModeCombo;
	JComboBox tableCombo;
	private JComboBox cmbdepend;

	private Vector columnNames3, rows;
	private DefaultComboBoxModel columnModel, tableModel4;

	private jcombolabel combobox = new jcombolabel();

	public ENCRYPT_DECRYPT_COLUMN_DATA(ArrayList arguments) {

		extractarguments(arguments);

		schemaName = "SELECT owner,table_name FROM all_tables ORDER BY owner,table_name";

		prelayout();
	}

	@Override
	public void setsize() {
		preferredSize = new Dimension();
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

		builder.addLabel("Table:", cc.xy(1, 4));
		builder.addLabel("Column:", cc.xy(1, 6));
		builder.addLabel("Cryptographic Algorithm:", cc.xy(1, 8));
		builder.addLabel("Padding:", cc.xy(1, 10));
		builder.addLabel("Block cipher chaining mode:", cc.xy(1, 12));
		builder.addLabel("Encryption key:", cc.xy(1, 14));

		cmbdepend = new JComboBox(new String[] { "ENCRYPT", "DECRYPT" });
		builder.add(cmbdepend, cc.xy(3, 1));

		tableCombo = combobox.getcombo(super.rows);
		// As in the form setup, the listener is attached before the final setSelectedIndex(0), so
		// the initial table choice fires it.
		tableCombo.addActionListener(changecursor.createListener(queryPane, new EncryptDecryptColumnDataListener(this)));
		builder.add(tableCombo, cc.xy(3, 4));

		columnCombo = new JComboBox();
		builder.add(columnCombo, cc.xy(3, 6));

		// Each choice becomes a DBMS_CRYPTO.ENCRYPT_ constant; RC4 and AES get special handling in
		// cipherType.
		cipherCombo = new JComboBox(new String[] { "DES", "3DES", "AES", "RC4",
				"3DES_2KEY" });
		builder.add(cipherCombo, cc.xy(3, 8));

		paddingCombo = new JComboBox(new String[] { "PKCS5" });
		builder.add(paddingCombo, cc.xy(3, 10));

		chainingModeCombo = new JComboBox(new String[] { "CBC", "CFB", "ECB",
				"OFB" });
		builder.add(chainingModeCombo, cc.xy(3, 12));

		keyField = new JTextField(40);
		builder.add(keyField, cc.xy(3, 14));

		queryPane.add(builder.getPanel());

		tableCombo.setSelectedIndex(0);

	}

	public void populatelists(String parentowner, String parenttable) {

		// Owner and table go into the quoted literals as given, and element 1 of the result
		// becomes the column list.
		String columnquery = "SELECT column_name FROM all_tab_columns WHERE owner = '"
				+ parentowner
				+ "' AND table_name = '"
				+ parenttable
				+ "' ORDER BY column_id";

		Vector columns = new Vector();
		try {
			columns = sqlSelect.getVector2(connection, columnquery, "N", "Y");
		} catch (SQLException e) {
			// On failure, the column list keeps its previous model.
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		columnNames3 = (Vector) columns.elementAt(1);
		columnModel = new DefaultComboBoxModel(columnNames3);
		columnCombo.setModel(columnModel);

	}

	// builds the DBMS_CRYPTO type expression from the selected options
	private String cipherType() {
		String cipher = (String) cipherCombo.getSelectedItem();
		// RC4 is a stream cipher, so it is returned alone, without chaining or padding terms.
		if (cipher.equals("RC4")) {
			return "DBMS_CRYPTO.ENCRYPT_RC4";
		}
		if (cipher.equals("AES")) {
			// The AES variant follows the key's UTF-8 byte length. For example, 16 bytes gives
			// AES128, 24 gives AES192, and 32 or more gives AES256. A key shorter than 16 bytes
			// still yields AES128.
			int keyBytes = keyField.getText().getBytes(StandardCharsets.UTF_8).length;
			cipher = "AES" + (keyBytes >= 32 ? 256 : keyBytes >= 24 ? 192 : 128);
		}
		// The constants are added in SQL. For example, DES, CBC and PKCS5 give
		// DBMS_CRYPTO.ENCRYPT_DES+DBMS_CRYPTO.CHAIN_CBC+DBMS_CRYPTO.PAD_PKCS5.
		return "DBMS_CRYPTO.ENCRYPT_" + cipher
				+ "+DBMS_CRYPTO.CHAIN_" + (String) chainingModeCombo.getSelectedItem()
				+ "+DBMS_CRYPTO.PAD_" + (String) paddingCombo.getSelectedItem();
	}

	@Override
	public void preparesql() {

		String sql = "";

		// the key is placed inside a SQL string literal, so quotes are doubled
		String key = keyField.getText().replace("'", "''");

		if (((String) cmbdepend.getSelectedItem()).equals("ENCRYPT")) {
			// The column text is converted from US7ASCII to AL32UTF8 and cast to RAW before
			// encryption. The RAW ciphertext is written back into the same column.
			sql = "begin UPDATE "
					+ owner
					+ "."
					+ tableName
					+ " SET "
					+ (String) columnCombo.getSelectedItem()
					+ " =  dbms_crypto.Encrypt("
					+ "src=>UTL_RAW.CAST_TO_RAW(CONVERT("
					+ (String) columnCombo.getSelectedItem()
					+ ",'AL32UTF8','US7ASCII'))"
					+ ",typ=>"
					+ cipherType()
					+ ",key=>UTL_RAW.CAST_TO_RAW(CONVERT('"
					+ key
					+ "','AL32UTF8','US7ASCII'))); end;";
		} else if (((String) cmbdepend.getSelectedItem()).equals("DECRYPT")) {
			// Decryption reverses the steps: decrypt the RAW value, cast it to VARCHAR2, then
			// convert from AL32UTF8 back to US7ASCII. It needs the same cipher, mode, padding and
			// key as encryption, and for AES the same key length picks the same variant.
			sql = "begin UPDATE "
					+ owner
					+ "."
					+ tableName
					+ " SET "
					+ (String) columnCombo.getSelectedItem()
					+ " =  CONVERT(UTL_RAW.CAST_TO_VARCHAR2(dbms_crypto.Decrypt("
					+ "src=>"
					+ (String) columnCombo.getSelectedItem()
					+ ",typ=>"
					+ cipherType()
					+ ",key=>UTL_RAW.CAST_TO_RAW(CONVERT('" + key
					+ "','AL32UTF8','US7ASCII')))),'US7ASCII','AL32UTF8'); end;";
		}

		// Exactly one block is added per call, since the direction list holds only the two tested
		// values.
		sqlStatements.add(sql);

	} // end preparesql
}
