/*
 * On each action, revalidates dbcommon's main panel to queue a new layout and repaints it to queue
 * a redraw, so changes to its child components appear.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RevalidateRepaintListener implements ActionListener
{
    private dbcommon dbCommon;
    
    RevalidateRepaintListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.mainPanel.revalidate();
        this.dbCommon.mainPanel.repaint();
    }
}
