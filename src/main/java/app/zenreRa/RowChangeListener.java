/*
 * Keeps an ALTERVIEW's uniqueRows list of UniqueConstraintFrame panels in step with the rows of
 * one table. An insert creates a frame, adds it to uniqueRows and shows it in the bottom panel at
 * panelRow, panelColumn. A delete removes the frame whose index equals the selected table row.
 * Because frames are indexed by table row, both must change together.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class RowChangeListener
  implements TableModelListener
{
  private int panelRow;
  private int panelColumn;
  private ALTERVIEW owner;

  RowChangeListener(ALTERVIEW view, int row, int column) { this.owner = view;
    this.panelRow = row;
    this.panelColumn = column; }

  @Override
  public final void tableChanged(TableModelEvent event) {
    // 1 = rows inserted, -1 = rows deleted
    if (event.getType() == 1) {
      UniqueConstraintFrame rowPanel = new UniqueConstraintFrame("", "", this.owner.ownerName, this.owner.objectName, this.owner.connection, null);

      this.owner.uniqueRows.add(rowPanel);

      ((JPanel)((ArrayList)this.owner.bottomPanels.get(this.panelRow)).get(this.panelColumn)).removeAll();

      this.owner.constraints = this.owner.constraintBuilder.setconstraints(0, 0, 5, 1, 20.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
      this.owner.bottomLayout.setConstraints(rowPanel.panel, this.owner.constraints);

      ((JPanel)((ArrayList)this.owner.bottomPanels.get(this.panelRow)).get(this.panelColumn)).add(rowPanel.panel);

      // Repacks the window so it resizes to fit the new panel contents.
      this.owner.pack();
    }
    else if (event.getType() == -1) {
      int selectedRow = ((objectaction.setJTable)((ArrayList)this.owner.tableViews.get(this.panelRow)).get(this.panelColumn)).table.getSelectedRow();
      // With no selection, getSelectedRow returns -1 and nothing is removed. Otherwise the frame
      // at that index is dropped from both the panel and uniqueRows.
      if (selectedRow != -1) {
        ((JPanel)((ArrayList)this.owner.bottomPanels.get(this.panelRow)).get(this.panelColumn)).remove(((UniqueConstraintFrame)this.owner.uniqueRows.get(selectedRow)).panel);

        this.owner.uniqueRows.remove(selectedRow);

        this.owner.pack();
      }
    }
  } }
