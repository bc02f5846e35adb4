/*
 * Builds ALTER MATERIALIZED VIEW LOG statements from a tabbed form. preparesql reads the current
 * tab's first table, where combo rows are compared with a default-values table, and its second
 * table, whose text-field rows list column names. From these it builds at most one ADD statement,
 * then asks for the tab 0 stage 2 template. performalteractionsforrowfortranspose maps those rows
 * to storage and physical statements. Both methods strip "MLOG$_" from objectName to address the
 * log by its master table.
 */
package app.zenreRa;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERMATERIALIZED_VIEW_LOG extends objectalter implements TableModelListener
{
 private String logOwner, logPrefix;
 private ActionListener logListener;
 
 public ALTERMATERIALIZED_VIEW_LOG(ArrayList inputArguments)
 {
  super();
  new MaterializedViewLogHandler(this);
  
  extractarguments(inputArguments);
  getlayout();
 }
 
 @Override
 public void preparesql()
 {
  String beginningoftemplate = "ALTER MATERIALIZED VIEW LOG ON ", sqlorder = "";
  // Replaces every "MLOG$_" in the field itself, so later uses see the stripped name. Example:
  // "MLOG$_EMP" becomes "EMP".
  objectName = objectName.replace("MLOG$_", "");
  beginningoftemplate += ownerName+"."+objectName;
  String columnsList = "", columnOptions = "";
  boolean firstOption = true;
  int i = ((objectaction.setJTable)tableViews.get(currentTab).get(0)).rowCount;//number of rows inscribed in the JTable
  int w = ((objectaction.setJTable)tableViews.get(currentTab).get(0)).defaultValueCount;//number of entries in the default values table
  for(int h = 0; h < i; h++)
  {
   String tempStringHeader = ((JLabel)((Vector<?>) ((objectaction.setJTable) tableViews.get(currentTab).get(0)).rowComponents.elementAt(h)).elementAt(0)).getText();
   String tempStringObjectValue = (String)((JComboBox)(((Vector<?>)((objectaction.setJTable)tableViews.get(currentTab).get(0)).rowComponents.elementAt(h)).elementAt(1))).getSelectedItem();
   // Each option row is matched by header text against the default-values table to find its
   // default.
   for(int g = 0; g < w; g++)
   {
    String fecobox = (String)(((Vector<?>) ((objectaction.setJTable)tableViews.get(currentTab).get(0)).defaultValues.elementAt(g)).elementAt(0));
    String defaultValue = (String)(((Vector<?>) ((objectaction.setJTable)tableViews.get(currentTab).get(0)).defaultValues.elementAt(g)).elementAt(1));
    if(tempStringHeader.equals(fecobox))
    {
     boolean selectedIsNotEmpty = true, defaultIsNotEmpty = true, changed = true;
     String selectedValue = null, defaultTrimmed = null;
     if(tempStringObjectValue == null) selectedIsNotEmpty = false;
     else if(tempStringObjectValue.trim().isEmpty()) selectedIsNotEmpty = false;
     if(selectedIsNotEmpty) selectedValue = tempStringObjectValue.trim();
     if(defaultValue == null) defaultIsNotEmpty = false;
     else if(defaultValue.trim().isEmpty()) defaultIsNotEmpty = false;
     if(defaultIsNotEmpty) defaultTrimmed = defaultValue.trim();
     //an option counts as changed when only one of selected and default value is set, or both are set and differ
     if(!selectedIsNotEmpty && !defaultIsNotEmpty) changed = false;
     else if(selectedIsNotEmpty && defaultIsNotEmpty) changed = !selectedValue.equals(defaultTrimmed);
     // An option is added only when its value changed and the new value is "YES". Example: WITH
     // ROWID with default "NO" and selection "YES" adds " ROWID ", while changing to "NO" adds
     // nothing.
     if(changed && "YES".equals(selectedValue))
     {
      // A comma goes before every option after the first, giving for example " PRIMARY KEY , ROWID
      // ".
      if(firstOption) firstOption = false;
      else columnOptions += ",";
      if(tempStringHeader.equals("WITH OBJECT ID")) columnOptions += " OBJECT ID ";
      else if(tempStringHeader.equals("WITH PRIMARY KEY")) columnOptions += " PRIMARY KEY ";
      else if(tempStringHeader.equals("WITH ROWID")) columnOptions += " ROWID ";
      else if(tempStringHeader.equals("WITH SEQUENCE")) columnOptions += " SEQUENCE ";
     }
    }
   }
  }
  i = ((objectaction.setJTable)tableViews.get(currentTab).get(1)).columnCount;
  // The column count just read is overwritten; only the row count of the ADD table drives the
  // loop.
  i = ((objectaction.setJTable)tableViews.get(currentTab).get(1)).rowCount;//number of rows in ADD table
  String addcolumns="";
  for(int g = 0; g < i; g++)
  {
   addcolumns = "";
   // A separator is prepared only once a column has been collected, and it is dropped again below
   // when this row is blank.
   if(g > 0 && !columnsList.isEmpty()) addcolumns += ",";
   boolean boxIsNotEmpty = true;
   String tempStringInfo = ((JTextField)(((Vector<?>)((objectaction.setJTable)tableViews.get(currentTab).get(1)).rowComponents.elementAt(g)).elementAt(0))).getText();
   String columnName = (String)((objectaction.setJTable)tableViews.get(currentTab).get(1)).columnLabels.elementAt(0);
   if(tempStringInfo == null) boxIsNotEmpty = false; 
   else if(tempStringInfo.trim().isEmpty()) boxIsNotEmpty = false;
   // Blank rows, or a first column not labelled "COLUMN NAME", contribute nothing, not even the
   // comma. Example: rows "A", "", "B" give "A,B".
   addcolumns = (boxIsNotEmpty && columnName.equals("COLUMN NAME"))? addcolumns + tempStringInfo.trim() : "";
   columnsList += addcolumns;
  }
  if(!columnsList.trim().isEmpty()) columnsList = "("+columnsList+")";
  // When neither options nor columns were collected, sqlorder stays the empty string, and that
  // empty string is what gets added.
  if(!(columnOptions.isEmpty() && columnsList.isEmpty())) sqlorder = beginningoftemplate+"\n"+"ADD "+columnOptions+" "+columnsList;
  sqlStatements.add(sqlorder);
  // Runs the tab 0 stage 2 template, whose rows reach performalteractionsforrowfortranspose.
  currentTab = 0; getaltertemplatefortranspose(currentTab, 2);
 }
 
 @Override
 public void performalteractionsforrowfortranspose(int tab, int tabtable, int row, String name, String value)
 {
  // The prefix is rebuilt for each row from the stripped object name.
  logPrefix = "ALTER MATERIALIZED VIEW LOG ON "+ownerName+"."+objectName.replace("MLOG$_", "");
  if(tab == 0 && tabtable == 2)
  {
   if(name.equals("TABLESPACE")) sqlStatements.add(logPrefix+" MOVE TABLESPACE "+value);
   else if(name.equals("INI TRANS")) sqlStatements.add(logPrefix+" INITRANS "+value);
   else if(name.equals("NEXT EXTENT")) sqlStatements.add(logPrefix+" STORAGE (NEXT "+value+")");
   else if(name.equals("MIN EXTENTS")) sqlStatements.add(logPrefix+" STORAGE (MINEXTENTS "+value+")");
   else if(name.equals("MAX EXTENTS")) sqlStatements.add(logPrefix+" STORAGE (MAXEXTENTS "+value+")");
   else if(name.equals("PCT INCREASE")) sqlStatements.add(logPrefix+" STORAGE (PCTINCREASE "+value+")");
   else if(name.equals("FREELISTS")) sqlStatements.add(logPrefix+" STORAGE (FREELISTS "+value+")");
   else if(name.equals("FREELIST GROUPS")) sqlStatements.add(logPrefix+" STORAGE (FREELIST GROUPS "+value+")");
   else if(name.equals("PCT FREE")) sqlStatements.add(logPrefix+" PCTFREE "+value);
   else if(name.equals("PCT USED")) sqlStatements.add(logPrefix+" PCTUSED "+value);
   else if(name.equals("BUFFER POOL")) sqlStatements.add(logPrefix+" STORAGE (BUFFER_POOL "+value+")");
   else if(name.equals("LOGGING"))
   {
    // The YES, NO, ENABLED and DISABLED strings map to keywords; other values are appended
    // unchanged.
    if(value.equals("YES")) value = "LOGGING";
    else if(value.equals("NO")) value = "NOLOGGING";
    sqlStatements.add(logPrefix+" "+value);
   }
   else if(name.equals("COMPRESSION"))
   {
    if(value.equals("ENABLED")) value = "COMPRESS";
    else if(value.equals("DISABLED")) value = "NOCOMPRESS";
    sqlStatements.add(logPrefix+" "+value);
   }
   else if(name.equals("CACHE"))
   {
    if(value.equals("YES")) value = "CACHE";
    else if(value.equals("NO")) value = "NOCACHE";
    sqlStatements.add(logPrefix+" "+value);
   }
   else if(name.equals("OFFLINE"))
   {
    // Both values stay the same, so the OFFLINE row appends its value directly.
    if(value.equals("OFFLINE")) value = "OFFLINE";
    else if(value.equals("ONLINE")) value = "ONLINE";
    sqlStatements.add(logPrefix+" "+value);
   }
   else if(name.equals("SHRINK TO")) sqlStatements.add(logPrefix+" SHRINK TO "+value);
  }
 }
}
