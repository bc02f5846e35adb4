/*
 * Forwards each cluster action event unchanged to the create-table form's actcluster method and
 * keeps no state of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTableClusterListener implements ActionListener {
    private CREATETABLE table;


    CreateTableClusterListener(CREATETABLE table){
        this.table = table;
    }
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        table.actcluster(actionevent);
    }


}
