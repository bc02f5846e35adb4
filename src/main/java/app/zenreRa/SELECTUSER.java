/*
 * Shows a user's detail tabs. Only the sessions tab gets buttons: kill and trace session, through
 * the user variants of those listeners.
 */
package app.zenreRa;

import java.util.Vector;

// the detail tabs of a user, with its sessions
public class SELECTUSER extends select {
    public SELECTUSER(Vector arguments) {
        extractarguments(arguments);
        getlayout();
    }

    @Override
    public void displaytabtopdetails() {
        this.actionPanel = null;
        if (this.tabbedPane.getTitleAt(this.tabIndex).equals("sessions")) {
            addbutton("kill session", new KillSessionListener2(this));
            addbutton("trace session", new TraceSessionListener2(this));
        }
    }
}
