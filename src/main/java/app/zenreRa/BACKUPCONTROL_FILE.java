/*
 * Builds a small form with one file-path field and turns it into an ALTER DATABASE BACKUP
 * CONTROLFILE TO statement. The constructor unpacks its arguments and lays out the window through
 * the inherited extractarguments and getlayout. displayobjectcomponents creates queryPane and the
 * field. preparesql reads that field and appends one statement to the inherited sqlStatements
 * list, so the field must exist before preparesql runs.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BACKUPCONTROL_FILE extends objectquery

{
private JTextField filePathField;
private JTextField  textField2; 
private JTextField  textField3;
private JTextField  textField4;
private JTextField  textField5;
private JTextField  textField6;
private String textal;
private JCheckBox checkbox1;
private JCheckBox checkbox2;
private FormLayout layout;
private PanelBuilder  builder;
private CellConstraints cc;


public   BACKUPCONTROL_FILE(ArrayList lists)
{
extractarguments(lists);
getlayout();
}
public void setsize()
{
preferredSize=new Dimension();
preferredSize.setSize(600,250);
setPreferredSize(preferredSize);
}

public void displayobjectcomponents()
{
queryPane=new JPanel();
// Of the rows declared here, only row 1 is used: the label goes in column 1 and the field in
// column 3.
layout= new FormLayout("left:70dlu,3dlu,left:200dlu",
                                "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
builder = new PanelBuilder(layout);
builder.setDefaultDialogBorder();

cc = new CellConstraints();

builder.addLabel("File path and name:"   , cc.xy(1,1));
filePathField  = new JTextField(50);
builder.add(filePathField ,  cc.xy(3,1));



queryPane.add(builder.getPanel());
}

public void preparesql()
{
String sta="ALTER DATABASE BACKUP CONTROLFILE TO ";
// An empty path adds no target, so the statement ends at "TO ". A path such as /tmp/c.bkp gives
// ... CONTROLFILE TO  '/tmp/c.bkp'.
if (filePathField.getText()!= null && (!filePathField.getText().isEmpty()))
sta=sta+" '"+filePathField.getText()+"'";

sqlStatements.add(sta);
}


}
