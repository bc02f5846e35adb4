/*
 * Builds a Swing tabbed pane of detail tabs for one owner and table, using tab definitions read
 * from an objectProcessing query. For each definition it fetches detail settings and table data
 * through runSQLalter. It then shows either an editable JTable, optionally with Add and Drop
 * buttons, or a text area. Per-tab state lives in parallel arrays indexed by the numeric tab index
 * from each definition, and the shared currentIndex decides which slot is read. The constructors
 * build the whole UI at once, Add and Drop go through actinnerpartition, which rebuilds cell
 * editors via seteditors, and preparesql assembles constraint clauses from tab 0's rows.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.xml.objectProcessing;

/**
 * Per-tab arrays have five slots, and the tab index parsed from each definition picks the slot, so
 * an index outside 0 to 4 fails with an array index error.
 */
public class columndetails implements TableModelListener{ 

    private JPanel[] tabPanels = new JPanel[5]; 
    private JPanel[] namePanels = new JPanel[5]; 
    private JPanel[] editorPanels = new JPanel[5]; 
    private JPanel[] buttonPanels = new JPanel[5]; 
    private Vector[] dataRows = new Vector[5]; 
    private Vector[] columnNames = new Vector[5]; 
    private Vector[] columnTypes = new Vector[5]; 
    private Vector[] newRow = new Vector[15];
    private Vector[] columnEditors = new Vector[5];
    /**
     * Per tab, the editors returned by seteditors; stopinnerediting reads each entry as a vector
     * of columns, each a vector of rows, whose element 0 is an EachCellEditor.
     */
    private Vector[] cellEditors = new Vector[5];
    private GridBagLayout mainLayout;
    private GridBagLayout tabLayout;
    private GridBagLayout tabPanelLayout;
    private GridBagLayout nameLayout;
    private GridBagLayout editorLayout;
    private GridBagLayout buttonLayout;
    
    private String[] tableNames = new String[5];
    private JPanel mainPanel; 
    private JTabbedPane tabbedPane; 
    private JTable[] tables = new JTable[5];
    private JScrollPane[] tableScrollPanes = new JScrollPane[5];
    private JButton[] addButtons = new JButton[5];
    private JButton[] dropButtons = new JButton[5];
    private String ownerName;
    private JTextArea textArea;
    private JScrollPane scrollPane,textAreaScroll;
    private JScrollPane[] scrollPanes;
    private DefaultTableModel tableModel; 
    /**
     * Refreshed from the table model after each load, add and drop.
     */
    private int[] rowCounts = new int[5];
    private int[] cellCounts = new int[5];
    private int[] columnCounts = new int[5];
    /**
     * Starts from element 3 of the SQL result and grows by one on each Add.
     */
    private int[] addedRowCounts = new int[5];
    private String tabType,tabSubType,tabFlag,unusedString,tabIndexText,tabTitle;
    /**
     * Set to the tab being built in displayinnertab and to the selected tab in sel1 and
     * actinnerpartition, so the per-tab arrays are read at whichever index was set last.
     */
    private int currentIndex;
    private Iterator rowIterator;
    private Vector unusedVector,unusedVector2,tabData;
    private runSQLalter sqlRunner = new runSQLalter();
    private seteditors cellEditorFactory = new seteditors();
    private GridBagConstraints constraints; 
    private buildconstraints constraintBuilder;
    private int ownerIndex;
    private String owner,tableName;
    private objectProcessing processor;
    private Vector queryResults;
    private int tabCount;
    private String sqlType,detailName,schema;
    private Vector sqlResult,detailData;
    private Connection connection;
    private String detailOption;
    /**
     * Last selected row per tab index, written by sel1.
     */
    private int[] selectedRows=new int[100];
    /**
     * One instance is attached to the selection model of every JTable built in displayinnertab.
     */
    private ListSelectionListener selectionListener = new ColumnSelectionListener(this);

    public void showtemplateordata()
    {
    }
    
    /**
     * Records the selected row of the currently shown tab in selectedRows.
     */
    public void sel1(ListSelectionEvent e)
    {
        currentIndex=tabbedPane.getSelectedIndex();
        // Ignores the intermediate events fired while a selection is still changing, and tables
        // with no rows.
        if(!e.getValueIsAdjusting())
            if(tables[currentIndex].getRowCount()!=0)
            {
                selectedRows[currentIndex]=tables[currentIndex].getSelectedRow();
            }
            
    }
    
