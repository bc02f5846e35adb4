/*
 * Runs SQL statements one at a time and collects their outcomes for display. The two-argument
 * executeupdate runs a single statement and reports it as a five-element list, and processsql
 * feeds a list of statements through it, counting failures and keeping every outcome in logs.
 * displaylog then turns those outcomes into a text log for displayoutput. The three-argument
 * executeupdate handles a single object definition: it can capture DBMS_OUTPUT text, and when the
 * statement raises warnings it appends a fixed-width table of the object's compile errors from
 * all_errors. The success, warningText, updateCount and statement fields are shared by these
 * methods and reset or replaced on each run.
 */
package v_10_2_0_3_0.database;

import java.awt.GridBagConstraints;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import oracle.jdbc.OracleResultSet;

import app.zenreRa.buildconstraints;
import app.zenreRa.displayoutput;

public class runSQLexecuteupdate extends JFrame {
   private Statement statement;
   private Statement enableStatement;
   private Statement disableStatement;
   /**
    * This flag is cleared by warnings or by an SQLException and reset to true at the start of each
    * executeupdate call.
    */
   private boolean success = true;
   private boolean isDml;
   private int updateCount = 0;
   /**
    * Messages collect here with a newline before each one, so a failed run's text starts with
    * "\n".
    */
   private String warningText;
   private ArrayList results = new ArrayList();
   /**
    * This list gathers one outcome list per non-blank statement that processsql runs. displaylog
    * reads it, and nothing in this class clears it.
    */
   private ArrayList logs = new ArrayList();
   private int errorCount;
   private buildconstraints constraintBuilder;
   private GridBagConstraints constraints;
   /**
    * processsql stores the caller's button here so that displaylog can pass it on to
    * displayoutput.
    */
   private JButton button;

   public ArrayList executeupdate(Connection connection, String sql) {
      this.isDml = false;
      // The check trims and upper-cases the text and looks only at its start. "  update t set x=1"
      // counts as DML, while "MERGE ..." or a statement that begins with a comment does not.
      if (sql.trim().toUpperCase().startsWith("INSERT") || sql.trim().toUpperCase().startsWith("UPDATE") ||
              sql.trim().toUpperCase().startsWith("DELETE")) {
         this.isDml = true;
      }

      this.success = true;
      this.warningText = "";
      try {
         this.statement = connection.createStatement();
         // executeUpdate returns the affected row count for DML and 0 for statements such as DDL.
         this.updateCount = this.statement.executeUpdate(sql);
         SQLWarning warning = this.statement.getWarnings();
         // Warnings mark the run as failed even though the statement executed. Every chained
         // warning message is joined, and the result is shown in a dialog of type 2, which is
         // WARNING_MESSAGE.
         if (warning != null) {
            this.success = false;

            for(; warning != null; warning = warning.getNextWarning()) {
               this.warningText = this.warningText + "\n" + warning.getMessage();
            }

            JOptionPane.showMessageDialog(new JFrame(), this.warningText, "SQL Warning ", 2);
            this.statement.clearWarnings();
         }
      } catch (SQLException sqlError) {
         this.success = false;

         // The SQLException iterator walks the chained exceptions and their causes, adding one
         // message line for each.
         for(Iterator causes = sqlError.iterator(); causes.hasNext(); ) {
            this.warningText = this.warningText + "\n" + ((Exception)causes.next()).getMessage();
         }
      }

      // This runs after both the success path and the exception path, so the statement created
      // above is closed either way.
      closestatement();

      ArrayList outcome = new ArrayList();
      // The outcome layout is 0 for the SQL text, 1 for success, 2 for the update count, 3 for the
      // messages and 4 for the DML flag. processsql reads index 1, and displaylog reads all five.
      outcome.add(0, sql);
      outcome.add(1, this.success);
      outcome.add(2, this.updateCount);
      outcome.add(3, this.warningText);
      outcome.add(4, this.isDml);
      return outcome;
   }

   /**
    * processsql runs each string in statements in order and returns the number that failed. It
    * shows one summary dialog and then the collected log.
    */
   public int processsql(Connection connection, ArrayList statements, JButton button, String ownerName, String objectName) {
      this.button = button;
      this.errorCount = 0;
      Iterator iterator = statements.iterator();

      while(true) {
         String sql;
         // The inner loop skips null entries, and the only way out of the outer loop is the return
         // once the iterator is exhausted.
         do {
            if (!iterator.hasNext()) {
               JFrame frame = new JFrame();
               // When every statement succeeded, this frame is disposed after the message. Either
               // way the log is then shown.
               if (this.errorCount == 0) {
                  JOptionPane.showMessageDialog(frame, "SQL executed successfully");
                  this.dispose();
               } else {
                  JOptionPane.showMessageDialog(frame, "SQL execution completed with " + this.errorCount + " errors");
               }

               this.displaylog(ownerName, objectName);
               return this.errorCount;
            }

            sql = (String)iterator.next();
         } while(sql == null);

         // Blank or whitespace-only strings are skipped completely: they are not run, not counted
         // and not logged.
         if (!sql.trim().isEmpty()) {
            this.results = this.executeupdate(connection, sql);
            // Both warnings and exceptions count as errors, and the outcome is logged whether the
            // statement succeeded or not.
            if (!(Boolean)this.results.get(1)) {
               ++this.errorCount;
            }

            this.logs.add(this.results);
         }
      }
   }

