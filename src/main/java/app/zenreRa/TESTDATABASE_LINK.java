/*
 * Lets the user pick a database link listed in all_db_links and checks it by selecting a constant
 * through that link. The constructor puts the owner/link query in schemaName before prelayout
 * runs, and displayobjectcomponents fills a jcombotable from rows. processsql runs SELECT 'test'
 * FROM dual@ followed by the link, then reports success, failure or the SQL error in a message
 * dialog.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TESTDATABASE_LINK extends objectquery
{

private JTextField nameField, ownerField3;

private String linkName;

private JCheckBox checkBox;

private CellConstraints cellConstraints;

private JComboBox linkBox, ownerBox;

private Vector linkVector, ownerVector;

private DefaultComboBoxModel linkModel, ownerModel;

private jcombotable linkTableBox;

public TESTDATABASE_LINK(ArrayList values)
{

  	extractarguments(values);
  	
  	schemaName = "SELECT  owner,db_link FROM all_db_links ORDER BY owner,db_link";

  	prelayout();

  }

public void setsize()
  {

  	preferredSize = new Dimension();
  	
  	preferredSize.setSize(500,200);
  	
  	setPreferredSize(preferredSize);
  	
  }

public void displayobjectcomponents()
{
    	
  queryPane = new JPanel();

  FormLayout formLayout =
      new FormLayout(
      "left:70dlu,3dlu,left:200dlu",
      "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
      
  PanelBuilder panelBuilder = new PanelBuilder(formLayout);

  panelBuilder.setDefaultDialogBorder();

  cellConstraints = new CellConstraints();
  
  panelBuilder.addLabel("Database link to test:",cellConstraints.xy(1,1));
  
  linkTableBox = new jcombotable(rows);
  panelBuilder.add(linkTableBox,cellConstraints.xy(3,1));
  

  queryPane.add(panelBuilder.getPanel());

 linkTableBox.setSelectedIndex(0);

}

public void processsql()
{

 // getType() of the selected NameTypePair supplies the text after dual@; for example, REMOTE gives
 // SELECT 'test' FROM dual@REMOTE.
 String recompileSQL = "SELECT 'test' FROM dual@" + ((NameTypePair)linkTableBox.getSelectedItem()).getType();

  Vector vector = new Vector();
  
  try
  {

      vector = sqlSelect.getVector2(connection,recompileSQL,"N","N");
   }

  catch ( SQLException sqlexception )
  {
  	// Any SQL error, such as an unreachable link, is shown as it stands and ends the check before
  	// the working or not-working message.
  	JFrame jframe = new JFrame();		
  	JOptionPane.showMessageDialog(jframe,sqlexception.getMessage());
  	
        return;
  }		
  
  Vector foo = new Vector();
  
  // Element 1 of the getVector2 result holds the rows; the first column of the first row must
  // equal test for the link to count as working.
  foo = (Vector) vector.elementAt(1);
  
  // first column of the first row
  String bar = (String) ((Vector) foo.get(0)).get(0);
  
  if ( bar.equals("test") )
  {
  	JFrame jframe = new JFrame();		
  	JOptionPane.showMessageDialog(jframe,"Database Link " + ((NameTypePair)linkTableBox.getSelectedItem()).getType() + " is working");
  	return;
  }	
  
  JFrame jframe = new JFrame();		
  // Reached only when a row came back but its first value was not test.
  JOptionPane.showMessageDialog(jframe,"Database Link " + ((NameTypePair)linkTableBox.getSelectedItem()).getType() + " is not working");

}

    }
