/*
 * Passes each action event it receives straight to acthash on the create-table form it was built
 * with.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTableHashListener implements ActionListener {
    private CREATETABLE table;
    CreateTableHashListener(CREATETABLE table){
        this.table = table;
    }
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        table.acthash(actionevent);
    }
}
