/*
 * Offers a SET TRACE ON/OFF choice and turns it into an ALTER SYSTEM statement that sets
 * sql_trace. The constructor reads the arguments and builds the layout, and
 * displayobjectcomponents places the two-item combo. preparesql maps the selected index to true or
 * false and queues the finished statement.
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

/**
*
* TRACE_THIS_SESSIONINSTANCE - used to create the TRACE_THIS_SESSIONINSTANCE frame
*
**/

public class TRACE_THIS_SESSIONINSTANCE extends objectquery
{

private JTextField sessionField, instanceField, serialField, pidField, tagField;

private FormLayout formLayout;

private PanelBuilder panelBuilder;

private CellConstraints cellConstraints;

private JComboBox traceBox;

private Vector commandVector;

public TRACE_THIS_SESSIONINSTANCE(ArrayList values)
{

   	extractarguments(values);
   	
	getlayout();
  
  }

  public void setsize()
  {
  	preferredSize = new Dimension();
  	preferredSize.setSize(500,250);
  	setPreferredSize(preferredSize);
  }
		 
  public void displayobjectcomponents()
  {

   queryPane = new JPanel();

   formLayout =
      new FormLayout(
      "left:100dlu,3dlu,left:100dlu",
      "p,2dlu,2dlu,p,3dlu,p,3dlu,p");
      
   panelBuilder = new PanelBuilder(formLayout);

   panelBuilder.setDefaultDialogBorder();

   cellConstraints = new CellConstraints();

   panelBuilder.addLabel("Set trace ON/OFF :",cellConstraints.xy(1,4));
   
   Vector traceVector = new Vector();
   
   traceVector.add("SET TRACE ON");
   traceVector.add("SET TRACE OFF");
   
   // The combo starts on index 0, SET TRACE ON, so if the user changes nothing, preparesql emits
   // true.
   traceBox = new JComboBox(traceVector);
   panelBuilder.add(traceBox,cellConstraints.xy(3,4));
   
      queryPane.add(panelBuilder.getPanel());

  }

 public void preparesql()
  {

       String tempStr = "";

  String pendingSql = "ALTER SYSTEM set sql_trace = ";

      if ( traceBox.getSelectedItem() != null )
       {
              if ( ! ((String) traceBox.getSelectedItem()).isEmpty() )
              {
                      // The value depends on the index, not the text: index 0 gives ALTER SYSTEM
                      // set sql_trace =  true, with two spaces from the literal's trailing space
                      // plus the one added below, and index 1 gives false.
                      if ( traceBox.getSelectedIndex() == 0)
                      	tempStr = "true";
                      else if (traceBox.getSelectedIndex() == 1)
                      	tempStr = "false";
                   

                      pendingSql = pendingSql + " " + tempStr;
              }
      }

      sqlStatements.add(pendingSql);

  }


}
