/*
 * Shows a window that filters a list of database objects of one type and turns the user's choices
 * into an SQL WHERE fragment. The constructor gives each non-"STRING" entry of the supplied item
 * list a ValueSelectionPanel of checkable values. It also adds three case-sensitive text fields
 * for the name column that setobject_string picks. When act1 handles OK, checked values become IN
 * lists and filled text fields become LIKE patterns, all joined with AND into whereClause. The
 * parent button is then clicked while the clause is still set, and the window drops its references
 * and disposes itself; cancel disposes without clicking the parent.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import v_10_2_0_3_0.database.runSQLselect;

public class filter extends JFrame implements WindowFocusListener {
   private JButton okButton;
   private JButton cancelButton;
   private JButton parentButton;
   private JPanel conditionPanel;
   private JPanel buttonPanel;
   private JPanel mainPanel;
   private String name;
   private String objectType;
   private String description;
   private String columnName;
   /**
    * Holds act1's result only until parentButton.doClick() returns; it is then reset to empty, so
    * it can only be read during that click.
    */
   protected String whereClause;
   /**
    * One key serves both buttons without clashing, because each JButton has its own InputMap and
    * ActionMap.
    */
   private String actionKey = "The Action";
   Connection connection;
   buildconstraints constraintBuilder = new buildconstraints();
   runSQLselect sqlSelect = new runSQLselect();
   private GridBagLayout gridBagLayout;
   GridBagLayout formGridLayout;
   /**
    * Each element must be an ArrayList whose slot 0 is "STRING" or a column name; any other
    * element needs at least eight slots, because slot 7 is overwritten.
    */
   private ArrayList filterItems = new ArrayList();
   /**
    * Reused as the loop variable for the current entry in both the constructor and act1.
    */
   ArrayList items = new ArrayList();
   /**
    * These stay null until getmatchstrings runs, which is why act1 null-checks them.
    */
   private JTextField startsWithField;
   private JTextField endsWithField;
   private JTextField containsField;

   /**
    * Builds and shows the window at once, so the caller gets back a frame that is already visible.
    */
   public filter(Connection connection, ArrayList filterItems, String filterName, String objectType, JButton parentButton) {
      super.setTitle(new StringBuilder("FILTER ").append(objectType).toString());
      this.connection = connection;
      this.filterItems = filterItems;
      this.objectType = objectType;
      this.parentButton = parentButton;
      this.gridBagLayout = new GridBagLayout();
      this.mainPanel = new JPanel(this.gridBagLayout);
      this.formGridLayout = new GridBagLayout();
      new GridBagConstraints();
      this.conditionPanel = new JPanel(this.formGridLayout);
      this.buttonPanel = new JPanel();
      this.okButton = new JButton("OK");
      this.okButton.addActionListener(new FilterOkListener(this));
      this.cancelButton = new JButton("cancel");
      this.cancelButton.addActionListener(new FilterCancelListener(this));
      Iterator iterator = this.filterItems.iterator();

      while(iterator.hasNext()) {
         this.items = (ArrayList)iterator.next();
         if (!this.items.get(0).equals("STRING")) {
            // Replaces whatever slot 7 held; act1 later reads the selection rows from this same
            // panel.
            this.items.set(7, new ValueSelectionPanel(this));
            this.conditionPanel.add(((ValueSelectionPanel)this.items.get(7)).panel);
         }
      }

      // Must run before getmatchstrings, because the separator label and act1's LIKE clauses both
      // use columnName.
      this.setobject_string();
      this.conditionPanel.add(this.getmatchstrings(this.columnName));
      // Key code 10 is VK_ENTER, and true fires on release; the binding sits in the button's
      // focused-input map, so Enter triggers whichever button has focus.
      KeyStroke okKeyStroke = KeyStroke.getKeyStroke(10, 0, true);
      InputMap okInputMap;
      (okInputMap = this.okButton.getInputMap()).put(okKeyStroke, this.actionKey);
      ActionMap okActionMap;
      (okActionMap = this.okButton.getActionMap()).put(this.actionKey, new FilterOkAction(this));
      KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(10, 0, true);
      InputMap cancelInputMap;
      (cancelInputMap = this.cancelButton.getInputMap()).put(cancelKeyStroke, this.actionKey);
      ActionMap cancelActionMap;
      (cancelActionMap = this.cancelButton.getActionMap()).put(this.actionKey, new FilterCancelAction(this));
      this.buttonPanel.add(this.okButton);
      this.buttonPanel.add(this.cancelButton);
      // The condition panel gets the larger numeric arguments (80, 90) and the button panel (row
      // 1) the smaller ones (20, 5).
      GridBagConstraints conditionConstraints = this.constraintBuilder.setconstraints(0, 0, 1, 1, 80.0D, 90.0D, "B", "S", 0, 0, 0, 0);
      this.gridBagLayout.setConstraints(this.conditionPanel, conditionConstraints);
      this.mainPanel.add(this.conditionPanel);
      GridBagConstraints buttonConstraints = this.constraintBuilder.setconstraints(0, 1, 1, 1, 20.0D, 5.0D, "N", "S", 0, 0, 0, 0);
      this.gridBagLayout.setConstraints(this.buttonPanel, buttonConstraints);
      this.mainPanel.add(this.buttonPanel);
      this.getContentPane().add(this.mainPanel);
      // The icon is looked up on the classpath relative to this class's package.
      this.setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());
      this.pack();
      this.setLocationRelativeTo(null);
      this.setVisible(true);
      this.addWindowFocusListener(this);
      // 2 is DISPOSE_ON_CLOSE: closing from the title bar disposes the frame without clicking the
      // parent or clearing the fields.
      this.setDefaultCloseOperation(2);
   }

   /**
    * Both focus handlers are registered but do nothing.
    */
   @Override
   public void windowLostFocus(WindowEvent event) {
   }

   @Override
   public void windowGainedFocus(WindowEvent event) {
   }

   /**
    * Branches on the event source: OK builds the clause, notifies the parent and disposes; cancel
    * only disposes; any other source is ignored.
    */
   public void act1(ActionEvent event) {
      if (event.getSource().equals(this.okButton)) {
         boolean firstItem = true;
         boolean noCondition = true;
         this.whereClause = "";
         Iterator itemIterator = this.filterItems.iterator();

         while(itemIterator.hasNext()) {
            this.items = (ArrayList)itemIterator.next();
            if (!this.items.get(0).equals("STRING")) {
               boolean noneSelected = true;
               boolean allSelected = true;
               String condition = "";
               // Each row is a Vector with the value at 0 and its selection flag at 1;
               // equals(true) matches only a Boolean true.
               Iterator rowIterator = ((ValueSelectionPanel)this.items.get(7)).rows.iterator();

               while(rowIterator.hasNext()) {
                  new Vector();
                  Vector row;
                  if ((row = (Vector)rowIterator.next()).elementAt(1).equals(true)) {
                     if (noneSelected) {
                        // Single quotes are doubled, so checking SCOTT and O'BRIEN under column
                        // OWNER yields "OWNER in ('SCOTT','O''BRIEN')".
                        condition = this.items.get(0) + " in ('" + String.valueOf(row.elementAt(0)).replace("'", "''") + "'";
                        noneSelected = false;
                     } else {
                        condition = condition + ",'" + String.valueOf(row.elementAt(0)).replace("'", "''") + "'";
                     }
                  } else {
                     allSelected = false;
                  }
               }

               String itemCondition = condition + ")";
               // every value selected: no restriction needed
               if (allSelected) {
                  itemCondition = "";
               }

               // nothing selected: match no rows
               if (noneSelected) {
                  // This check comes after the all-selected one, so a panel with no rows (both
                  // flags still true) also ends up as "1 = 2".
                  itemCondition = "1 = 2";
               }

               // The first item always seeds the clause, even as "". Later restricting items are
               // ANDed once noCondition is false, or else they seed an empty clause. Trace: all,
               // partial, partial gives "", then "B in (...)", then "B in (...) AND C in (...)".
               if (firstItem) {
                  this.whereClause = itemCondition;
                  firstItem = false;
               } else if (!allSelected && !noCondition) {
                  this.whereClause = this.whereClause + " AND " + itemCondition;
               } else if (this.whereClause.isEmpty() && !allSelected) {
                  this.whereClause = itemCondition;
               }

               // noCondition turns false only once some item has restricted the result, which is
               // what lets later items use AND.
               if (!allSelected) {
                  noCondition = false;
               }
            }
         }

         // whereClause is "" at least here, never null. Emptiness is tested on the raw text but
         // the trimmed text is used, so blank-only input gives "LIKE '%'". With nothing before it,
         // the clause gets a leading space, e.g. " TABLE_NAME LIKE 'AB%'".
         if (this.startsWithField != null && !this.startsWithField.getText().isEmpty()) {
            if (this.whereClause != null && !this.whereClause.isEmpty()) {
               this.whereClause = this.whereClause + " AND " + this.columnName + " LIKE '" + this.startsWithField.getText().trim().replace("'", "''") + "%'";
            } else {
               this.whereClause = this.whereClause + " " + this.columnName + " LIKE '" + this.startsWithField.getText().trim().replace("'", "''") + "%'";
            }
         }

         // Same rule as starts-with, with the wildcard placed before the text.
         if (this.endsWithField != null && !this.endsWithField.getText().isEmpty()) {
            if (this.whereClause != null && !this.whereClause.isEmpty()) {
               this.whereClause = this.whereClause + " AND " + this.columnName + " LIKE '%" + this.endsWithField.getText().trim().replace("'", "''") + "'";
            } else {
               this.whereClause = this.whereClause + " " + this.columnName + " LIKE '%" + this.endsWithField.getText().trim().replace("'", "''") + "'";
            }
         }

         // Same rule, with wildcards on both sides, e.g. "abc" becomes LIKE '%abc%'.
         if (this.containsField != null && !this.containsField.getText().isEmpty()) {
            if (this.whereClause != null && !this.whereClause.isEmpty()) {
               this.whereClause = this.whereClause + " AND " + this.columnName + " LIKE '%" + this.containsField.getText().trim().replace("'", "''") + "%'";
            } else {
               this.whereClause = this.whereClause + " " + this.columnName + " LIKE '%" + this.containsField.getText().trim().replace("'", "''") + "%'";
            }
         }

         // doClick runs the parent's listeners synchronously, so they see the finished whereClause
         // before it is cleared below.
         this.parentButton.doClick();
         // References are nulled so the disposed frame holds no connection, panels or item lists.
         this.okButton = null;
         this.cancelButton = null;
         this.conditionPanel = null;
         this.buttonPanel = null;
         this.mainPanel = null;
         this.objectType = null;
         this.whereClause = "";
         this.actionKey = null;
         this.connection = null;
         this.constraintBuilder = null;
         this.sqlSelect = null;
         this.gridBagLayout = null;
         this.formGridLayout = null;
         this.filterItems = null;
         this.items = null;
         this.dispose();
      } else if (event.getSource().equals(this.cancelButton)) {
         // Cancel clears the same references but never clicks the parent, so no clause is
         // delivered.
         this.okButton = null;
         this.cancelButton = null;
         this.conditionPanel = null;
         this.buttonPanel = null;
         this.mainPanel = null;
         this.objectType = null;
         this.whereClause = "";
         this.actionKey = null;
         this.connection = null;
         this.constraintBuilder = null;
         this.sqlSelect = null;
         this.gridBagLayout = null;
         this.formGridLayout = null;
         this.filterItems = null;
         this.items = null;
         this.dispose();
      }

   }

   /**
    * Returns a new panel of labelled text fields under a separator titled with columnLabel. Each
    * call replaces the three text-field references that act1 reads.
    */
   public JPanel getmatchstrings(String columnLabel) {
      JPanel panel = new JPanel();
      panel.setPreferredSize(new Dimension(222, 500));
      // Three columns (right-aligned labels, a 3dlu gap, left-aligned fields) and eleven rows: odd
      // rows hold content, even rows are spacing.
      FormLayout layout = new FormLayout("right:40dlu,3dlu,left:100dlu", "p,40dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
      PanelBuilder builder;
      (builder = new PanelBuilder(layout)).setDefaultDialogBorder();
      CellConstraints constraints = new CellConstraints();
      // The empty labels only hold rows 1 and 3 open above the separator.
      builder.addLabel("", constraints.xy(1, 1));
      builder.addLabel("", constraints.xy(1, 3));
      builder.addSeparator(columnLabel + " (case sensitive)", constraints.xyw(1, 5, 3));
      builder.addLabel("Starts with:", constraints.xy(1, 7));
      builder.addLabel("Ends with:", constraints.xy(1, 9));
      builder.addLabel("Contains:", constraints.xy(1, 11));
      this.startsWithField = new JTextField(15);
      builder.add(this.startsWithField, constraints.xy(3, 7));
      this.endsWithField = new JTextField(15);
      builder.add(this.endsWithField, constraints.xy(3, 9));
      this.containsField = new JTextField(15);
      builder.add(this.containsField, constraints.xy(3, 11));
      panel.add(builder.getPanel());
      return panel;
   }

   /**
    * Maps objectType to the name column used in LIKE clauses. A type matched by no branch leaves
    * columnName unchanged, which is null on first use; a null objectType throws at the first
    * equals.
    */
   public void setobject_string() {
      if (!this.objectType.equals("TABLE") && !this.objectType.equals("INDEX") && !this.objectType.equals("CLUSTER") && !this.objectType.equals("TABLESPACE") && !this.objectType.equals("TRIGGER") && !this.objectType.equals("CUBE") && !this.objectType.equals("MEASURE") && !this.objectType.equals("DIMENSION") && !this.objectType.equals("INSTANCE")) {
         if (this.objectType.equals("DATABASE LINK")) {
            this.columnName = "DB_LINK";
         } else if (this.objectType.equals("MATERIALIZED VIEW")) {
            this.columnName = "MVIEW_NAME";
         } else if (this.objectType.equals("MATERIALIZED VIEW LOG")) {
            this.columnName = "LOG_TABLE";
         } else if (!this.objectType.equals("TABLE PARTITION") && !this.objectType.equals("INDEX PARTITION") && !this.objectType.equals("LOB PARTITION")) {
            if (!this.objectType.equals("DIRECTORY") && !this.objectType.equals("LIBRARY") && !this.objectType.equals("INDEXTYPE") && !this.objectType.equals("PROCEDURE") && !this.objectType.equals("FUNCTION") && !this.objectType.equals("PACKAGE") && !this.objectType.equals("OPERATOR") && !this.objectType.equals("TYPE") && !this.objectType.equals("TYPE BODY") && !this.objectType.equals("CONSUMER GROUP") && !this.objectType.equals("RESOURCE PLAN") && !this.objectType.equals("WINDOW") && !this.objectType.equals("JOB") && !this.objectType.equals("PROGRAM") && !this.objectType.equals("SCHEDULE") && !this.objectType.equals("VIEW") && !this.objectType.equals("SYNONYM") && !this.objectType.equals("SEQUENCE")) {
               if (this.objectType.equals("MINING MODEL")) {
                  this.columnName = "MODEL_NAME";
               } else if (!this.objectType.equals("DATAFILE") && !this.objectType.equals("TEMPFILE")) {
                  if (this.objectType.equals("ROLLBACK SEGMENT")) {
                     this.columnName = "SEGMENT_NAME";
                  } else if (!this.objectType.equals("PACKAGE BODY") && !this.objectType.equals("JAVA CLASS") && !this.objectType.equals("DATABASE") && !this.objectType.equals("CONTROL FILE")) {
                     if (this.objectType.equals("USER")) {
                        this.columnName = "USERNAME";
                     } else if (!this.objectType.equals("ROLE") && !this.objectType.equals("PROFILE")) {
                        if (this.objectType.equals("SYSTEM PRIVILEGE")) {
                           this.columnName = "PRIVILEGE";
                        } else if (this.objectType.equals("ENCRYPTION")) {
                           this.columnName = "COLUMN_NAME";
                        } else if (this.objectType.equals("CONTEXT")) {
                           this.columnName = "NAMESPACE";
                        } else if (this.objectType.equals("OBJECT TABLE")) {
                           this.columnName = "TABLE_NAME";
                        } else if (this.objectType.equals("RESOURCE PLAN DIRECTIVE")) {
                           this.columnName = "GROUP_OR_SUBPLAN";
                        } else if (this.objectType.equals("RECYCLE BIN")) {
                           this.columnName = "ORIGINAL_NAME";
                        } else if (this.objectType.equals("REDO LOG") || this.objectType.equals("ARCHIVE LOG")) {
                           // For an objectType matched by no test in this chain, no assignment is
                           // made.
                           this.columnName = "GROUP#";
                        }
                     } else {
                        // ROLE and PROFILE use the type itself as the column, e.g. "ROLE".
                        this.columnName = this.objectType;
                     }
                  } else {
                     this.columnName = "NAME";
                  }
               } else {
                  this.columnName = "FILE_NAME";
               }
            } else {
               this.columnName = "OBJECT_NAME";
            }
         } else {
            this.columnName = "PARTITION_NAME";
         }
      } else {
         // These types follow the pattern type + "_NAME", e.g. "INDEX" becomes "INDEX_NAME".
         this.columnName = this.objectType + "_NAME";
      }

   }
}
