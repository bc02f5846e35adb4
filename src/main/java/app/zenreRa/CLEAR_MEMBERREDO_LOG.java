/*
 * Clears one redo log member file chosen from v$logfile, with optional UNARCHIVED and
 * UNRECOVERABLE DATAFILE clauses. The constructor gives the inherited prelayout a member query
 * with selectFlag Y. displayobjectcomponents lists the returned rows in the combo box. preparesql
 * builds one ALTER DATABASE CLEAR statement naming the chosen file in quotes.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class CLEAR_MEMBERREDO_LOG extends objectquery

{

 private String text;

private JComboBox groupComboBox;
private Vector groupItems;
private JCheckBox unarchivedBox;
private JCheckBox unrecoverableBox;


public   CLEAR_MEMBERREDO_LOG(ArrayList lists)
{
extractarguments(lists);
// Members are sorted by file path, so the combo box shows them alphabetically.
schemaName="SELECT member FROM v$logfile ORDER BY member";
selectFlag="Y";
prelayout();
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
FormLayout layout= new FormLayout("right:100dlu,3dlu,left:200dlu",
                                "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
PanelBuilder  builder = new PanelBuilder(layout);
builder.setDefaultDialogBorder();

CellConstraints cc2 = new CellConstraints();

builder.addLabel("Group#", cc2.xy(1,1));


groupComboBox=new JComboBox(rows);
builder.add(groupComboBox  , cc2.xy(3,1));

builder.addLabel("UNARCHIVED"   , cc2.xy(1,6));
unarchivedBox=new JCheckBox();
builder.add(unarchivedBox  , cc2.xy(3,6));


builder.addLabel("UNRECOVERABLE DATAFILE"   , cc2.xy(1,8));
unrecoverableBox=new JCheckBox();
builder.add(unrecoverableBox  , cc2.xy(3,8));

queryPane.add(builder.getPanel());
// Index 0 is only valid when the query returned at least one member, otherwise JComboBox throws
// IllegalArgumentException.
groupComboBox.setSelectedIndex(0);
}

public void preparesql()
{
String sb7="",sb8="";

if (unarchivedBox.isSelected())
  
sb7=" UNARCHIVED ";

if (unrecoverableBox.isSelected())

sb8=" UNRECOVERABLE DATAFILE ";


// The member is a file path, so it is wrapped in single quotes. For example, /u01/redo01.log gives
// ... LOGFILE '/u01/redo01.log'.
String sb6="ALTER DATABASE CLEAR "+sb7+" LOGFILE "+"'"+ groupComboBox.getSelectedItem()+"' "+sb8;
sqlStatements.add(sb6);
}


}
