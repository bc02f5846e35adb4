/*
 * Shows the detail tabs of object types that have no window of their own. The title of the
 * selected tab picks the buttons to add or the select helper to run, and the object type decides
 * what those helpers act on.
 */
package app.zenreRa;

import java.util.Vector;

// the detail tabs of every other object type, with the buttons of each tab
public class SELECTOTHER extends select {
    public SELECTOTHER(Vector arguments) {
        extractarguments(arguments);
        getlayout();
    }

    @Override
    public void displaytabtopdetails() {
        // actionPanel is cleared before any buttons are added; a title that matches no branch adds
        // nothing.
        this.actionPanel = null;
        String title = this.tabbedPane.getTitleAt(this.tabIndex);
        if (title.equals("general")) {
            addbutton("preferences", new ShowAdmPreferencesListener(this));
        } else if (title.equals("indexes")) {
            // Object types keep their underscores, e.g. MATERIALIZED_VIEW; the helper gets the
            // spaced form "MATERIALIZED VIEW".
            getindex(this.objectType.replace('_', ' '));
        } else if (title.equals("statistics")) {
            gatherstatistics(this.objectType.equals("INDEX") ? "INDEX_TABLE" : this.objectType); // the statistics listeners name an index INDEX_TABLE
        } else if (title.equals("subpartitions")) {
            // The four subpartition buttons each get their own listener holding this window.
            addbutton("exchange", new ExchangeSubpartitionListener(this));
            addbutton("merge", new MergeSubpartitionListener(this));
            addbutton("move", new MoveSubpartitionListener(this));
            addbutton("split", new SplitSubpartitionListener(this));
        } else if (title.equals("dependants")) {
            addbutton("compile", new CompileObjectListener(this));
        } else if (title.equals("permissions")) {
            grantrevokeprivs(this.objectType.replace('_', ' '));
        }
    }
}
