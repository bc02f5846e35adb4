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
     if(changed && "YES".equals(selectedValue))
     {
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
  i = ((objectaction.setJTable)tableViews.get(currentTab).get(1)).rowCount;//number of rows in ADD table
  String addcolumns="";
  for(int g = 0; g < i; g++)
  {
   addcolumns = "";
   if(g > 0 && !columnsList.isEmpty()) addcolumns += ",";
   boolean boxIsNotEmpty = true;
   String tempStringInfo = ((JTextField)(((Vector<?>)((objectaction.setJTable)tableViews.get(currentTab).get(1)).rowComponents.elementAt(g)).elementAt(0))).getText();
   String columnName = (String)((objectaction.setJTable)tableViews.get(currentTab).get(1)).columnLabels.elementAt(0);
   if(tempStringInfo == null) boxIsNotEmpty = false; 
   else if(tempStringInfo.trim().isEmpty()) boxIsNotEmpty = false;
   addcolumns = (boxIsNotEmpty && columnName.equals("COLUMN NAME"))? addcolumns + tempStringInfo.trim() : "";
   columnsList += addcolumns;
  }
  if(!columnsList.trim().isEmpty()) columnsList = "("+columnsList+")";
  if(!(columnOptions.isEmpty() && columnsList.isEmpty())) sqlorder = beginningoftemplate+"\n"+"ADD "+columnOptions+" "+columnsList;
  sqlStatements.add(sqlorder);
  currentTab = 0; getaltertemplatefortranspose(currentTab, 2);
 }
 
 @Override
 public void performalteractionsforrowfortranspose(int y, int RT, int h, String RN, String RV)
 {
  logPrefix = "ALTER MATERIALIZED VIEW LOG ON "+ownerName+"."+objectName.replace("MLOG$_", "");
  if(y == 0 && RT == 2)
  {
   if(RN.equals("TABLESPACE")) sqlStatements.add(logPrefix+" MOVE TABLESPACE "+RV);
   else if(RN.equals("INI TRANS")) sqlStatements.add(logPrefix+" INITRANS "+RV);
   else if(RN.equals("NEXT EXTENT")) sqlStatements.add(logPrefix+" STORAGE (NEXT "+RV+")");
   else if(RN.equals("MIN EXTENTS")) sqlStatements.add(logPrefix+" STORAGE (MINEXTENTS "+RV+")");
   else if(RN.equals("MAX EXTENTS")) sqlStatements.add(logPrefix+" STORAGE (MAXEXTENTS "+RV+")");
   else if(RN.equals("PCT INCREASE")) sqlStatements.add(logPrefix+" STORAGE (PCTINCREASE "+RV+")");
   else if(RN.equals("FREELISTS")) sqlStatements.add(logPrefix+" STORAGE (FREELISTS "+RV+")");
   else if(RN.equals("FREELIST GROUPS")) sqlStatements.add(logPrefix+" STORAGE (FREELIST GROUPS "+RV+")");
   else if(RN.equals("PCT FREE")) sqlStatements.add(logPrefix+" PCTFREE "+RV);
   else if(RN.equals("PCT USED")) sqlStatements.add(logPrefix+" PCTUSED "+RV);
   else if(RN.equals("BUFFER POOL")) sqlStatements.add(logPrefix+" STORAGE (BUFFER_POOL "+RV+")");
   else if(RN.equals("LOGGING"))
   {
    if(RV.equals("YES")) RV = "LOGGING";
    else if(RV.equals("NO")) RV = "NOLOGGING";
    sqlStatements.add(logPrefix+" "+RV);
   }
   else if(RN.equals("COMPRESSION"))
   {
    if(RV.equals("ENABLED")) RV = "COMPRESS";
    else if(RV.equals("DISABLED")) RV = "NOCOMPRESS";
    sqlStatements.add(logPrefix+" "+RV);
   }
   else if(RN.equals("CACHE"))
   {
    if(RV.equals("YES")) RV = "CACHE";
    else if(RV.equals("NO")) RV = "NOCACHE";
    sqlStatements.add(logPrefix+" "+RV);
   }
   else if(RN.equals("OFFLINE"))
   {
    if(RV.equals("OFFLINE")) RV = "OFFLINE";
    else if(RV.equals("ONLINE")) RV = "ONLINE";
    sqlStatements.add(logPrefix+" "+RV);
   }
   else if(RN.equals("SHRINK TO")) sqlStatements.add(logPrefix+" SHRINK TO "+RV);
  }
 }
}
