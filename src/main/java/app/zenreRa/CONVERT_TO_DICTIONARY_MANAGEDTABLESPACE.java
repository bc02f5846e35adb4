/*
 * Shows a one-field form for picking a tablespace and queues one PL/SQL block that runs
 * dbms_space_admin.tablespace_migrate_from_local on it. The constructor stores the tablespace list
 * query in schemaName and sets selectFlag before prelayout. displayobjectcomponents fills the
 * combo from the inherited rows vector. preparesql then reads the combo's selection.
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

public class CONVERT_TO_DICTIONARY_MANAGEDTABLESPACE extends objectquery {
	
	private JTextField firstTextField;
	private JTextField secondTextField;
	private JTextField thirdTextField;
	private JTextField fourthTextField;
	private JTextField fifthTextField;
	
	private String statementText;

	private FormLayout formLayout;
	private PanelBuilder panelBuilder;
	private CellConstraints cellConstraints;
	
	private JComboBox tablespaceCombo;
	private Vector itemList;
	
	public CONVERT_TO_DICTIONARY_MANAGEDTABLESPACE(ArrayList launcharguments) {
		super();
		extractarguments(launcharguments);
		
		
		// The tablespace query is kept in the inherited schemaName field.
		schemaName = "SELECT tablespace_name FROM dba_tablespaces ORDER BY tablespace_name";
		
		selectFlag = "Y";
		prelayout();
	}

	@Override
	public void setsize() {
		// Fixes the preferred size at 500 by 200 pixels.
		preferredSize = new Dimension();
		preferredSize.setSize(500,200);
		setPreferredSize(preferredSize);
	}
	
	@Override
	public void displayobjectcomponents() {
		queryPane = new JPanel();
		
		// Right-aligned labels 150 dialog units wide, a 3-unit gap, then 100-unit fields. Of the
		// row spec, only row 1 is filled.
		formLayout = new FormLayout("right:150dlu,3dlu,left:100dlu",
                "p,2dlu,2dlu,p,3dlu,p,3dlu,p");
		
		
		panelBuilder = new PanelBuilder(formLayout);
		panelBuilder.setDefaultDialogBorder();

		cellConstraints = new CellConstraints();
	
		panelBuilder.addLabel("Tablespace to convert:", cellConstraints.xy(1, 1));
		// The combo's items come straight from the inherited rows vector.
		tablespaceCombo = new JComboBox(rows);

		panelBuilder.add(tablespaceCombo, cellConstraints.xy(3, 1));

		queryPane.add(panelBuilder.getPanel());
	}
	
	@Override
	public void preparesql() {

		String statementText = "";
		
		// The cast assumes the selected item is a String. Without a non-empty selection,
		// statementText stays empty.
		if (tablespaceCombo.getSelectedItem() != null && !((String) tablespaceCombo.getSelectedItem()).isEmpty()) {
			statementText = "begin "
					+ "dbms_space_admin.tablespace_migrate_from_local("
					+ "'" + tablespaceCombo.getSelectedItem() + "'"
					+ "); "
					+ "end;";
		}
		
		// A statement is always added, so with no selection the list gains an empty string.
		sqlStatements.add(statementText);
	}
	
}
