/*
 * Changes a synonym by dropping it and creating it again. showownerobject builds the owner and
 * name fields and a Public checkbox, and it fixes the DROP text from the original names.
 * preparesql reads the edited fields and collects the target table, owner and database link
 * through the two overrides. It then appends the DROP and the CREATE, in that order.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERSYNONYM extends objectcreate implements TableModelListener
{
	private String spublic;
	private String sownerm;
	private String syntable;
	private String sdblinkm;
	private String sprivate;
	private String dropcurrobj;
	private int alt;
	private JCheckBox pu;
	private ActionListener publiclistener;

	public ALTERSYNONYM(ArrayList<?> row)
	{
		// The listener must exist before showownerobject runs, because that method attaches it to
		// the checkbox.
		publiclistener=new PublicListener(this);
		extractarguments(row);
		getlayout();
	}

	@Override
	public void showownerobject(){
		ownerobjectpane=new JPanel();
		ownerLabel=new JLabel(objectType+" OWNER");
		typeLabel=new JLabel(objectType+" NAME");
		ownerField=new JTextField(10);
		ownerField.setText(ownerName);
		objectField=new JTextField(10);
		objectField.setText(objectName);
		pu=new JCheckBox("Public");
		pu.addActionListener(publiclistener);
		// doClick fires the listener as well as ticking the box, so the owner field is disabled
		// for a public synonym from the start.
		if(ownerName.equals("PUBLIC"))
			pu.doClick();
		ownerobjectpane.add(pu);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(typeLabel);
		ownerobjectpane.add(objectField);
		// This DROP text is built once from the loaded names, so later edits to the fields do not
		// change which synonym gets dropped.
		if(pu.isSelected())
			dropcurrobj="DROP PUBLIC SYNONYM \""+objectName+"\"";
		else
			dropcurrobj="DROP SYNONYM \""+ownerName+"\".\""+objectName+"\"";
	}
	public void actpublic(ActionEvent e){
		if(pu.isSelected()){
			ownerLabel.setEnabled(false);
			ownerField.setEnabled(false);
		}
		else if(!pu.isSelected()){
			ownerLabel.setEnabled(true);
			ownerField.setEnabled(true);
		}
	}
	@Override
	public void preparesql() 
	{
		spublic="";
		sprivate="";
		if(pu.isSelected()){
			spublic=" PUBLIC ";
			sprivate=objectField.getText();
		} else if(ownerField.getText().trim().isEmpty()){
			sprivate=objectField.getText();
		} else{
			sprivate=ownerField.getText()+"."+objectField.getText();
		}
		// These parts are cleared before the template call, because the overrides fill them during
		// that call.
		sownerm="";
		syntable="";
		sdblinkm="";
		currentTab=alt=0;
		getcreatetemplatefortranspose(currentTab,alt);
		sqlStatements.add(dropcurrobj);
		sqlStatements.add("CREATE "+spublic+" SYNONYM "+sprivate+" FOR "+syntable);
	}
	@Override
	public void performcreateactionsforrowfortranspose(int i,int j, int totalrows,String keym,String key1) 
	{
	if(i==0 && j==0){
		if(keym.equals("TABLE OWNER"))
			sownerm=" "+key1;
		else if(keym.equals("TABLE NAME"))
			syntable=key1;
		else if(keym.equals("DB LINK"))
			sdblinkm=key1;
	}
	}
	@Override
	public void performcreateactionsforallfortranspose(int i,int j){
		if(i==0 && j==0){
			// sownerm carries a leading space. For example, owner HR, table EMP and link REMOTE
			// give " HR.EMP@REMOTE".
			if(!sownerm.trim().isEmpty())
				syntable=sownerm+"."+syntable;
			if(!sdblinkm.trim().isEmpty())
				syntable=syntable+"@"+sdblinkm;
		}
	}
}
