/*
 * Builds a form that splits one partition of a chosen object in two and queues the resulting ALTER
 * statement. setlayout reads the argument list, puts a distinct query over firstColumn and
 * secondColumn of tableName into schemaName, then calls prelayout. displayobjectcomponents lays
 * out a combo built from rows, a partition combo, a RANGE/LIST selector, the split-value field and
 * the two target-name fields. populatelists fills the partition combo for the current ownerName
 * and objectName. preparesql joins the selected partition, the split type and the field texts into
 * one statement and adds it to sqlStatements.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SPLIT_PARTITION extends objectquery
{

  private JTextField ownerField2, intoFirstField, intoSecondField, splitValuesField;

  JLabel splitAtLabel, splitValuesLabel, commaHintLabel;

  private CellConstraints cellConstraints;

  private JComboBox partitionBox, splitTypeBox;

  JComboBox tableBox;

  private Vector partitionVector;

  private DefaultComboBoxModel partitionModel;
  
  private jcombolabel comboFactory = new jcombolabel();
  
  protected String tableName, selectColumn, firstLabelText, secondLabelText, partitionLabelText;
  
  protected String orderColumn, partitionKeyword;

  private String pendingSql2;
  
  protected String firstColumn;
  
  protected String secondColumn;
  
  protected String ownerLabelText;
  
  /**
   * objectType2 and partitionKeyword are inserted verbatim into the ALTER text that preparesql
   * builds.
   */
  protected String objectType2;

  public void setlayout(ArrayList values)
  {
      
  	extractarguments(values);
    
    	// With firstColumn OWNER, secondColumn NAME and tableName T, this yields SELECT distinct
    	// OWNER,NAME FROM T ORDER BY OWNER,NAME; it must be set before prelayout runs.
    	schemaName = "SELECT distinct " + firstColumn + "," + secondColumn + " FROM " + tableName + " ORDER BY " + firstColumn + "," + secondColumn;

        prelayout();
  	
  }  	
		 
  public void setsize()
  {
  	preferredSize = new Dimension();

  	preferredSize.setSize(500,400);
  	
  	setPreferredSize(preferredSize);
  }			
  
  public void displayobjectcomponents()
  {

        queryPane = new JPanel();

    	// Column 1 holds labels, column 3 the inputs and column 5 the comma hint; rows 1, 4, 6, 8,
    	// 10 and 12 carry components, and the other rows are spacing or left empty.
    	FormLayout formLayout =
      		new FormLayout(
      		"left:70dlu,3dlu,left:100dlu,3dlu,left:100dlu",
      		"p,2dlu,2dlu,p,3dlu,p,3dlu,p,5dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
      
      	PanelBuilder panelBuilder = new PanelBuilder(formLayout);

    	panelBuilder.setDefaultDialogBorder();

    	cellConstraints = new CellConstraints();
    	
    	panelBuilder.addLabel(ownerLabelText,cellConstraints.xy(1,1));

    	panelBuilder.addLabel(partitionLabelText,cellConstraints.xy(1,4));
      
      	panelBuilder.addLabel("Partition Type:",cellConstraints.xy(1,6));
    	
    	
    	// The listener is wrapped by cursorChanger.createListener with queryPane, so selection
    	// changes reach a TableComboListener tied to this form.
    	tableBox = comboFactory.getcombo(rows);
    	tableBox.addActionListener(
    			  cursorChanger.createListener(queryPane,
						       new TableComboListener(this)));
			panelBuilder.add(tableBox,cellConstraints.xyw(3,1,3));
    	
      
  	partitionBox = new JComboBox();
  	panelBuilder.add(partitionBox,cellConstraints.xy(3,4));
      
      	splitTypeBox = new JComboBox(new String[]{"RANGE","LIST"});
      	
      	// listen for changes to the range/list box
  	
	splitTypeBox.addActionListener(
		cursorChanger.createListener(queryPane,
			new PartitionTypeListener(this)));
				
      	panelBuilder.add(splitTypeBox,cellConstraints.xy(3,6));
      	
      	// splitAtLabel and splitValuesLabel share cell (1,8), and the form starts with only Split
      	// at: visible; the LIST label and the comma hint start hidden.
      	splitAtLabel = new JLabel("Split at:");
	splitAtLabel.setVisible(true);
      	panelBuilder.add(splitAtLabel,cellConstraints.xy(1,8));

      	splitValuesLabel = new JLabel("Splitting values:");
	splitValuesLabel.setVisible(false);
	panelBuilder.add(splitValuesLabel,cellConstraints.xy(1,8));

      	commaHintLabel = new JLabel("separate by commas");
	commaHintLabel.setVisible(false);
	panelBuilder.add(commaHintLabel,cellConstraints.xy(5,8));

      	splitValuesField = new JTextField(40);
      	panelBuilder.add(splitValuesField,cellConstraints.xy(3,8));
      
      	panelBuilder.addLabel(firstLabelText,cellConstraints.xy(1,10));
      
      	intoFirstField = new JTextField(40);
      	panelBuilder.add(intoFirstField,cellConstraints.xyw(3,10,3));
     
      	panelBuilder.addLabel(secondLabelText,cellConstraints.xy(1,12));
      
      	intoSecondField = new JTextField(40);
      	panelBuilder.add(intoSecondField,cellConstraints.xyw(3,12,3));
      
      	queryPane.add(panelBuilder.getPanel());
      	
  	
      	// JComboBox fires its action listeners on every setSelectedItem, even when the item is
      	// already selected, so both listeners run once here with the first entries.
      	tableBox.setSelectedIndex(0);
      	splitTypeBox.setSelectedIndex(0);
      	
      	
  }
  
  
  public void populatelists()
  
  { 

  	// display the partitions

  	String partitionQuery = "SELECT " + selectColumn + " FROM " + tableName + " WHERE " + firstColumn +" = '" +
  		ownerName + "' AND " + secondColumn + " = '" + objectName + "' ORDER BY " + orderColumn;
  	
  	Vector resultVector = new Vector();		

      try
      {
          resultVector = sqlSelect.getVector2(connection,partitionQuery,"N","Y");
      }
      
      catch ( SQLException sqlexception )
      {}

      // Element 1 of the getVector2 result is used as the list of partition names and becomes the
      // combo's model directly.
      partitionVector = (Vector) resultVector.elementAt(1);
      partitionModel = new DefaultComboBoxModel(partitionVector);
      partitionBox.setModel(partitionModel);

      
  	
  }

  public void preparesql()
  
  {

        // looks like this
        // ALTER TABLE <name> SPLIT PARTITION <partition name> AT/VALUES (ddl) INTO (PARTITION <child name> <physical properties>)
  	
      	String pendingSql = "ALTER " + objectType2 + " " + ownerName + "."  +
                             objectName + " SPLIT " + partitionKeyword + " " +
                             (String) partitionBox.getSelectedItem();

      	// With objectType2 TABLE, partitionKeyword PARTITION, partition P1 and text 100, RANGE
      	// gives ALTER TABLE S.T SPLIT PARTITION P1 AT (100), while LIST puts VALUES (100) there
      	// instead; the text goes in unquoted.
      	if ( ((String)splitTypeBox.getSelectedItem()).equals("RANGE"))
	  pendingSql = pendingSql + " AT (" + this.splitValuesField.getText() + ")";
      	else if ( ((String)splitTypeBox.getSelectedItem()).equals("LIST"))
	  pendingSql = pendingSql + " VALUES (" + this.splitValuesField.getText() + ")";
      		
      	// The first name opens the INTO clause and the second-name branch closes it; names A and B
      	// give the tail INTO (PARTITION A,PARTITION B).
      	if ( (intoFirstField.getText() != null) && !intoFirstField.getText().isEmpty() )
          pendingSql = pendingSql + " INTO (" + partitionKeyword + " " +
                        intoFirstField.getText();

      	if ( (intoSecondField.getText() != null) &&!intoSecondField.getText().isEmpty() )
          pendingSql = pendingSql + "," + partitionKeyword + " " +
                        intoSecondField.getText() + ")";
    
      	// The statement is only queued here, not run.
      	sqlStatements.add(pendingSql);

  }
    
}
