/*
 * Shows a form with a single "Backup to trace ?" label and queues the fixed statement ALTER
 * DATABASE BACKUP CONTROLFILE TO TRACE. Setup goes through the inherited extractarguments and
 * getlayout. displayobjectcomponents builds queryPane, and preparesql appends to the inherited
 * sqlStatements list. The declared text fields, check boxes and combo box are never created, so
 * the user makes no choices here.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BACKUP_TO_TRACECONTROL_FILE extends objectquery

{
private int i;
private JTextField  textField1;
private JTextField  textField2; 
private JTextField  textField3;
private JTextField  textField4;
private JTextField  textField5;

private String textal;
private JCheckBox checkbox1;
private JCheckBox checkbox2;
private FormLayout layout;
private PanelBuilder  builder;
private CellConstraints cc;
private JComboBox comboBox;


public   BACKUP_TO_TRACECONTROL_FILE(ArrayList lists)
{
extractarguments(lists);
getlayout();
}

public void setsize()
{
preferredSize=new Dimension();
preferredSize.setSize(400,200);
setPreferredSize(preferredSize);
}

public void displayobjectcomponents()
{
queryPane=new JPanel();
layout= new FormLayout("left:70dlu,3dlu,left:200dlu",
                                "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
builder = new PanelBuilder(layout);
builder.setDefaultDialogBorder();

cc = new CellConstraints();

// The label is the only component, so the panel works as a confirmation prompt.
builder.addLabel("Backup to trace ?" , cc.xy(3,4));


queryPane.add(builder.getPanel());
}

public void preparesql()
{





// The statement is the same on every call because no user input feeds into it.
sqlStatements.add("ALTER DATABASE BACKUP CONTROLFILE TO TRACE ");


}


}
