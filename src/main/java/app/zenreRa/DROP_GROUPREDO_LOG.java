/*
 * Builds a form that drops a single redo log group. The constructor stores a query for group
 * numbers from v$log in schemaName and sets selectFlag before calling prelayout.
 * displayobjectcomponents then places a "Group:" label and a combo box, built from the inherited
 * rows, into queryPane. preparesql reads that combo's selection and appends one ALTER DATABASE
 * DROP LOGFILE statement to sqlStatements.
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
import javax.swing.JTextField;

public class DROP_GROUPREDO_LOG extends objectquery 
{
 
 private JTextField spareText1,spareText2,spareText3,spareText4,spareText5;
 private JCheckBox spareCheck1,spareCheck2;
 private FormLayout layout;
 private PanelBuilder panelBuilder;
 private CellConstraints cellConstraints;
 private JComboBox groupCombo;
 private Vector spareVector;

  
    public DROP_GROUPREDO_LOG(ArrayList p)
     {
      //extract args
      extractarguments(p);
      
      //get queries for object panel data
      schemaName="SELECT group# FROM v$log ORDER BY group#";
       selectFlag="Y";  //required to get items for combos
      //get layout
      prelayout();   
     }  
  //dimensions
 public void setsize() 
  {
   preferredSize=new Dimension();
   preferredSize.setSize(400, 200);
   setPreferredSize(preferredSize);  
  }

 //object panel components
 public void displayobjectcomponents()
  {
    queryPane = new JPanel();
   //set layout
    layout = new FormLayout("right:70dlu,3dlu,left:100dlu", // columns
                          "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p"); // rows

     panelBuilder = new PanelBuilder(layout);
     panelBuilder.setDefaultDialogBorder();
     cellConstraints = new CellConstraints();
     panelBuilder.addLabel("Group:" , cellConstraints.xy(1,1));
     groupCombo= new JComboBox(rows);
     panelBuilder.add(groupCombo , cellConstraints.xy(3,1));
     queryPane.add (panelBuilder.getPanel());   
   }
   //SQL entry from panel displayed
  public void preparesql()
   {
    String thissql="ALTER DATABASE DROP LOGFILE ";
   
    // The GROUP clause is added only when the selection is non-null and not empty; otherwise the
    // bare ALTER DATABASE DROP LOGFILE text is still queued. For example, choosing 3 yields ALTER
    // DATABASE DROP LOGFILE  GROUP 3, with two spaces because both pieces carry one.
    if (groupCombo.getSelectedItem() != null )
     {
      if (!((String)groupCombo.getSelectedItem()).isEmpty() )
        {
         thissql=thissql+" GROUP "+groupCombo.getSelectedItem();
        }
     }
    // This appends to sqlStatements rather than creating it, so the list must already exist when
    // preparesql runs.
    sqlStatements.add(thissql); 
  }
}
