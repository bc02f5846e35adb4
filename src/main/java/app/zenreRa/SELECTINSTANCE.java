/*
 * Shows the detail tabs of a database instance: the constructor reads the arguments and builds the
 * layout, and displaytabtopdetails adds the buttons of the tab selected.
 */
package app.zenreRa;

import java.util.Vector;

// the detail tabs of the instance, with its sessions
public class SELECTINSTANCE extends select {
    public SELECTINSTANCE(Vector arguments) {
        extractarguments(arguments);
        getlayout();
    }

    @Override
    public void displaytabtopdetails() {
        // actionPanel is cleared before this tab's buttons are added; tabs other than general and
        // sessions add no buttons.
        this.actionPanel = null;
        String title = this.tabbedPane.getTitleAt(this.tabIndex);
        if (title.equals("general")) {
            addbutton("flush buffer cache", new FlushBufferCacheListener(this));
            addbutton("flush shared pool", new FlushSharedPoolListener(this));
        } else if (title.equals("sessions")) {
            addbutton("kill session", new KillSessionListener(this));
            addbutton("trace session", new TraceSessionListener(this));
        }
    }
}
