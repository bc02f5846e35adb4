/*
 * Gathers the values entered in one table view as name/value pairs for a create-like statement,
 * and asks for the owner and name of the new object. showownerobject builds the owner/name panel
 * and getobjectname reads it through inherited fields. getcreatetemplate walks a table whose
 * columns are fields, calling initialize before each row, the column hook for each filled cell,
 * the row hook after each row and the table hook at the end. getcreatetemplatefortranspose walks a
 * table whose rows are fields and feeds two transpose hooks. All hooks are empty here, so
 * subclasses override them to build the output.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

/**
 * The class only reads cells and dispatches them; whatever is produced from the values comes from
 * subclasses overriding the hooks.
 */
public class objectcreatelike extends objectaction implements TableModelListener
{
    public objectcreatelike() {}

    // sets the inherited title
    public objectcreatelike(String title)
    {
      // Only the title is stored; objectType, read by the labels and the warning, must be set
      // elsewhere before they are built.
      this.title = title;
    } // objectcreatelike(...)

    @Override
    public void showownerobject()
    {
      // A new panel and new fields are created on every call, so calling it twice discards typed
      // input; if objectType is null the labels start with "null".
      ownerobjectpane = new JPanel();
      ownerLabel = new JLabel(objectType + " OWNER");
      typeLabel = new JLabel(objectType + " NAME");
      ownerField = new JTextField(20);
      objectField = new JTextField(30);
      ownerobjectpane.add(ownerLabel);
      ownerobjectpane.add(ownerField);
      ownerobjectpane.add(typeLabel);
      ownerobjectpane.add(objectField);
    } // showownerobject()

    // return name as ownername.objectname, or only objectname when no owner is given
    public String getobjectname()
    {
      // Depends on showownerobject having created the fields. Tests use trimmed text but the
      // result keeps the untrimmed text. For owner "HR" and object "EMP" the result is "HR.EMP";
      // for a blank owner it is just "EMP"; a blank object name shows a warning and returns ""
      // even if an owner was typed.
      String retname = "";

        if (ownerField.getText().trim().isEmpty() ) retname = objectField.getText();
        if (objectField.getText().trim().isEmpty() )
        {
          // An unshown frame serves as parent of the modal warning.
          JFrame frame = new JFrame();
          JOptionPane.showMessageDialog(frame,objectType+" name cannot be empty","Value error",JOptionPane.WARNING_MESSAGE);
          return "";
        } // object name not entered
        if (!ownerField.getText().trim().isEmpty() && !objectField.getText().trim().isEmpty() ) retname = ownerField.getText() + "." + objectField.getText();
      return retname;
    } // getobjectname()

