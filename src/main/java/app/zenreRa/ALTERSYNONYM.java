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
		publiclistener=new PublicListener(this);
		extractarguments(row);
		getlayout();
	}

	@Override
	public void showownerobject(){
		ownerobjectpane=new JPanel();
		ownerlabel=new JLabel(type+" OWNER");
		objectlabel=new JLabel(type+" NAME");
		owner=new JTextField(10);
		owner.setText(ownername);
		object=new JTextField(10);
		object.setText(objectname);
		pu=new JCheckBox("Public");
		pu.addActionListener(publiclistener);
		if(ownername.equals("PUBLIC"))
			pu.doClick();
		ownerobjectpane.add(pu);
		ownerobjectpane.add(ownerlabel);
		ownerobjectpane.add(owner);
		ownerobjectpane.add(objectlabel);
		ownerobjectpane.add(object);
		if(pu.isSelected())
			dropcurrobj="DROP PUBLIC SYNONYM \""+objectname+"\"";
		else
			dropcurrobj="DROP SYNONYM \""+ownername+"\".\""+objectname+"\"";
	}
	public void actpublic(ActionEvent e){
		if(pu.isSelected()){
			ownerlabel.setEnabled(false);
			owner.setEnabled(false);
		}
		else if(!pu.isSelected()){
			ownerlabel.setEnabled(true);
			owner.setEnabled(true);
		}
	}
	@Override
	public void preparesql() 
	{
		spublic="";
		sprivate="";
		if(pu.isSelected()){
			spublic=" PUBLIC ";
			sprivate=object.getText();
		} else if(owner.getText().trim().isEmpty()){
			sprivate=object.getText();
		} else{
			sprivate=owner.getText()+"."+object.getText();
		}
		sownerm="";
		syntable="";
		sdblinkm="";
		templaterow=alt=0;
		getcreatetemplatefortranspose(templaterow,alt);
		finalsql.add(dropcurrobj);
		finalsql.add("CREATE "+spublic+" SYNONYM "+sprivate+" FOR "+syntable);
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
			if(!sownerm.trim().isEmpty())
				syntable=sownerm+"."+syntable;
			if(!sdblinkm.trim().isEmpty())
				syntable=syntable+"@"+sdblinkm;
		}
	}
}
