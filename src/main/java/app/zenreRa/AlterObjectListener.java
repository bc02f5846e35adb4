/*
 * Opens an alter window for the owner's current object and selects one of its tabs. For "TABLE" it
 * builds an ALTERTABLE from the owner's argument list and selects tab index 2 of its first tabbed
 * pane. For "VIEW" it builds an ALTERVIEW and selects tab index 1. Any other object type does
 * nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

final class AlterObjectListener implements ActionListener {
    private select owner;
    private String objectType;

    AlterObjectListener(final select owner, final String objectType) {
        this.owner = owner;
        this.objectType = objectType;
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        if (objectType.equals("TABLE")) {
            final ALTERTABLE alteringTable = new ALTERTABLE(owner.getarglist("TABLE", "ALTER", owner.owner, owner.objectName, null, null));
            ((JTabbedPane)alteringTable.tabbedPanes.get(0)).setSelectedIndex(2);
            return;
        }
        if (objectType.equals("VIEW")) {
            ((JTabbedPane)new ALTERVIEW(owner.getarglist("VIEW", "ALTER", owner.owner, owner.objectName, null, null)).tabbedPanes.get(0)).setSelectedIndex(1);
        }
    }
}