    // creates template statement, calls various methods etc
    public void getcreatetemplate(int tab,int tabtable)
    {
      // Sizes, components and labels are all taken from the same table view; rowComponents is
      // indexed by row then column.
      int rowCount = tableViews.get(tab).get(tabtable).rowCount;
      int columnCount = tableViews.get(tab).get(tabtable).columnCount;
      Vector<Vector> rowComponents = (Vector)tableViews.get(tab).get(tabtable).rowComponents;
      Vector columnLabels =  (Vector)tableViews.get(tab).get(tabtable).columnLabels;

      // loop through all rows
      //
      boolean printFlag = false;

      for (int row=0;row < rowCount; row++)
      {
        // Called before the row's cells so a subclass can clear per-row state before the column
        // hook receives that row's values.
        initialize(tab,tabtable,row);
        // loop through all columns
        for (int col=0; col < columnCount; col++)
        {
          // Reset per cell; a missing component or blank text makes the cell skip every hook.
          printFlag = true;
          // The descriptor in columnVectors decides the read: an empty element 1 means a text
          // field, else element 0 names "JComboBox", "JCheckBox" or "JTextField+JComboBox", and an
          // unknown name skips the column.
          String columnValue = null;
          String columnName = null;

          // default component column - JTextField
          if (columnVectors.get(tab).get(tabtable).elementAt(col).elementAt(1).isEmpty())
          {
            // denotes jtextfield
            if (rowComponents.elementAt(row).elementAt(col) == null) {printFlag = false;}
            else
            {
              if (((JTextField)rowComponents.elementAt(row).elementAt(col)).getText().trim().isEmpty()) printFlag = false;
            }
            if (!printFlag) continue;
            columnName = ((String)columnLabels.elementAt(col)).trim();
            columnValue = ((JTextField)rowComponents.elementAt(row).elementAt(col)).getText().trim();
          } // JTextField
          else if ( ((String)columnVectors.get(tab).get(tabtable).elementAt(col).elementAt(1).elementAt(0)).trim().equals("JComboBox") )
          {
            // denotes JComboBox
            if (rowComponents.elementAt(row).elementAt(col) == null) {printFlag = false;}
            else
            {
              // The selected item must be a String; an empty selection skips the cell.
              if (((String)((JComboBox)rowComponents.elementAt(row).elementAt(col)).getSelectedItem()).trim().isEmpty())
                printFlag = false;
            }
            if (!printFlag) continue;
            columnName = ((String)columnLabels.elementAt(col)).trim();
            columnValue = ((String)((JComboBox)rowComponents.elementAt(row).elementAt(col)).getSelectedItem()).trim();
          } // JComboBox
          else if ( ((String)columnVectors.get(tab).get(tabtable).elementAt(col).elementAt(1).elementAt(0)).trim().equals("JCheckBox"))
          {
            // denotes JCheckBox
            columnName = ((String)columnLabels.elementAt(col)).trim();
            // There is no skip test for check boxes, so an unchecked box reaches the hook as
            // "false".
            columnValue = ((Boolean)((JCheckBox)rowComponents.elementAt(row).elementAt(col)).isSelected()).toString();
          } // JCheckBox
          else if ( ((String)columnVectors.get(tab).get(tabtable).elementAt(col).elementAt(1).elementAt(0)).trim().equals("JTextField+JComboBox"))
          {
            // denotes JTextField + JComboBox
            if ( ((JPanel)rowComponents.elementAt(row).elementAt(col)).getComponent(0) == null ) {printFlag = false;}
            else
            {
              // In a combined cell, component 0 of the panel is the text field and component 1 the
              // unit combo; blank text skips the cell.
              if (((JTextField)((JPanel)rowComponents.elementAt(row).elementAt(col)).getComponent(0)).getText().trim().isEmpty())
              {
                printFlag = false;
              }
            }
            if (!printFlag) continue;
            columnName = ((String)columnLabels.elementAt(col)).trim();
            columnValue = ((JTextField)((JPanel)rowComponents.elementAt(row).elementAt(col)).getComponent(0)).getText().trim();
            String _extname = ((String)((JComboBox)((JPanel)rowComponents.elementAt(row).elementAt(col)).getComponent(1)).getSelectedItem()).trim();
            // "KB", "MB", "GB" and "TB" become " K", " M", " G" and " T", e.g. "512" with "KB"
            // gives "512 K"; other selections add nothing.
            if (_extname.equals("KB"))      columnValue +=" K";
            else if (_extname.equals("MB")) columnValue +=" M";
            else if (_extname.equals("GB")) columnValue +=" G";
            else if (_extname.equals("TB")) columnValue +=" T";

          } // JTextField + JComboBox
          else continue; // unknown component type
          // Reached only by cells that passed their checks, with trimmed label and value.
          performcreateactionsforcolumn(tab,tabtable,row,columnName,columnValue); // perform any other actions based on column
        } // loop thru all columns
        // Runs once per row, even when no cell in it was filled; no row index is passed.
        performcreateactionsforrow(tab,tabtable); // perform any other actions based on row
      } // loop thru all rows
      // Runs once after the rows, including when rowCount is 0.
      performcreateactionsforall(tab,tabtable); // perform any other actions based on rows for this table
    } // getcreatetemplate()

    // hooks for subclasses, empty by default
    public void performcreateactionsforcolumn(int tab,int tabtable,int row,String columnName,String columnValue)
    {
    } // performcreateactionsforcolumn()
    public void performcreateactionsforrow(int tab,int tabtable){}
    public void performcreateactionsforall(int tab,int tabtable){}

    @Override
    public void initialize(int tab,int tabtable,int row){} // anything you want to initialize for a row

    // called for transpose table
    public void performcreateactionsforrowfortranspose(int tab,int tabtable,int row,String name,String value){}
    public void performcreateactionsforallfortranspose(int tab,int tabtable){}

