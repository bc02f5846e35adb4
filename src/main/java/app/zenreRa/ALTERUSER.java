/*
 * Builds the alter-user dialog on objectalter. The first row of the first tab gets a New password
 * box with its password field and an Expire password box. act1, wired through UserActionListener,
 * enables the password field only while that box is ticked. preparesql adds the password and
 * expiry statements and then calls getaltertemplatefortranspose(0,0).
 * performalteractionsforrowfortranspose turns tablespace, profile and account-status entries into
 * further ALTER USER statements built on the same alsql prefix.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.TableModelListener;

public class ALTERUSER extends objectalter implements TableModelListener
{
	private JCheckBox passwordCheckBox,expireCheckBox;
	private JPasswordField passwordField;
	/**
	 * Holds the "ALTER USER name" prefix. preparesql sets it before calling
	 * getaltertemplatefortranspose, and performalteractionsforrowfortranspose appends its clauses
	 * to it, so it must be set first.
	 */
	private String alsql;

	public ALTERUSER(ArrayList al)
	{
		extractarguments(al);
		getlayout();
	}

	@Override
	public void showownerobject(){
		// The header shows only the object type and name, with no owner part.
		ownerobjectpane=new JPanel();
		ownerLabel=new JLabel(objectType + " : "+ objectName);
		ownerobjectpane.add(ownerLabel);
	}

	@Override
	public void displaytabcomponents()
	{
		// Controls are added only for tab 0, row 0; other calls add nothing.
		if(currentTab!=0 || currentRow!=0) return;
		passwordCheckBox=new JCheckBox("New password");
		passwordCheckBox.addActionListener(new UserActionListener(this));
		passwordField=new JPasswordField(15);
		passwordField.setEnabled(false);
		expireCheckBox=new JCheckBox("Expire password");
		constraints=constraintBuilder.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
		topLayout.setConstraints(passwordCheckBox,constraints);
		((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(passwordCheckBox);
		constraints=constraintBuilder.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
		topLayout.setConstraints(passwordField,constraints);
		((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(passwordField);
		constraints=constraintBuilder.setconstraints(2,0,1,1,25.0,5.0,"N","N",0,0,0,0);
		topLayout.setConstraints(expireCheckBox,constraints);
		((JPanel)((ArrayList)topPanels.get(currentTab)).get(currentRow)).add(expireCheckBox);
	}

	// new password checked: the password can be entered
	@Override
	public void act1(ActionEvent e)
	{
		passwordField.setEnabled(passwordCheckBox.isSelected());
	}

	@Override
	public void preparesql()
	{
		alsql="ALTER USER "+objectName;
		// An empty password is ignored even when the box is ticked. The text is wrapped in double
		// quotes, so abc gives ALTER USER name IDENTIFIED BY "abc".
		if(passwordCheckBox.isSelected() && passwordField.getPassword().length>0)
			sqlStatements.add(alsql+" IDENTIFIED BY \""+new String(passwordField.getPassword())+"\"");
		if(expireCheckBox.isSelected())
			sqlStatements.add(alsql+" PASSWORD EXPIRE");
		getaltertemplatefortranspose(0,0);
	}

	@Override
	public void performalteractionsforrowfortranspose(int i,int j,int totalrows,String keym,String key1)
	{
		// Only entries with i and j both 0 produce statements. keym is the property label, key1
		// its value, and unlisted labels add nothing.
		if(i==0 && j==0){
			if(keym.equals("DEFAULT TABLESPACE"))
				sqlStatements.add(alsql+" DEFAULT TABLESPACE "+key1);
			else if(keym.equals("TEMPORARY TABLESPACE"))
				sqlStatements.add(alsql+" TEMPORARY TABLESPACE "+key1);
			else if(keym.equals("PROFILE"))
				sqlStatements.add(alsql+" PROFILE "+key1);
			else if(keym.equals("ACCOUNT STATUS")){
				// Any status starting with LOCKED, such as LOCKED(TIMED), gives ACCOUNT LOCK, and
				// only exactly OPEN gives ACCOUNT UNLOCK. Other values add no statement.
				if(key1.startsWith("LOCKED"))
					sqlStatements.add(alsql+" ACCOUNT LOCK");
				else if(key1.equals("OPEN"))
					sqlStatements.add(alsql+" ACCOUNT UNLOCK");
			}
		}
	}
}
