/*
 * Builds and shows a window whose table is filled once, in the constructor, with each distinct
 * owner, name and type in ALL_SOURCE, fetched through runSQLselect. The open and close buttons get
 * listeners that are given this frame. getsource reads the single selected row, fetches that
 * unit's lines in line order and joins them into one statement text.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLselect;

/***************************************************************
 * Lists the PL/SQL programs of the database (ALL_SOURCE); the
 * chosen one's source, as a CREATE OR REPLACE statement, is
 * handed back to the editor through its button.
 */
public class openprogram extends JFrame {
   JButton parentButton;
   Connection conn;
   JTable programTable;
   String programText;
   runSQLselect selectRunner = new runSQLselect();

   public openprogram(JButton caller, Connection conn) {
      super("Open PL/SQL program from database");
      this.parentButton = caller;
      this.conn = conn;
      programTable = new JTable();
      // Single selection lets getsource read exactly one row.
      programTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      try {
         // The result holds the column names at index 0 and the row vectors at index 1, which is
         // how the model is built on the next line.
         Vector result = selectRunner.getVector(conn, "select distinct owner,name,type from all_source order by owner,type,name", "N", "N");
         programTable.setModel(new DefaultTableModel((Vector)result.get(1), (Vector)result.get(0)));
      } catch (SQLException e) {
         // On failure an error dialog is shown and the window is still built and shown, with an
         // empty table.
         JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
      }
      JButton openButton = new JButton("open");
      openButton.addActionListener(new OpenSelectedProgramListener(this));
      JButton closeButton = new JButton("close");
      closeButton.addActionListener(new CloseProgramListListener(this));
      JPanel commandPanel = new JPanel();
      commandPanel.add(openButton);
      commandPanel.add(closeButton);
      getContentPane().add(new JScrollPane(programTable), BorderLayout.CENTER);
      getContentPane().add(commandPanel, BorderLayout.SOUTH);
      setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
      pack();
      // A null argument centres the window on the screen.
      setLocationRelativeTo(null);
      setVisible(true);
   }

   // the source of the chosen program, or null when nothing is chosen
   public String getsource() throws SQLException {
      int row = programTable.getSelectedRow();
      // With no row selected it returns null, so callers must check for null before using the
      // text.
      if (row == -1) {
         return null;
      }
      // Single quotes are doubled so that each value can sit inside a SQL string literal; O'NEIL
      // becomes O''NEIL.
      String owner = ((String)programTable.getValueAt(row, 0)).replace("'", "''");
      String name = ((String)programTable.getValueAt(row, 1)).replace("'", "''");
      String type = ((String)programTable.getValueAt(row, 2)).replace("'", "''");
      Vector lines = (Vector)selectRunner.getVector(conn, "select text from all_source where owner = '" + owner + "' and name = '" + name + "' and type = '" + type + "' order by line", "N", "N").get(1);
      // ALL_SOURCE text starts at the unit header, so prefixing gives for example CREATE OR
      // REPLACE PROCEDURE P ...
      StringBuilder source = new StringBuilder("CREATE OR REPLACE ");
      for (int i = 0; i < lines.size(); i++) {
         String line = (String)((Vector)lines.get(i)).get(0);
         source.append(line == null ? "" : line);
         // A null line becomes an empty line, and a line without a trailing newline gets one so
         // that lines do not run together: "BEGIN" becomes "BEGIN\n", while "END;\n" stays as it
         // is.
         if (line == null || !line.endsWith("\n")) {
            source.append("\n");
         }
      }
      return source.toString();
   }
}
