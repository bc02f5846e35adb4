/*
 * Presents the redo log members from v$logfile in a combo, with a text field for the new name.
 * preparesql turns the pair into one ALTER DATABASE RENAME FILE statement. When no new name is
 * given, it refuses with a message instead.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RENAME_MEMBERREDO_LOG extends objectquery
{
	private JTextField newNameField;
	private JTextField unusedField1;
	private JTextField unusedField2;
	private JTextField unusedField3;
	private JTextField unusedField4;
	private FormLayout formLayout;
	private PanelBuilder panelBuilder;
	private CellConstraints cc;
	private JComboBox memberCombo;
	private Vector unusedVector;

	public RENAME_MEMBERREDO_LOG(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);

		// Ordering by member keeps the combo list sorted by file path.
		schemaName = "SELECT member FROM v$logfile ORDER BY member";
		selectFlag = "Y";
	    prelayout();
	}

	public void setsize()
	{
		preferredSize = new Dimension();
		preferredSize.setSize(500,400);
		setPreferredSize(preferredSize);
	}


	public void displayobjectcomponents()
	{
		queryPane = new JPanel();
		
		formLayout = new FormLayout(
			    "left:70dlu,3dlu,left:200dlu", 
			    "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

		panelBuilder = new PanelBuilder(formLayout);
		panelBuilder.setDefaultDialogBorder();

		cc = new CellConstraints();

		panelBuilder.addLabel("Member:",cc.xy(1,1));

		memberCombo = new JComboBox(rows);

		panelBuilder.add(memberCombo,cc.xy(3,1));

		panelBuilder.addLabel("New name:",cc.xy(1,4));

		// 200 is the field's column count used for its preferred width, not a length limit.
		newNameField = new JTextField(200);

		panelBuilder.add(newNameField,cc.xy(3,4));

		queryPane.add(panelBuilder.getPanel());
	}

	public void preparesql()
	{
		String sqlStatement = "ALTER DATABASE RENAME FILE ";

		// Example: member redo01.log and new name redo01b.log give ALTER DATABASE RENAME FILE
		// 'redo01.log' TO 'redo01b.log'.
		if(newNameField.getText() != null && !newNameField.getText().isEmpty())
		{
		    sqlStatement = sqlStatement + "'" + memberCombo.getSelectedItem() + "' TO '"  + newNameField.getText() + "'";
		}
		else
		{
			JFrame frame = new JFrame();
			
			JOptionPane.showMessageDialog(frame,"New file name must be entered"); 
			// Returning here adds nothing to sqlStatements, so a blank name yields no statement at
			// all.
			return;
		} 

		sqlStatements.add(sqlStatement);
	}
}
