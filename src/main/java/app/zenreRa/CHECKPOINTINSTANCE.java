/*
 * Lets the user pick an optional GLOBAL or LOCAL scope and queues ALTER SYSTEM CHECKPOINT with
 * that scope appended. displayobjectcomponents builds the combo box, and preparesql reads its
 * selection into the inherited sqlStatements list. Setup goes through the inherited
 * extractarguments and getlayout. The declared text fields are never created.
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

public class CHECKPOINTINSTANCE extends objectquery

{
private JTextField  textField1;
private JTextField  textField2; 
private JTextField  textField3;
private JTextField  textField4;
private JTextField  textField5;

private FormLayout layout;
private PanelBuilder  builder;
private CellConstraints cc2;
private JComboBox comboBox;
private Vector v;



public   CHECKPOINTINSTANCE(ArrayList lists)
{
extractarguments(lists);
getlayout();
}
public void setsize()
{
preferredSize=new Dimension();
preferredSize.setSize(500,250);
setPreferredSize(preferredSize);
}

public void displayobjectcomponents()
{
queryPane=new JPanel();
layout= new FormLayout("left:100dlu,3dlu,left:100dlu",
                                "p,2dlu,2dlu,p,3dlu,p,3dlu,p");
builder = new PanelBuilder(layout);
builder.setDefaultDialogBorder();

cc2 = new CellConstraints();


builder.addLabel("GLOBAL/LOCAL (optional):" , cc2.xy(1,4));

// The blank choice is a single space. It passes the isEmpty check and appends only whitespace, so
// the statement stays a plain ALTER SYSTEM CHECKPOINT.
v=new Vector();
v.add(" ");
v.add("GLOBAL");
v.add("LOCAL");



comboBox=new JComboBox(v);
builder.add(comboBox , cc2.xy(3,4));


queryPane.add(builder.getPanel());
}

public void preparesql()
{
String st1="ALTER SYSTEM CHECKPOINT ";
// GLOBAL, for example, produces ALTER SYSTEM CHECKPOINT  GLOBAL.
if (comboBox.getSelectedItem()!= null && (!((String )comboBox.getSelectedItem()).isEmpty()))
{
st1=st1+" "+comboBox.getSelectedItem();

}
sqlStatements.add(st1);
}


}
