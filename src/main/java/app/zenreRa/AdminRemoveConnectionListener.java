/*
 * Removes the owner's current connection (owner.currentIndex) from an administrator pane's combo
 * and rebuilds the model, then moves the selection so it still names the same connection if that
 * one remains.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class AdminRemoveConnectionListener implements ActionListener
{
    private dbcommon dbCommon;
    private dbcommon$connectadministratorpane pane;
    
    AdminRemoveConnectionListener(final dbcommon$connectadministratorpane pane, final dbcommon dbCommon) {
        this.pane = pane;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        // Nothing happens unless the owner has at least one pooled connection name and the combo
        // exists.
        if (this.pane.owner.connectionPoolNames.size() > 0 && this.pane.connectionCombo != null) {
            // The selection is read before setModel, which would otherwise reset it to the new
            // model's first entry.
            final int selectedIndex = this.pane.connectionCombo.getSelectedIndex();
            // Combo entries are offset by one because of the leading "no connection" entry
            this.pane.connectionNames.remove(this.pane.owner.currentIndex + 1);
            this.pane.comboModel = new DefaultComboBoxModel<>(this.pane.connectionNames);
            this.pane.connectionCombo.setModel(this.pane.comboModel);
            // Example with currentIndex 1, so combo entry 2 is removed: a selection of 2 falls
            // back to entry 0, a selection of 4 becomes 3 because later entries move up one, and a
            // selection of 1 stays 1.
            if (selectedIndex == this.pane.owner.currentIndex + 1) {
                this.pane.connectionCombo.setSelectedIndex(0);
            }
            else if (selectedIndex > this.pane.owner.currentIndex + 1) {
                this.pane.connectionCombo.setSelectedIndex(selectedIndex - 1);
            }
            else if (selectedIndex < this.pane.owner.currentIndex + 1) {
                this.pane.connectionCombo.setSelectedIndex(selectedIndex);
            }
            this.pane.revalidate();
            this.pane.repaint();
        }
    }
}
