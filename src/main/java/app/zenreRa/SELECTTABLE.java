/*
 * Shows the detail tabs of a table. The title of the selected tab picks which action buttons are
 * added or which select helper runs, each helper given the object type "TABLE".
 */
package app.zenreRa;

import java.util.Vector;

// the detail tabs of a table, with the buttons of each tab
public class SELECTTABLE extends select {
    public SELECTTABLE(Vector arguments) {
        extractarguments(arguments);
        getlayout();
    }

    @Override
    public void displaytabtopdetails() {
        // actionPanel is cleared before the buttons of the tab are added.
        this.actionPanel = null;
        String title = this.tabbedPane.getTitleAt(this.tabIndex);
        // Titles are compared exactly, so a tab whose title matches no branch gets no buttons.
        if (title.equals("general")) {
            addbutton("alter table", new AlterTableListener(this));
            addbutton("preferences", new ShowAdmTablePreferencesListener(this));
        } else if (title.equals("constraints")) {
            getconstraint("TABLE");
        } else if (title.equals("referencing constraints")) {
            // The referencing constraints tab adds constraints through AlterTableListener2, not
            // the AlterTableListener of the general tab.
            addbutton("add constraint", new AlterTableListener2(this));
            addbutton("enable", new EnableConstraintListener(this));
            addbutton("disable", new DisableConstraintListener(this));
            addbutton("drop", new DropConstraintListener(this));
        } else if (title.equals("indexes")) {
            getindex("TABLE");
        } else if (title.equals("triggers")) {
            addbutton("create trigger", new CreateTriggerListener(this));
            addbutton("alter trigger", new AlterTriggerListener(this));
            addbutton("enable", new EnableTriggerListener(this));
            addbutton("disable", new DisableTriggerListener(this));
            addbutton("drop trigger", new DropTriggerListener(this));
        } else if (title.equals("statistics")) {
            gatherstatistics("TABLE");
        } else if (title.equals("dependants")) {
            // The dependants tab of a table uses CompileObjectListener2, not the
            // CompileObjectListener of other object types.
            addbutton("compile", new CompileObjectListener2(this));
        } else if (title.equals("permissions")) {
            grantrevokeprivs("TABLE");
        }
    }
}