    /**
     * Stops any cell editor open in the tables at indexes 0 and 1, looking it up by the selected
     * row and column.
     */
    public void stopinnerediting()
    {
        int i;
        int j2,k2;
        i=0;
        while (i<2)
        {
            j2=-1;
            k2=-1;
            if(tables[i]!=null)
            {
                if(tables[i].getSelectedRow()!=-1)
                {
                    j2=tables[i].getSelectedRow();
                }
                if(tables[i].getSelectedColumn()!=-1)
                {
                    k2=tables[i].getSelectedColumn();
                }
                // An editor is stopped only when both a row and a column are selected; the lookup
                // goes column first (k2), then row (j2).
                if(j2!=-1&&k2!=-1)
                {
                    ((EachCellEditor)((Vector)((Vector)cellEditors[i].elementAt(k2)).elementAt(j2)).elementAt(0)).stopCellEditing();
                }
            }
            i++;
        }
    }

   /**
    * Handles Add and Drop for the selected tab by comparing the event source with that tab's
    * buttons.
    */
   public void actinnerpartition(ActionEvent ae)
   {
        currentIndex=tabbedPane.getSelectedIndex();
        // If the tab was built without buttons, both slots are null and neither branch matches.
        if(ae.getSource().equals(dropButtons[currentIndex]))
        {
            if(tables[currentIndex].getSelectedRow()!=-1)
            {
                DefaultTableModel model=(DefaultTableModel)tables[currentIndex].getModel();
                model.removeRow(tables[currentIndex].getSelectedRow());
                tables[currentIndex].setModel(model);
                rowCounts[currentIndex]=tables[currentIndex].getModel().getRowCount();
                // Editors are rebuilt after the removal because the row count changed; the DROP
                // mode tells seteditors which change happened.
                cellEditors[currentIndex] =
                         cellEditorFactory.setcelleditors(currentIndex,tables[currentIndex],tableNames[currentIndex],
                          dataRows[currentIndex],columnCounts[currentIndex],rowCounts[currentIndex],
                          columnNames[currentIndex],columnEditors[currentIndex],addedRowCounts[currentIndex],owner,"DROP");
           }
        }
        else if(ae.getSource().equals(addButtons[currentIndex]))
        {
            // Closes any open editor before the model's data is replaced below.
            stopinnerediting();
            DefaultTableModel model=(DefaultTableModel)tables[currentIndex].getModel();
            // Re-binds the model to this tab's stored data rows and column names before a row is
            // appended.
            model.setDataVector(dataRows[currentIndex],columnNames[currentIndex]);
            // The blank row holds one null per column; with three columns it is [null, null,
            // null].
            newRow[currentIndex] = new Vector();
            for(int i=0;i<columnCounts[currentIndex];i++)
            {
                newRow[currentIndex].add(null);
            }
            
            model.addRow(newRow[currentIndex]);
            tables[currentIndex].setModel(model);
            rowCounts[currentIndex]=tables[currentIndex].getModel().getRowCount();
            // The added-row count goes to seteditors along with the new row count; for example a
            // tab with 4 rows and 0 added rows becomes 5 rows and 1 added row.
            addedRowCounts[currentIndex]=addedRowCounts[currentIndex]+1;
            cellEditors[currentIndex] =
                     cellEditorFactory.setcelleditors(currentIndex,tables[currentIndex],tableNames[currentIndex],
                      dataRows[currentIndex],columnCounts[currentIndex],rowCounts[currentIndex],
                      columnNames[currentIndex],columnEditors[currentIndex],addedRowCounts[currentIndex],owner,"ADD");
        }
   }
   
    @Override
    public void tableChanged(TableModelEvent e)
    {
    }

    /**
     * Stores the context and builds the UI immediately; detailOption stays null here and is passed
     * as null to querydetails.
     */
    public columndetails(GridBagConstraints lconstraints,buildconstraints buidconstraint,
            int lownerIndex,
            String lOwner,String lTableName,objectProcessing lProcessor,Vector lQueryResults,
            int lTabCount, 
            String lSqlType, String innertablename,String lSchema,Vector lsqlResult,
                Vector lDetailData,Connection lconnection)
    {
        this.constraints=lconstraints;
        this.constraintBuilder=buidconstraint;
        this.ownerIndex=lownerIndex;
        this.owner=lOwner;
        this.tableName=lTableName;
        this.processor=lProcessor;
        this.queryResults=lQueryResults;
        this.tabCount=lTabCount;
        this.sqlType=lSqlType;
        this.detailName=innertablename;
        this.schema=lSchema;
        this.sqlResult=lsqlResult;
        this.detailData=lDetailData;
        this.connection=lconnection;
        getinnerlayout();
    }

