/*
 * Closes an editor tab only if the editor agrees. jbclosetabaction runs first and sets
 * closeeditor, which decides whether the tab component is dropped, the tab removed from the main
 * tabbed pane and the pane finished.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorTabCloseListener implements ActionListener
{
    private dbcommon dbCommon;
    private editor editor;
    private dbcommon$connecteditorpane pane;
    
    EditorTabCloseListener(final dbcommon dbCommon, final editor editor, final dbcommon$connecteditorpane pane) {
        this.dbCommon = dbCommon;
        this.editor = editor;
        this.pane = pane;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.editor.jbclosetabaction();
        // The editor may veto closing, e.g. when the user cancels
        if (this.editor.closeeditor) {
            this.dbCommon.tabComponents.remove(this.pane.tabComponent);
            // The tab is located by its tab component, which is the pane itself.
            this.dbCommon.mainTabs.remove(this.dbCommon.mainTabs.indexOfTabComponent(this.pane));
            this.pane.finishup();
        }
        else {
            // When the editor keeps its tab, dbCommon.exiting is set back to false, so code that
            // checks the flag no longer sees an exit under way.
            this.dbCommon.exiting = false;
        }
    }
}
