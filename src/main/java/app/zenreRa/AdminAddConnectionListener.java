/*
 * Appends the owner's current connect string as a new entry in an administrator pane's connection
 * combo and rebuilds the combo model, keeping the same selected index.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class AdminAddConnectionListener implements ActionListener
{
    private dbcommon dbCommon;
    private dbcommon$connectadministratorpane pane;
    
    AdminAddConnectionListener(final dbcommon$connectadministratorpane pane, final dbcommon dbCommon) {
        this.pane = pane;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        if (this.pane.connectionCombo != null) {
            // The index is read before the model is replaced, because a new DefaultComboBoxModel
            // built from a non-empty vector starts with its first entry selected.
            final int selectedIndex = this.pane.connectionCombo.getSelectedIndex();
            // The connect string is copied from the dialog first, so owner.connectString and the
            // new entry agree.
            this.pane.owner.connectString = this.pane.owner.connectionDialogOne.displaystring;
            this.pane.connectionNames.add(new dbcommon$StringWithoutEqual(this.pane.owner, this.pane.owner.connectString));
            this.pane.comboModel = new DefaultComboBoxModel<>(this.pane.connectionNames);
            this.pane.connectionCombo.setModel(this.pane.comboModel);
            // Appending at the end shifts no earlier entry, so the saved index still names the
            // same connection; setSelectedIndex also fires the combo's action listeners.
            this.pane.connectionCombo.setSelectedIndex(selectedIndex);
            this.pane.revalidate();
            this.pane.repaint();
        }
    }
}