    /**
     * Same as the other constructor, but detailOption is set before getinnerlayout runs, since the
     * layout build calls querydetails.
     */
    public columndetails(GridBagConstraints lconstraints,buildconstraints buidconstraint,
            int lownerIndex,
            String lOwner,String lTableName,objectProcessing lProcessor,Vector lQueryResults,
            int lTabCount, 
            String lSqlType, String innertablename,String lSchema,Vector lsqlResult,
                Vector lDetailData,Connection lconnection, String ldetailOption)
    {
        this.constraints=lconstraints;
        this.constraintBuilder=buidconstraint;
        this.ownerIndex=lownerIndex;
        this.owner=lOwner;
        this.tableName=lTableName;
        this.processor=lProcessor;
        this.queryResults=lQueryResults;
        this.tabCount=lTabCount;
        this.sqlType=lSqlType;
        this.detailName=innertablename;
        this.schema=lSchema;
        this.sqlResult=lsqlResult;
        this.detailData=lDetailData;
        this.connection=lconnection;
        this.detailOption = ldetailOption;
        getinnerlayout();
    }
    /**
     * Creates the layouts and panels, fills the tabs, then places the tabbed pane in mainPanel.
     */
    public void getinnerlayout()
    {
        mainLayout=new GridBagLayout();
        mainPanel = new JPanel(mainLayout);
        tabLayout=new GridBagLayout();
        tabbedPane = new JTabbedPane();
        tabPanelLayout=new GridBagLayout();
        nameLayout=new GridBagLayout();
        editorLayout=new GridBagLayout();
        buttonLayout=new GridBagLayout();   
        // The constraints and builder passed to the constructor are replaced here by fresh
        // instances.
        constraints=new GridBagConstraints();
        constraintBuilder=new buildconstraints();   
        // Tabs are filled before the tabbed pane is placed in mainPanel, where it takes the single
        // full-size grid cell.
        displayinnertabbedpane();
        constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
        mainLayout.setConstraints(tabbedPane, constraints);
        mainPanel.add(tabbedPane);
    }
    
