/*
 * Shows a form for picking a tablespace, plus optional unit size and relative file number. It
 * queues one PL/SQL block that runs dbms_space_admin.tablespace_migrate_to_local with those three
 * arguments. The constructor stores the tablespace list query in schemaName and sets selectFlag
 * before prelayout. displayobjectcomponents builds the combo and fields, which preparesql reads
 * later.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CONVERT_TO_LOCALLY_MANAGEDTABLESPACE extends objectquery {
	/**
	 * Optional numeric inputs. Their text is placed unquoted in the call.
	 */
	private JTextField unitSizeField;
	private JTextField relativeFileField;
	
	private JTextField thirdTextField;
	private JTextField fourthTextField;
	private JTextField fifthTextField;
	
	private String statementText;

	private FormLayout formLayout;
	private PanelBuilder panelBuilder;
	private CellConstraints cellConstraints;
	
	private JComboBox tablespaceCombo;
	private Vector itemList;
	
	public CONVERT_TO_LOCALLY_MANAGEDTABLESPACE(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);
		
		
		// The tablespace query is kept in the inherited schemaName field.
		schemaName = "SELECT tablespace_name FROM dba_tablespaces ORDER BY tablespace_name";
		
		selectFlag = "Y";
		prelayout();
	}

	@Override
	public void setsize() {
		// Fixes the preferred size at 500 by 300 pixels.
		preferredSize = new Dimension();
		preferredSize.setSize(500,300);
		setPreferredSize(preferredSize);
	}
	
	@Override
	public void displayobjectcomponents() {
		queryPane = new JPanel();
		
		// Form rows 1, 4 and 6 hold the tablespace, unit size and relative file inputs. The other
		// rows only add spacing.
		formLayout = new FormLayout("right:150dlu,3dlu,left:150dlu",
                "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
		
		
		panelBuilder = new PanelBuilder(formLayout);
		panelBuilder.setDefaultDialogBorder();

		cellConstraints = new CellConstraints();
	
		panelBuilder.addLabel("Tablespace to convert:", cellConstraints.xy(1, 1));
		// The combo's items come straight from the inherited rows vector.
		tablespaceCombo = new JComboBox(rows);

		panelBuilder.add(tablespaceCombo, cellConstraints.xy(3, 1));
		
		panelBuilder.addLabel("Unit size (optional)", cellConstraints.xy(1, 4));
		panelBuilder.add(unitSizeField = new JTextField(40), cellConstraints.xy(3, 4));

		panelBuilder.addLabel("Relative file number (optional)", cellConstraints.xy(1, 6));
		panelBuilder.add(relativeFileField = new JTextField(40), cellConstraints.xy(3, 6));

		queryPane.add(panelBuilder.getPanel());
	}
	
	@Override
	public void preparesql() {

		String statementText = "";

		String unitSize;
		String relativeFile;

		// empty optional fields are passed to PL/SQL as null
		if (unitSizeField.getText() != null && !unitSizeField.getText().isEmpty()) {
			// Text that is not empty, including whitespace, is passed through unchanged as the
			// second argument.
			unitSize = unitSizeField.getText();
		}
		else {
			unitSize = "null";
		}

		if (relativeFileField.getText() != null && !relativeFileField.getText().isEmpty()) {
			// The relative file number becomes the third argument the same way.
			relativeFile = relativeFileField.getText();
		}
		else {
			relativeFile = "null";
		}

		
		// Choosing USERS with both fields empty gives begin
		// dbms_space_admin.tablespace_migrate_to_local('USERS',null,null); end;.
		if (tablespaceCombo.getSelectedItem() != null && !((String) tablespaceCombo.getSelectedItem()).isEmpty()) {
			statementText = "begin "
					+ "dbms_space_admin.tablespace_migrate_to_local("
					+ "'" + tablespaceCombo.getSelectedItem() + "'"
					+ "," + unitSize
					+ "," + relativeFile
					+ "); "
					+ "end;";
		}
		
		// A statement is always added, so with no selection the list gains an empty string.
		sqlStatements.add(statementText);
	}
	
}
