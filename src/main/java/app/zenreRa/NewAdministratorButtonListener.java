package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// opens a new administrator tab (New Administrator button and menu item)
final class NewAdministratorButtonListener implements ActionListener
{
    private dbcommon dbCommon;
    
    NewAdministratorButtonListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.newadministrator();
    }
}
