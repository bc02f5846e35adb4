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
ConstraintRowPanel rowPanel=new ConstraintRowPanel(new String(),new String(),new String(),new String(),null);
owner.br.add(rowPanel);
((JPanel )((ArrayList )owner.af.get(i)).get(m)).removeAll();
owner.ai=owner.ap.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
owner.am.setConstraints(rowPanel.a,owner.ai);
((JPanel )((ArrayList )owner.af.get(i)).get(m)).add(rowPanel.a);
owner.pack();
return;
}
else if (tableModelEvent.getType()==TableModelEvent.DELETE)
{
int d=((objectaction.setJTable )((ArrayList )owner.ah.get(i)).get(m)).k.getSelectedRow();
if (d!=-1)
{
((JPanel )((ArrayList )owner.af.get(i)).get(m)).remove((((ConstraintRowPanel )owner.br.get(d)).a));
owner.br.remove(d);
owner.pack();


}

}


        }
    }
