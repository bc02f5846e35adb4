/*
 * Refreshes an editor pane by selecting the combo's current index again and then revalidating and
 * repainting the pane, without changing the list.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorRefreshListener implements ActionListener
{
    private dbcommon dbCommon;
    private dbcommon$connecteditorpane pane;
    
    EditorRefreshListener(final dbcommon$connecteditorpane pane, final dbcommon dbCommon) {
        this.pane = pane;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        if (this.pane.connectionCombo != null) {
            final int selectedIndex = this.pane.connectionCombo.getSelectedIndex();
            // Selecting the same index again still makes JComboBox fire an action event, so the
            // editor's selection listener binds the current entry again.
            this.pane.connectionCombo.setSelectedIndex(selectedIndex);
            this.pane.revalidate();
            this.pane.repaint();
        }
    }
}
