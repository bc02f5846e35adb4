/*
 * Loads the objects an action can work on before its window is built, and places a query panel
 * above the bottom pane. prelayout fetches through runSQLselect, ends the action with a dialog and
 * finishup on a database error or an empty result, and only otherwise calls getlayout. queryPane
 * is not created here and must be set before placecomponentsinmainPane runs.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import v_10_2_0_3_0.database.runSQLselect;

public class objectquery extends objectaction
{
  protected Vector rows; // rows fetched from database
  protected runSQLselect sqlSelect = new runSQLselect ();
  protected JPanel queryPane; // query panel
  String  selectFlag = "N"; // select flag passed to getVector
 
  public void prelayout() 
  {
     try 
     {
          // connection and schemaName are inherited and must be set first; element 1 of the result
          // is taken as the row list.
          queryValues = sqlSelect.getVector(connection,schemaName,"N",selectFlag);
          rows = (Vector) queryValues.elementAt(1);
     }
     catch (SQLException e) 
     {
      String messagestring = e.getMessage();
      // Error code 942 gets a permissions hint appended to the driver's message.
      if (e.getErrorCode() == 942) messagestring += "\nORA-00942 may be due to insufficient permission";
      JFrame frame = new JFrame();
      JOptionPane.showMessageDialog(frame,messagestring,"Database error",JOptionPane.ERROR_MESSAGE);
      // After finishup the method returns, so getlayout is not reached.
      finishup();
      return;
    }

    // An empty result also ends the action, after an information dialog.
    if (rows.isEmpty()) 
    {
      nodatamessage();
      finishup();
      return;
    }     
 
    getlayout();
  } // prelayout()

  @Override
  public void showownerobject() {} // this will be do differently depending on object
  public void displaytabbedpane(){} // this will be do differently depending on object or when using transpose

  @Override
  public void placecomponentsinmainPane()
  {
     // The query panel is placed first, with the larger weight argument (5.0 against 1.0) of the
     // two panes.
     constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 5.0, "N", "LS", 0, 0, 0, 0);
     mainLayout.setConstraints(queryPane, constraints);
     mainPane.add(queryPane);

     constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 0.0, 1.0, "N", "S", 0, 0, 0, 0);
     mainLayout.setConstraints(framebottompane, constraints);
     mainPane.add(framebottompane);
  } // placecomponentsinmainPane()  

  public void nodatamessage()
  {
    JFrame frame = new JFrame();
    JOptionPane.showMessageDialog(frame,"No objects found for connected user to perform action","Database error",JOptionPane.INFORMATION_MESSAGE);
  } // nodatamessage()
} // class objectquery
