/*
 * Reads the current value of a named variable in a PL/SQL program paused under the dbms_debug
 * package, and shows that value in the debug window. It runs only while the debugmode window's
 * compiled flag is set. It builds an anonymous block around dbms_debug.get_value, runs it on the
 * shared debugConnection, and turns the returned status into a code from 0 to 6. Code 0 fills
 * variableValueField and the other codes show a message. A database error clears compiled, so
 * later calls wait for a new compile.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class GetValueListener implements ActionListener {
   private debugmode debugWindow;

   GetValueListener(debugmode debugWindow) {
      this.debugWindow = debugWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (!this.debugWindow.compiled) {
         JFrame frame;
         JOptionPane.showMessageDialog(frame = new JFrame(), "PL/SQL block is not compiled\n            or \nProgram execution completed\nPlease click on compile with debug button to compile \nbefore clicking this button");
      } else {
         // Single quotes in the variable name are doubled so the name stays inside one string
         // literal; for example O'X becomes 'O''X'. The frame is fixed at 0, the current frame.
         // The first ? receives check_int and the second receives the value text, and the elsif
         // order sets the codes 1 to 6 tested below.
         String block = new StringBuilder("declare  frame      number;  varvalue   VARCHAR2(500);    return_int     binary_integer;  varname    varchar2(32);  check_int integer;   BEGIN     varname := '").append(this.debugWindow.variableNameField.getText().replace("'", "''")).append("';   frame   := 0 ; ").append("   return_int  := dbms_debug.get_value(varname, frame, varvalue, NULL);  if return_int = dbms_debug.success then ").append(" check_int := 0;  elsif return_int = dbms_debug.error_bogus_frame then ").append(" check_int := 1;  elsif return_int = dbms_debug.error_no_debug_info then ").append(" check_int := 2;  elsif return_int = dbms_debug.error_no_such_object then ").append(" check_int := 3;  elsif return_int = dbms_debug.error_unknown_type then ").append(" check_int := 4;  elsif return_int = dbms_debug.error_nullvalue then ").append(" check_int := 5;  elsif return_int = dbms_debug.error_indexed_table then ").append(" check_int := 6;  end if; ").append(" ? := check_int;    ? := varvalue; ").append("  END; ").toString();

         try {
            this.debugWindow.statement = this.debugWindow.debugConnection.prepareCall(block);
            // Types 4 and 12 are java.sql.Types.INTEGER and VARCHAR, matching check_int and
            // varvalue in the block.
            this.debugWindow.statement.registerOutParameter(1, 4);
            this.debugWindow.statement.registerOutParameter(2, 12);
            this.debugWindow.statement.execute();
            // Each branch reads parameter 1 again; the numbers line up with the check_int
            // assignments in the block, in order.
            if (this.debugWindow.statement.getInt(1) == 0) {
               this.debugWindow.variableValueField.setText(this.debugWindow.statement.getString(2));
            } else if (this.debugWindow.statement.getInt(1) == 1) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Frame does not exist");
            } else if (this.debugWindow.statement.getInt(1) == 2) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Entry point has no debug information");
            } else if (this.debugWindow.statement.getInt(1) == 3) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Variable name does not exist in frame");
            } else if (this.debugWindow.statement.getInt(1) == 4) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Type information in debug information is illegible");
            } else if (this.debugWindow.statement.getInt(1) == 5) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Value is null");
            } else if (this.debugWindow.statement.getInt(1) == 6) {
               JFrame frame;
               JOptionPane.showMessageDialog(frame = new JFrame(), "Object is table,but no index provided");
            }
         } catch (SQLException e) {
            // Clearing compiled makes this listener and the set-value listener both refuse to run
            // until the user compiles again.
            this.debugWindow.compiled = false;
            JFrame frame;
            JOptionPane.showMessageDialog(frame = new JFrame(), e.getMessage(), "Database error", 0);
         }
      }

   }
}
