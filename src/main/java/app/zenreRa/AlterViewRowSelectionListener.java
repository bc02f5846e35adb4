/*
 * Updates the detail area of an ALTERVIEW window when a row is selected in one of its tables. The
 * table is found by group and panel index through the view's tableViews. The matching panel in
 * bottomPanels is cleared and refilled with the panel of the UniqueConstraintFrame that uniqueRows
 * holds at the selected row index, so uniqueRows must line up with the table rows. The listener
 * writes the view's shared constraints field directly.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

    final class AlterViewRowSelectionListener implements ListSelectionListener
    {
        private ALTERVIEW view;
        private int groupIndex;
        private int panelIndex;

        AlterViewRowSelectionListener(ALTERVIEW view,int groupIndex,int panelIndex)
        {
            this.view = view;
            this.groupIndex = groupIndex;
            this.panelIndex = panelIndex;
        }

        public final void  valueChanged(ListSelectionEvent e)
        {
            // Intermediate events fired while the selection is still adjusting are skipped, so the
            // panel is rebuilt once per selection change.
            if (e.getValueIsAdjusting() == false)
            {
                int rowIndex = (((objectaction.setJTable)(((ArrayList)view.tableViews.get(groupIndex)).get(panelIndex))).table).getSelectedRow();
                // getSelectedRow returns -1 when the selection is cleared, and in that case the
                // panel is left as it is.
                if (rowIndex == -1)
                {
                    return;
                }
                // Show the detail panel of the selected row
                ((JPanel)(((ArrayList)view.bottomPanels.get(groupIndex)).get(panelIndex))).removeAll();
                // The detail panel spans five grid columns with horizontal weight 20.0.
                view.constraints = view.constraintBuilder.setconstraints(0,0,5,1,20.0,1.0,"B","LS",0,0,0,0);
                view.bottomLayout.setConstraints(((UniqueConstraintFrame)view.uniqueRows.get(rowIndex)).panel, view.constraints);
                ((JPanel)(((ArrayList)view.bottomPanels.get(groupIndex)).get(panelIndex))).add(((UniqueConstraintFrame)view.uniqueRows.get(rowIndex)).panel);
                ((JPanel)(((ArrayList)view.bottomPanels.get(groupIndex)).get(panelIndex))).revalidate();
                ((JPanel)(((ArrayList)view.bottomPanels.get(groupIndex)).get(panelIndex))).repaint();
                // pack resizes the window to fit the new detail panel's preferred size.
                view.pack();
            }

            return;
        }
    }