  /**
   * Rebuilds every tab from a fresh query of tab definitions for the owner and table.
   */
  public void displayinnertabbedpane()
  {
        // Removing existing tabs lets this run again without duplicating them.
        tabbedPane.removeAll();
        try
        {
            // Each element of the result is one tab definition vector; on a JDOM or IO error a
            // message is shown and the pane stays empty.
            queryResults=processor.query(owner,tableName);
        }
        catch(JDOMException j)
        {
            JOptionPane.showMessageDialog(new JFrame(),j.getMessage(),"JDOM Error",0);
            return;
        }
        catch(IOException io)
        {
            JOptionPane.showMessageDialog(new JFrame(),io.getMessage(),"IO Error",0);
            return;
        }
        rowIterator=queryResults.iterator();
        tabCount=0;
        while(rowIterator.hasNext())
        {
            tabData=(Vector)rowIterator.next();
            // displayinnertab sets currentIndex and tabTitle as side effects, and the lines below
            // depend on those values, so the call must come first.
            displayinnertab(tabData);
            tabCount++;
            // Name, editor and button panels stack in rows 0, 1 and 2 with vertical weights 0.05,
            // 0.95 and 0, so extra height goes almost entirely to the editor panel.
            constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,0.05,"N","FLS",0,0,0,0);
            tabPanelLayout.setConstraints(namePanels[currentIndex], constraints);
            tabPanels[currentIndex].add(namePanels[currentIndex]);
            constraints = constraintBuilder.setconstraints(0,1,1,1,1.0,0.95,"B","LS",0,0,0,0);
            tabPanelLayout.setConstraints(editorPanels[currentIndex], constraints);
            tabPanels[currentIndex].add(editorPanels[currentIndex]);
            constraints = constraintBuilder.setconstraints(0,2,1,1,1.0,0.0,"N","LLS",0,0,0,0);
            tabPanelLayout.setConstraints(buttonPanels[currentIndex], constraints);
            tabPanels[currentIndex].add(buttonPanels[currentIndex]);
            constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
            tabLayout.setConstraints(tabPanels[currentIndex],constraints);              
            tabbedPane.addTab(tabTitle,tabPanels[currentIndex]);
        }
  }

    /**
     * Creates one tab's components from its definition vector and, unless the tab type is "null",
     * loads its detail settings and data.
     */
    public void displayinnertab(Vector unusedVector)
    {
                tabIndexText=(String)unusedVector.elementAt(0);
                //get string to display on tab
                tabTitle=(String)unusedVector.elementAt(1);
                //get tab type to display either of panel/scroll pane/textarea
                tabType=(String)unusedVector.elementAt(2);
                //get flag determining add/drop button panel
                tabFlag=(String)unusedVector.elementAt(3);
                //element 4 is read but not used
                unusedVector.elementAt(4);
                // The first element becomes the array index for every per-tab structure; a
                // non-numeric value throws NumberFormatException.
                currentIndex= Integer.parseInt(tabIndexText);
               //initialize objects on tab
                tables[currentIndex]=new JTable();
                tableScrollPanes[currentIndex]=new JScrollPane(tables[currentIndex]);
                namePanels[currentIndex]=new JPanel(nameLayout);
                editorPanels[currentIndex]=new JPanel(editorLayout);
                buttonPanels[currentIndex]=new JPanel(buttonLayout);
                tabPanels[currentIndex]=new JPanel(tabPanelLayout);
                dataRows[currentIndex]=new Vector();
                columnTypes[currentIndex]=new Vector();
                columnNames[currentIndex]=new Vector();
                rowCounts[currentIndex]=0;
                // The literal string "null" as tab type marks a tab with no detail content, which
                // keeps only its empty panels.
                if(!tabType.equals("null"))
                    {
                        try
                        {
                            detailData=processor.querydetails(owner,tableName,tabIndexText,sqlType,
                                    detailName,detailOption);
                        }
                        catch(JDOMException j)
                        {
                                JOptionPane.showMessageDialog(new JFrame(),j.getMessage(),"JDOM Error",0);
                                return;
                        }
                        catch(IOException io)
                        {
                                JOptionPane.showMessageDialog(new JFrame(),io.getMessage(),"IO Error",0);
                                return;
                        }
                        // detailData is read by position: schema, table name, display type,
                        // subtype and column editor vector; the display type here overwrites the
                        // one from the tab definition.
                        schema=(String)detailData.elementAt(0);
                        tableNames[currentIndex]=(String)detailData.elementAt(1);
                        tabType=(String)detailData.elementAt(2);
                        tabSubType=(String)detailData.elementAt(3);
                        columnEditors[currentIndex]=(Vector)detailData.elementAt(4);
                        try
                        {
                            // Fetches the tab's data through the connection, using the schema,
                            // table name and subtype from the detail settings.
                            sqlResult=sqlRunner.getVector(connection,schema,tableNames[currentIndex],tabSubType);
                        }
                        catch(SQLException sql)
                        {
                            JOptionPane.showMessageDialog(new JFrame(),sql.getMessage(),"Database error",0);
                            return;
                        }
                        // The SQL result is read by position: column names, data rows, column
                        // count, added-row count at 3 and column types at 4.
                        columnNames[currentIndex]= (Vector)sqlResult.elementAt(0);
                        dataRows[currentIndex] =(Vector)sqlResult.elementAt(1);
                        columnCounts[currentIndex]=(Integer)sqlResult.elementAt(2);
                        columnTypes[currentIndex]=(Vector)sqlResult.elementAt(4);
                        addedRowCounts[currentIndex]=(Integer)sqlResult.elementAt(3);
                        if(tabType.equals("JTable"))
                        {
                                // create add/drop buttons for display on tabs
                                if(tabFlag.equals("Y"))
                                {
                                    // Add and Drop sit side by side in row 0 of the editor panel,
                                    // each with horizontal weight 0.25.
                                    addButtons[currentIndex] = new JButton("Add");
                                    addButtons[currentIndex].addActionListener(new ColumnPartitionActionListener (this));
                                    dropButtons[currentIndex] = new JButton("Drop");
                                    dropButtons[currentIndex].addActionListener(new ColumnPartitionActionListenerAlt(this));
                                    constraints = constraintBuilder.setconstraints(0,0,1,1,0.25,0.5,"N","FLS",0,0,0,0);
                                    editorLayout.setConstraints(addButtons[currentIndex], constraints);
                                    editorPanels[currentIndex].add(addButtons[currentIndex]);
                                    constraints = constraintBuilder.setconstraints(1,0,1,1,0.25,0.5,"N","FLE",0,0,0,0);
                                    editorLayout.setConstraints(dropButtons[currentIndex], constraints);
                                    editorPanels[currentIndex].add(dropButtons[currentIndex]);
                                }
                                // The table's scroll pane starts at row 1, below the buttons, and
                                // spans 8 columns and 80 rows.
                                constraints = constraintBuilder.setconstraints(0,1,8,80,0.5,0.9,"B","LS",0,0,0,0);
                                editorLayout.setConstraints(tableScrollPanes[currentIndex],constraints);
                                editorPanels[currentIndex].add(tableScrollPanes[currentIndex]);
                                
                                // A new model per load wraps this tab's row and column vectors, so
                                // the table shows the fetched data.
                                tableModel=new DefaultTableModel();
                                tableModel.setDataVector(dataRows[currentIndex],columnNames[currentIndex]);
                                tables[currentIndex].setModel(tableModel);
                                rowCounts[currentIndex]=tables[currentIndex].getModel().getRowCount();
                                // This object becomes the model listener, and the shared selection
                                // listener is added so row selections reach sel1's bookkeeping.
                                tables[currentIndex].getModel().addTableModelListener(this);
                                tables[currentIndex].getSelectionModel().addListSelectionListener(selectionListener);
                                // With auto-resize off, columns keep their own widths and the
                                // scroll pane scrolls horizontally.
                                tables[currentIndex].setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
                                // The empty mode string marks an initial load, as opposed to ADD
                                // or DROP.
                                cellEditors[currentIndex] =
                                     cellEditorFactory.setcelleditors(currentIndex,tables[currentIndex],tableNames[currentIndex],
                                      dataRows[currentIndex],columnCounts[currentIndex],rowCounts[currentIndex],
                                      columnNames[currentIndex],columnEditors[currentIndex],addedRowCounts[currentIndex],owner,"");
                        }
                        else if(tabType.equals("JTextArea"))
                        {
                                //set up text area & scroll pane
                                textArea=new JTextArea();
                                textAreaScroll =new JScrollPane(textArea);
                                // 50 columns by 20 rows sets the text area's preferred size.
                                textArea.setColumns(50);
                                textArea.setRows(20);
                                constraints = constraintBuilder.setconstraints(0,1,8,40,80.0,80.0,"B","S",0,0,0,0);
                                editorLayout.setConstraints(textAreaScroll,constraints);
                                editorPanels[currentIndex].add(textAreaScroll);
                                showtemplateordata();
                        }
                    }
        }

  /**
   * Builds a string of constraint clauses from the rows of tab 0 according to the command kind.
   */
  public String preparesql()
  {
      String currentCommand,returnCommand;
      returnCommand="";
      currentCommand="";
      
      if(currentCommand.equals("CREATE"))
      {
          returnCommand=" ";
          // One fragment is built per data row of tab 0 and appended in row order; every row after
          // the first gets one extra leading space.
          for(int i=0;i<rowCounts[0];i++)
          {
          String primaryString,primaryName,columnName;
          primaryString=" ";
          primaryName=null;
          columnName=null;
          if(i>0)
          {
              primaryString=primaryString+" ";
          }
          for(int j=0;j<columnCounts[0];j++)
          {
            // condition holds a character code: it becomes 'N' when the cell is null or only
            // whitespace, and only cells left at 'Y' are examined.
            int condition= (char)'Y';
            if(((Vector)dataRows[0].elementAt(i)).elementAt(j)== null)
                condition=(char)'N';
            else
                if(((String)((Vector)dataRows[0].elementAt(i)).elementAt(j)).trim().isEmpty())
                    condition=(char)'N';
            if(condition==(char)'Y')
            {
                // The CONSTRAINT TYPE column gives the clause text and CONSTRAINT NAME the
                // optional name; the cells are trimmed before use.
                if(columnNames[0].elementAt(j).equals("CONSTRAINT TYPE"))
                    columnName=((String)((Vector)dataRows[0].elementAt(i)).elementAt(j)).trim();;
                if(columnNames[0].elementAt(j).equals("CONSTRAINT NAME"))
                    primaryName=((String)((Vector)dataRows[0].elementAt(i)).elementAt(j)).trim();
            }
          }
          // With name PK1 and type PRIMARY KEY, the first row yields "  CONSTRAINT PK1 PRIMARY
          // KEY"; without a name it yields "  PRIMARY KEY".
          if (primaryName!=null)
            primaryString=primaryString+" CONSTRAINT "+primaryName+" "+columnName;
          else primaryString=primaryString+" "+columnName;
          returnCommand=returnCommand+primaryString;
          }           
      }
      else if(currentCommand.equals("ALTER"))
      {
          
      }
      return returnCommand;
  }

}
