/*
 * Refreshes an administrator pane by selecting the combo's current index again and then
 * revalidating and repainting the pane, without changing the list.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdminRefreshListener implements ActionListener
{
    private dbcommon dbCommon;
    private dbcommon$connectadministratorpane pane;
    
    AdminRefreshListener(final dbcommon$connectadministratorpane pane, final dbcommon dbCommon) {
        this.pane = pane;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        if (this.pane.connectionCombo != null) {
            final int selectedIndex = this.pane.connectionCombo.getSelectedIndex();
            // Selecting the same index again still makes JComboBox fire an action event, so the
            // selection listeners run again for the current entry.
            this.pane.connectionCombo.setSelectedIndex(selectedIndex);
            this.pane.revalidate();
            this.pane.repaint();
        }
    }
}
