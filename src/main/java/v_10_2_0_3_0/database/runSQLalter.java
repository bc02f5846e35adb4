/*
 * Runs one query and returns its whole result as a Vector of five parts: heading names, rows,
 * column count, row count and a second copy of the rows. Every value is read as a string. With
 * joinRows "Y", each row is flattened to one comma-separated string. With propertyView "Y", the
 * result is turned into a two-column PROPERTY/VALUE table with one row per source column. The
 * statement and result set are kept in fields and closed before the result is assembled, so the
 * returned vectors do not depend on an open cursor.
 */
package v_10_2_0_3_0.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;

public class runSQLalter extends JFrame {
   private Statement statement;
   private ResultSet resultSet;
   private int columnCount;
   private int rowCount;
   private Vector columnNames;
   private Vector rows;
   private Vector result;
   private Vector currentRow;
   private Vector currentRowText;
   private Vector rowsText;

   public Vector getVector(Connection connection, String query, String propertyView, String joinRows) throws SQLException {
      // The constants 1005 and 1007 are TYPE_SCROLL_SENSITIVE and CONCUR_READ_ONLY. A scrollable
      // cursor is needed for the last() call that counts rows after the loop.
      this.statement = connection.createStatement(1005, 1007);
      this.resultSet = this.statement.executeQuery(query);
      ResultSetMetaData metaData = this.resultSet.getMetaData();
      this.columnCount = metaData.getColumnCount();
      this.columnNames = new Vector(this.columnCount);

      int column;
      // JDBC columns are numbered from 1, so column k ends up at index k-1 of columnNames and of
      // each row.
      for(column = 1; column <= this.columnCount; ++column) {
         this.columnNames.add(metaData.getColumnName(column));
      }

      this.rows = new Vector();
      this.rowsText = new Vector();

      while(this.resultSet.next()) {
         // Both vectors receive the same getString values but are separate objects, so the rows
         // and rowsText parts of the result never share a row vector.
         this.currentRow = new Vector(this.columnCount);
         this.currentRowText = new Vector(this.columnCount);

         for(column = 1; column <= this.columnCount; ++column) {
            this.currentRow.add(this.resultSet.getString(column));
            this.currentRowText.add(this.resultSet.getString(column));
         }

         String rowString;
         // Vector.toString gives "[a, b]". For a row 7, SCOTT it gives "[7, SCOTT]", which is
         // stored as "7, SCOTT", and a SQL null appears as the word null.
         if (joinRows.equals("Y")) {
            // store the row as one comma separated string without the brackets
            if ((rowString = this.currentRow.toString()).charAt(0) == '[' && rowString.endsWith("]")) {
               this.rows.add(rowString.substring(1, rowString.length() - 1));
            }

            String rowTextString;
            if ((rowTextString = this.currentRowText.toString()).charAt(0) == '[' && rowTextString.endsWith("]")) {
               this.rowsText.add(rowTextString.substring(1, rowTextString.length() - 1));
            }
         } else {
            this.rows.add(this.currentRow);
            this.rowsText.add(this.currentRowText);
         }
      }

      // last() moves to the final row, and getRow returns its 1-based number, so three rows give
      // 3. With no rows there is no current row and getRow returns 0.
      this.resultSet.last();
      this.rowCount = this.resultSet.getRow();

      try {
         if (this.resultSet != null) {
            this.resultSet.close();
         }
      } catch (SQLException e) {
         System.out.println("Cannot close ResultSet rs " + e);
      }

      try {
         if (this.statement != null) {
            this.statement.close();
         }
      } catch (SQLException e) {
         System.out.println("Cannot close Statement stmt " + e);
      }

      this.result = new Vector();
      // In this layout, index 0 holds the names, 1 the rows, 2 the column count, 3 the row count
      // and 4 the text rows. A propertyView other than "N" or "Y" returns an empty Vector.
      if (propertyView.equals("N")) {
         this.result.add(this.columnNames);
         this.result.add(this.rows);
         this.result.add(this.columnCount);
         this.result.add(this.rowCount);
         this.result.add(this.rowsText);
      } else if (propertyView.equals("Y")) {
         // one row per column: column name and its value
         Vector propertyRows = new Vector();
         Vector propertyRowsText = new Vector();
         Vector headings = new Vector();

         for(column = 1; column <= this.columnCount; ++column) {
            this.currentRow = new Vector(2);
            this.currentRowText = new Vector(2);
            this.currentRow.add(this.columnNames.elementAt(column - 1));
            this.currentRowText.add(this.columnNames.elementAt(column - 1));
            // The value is filled in only when exactly one row came back, and null is used when
            // none did. With two or more rows, each property row holds just the column name.
            if (this.rowCount == 1) {
               this.currentRow.add(((Vector)this.rows.elementAt(0)).elementAt(column - 1));
               this.currentRowText.add(((Vector)this.rowsText.elementAt(0)).elementAt(column - 1));
            } else if (this.rowCount == 0) {
               this.currentRow.add(null);
               this.currentRowText.add(null);
            }

            propertyRows.add(this.currentRow);
            propertyRowsText.add(this.currentRowText);
         }

         headings.add("PROPERTY");
         headings.add("VALUE");
         this.result.add(headings);
         this.result.add(propertyRows);
         // The counts swap roles here: the column count is fixed at 2, and the row count is the
         // source column count. A five-column single-row query therefore yields five
         // PROPERTY/VALUE rows.
         this.result.add(2);
         this.result.add(this.columnCount);
         this.result.add(propertyRowsText);
      }

      return this.result;
   }
}
