/*
 * Keeps an ALTERVIEW window's primary-key row panels in step with one of its tables. i and m pick
 * that table in owner.tableViews and its panel in owner.bottomPanels. An inserted row adds a
 * PrimaryKeyPanel to owner.primaryKeyRows, and a deleted row removes the panel at the selected row
 * index. Because of this, the order of primaryKeyRows must match the table's row order.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class RowChangeListener2 implements TableModelListener {
        private int i;

        private int m;
        private ALTERVIEW owner;
        
        RowChangeListener2(ALTERVIEW owner,int i,int m)

        {
            this.owner=owner;
this.i=i;
this.m=m;
        }

        public final void tableChanged(TableModelEvent tableModelEvent)

        {

if (tableModelEvent.getType()==TableModelEvent.INSERT)

{
PrimaryKeyPanel rowPanel=new PrimaryKeyPanel(new String(),new String(),owner.ownerName,owner.objectName,owner.connection);
owner.primaryKeyRows.add(rowPanel);
((JPanel )((ArrayList )owner.bottomPanels.get(i)).get(m)).removeAll();
owner.constraints=owner.constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
owner.bottomLayout.setConstraints(rowPanel.panel,owner.constraints);
((JPanel )((ArrayList )owner.bottomPanels.get(i)).get(m)).add(rowPanel.panel);
owner.pack();
return;
}
else if (tableModelEvent.getType()==TableModelEvent.DELETE)
{
// The selected row index doubles as the index into primaryKeyRows. It is -1 when nothing is
// selected, and then nothing is removed.
int d=((objectaction.setJTable )((ArrayList )owner.tableViews.get(i)).get(m)).table.getSelectedRow();
if (d!=-1)
{
((JPanel )((ArrayList )owner.bottomPanels.get(i)).get(m)).remove((((PrimaryKeyPanel )owner.primaryKeyRows.get(d)).panel));
owner.primaryKeyRows.remove(d);
owner.pack();


}

}


        }
    }
