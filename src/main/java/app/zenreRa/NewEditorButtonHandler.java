/*
 * Registers the connection just made in connectionDialogOne. It appends to four parallel dbcommon
 * lists at the same index, rebuilds the connection selector, selects the new entry and shows the
 * new-user instructions.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;

// a connection was made in the connection dialog: add it to the connection pool
final class NewEditorButtonHandler implements ActionListener
{
    private dbcommon dbCommon;
    
    NewEditorButtonHandler(final dbcommon dbCommon) {
        this.dbCommon = dbCommon;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionevent) {
        // Each uncommitted-statements entry is a pair: the display string at index 0 and an empty
        // list at index 1.
        final ArrayList statements = new ArrayList();
        statements.add(this.dbCommon.connectionDialogOne.displaystring);
        statements.add(new ArrayList());
        // connections, connectionInfos, connectionPoolNames and uncommittedStatements grow
        // together, so a selector index picks matching entries in each; ReconnectButtonListener
        // relies on this.
        this.dbCommon.connections.add(this.dbCommon.connectionDialogOne.conn);
        this.dbCommon.connectionInfos.add(this.dbCommon.connectionDialogOne.ods);
        this.dbCommon.connectionPoolNames.add(new dbcommon$StringWithoutEqual(this.dbCommon, this.dbCommon.connectionDialogOne.displaystring));
        this.dbCommon.uncommittedStatements.add(statements);
        this.dbCommon.setconnectionpreferences(this.dbCommon.connectionDialogOne.conn);
        // A fresh model is built from the names list. Selecting size - 1 picks the entry just
        // added; the third connection gets index 2.
        this.dbCommon.connectionSelector.setModel(new DefaultComboBoxModel(this.dbCommon.connectionPoolNames));
        this.dbCommon.connectionSelector.setSelectedIndex(this.dbCommon.connectionPoolNames.size() - 1);
        this.dbCommon.connectionPoolPanel.revalidate();
        this.dbCommon.connectionPoolPanel.repaint();
        this.dbCommon.showinstructions(this.dbCommon.newUserInstructionsEditor);
    }
}
