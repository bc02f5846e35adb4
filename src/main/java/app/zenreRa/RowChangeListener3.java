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
  /**
   * These select the panel in view.bottomPanels and the table in view.tableViews that this
   * listener serves.
   */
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
       ForeignKeyPanel w = new ForeignKeyPanel("","",null);
       // foreignKeyRows must stay parallel to the table rows. An insert appends here, and a delete
       // removes by the selected row index.
       view.foreignKeyRows.add(w);
       
       //first remove everything from the panel at appropriate tab 
       ((JPanel)((ArrayList)view.bottomPanels.get(rowIndex)).get(columnIndex)).removeAll();
       
       //now set up the new data
       //first set grid bag constraints
       view.constraints = view.constraintBuilder.setconstraints(0, 0, 5, 1,(double)20, 1.0, "B",  "LS", 0,0,0,0);
       
       //all entries into grid bag constraints for layout
       view.bottomLayout.setConstraints(w.panel, view.constraints);
      
       ((JPanel)((ArrayList)view.bottomPanels.get(rowIndex)).get(columnIndex)).add(w.panel);
        
       //pack the frame
       view.pack();
      }
     else 
      {
      //get index if table row gets deleted
      if (tablemodelevent.getType()==TableModelEvent.DELETE)
        {
         // The row to drop is taken from the table's current selection, not from the event. With
         // no selection (-1), nothing is removed.
         int selectedRow = ((objectaction.setJTable)((ArrayList)view.tableViews.get(rowIndex)).get(columnIndex)).table.getSelectedRow();
          
         //so get rid of this entry
          if (selectedRow!=-1)
          {
           ((JPanel)((ArrayList)view.bottomPanels.get(rowIndex)).get(columnIndex)).remove(((ForeignKeyPanel)view.foreignKeyRows.get(selectedRow)).panel);
           // The panel is taken off the screen first, while its index still points at it. Then the
           // list entry at that index is removed.
           view.foreignKeyRows.remove(selectedRow);
          
           // and pack frame
           view.pack();
          }
        }
        }
     }
    }
