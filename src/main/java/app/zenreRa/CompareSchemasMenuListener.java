package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// opens the schema compare window; it connects through the saved connections of the connection dialog
final class CompareSchemasMenuListener implements ActionListener
{
    private dbcommon dbCommon;
    
    CompareSchemasMenuListener(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        this.dbCommon.compareFrame = new compare(this.dbCommon.appDataPath + "\\Silver Sash\\common\\connections.xml", this.dbCommon.appDataPath, this.dbCommon.compareButton);
    }
}