   /**
    * The request positions are 1 for the object type, 2 for the owner, 3 for the object name and 4
    * for the SQL to run. The result is a list of update count, warning count, message text and
    * captured DBMS_OUTPUT.
    */
   public ArrayList executeupdate(Connection connection, ArrayList request, JCheckBox outputBox) {
      try {
         this.success = true;
         this.warningText = "";
         // Element 0 is fetched but not kept, so the list needs at least five elements for the
         // reads that follow.
         request.get(0);
         String objectType = (String)request.get(1);
         String owner = (String)request.get(2);
         String objectName = (String)request.get(3);
         String sql = (String)request.get(4);
         String dbmsOutput = "";
         ArrayList outcome = new ArrayList();
         int warningCount = 0;
         // Output capture is turned on before the statement runs, so that whatever the statement
         // writes to DBMS_OUTPUT lands in a buffer of up to 1000000 bytes.
         if (outputBox.isSelected()) {
            this.enableStatement = connection.createStatement();
            this.enableStatement.executeUpdate("begin dbms_output.enable(1000000); end;");
         }

         this.statement = connection.createStatement();
         this.updateCount = this.statement.executeUpdate(sql);
         if (outputBox.isSelected()) {
            // read the dbms_output buffer in chunks until it reports done
            CallableStatement outputCall;
            (outputCall = connection.prepareCall("declare     l_line varchar2(255);     l_done number;     l_buffer long; begin   loop     exit when length(l_buffer)+255 > :maxbytes OR l_done = 1;     dbms_output.get_line( l_line, l_done );     l_buffer := l_buffer || l_line || chr(10);   end loop;  :done := l_done;  :buffer := l_buffer; end;"))
                   .registerOutParameter(2, 4);
            // Parameter 2 is the done flag, registered as Types.INTEGER (4), and parameter 3 is
            // the text chunk, registered as Types.VARCHAR (12). Parameter 1 is the maxbytes input.
            outputCall.registerOutParameter(3, 12);

            // Each call drains lines until the chunk would go past 32000 bytes or get_line reports
            // no more lines. The loop repeats until the block returns done = 1, and the chunks are
            // joined in order.
            do {
               outputCall.setInt(1, 32000);
               outputCall.executeUpdate();
               dbmsOutput = dbmsOutput + outputCall.getString(3);
            } while(outputCall.getInt(2) != 1);

            // Output is switched off again once the buffer is drained, and the helper statements
            // are closed. They exist only when the checkbox is selected.
            this.disableStatement = connection.createStatement();
            this.disableStatement.executeUpdate("begin dbms_output.disable; end;");
            this.enableStatement.close();
            this.disableStatement.close();
            outputCall.close();
         }

         SQLWarning warning;
         // A warning from the statement triggers a lookup of the rows that all_errors holds for
         // the type, owner and name given in the request, in sequence order.
         if ((warning = this.statement.getWarnings()) != null) {
            this.success = false;

            for(; warning != null; warning = warning.getNextWarning()) {
               this.warningText = this.warningText + "\n" + warning.getMessage();
               ++warningCount;
            }

            String errorQuery = "select attribute,line,position,text from all_errors where type = ? and owner = ? and name = ? order by sequence";
            PreparedStatement errorStatement = connection.prepareStatement(errorQuery);
            errorStatement.setString(1, objectType);
            errorStatement.setString(2, owner);
            errorStatement.setString(3, objectName);
            OracleResultSet errorRows;
            ResultSetMetaData metaData;
            int columnCount = (metaData = (errorRows = (OracleResultSet)errorStatement.executeQuery()).getMetaData()).getColumnCount();
            Vector headings = new Vector(columnCount);
            Vector widths = new Vector(columnCount);
            Vector typeNames = new Vector(columnCount);

            for(int column = 1; column <= columnCount; ++column) {
               // Underscores in the headings become spaces, although these four column names
               // contain none.
               headings.add(metaData.getColumnName(column).replaceAll("_", " "));
            }

            for(int column = 1; column <= columnCount; ++column) {
               // Display sizes are used only as starting widths, and the loop below replaces them
               // for the first four columns.
               widths.add(metaData.getColumnDisplaySize(column));
            }

            for(int column = 1; column <= columnCount; ++column) {
               typeNames.add(metaData.getColumnTypeName(column));
            }

            Vector errorLines = new Vector();
            int rowCount = 0;

            while(errorRows.next()) {
               Vector line = new Vector(columnCount);
               for(int column = 1; column <= columnCount; ++column) {
                  line.add(errorRows.getString(column));
               }
               errorLines.add(line);
               ++rowCount;
            }

            try {
               if (errorRows != null) {
                  errorRows.close();
               }
            } catch (SQLException closeError) {
               JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + closeError.getMessage());
            }

            try {
               if (errorStatement != null) {
                  errorStatement.close();
               }
            } catch (SQLException closeError) {
               JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + closeError.getMessage());
            }

            String header = "";

            // fixed widths for the attribute, line, position and text columns
            for(int column = 0; column < columnCount; ++column) {
               // The widths are 9 for ATTRIBUTE, 5 for LINE, 8 for POSITION and 60 for TEXT. Any
               // column past the fourth would keep its display size.
               if (column == 0) {
                  widths.setElementAt(9, column);
               } else if (column == 1) {
                  widths.setElementAt(5, column);
               } else if (column == 2) {
                  widths.setElementAt(8, column);
               } else if (column == 3) {
                  widths.setElementAt(60, column);
               }

               // "%Ns" right-justifies the text and never cuts it. "LINE" in "%5s" becomes "
               // LINE", while longer values stretch their cell, and one space follows each cell.
               Formatter formatter = new Formatter();
               header = header + formatter.format("%" + widths.elementAt(column) + "s", (String)headings.elementAt(column)) + " ";
            }

            String report = header + "\n\n";

            for(int row = 0; row < rowCount; ++row) {
               Vector line = (Vector)errorLines.elementAt(row);
               String lineText = "";

               for(int column = 0; column < columnCount; ++column) {
                  Formatter formatter = new Formatter();
                  // A null cell is printed as spaces of the column's width, so the columns stay
                  // aligned.
                  if (line.elementAt(column) == null) {
                     lineText = lineText + formatter.format("%" + widths.elementAt(column) + "s", "") + " ";
                  } else {
                     lineText = lineText + formatter.format("%" + widths.elementAt(column) + "s", line.elementAt(column).toString()) + " ";
                  }
               }

               report = report + lineText + "\n";
            }

            // The error table goes after the warning messages, separated from them by a newline.
            this.warningText = this.warningText + "\n" + report;
         }

