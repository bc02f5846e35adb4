/*
 * Relays each action event to actpartition on the create-table form it holds, adding no handling
 * of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTablePartitionListener implements ActionListener {
    private CREATETABLE table;


    CreateTablePartitionListener(CREATETABLE table){
        this.table = table;
    }
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        table.actpartition(actionevent);
    }


}
