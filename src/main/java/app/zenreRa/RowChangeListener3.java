package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

// listener for the row adding part of column selection panel
final class RowChangeListener3 implements TableModelListener
 {
  //local attributes
  private ALTERVIEW view;
  private int rowIndex, columnIndex;
  
  // Constructor
  RowChangeListener3 ( ALTERVIEW alterview, int rowIndex, int columnIndex)
   {
    super ();
    view = alterview;
    this.rowIndex = rowIndex;
    this.columnIndex = columnIndex;
   }

   //method switch for when column data changes
   public final void tableChanged(TableModelEvent tablemodelevent)
    {
     // switch on action type
     if (tablemodelevent.getType() == TableModelEvent.INSERT)
      {
       //first make the new row at the bottom of the JTable 
       ColumnRowPanel w = new ColumnRowPanel("","",null);
       view.columnRowPanels.add(w);
       
       //first remove everything from the panel at appropriate tab 
       ((JPanel)((ArrayList)view.columnPanels.get(rowIndex)).get(columnIndex)).removeAll();
       
       //now set up the new data
       //first set grid bag constraints
       view.gridConstraints = view.constraintsHelper.setconstraints(0, 0, 5, 1,(double)20, 1.0, "B",  "LS", 0,0,0,0);
       
       //all entries into grid bag constraints for layout
       view.gridLayout.setConstraints(w.panel, view.gridConstraints);
      
       ((JPanel)((ArrayList)view.columnPanels.get(rowIndex)).get(columnIndex)).add(w.panel);
        
       //pack the frame
       view.pack();
      }
     else 
      {
      //get index if table row gets deleted
      if (tablemodelevent.getType()==TableModelEvent.DELETE)
        {
         int selectedRow = ((objectaction.setJTable)((ArrayList)view.columnTables.get(rowIndex)).get(columnIndex)).table.getSelectedRow();
          
         //so get rid of this entry
          if (selectedRow!=-1)
          {
           ((JPanel)((ArrayList)view.columnPanels.get(rowIndex)).get(columnIndex)).remove(((ColumnRowPanel)view.columnRowPanels.get(selectedRow)).panel);
           view.columnRowPanels.remove(selectedRow);
          
           // and pack frame
           view.pack();
          }
        }
        }
     }
    }
