package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// shows the page of all main and sub options; a link chosen there clicks clearButton
final class listButtonHandler implements ActionListener {
    private zenreRa database;

    listButtonHandler(zenreRa database) {
        this.database = database;
    } // constructor

    public void actionPerformed(ActionEvent evt) {
        database.optionsDialog = new devoptionslist(database.clearButton, database.connectionKey, database.userKey);
    } // actionPerformed
}
