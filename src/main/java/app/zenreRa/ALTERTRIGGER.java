/*
 * Builds the alter-trigger dialog on top of programsaction. In ALTER mode, on the first row of the
 * first tab, it reads the trigger's current status from all_triggers and adds an Enabled box, a
 * Rename to box and a name field. act1 is reached through the TriggerActionListener attached to
 * the rename box, and lets the name field be edited only while that box is ticked. preparesql
 * first lets the superclass add its statements. It then adds an ENABLE or DISABLE statement only
 * when the box differs from the status read, and a RENAME TO statement when a non-blank new name
 * is given.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ALTERTRIGGER extends programsaction
{
	private JCheckBox enabledCheckBox,renameCheckBox;
	private JTextField renameField;
	/**
	 * Status read when the tab is shown. It is true when the query returns no rows or the first
	 * row's status is ENABLED; if the query fails it keeps its earlier value, false at first.
	 */
	private boolean enabled;

	public ALTERTRIGGER(ArrayList al)
	{
		actionListener=new CompileActionListener(this);
		extractarguments(al);
		getlayout("TRIGGER");
	}

	@Override
	public void displaytabcomponents()
	{
		super.displaytabcomponents();
		// Only the ALTER action's first row of the first tab gets these controls; every other call
		// keeps just the superclass layout.
		if(!action.equals("ALTER") || currentTab!=0 || currentRow!=0) return;
		try {
			// Single quotes in owner and name are doubled so they stay inside the SQL literals.
			// Element 1 of the result holds the rows, and each row is a Vector of column values.
			Vector status=alterRunner.getVector(connection,"select status from all_triggers where owner = '"+ownerName.replace("'","''")+"' and trigger_name = '"+objectName.replace("'","''")+"'","N","N");
			enabled=((Vector)status.elementAt(1)).isEmpty() || "ENABLED".equals(((Vector)((Vector)status.elementAt(1)).elementAt(0)).elementAt(0));
		} catch(SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(),e.getMessage(),"Database error",JOptionPane.ERROR_MESSAGE);
		}
		enabledCheckBox=new JCheckBox("Enabled",enabled);
		renameCheckBox=new JCheckBox("Rename to");
		renameCheckBox.addActionListener(new TriggerActionListener(this));
		renameField=new JTextField(15);
		renameField.setEnabled(false);
		// The three controls go in grid columns 3, 4 and 5 of row 0, after whatever the superclass
		// placed on that row.
		constraints=constraintBuilder.setconstraints(3,0,1,1,25.0,5.0,"N","N",0,0,0,0);
		topLayout.setConstraints(enabledCheckBox,constraints);
		((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(enabledCheckBox);
		constraints=constraintBuilder.setconstraints(4,0,1,1,25.0,5.0,"N","N",0,0,0,0);
		topLayout.setConstraints(renameCheckBox,constraints);
		((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(renameCheckBox);
		constraints=constraintBuilder.setconstraints(5,0,1,1,25.0,5.0,"N","N",0,0,0,0);
		topLayout.setConstraints(renameField,constraints);
		((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(renameField);
	}

	// rename checked: the new name can be entered
	@Override
	public void act1(ActionEvent e)
	{
		renameField.setEnabled(renameCheckBox.isSelected());
	}

	@Override
	public void preparesql()
	{
		super.preparesql();
		// The box is compared with the status read earlier, so leaving it as it was adds nothing.
		// For example, status ENABLED with the box unticked gives ALTER TRIGGER owner.name
		// DISABLE.
		if(enabledCheckBox.isSelected()!=enabled)
			sqlStatements.add("ALTER TRIGGER "+ownerName+"."+objectName+(enabledCheckBox.isSelected()?" ENABLE":" DISABLE"));
		// The new name is trimmed, and blank or all-space names add no statement even when the box
		// is ticked.
		if(renameCheckBox.isSelected() && !renameField.getText().trim().isEmpty())
			sqlStatements.add("ALTER TRIGGER "+ownerName+"."+objectName+" RENAME TO "+renameField.getText().trim());
	}
}