    // similary a template like getcreate except for transpose table
    public void getcreatetemplatefortranspose(int tab,int tabtable)
    {
      // Here each row is one field: component 0 is a JLabel holding the name, component 1 the
      // input, and the descriptors in columnVectors are indexed by row. initialize is not called
      // and no column count is used.
      int rowCount = tableViews.get(tab).get(tabtable).rowCount;
      Vector<Vector> rowComponents =  (Vector)tableViews.get(tab).get(tabtable).rowComponents;

      // loop through all rows
      //
      boolean printFlag = false;

      for (int row=0;row < rowCount; row++)
      {
          // Same skip rules as the column layout; check boxes always pass.
          printFlag = true;
          String columnValue = null;
          String columnName = null;

          // default component column - JTextField
          if (columnVectors.get(tab).get(tabtable).elementAt(row).elementAt(1).isEmpty())
          {
            // denotes jtextfield
            if (rowComponents.elementAt(row).elementAt(1) == null) {printFlag = false;}
            else
            {
              if (((JTextField)rowComponents.elementAt(row).elementAt(1)).getText().trim().isEmpty()) printFlag = false;
            }
            if (!printFlag) continue;
            // The name is the row's label text rather than a column label.
            columnName = ((JLabel)rowComponents.elementAt(row).elementAt(0)).getText().trim();
            columnValue = ((JTextField)rowComponents.elementAt(row).elementAt(1)).getText().trim();
          } // JTextField
          else if ( ((String)columnVectors.get(tab).get(tabtable).elementAt(row).elementAt(1).elementAt(0)).trim().equals("JComboBox") )
          {
            // denotes JComboBox
            if (rowComponents.elementAt(row).elementAt(1) == null) {printFlag = false;}
            else
            {
              if (((String)((JComboBox)rowComponents.elementAt(row).elementAt(1)).getSelectedItem()).trim().isEmpty())
                printFlag = false;
            }
            if (!printFlag) continue;
            columnName = ((JLabel)rowComponents.elementAt(row).elementAt(0)).getText().trim();
            columnValue = ((String)((JComboBox)rowComponents.elementAt(row).elementAt(1)).getSelectedItem()).trim();
          } // JComboBox
          else if ( ((String)columnVectors.get(tab).get(tabtable).elementAt(row).elementAt(1).elementAt(0)).trim().equals("JCheckBox"))
          {
            // denotes JCheckBox
            columnName = ((JLabel)rowComponents.elementAt(row).elementAt(0)).getText().trim();
            columnValue = ((Boolean)((JCheckBox)rowComponents.elementAt(row).elementAt(1)).isSelected()).toString();
          } // JCheckBox
          else if ( ((String)columnVectors.get(tab).get(tabtable).elementAt(row).elementAt(1).elementAt(0)).trim().equals("JTextField+JComboBox"))
          {
            // denotes JTextField + JComboBox
            if ( ((JPanel)rowComponents.elementAt(row).elementAt(1)).getComponent(0) == null ) {printFlag = false;}
            else
            {
              if (((JTextField)((JPanel)rowComponents.elementAt(row).elementAt(1)).getComponent(0)).getText().trim().isEmpty())
              {
                printFlag = false;
              }
            }
            if (!printFlag) continue;
            columnName = ((JLabel)rowComponents.elementAt(row).elementAt(0)).getText().trim();
            columnValue = ((JTextField)((JPanel)rowComponents.elementAt(row).elementAt(1)).getComponent(0)).getText().trim();
            String _extname = ((String)((JComboBox)((JPanel)rowComponents.elementAt(row).elementAt(1)).getComponent(1)).getSelectedItem()).trim();
            // Same unit suffixes, e.g. "3" with "TB" gives "3 T".
            if (_extname.equals("KB"))      columnValue +=" K";
            else if (_extname.equals("MB")) columnValue +=" M";
            else if (_extname.equals("GB")) columnValue +=" G";
            else if (_extname.equals("TB")) columnValue +=" T";

          } // JTextField + JComboBox
          else continue; // unknown component type

          performcreateactionsforrowfortranspose(tab,tabtable,row,columnName,columnValue); // perform any other actions based on row
      } // loop thru all rows
      // Called once after all rows, even if every row was skipped.
      performcreateactionsforallfortranspose(tab,tabtable); // perform any other actions based on rows for this table
    } // getcreatetemplatefortranspose()
} // class
