/*
 * Closes an administrator tab. The frame's own close action runs first, then the pane's tab
 * component is dropped from the shared list, the tab is removed from the main tabbed pane, and the
 * pane's finishup is called.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdminTabCloseListener implements ActionListener
{
    private dbcommon dbCommon;
    private zenreRa frame;
    private dbcommon$connectadministratorpane pane;
    
    AdminTabCloseListener(final dbcommon dbCommon, final zenreRa frame, final dbcommon$connectadministratorpane pane) {
        this.dbCommon = dbCommon;
        this.frame = frame;
        this.pane = pane;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.frame.jbclosetabaction();
        this.dbCommon.tabComponents.remove(this.pane.tabComponent);
        // The tab is located by its tab component, which is the pane itself.
        this.dbCommon.mainTabs.remove(this.dbCommon.mainTabs.indexOfTabComponent(this.pane));
        this.pane.finishup();
    }
}
