/*
 * Builds a form that drops a single redo log member file. The constructor stores a query listing
 * member paths from v$logfile in schemaName and sets selectFlag before calling prelayout.
 * displayobjectcomponents puts a "Member:" combo box, built from the inherited rows, into
 * queryPane. preparesql turns the chosen path into one ALTER DATABASE DROP LOGFILE MEMBER
 * statement and appends it to sqlStatements.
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

public class DROP_MEMBERREDO_LOG extends objectquery 
{
 private JTextField spareText1,spareText2,spareText3,spareText4,spareText5;
 private JCheckBox spareCheck1,spareCheck2;
 private FormLayout layout;
 private PanelBuilder panelBuilder;
 private CellConstraints cellConstraints;
 private JComboBox memberCombo;
 private Vector spareVector;

  
    public DROP_MEMBERREDO_LOG(ArrayList p)
     {
      //extract args
      extractarguments(p);
      
      //get queries for object panel data
      schemaName="SELECT member FROM v$logfile ORDER BY member";
       selectFlag="Y";  //required to get items for combos
      //get layout
      prelayout();   
     }  
  //dimensions
 public void setsize() 
  {
   preferredSize=new Dimension();
   preferredSize.setSize(500, 200);
   setPreferredSize(preferredSize);  
  }

 //object panel components
 public void displayobjectcomponents()
  {
    queryPane = new JPanel();
   //set layout
    layout = new FormLayout("right:70dlu,3dlu,left:200dlu", // columns
                          "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p"); // rows

     panelBuilder = new PanelBuilder(layout);
     panelBuilder.setDefaultDialogBorder();
     cellConstraints = new CellConstraints();
     panelBuilder.addLabel("Member:" , cellConstraints.xy(1,1));
     memberCombo= new JComboBox(rows);
     panelBuilder.add(memberCombo , cellConstraints.xy(3,1));
     queryPane.add (panelBuilder.getPanel());   
   }
   //SQL entry from panel displayed
  public void preparesql()
   {
    String thissql="ALTER DATABASE DROP LOGFILE ";
   
    // A null or empty selection leaves out the MEMBER clause, but the bare statement is still
    // added below.
    if (memberCombo.getSelectedItem() != null )
     {
      if (!((String)memberCombo.getSelectedItem()).isEmpty() )
        {
         // The path is wrapped in single quotes, so choosing a.log yields ALTER DATABASE DROP
         // LOGFILE  MEMBER 'a.log'.
         thissql=thissql+" MEMBER '"+memberCombo.getSelectedItem()+"'";
        }
     }
    sqlStatements.add(thissql); 
  }
}