         // warningCount stays 0 and dbmsOutput stays empty when there were no warnings or output
         // capture was off.
         outcome.add(this.updateCount);
         outcome.add(warningCount);
         outcome.add(this.warningText);
         outcome.add(dbmsOutput);
         return outcome;
      } catch (Throwable failure) {
         // Any failure, including an SQLException, reaches the caller unchanged even though this
         // method declares no checked exceptions.
         throw rethrow(failure);
      } finally {
         // The main statement is closed on every path, including the failure path.
         closestatement();
      }
   }

   /**
    * A failure to close is shown in an error dialog (type 0) rather than thrown, so a bad close
    * does not hide the caller's outcome.
    */
   private void closestatement() {
      try {
         if (this.statement != null) {
            this.statement.close();
         }
      } catch (SQLException closeError) {
         JOptionPane.showMessageDialog(new JFrame(), closeError, "Cannot close Statement stmt", 0);
      }
   }

   /**
    * For each logged outcome, displaylog writes the SQL line. It follows that line with "N rows
    * processed" for successful DML, a success note for other successful SQL, or the collected
    * messages for a failure.
    */
   public void displaylog(String ownerName, String objectName) {
      String log = "";
      Iterator entries = this.logs.iterator();

      while(entries.hasNext()) {
         new ArrayList();
         ArrayList entry = (ArrayList)entries.next();
         log = log + (String)entry.get(0) + "\n";
         if ((Boolean)entry.get(1)) {
            if ((Boolean)entry.get(4)) {
               log = log + (Integer)entry.get(2) + " rows processed \n";
            } else {
               log = log + " SQL executed successfully \n";
            }
            continue;
         }

         if (!(Boolean)entry.get(1)) {
            log = log + (String)entry.get(3) + "\n";
         }
      }

      // The finished text, the stored button and the owner and object names go to displayoutput,
      // which presents the log.
      new displayoutput("Output Log", log, this.button, ownerName, objectName);
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is thrown as it is. At the
      // call site T is inferred as RuntimeException, so no throws clause is needed. The
      // RuntimeException return type lets callers write "throw rethrow(x)", even though the method
      // never returns.
      throw (T) thrown;
   }
}
