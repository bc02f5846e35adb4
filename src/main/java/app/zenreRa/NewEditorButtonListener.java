package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// opens a new editor tab (New Editor button and menu item)
final class NewEditorButtonListener implements ActionListener
{
    private dbcommon dbCommon;
    
    NewEditorButtonListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.neweditor();
    }
}
