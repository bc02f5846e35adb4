package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class EditorAddConnectionListener implements ActionListener
{
    private dbcommon dbCommon;
    private dbcommon.connecteditorpane pane;
    
    EditorAddConnectionListener(final dbcommon.connecteditorpane pane, final dbcommon dbCommon) {
        this.pane = pane;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        if (this.pane.connectionCombo != null) {
            final int selectedIndex = this.pane.connectionCombo.getSelectedIndex();
            this.pane.common.lastDisplayString = this.pane.common.connectionDialog.displaystring;
            this.pane.comboItems.add(this.pane.common.new StringWithoutEqual(this.pane.common.lastDisplayString));
            this.pane.comboModel = new DefaultComboBoxModel<>(this.pane.comboItems);
            this.pane.connectionCombo.setModel(this.pane.comboModel);
            this.pane.connectionCombo.setSelectedIndex(selectedIndex);
            this.pane.revalidate();
            this.pane.repaint();
        }
    }
}
