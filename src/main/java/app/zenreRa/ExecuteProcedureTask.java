/*
 * Calls the object named in debugmode.objectName on the target connection with JDBC call syntax,
 * for example "{call P1}", and shows any SQL error in a message dialog.
 */
package app.zenreRa;

import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ExecuteProcedureTask implements Runnable
{
    private debugmode debugMode;
    
    ExecuteProcedureTask(final debugmode debugMode) {
        this.debugMode = debugMode;
    }
    
    @Override
    public final void run() {
        try {
            // No argument list is added, so only a call that needs no arguments can succeed.
            this.debugMode.targetConnection.prepareCall("{call " + this.debugMode.objectName + "}").execute();
        }
        catch (SQLException ex) {
            JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(), "Database error", 0);
        }
    }
}
