/*
 * Assigns a new value to a variable in a PL/SQL program paused under the dbms_debug package. Like
 * the get-value listener, it runs only while the debugmode window's compiled flag is set. It
 * builds an anonymous block that passes an assignment statement to dbms_debug.set_value, runs the
 * block on the shared debugConnection, and maps the returned status to a code from 0 to 5. Success
 * copies the new value into variableValueField and the other codes show a message. A database
 * error clears compiled.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class SetValueListener implements ActionListener {
   private debugmode debugWindow;

   SetValueListener(debugmode debugWindow) {
      this.debugWindow = debugWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (!this.debugWindow.compiled) {
         JFrame frame;
         JOptionPane.showMessageDialog(frame = new JFrame(), "PL/SQL block is not compiled\n            or \nProgram execution completed\nPlease click on compile with debug button to compile \nbefore clicking this button");
      } else {
         // The assignment "name:=value;" is placed inside a string literal, so quotes in both
         // fields are doubled. For example, name V and value 'A' give the literal 'V:=''A'';',
         // which set_value receives as V:='A';.
         String block = new StringBuilder("declare  frame      number;  return_int     binary_integer;  check_int integer;   BEGIN     frame   := 0 ;    return_int  := dbms_debug.set_value(frame,'").append(this.debugWindow.variableNameField.getText().replace("'", "''")).append(":=").append(this.debugWindow.newValueField.getText().replace("'", "''")).append(";');  if return_int = dbms_debug.success then ").append(" check_int := 0;  elsif return_int = dbms_debug.error_illegal_value then ").append(" check_int := 1;  elsif return_int = dbms_debug.error_illegal_null then ").append(" check_int := 2;  elsif return_int = dbms_debug.error_value_malformed then ").append(" check_int := 3;  elsif return_int = dbms_debug.error_name_incomplete then ").append(" check_int := 4;  elsif return_int = dbms_debug.error_no_such_object then ").append(" check_int := 5;  end if; ").append(" ? := check_int;   END; ").toString();

         try {
            this.debugWindow.statement = this.debugWindow.debugConnection.prepareCall(block);
            // Only the status comes back: parameter 1 is registered as java.sql.Types.INTEGER (4)
            // and receives check_int.
            this.debugWindow.statement.registerOutParameter(1, 4);
            this.debugWindow.statement.execute();
            if (this.debugWindow.statement.getInt(1) == 0) {
               // On success the field shows the text the user typed, not a value read back from
               // the database.
               this.debugWindow.variableValueField.setText(this.debugWindow.newValueField.getText());
            } else if (this.debugWindow.statement.getInt(1) == 1) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Not possible to set that value");
            } else if (this.debugWindow.statement.getInt(1) == 2) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Cannot set to null as the object is declared as not null");
            } else if (this.debugWindow.statement.getInt(1) == 3) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Value is not a scalar");
            } else if (this.debugWindow.statement.getInt(1) == 4) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Assignment statement does not resolve to a scalar");
            } else if (this.debugWindow.statement.getInt(1) == 5) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "No such object");
            }
         } catch (SQLException e) {
            // Clearing compiled makes this listener and the get-value listener both refuse to run
            // until the user compiles again.
            this.debugWindow.compiled = false;
            JFrame frame;
            JOptionPane.showMessageDialog(frame = new JFrame(), e.getMessage(), "Database error", 0);
         }
      }

   }
}
