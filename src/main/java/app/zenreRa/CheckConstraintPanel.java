/*
 * Panel for editing a CHECK constraint: it adds a condition text area to the inherited
 * IndexConstraintPanel layout, loads the existing condition from all_constraints when a constraint
 * name is given, and wraps the edited text as a CHECK clause.
 */
package app.zenreRa;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

final class CheckConstraintPanel 
 extends IndexConstraintPanel
{

  private JTextArea conditionArea;
  private JScrollPane conditionScroll;
  private JLabel conditionLabel;

  public CheckConstraintPanel
   (String schemaName, String constraintName, Connection connection)
  {
    super("check", schemaName, constraintName, connection);

    conditionArea = new JTextArea(10,5);
    conditionScroll = new JScrollPane(conditionArea);
    conditionLabel = new JLabel("condition");

    panelBuilder.add(conditionLabel, cellConstraints.xy(5, 3));
    panelBuilder.add(conditionScroll, cellConstraints.xywh(5, 5, 1, 8));

// add the panel to the toppanel at the main panel level

    constraints8 =
     constraintBuilder2.setconstraints
     (21, 0, 10, 5, 30.0, 1.0,
     "B", "LS", 0, 0, 0, 0);
    gridLayout.setConstraints(panelBuilder.getPanel(), constraints8);
    panel.add(panelBuilder.getPanel());

// ------------retrieve details of check, if available

    if (!constraintName.isEmpty())
    {
      try
      {
        // Single quotes in both names are doubled so they stay inside the SQL literals, so A'B is
        // sent as A''B.
        constraintRows =
         sqlSelect.getVector
         (connection,
          "SELECT search_condition" +
           " FROM all_constraints" +
           " WHERE owner = '" + schemaName.replace("'", "''") + "'" +
           " AND constraint_name = '" + constraintName.replace("'", "''") + "'",
          "N", "N");
      }
      catch (SQLException s)
      { 
        JFrame jf = new JFrame();
        JOptionPane.showMessageDialog(jf, s.getMessage());
        // On a query error the message is shown and the constructor returns without reaching
        // pack().
        return;
      }

      // Element 1 of the result is read, and the condition text is the first value inside this
      // row's first element.
      constraintRow = (Vector) constraintRows.elementAt(1);
  
      if (constraintRow != null && (((Vector) constraintRow.elementAt(0)).elementAt(0)) != null)
      {
        conditionArea.setText((String) ((Vector) constraintRow.elementAt(0)).elementAt(0));
      }

    }

    pack();
  }

  public final String buildClause()
  {
    // The trimmed text is wrapped, so ' x > 0 ' becomes 'CHECK (x > 0) ' with a trailing space.
    return "CHECK (" + conditionArea.getText().trim() + ") ";
  }

}
