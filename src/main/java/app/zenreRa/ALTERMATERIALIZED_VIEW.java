/*
 * Builds ALTER MATERIALIZED VIEW statements from a tabbed form. The constructor parses its
 * arguments and builds the layout, and displaytabcomponents fills tab 0 with build-mode and
 * refresh radio groups while reading the view's current build_mode and refresh_mode from
 * all_mviews. Clicking a radio rebuilds the matching center panel: the physical-properties tabs
 * (tab 1) or the refresh tabs (tab 2). preparesql compares the selections with the stored modes
 * and asks for templates from tabs 1, 2 and 0 in that order. performalteractionsforrowfortranspose
 * turns each name and value row into one statement in sqlStatements.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class ALTERMATERIALIZED_VIEW extends objectalter implements TableModelListener
{
 /**
  * Stage number passed to getaltertemplatefortranspose: 0 for tabs 1 and 2, 2 for tab 0.
  */
 private int alterStage;
 /**
  * buildMode and refreshMode hold the values read from all_mviews, and preparesql compares the
  * selections against them; the two panel keys record which radio option was chosen last.
  */
 private String viewName, tablespaceName, storageClause,
 logTableName, commentText, pendingSql, alterPrefix, physicalPanelKey,
 refreshPanelKey, buildMode, refreshMode;
 private JRadioButton physicalRadio, prebuiltRadio, refreshRadio, neverRefreshRadio;
 private ButtonGroup physicalGroup, refreshGroup;
 private JLabel reducedPrecisionLabel;
 private JComboBox precisionCombo;
 
 /**
  * Both build-mode radio buttons share this listener, so actspecifyprebuilt tells them apart by
  * event source.
  */
 private ActionListener prebuiltListener = new SpecifyPrebuiltListener(this);
 
 /**
  * Shared by both refresh radio buttons; actrefresh distinguishes them by event source.
  */
 private ActionListener refreshListener = new RefreshActionListener(this);
 
 private ActionListener otherListener;
 
 public ALTERMATERIALIZED_VIEW(ArrayList inputArguments)
 {
  super();
  new MaterializedViewHandler(this);
  
  extractarguments(inputArguments);
  getlayout();
  // The doClick calls read buildMode and refreshMode, which only displaytabcomponents assigns, so
  // the layout must have run rows 0 and 1 before this point. Each click fires its listener, which
  // builds the initial panel: build mode "PREBUILT" selects the prebuilt radio, and any other
  // value selects the physical one.
  if(buildMode.equals("PREBUILT")) prebuiltRadio.doClick();
  else physicalRadio.doClick();
  if(refreshMode.equals("NEVER")) neverRefreshRadio.doClick();
  else refreshRadio.doClick();
 }
 
 @Override
 public void displaytabcomponents()
 {
  // Only tab 0 gets custom components: row 0 holds the build-mode choice and row 1 holds the
  // refresh choice.
  if(currentTab == 0)
  {
   if(currentRow == 0)
   {
    physicalRadio = new JRadioButton("Specify physical properties");
    physicalRadio.addActionListener(prebuiltListener);
    prebuiltRadio = new JRadioButton("On prebuilt table");
    prebuiltRadio.addActionListener(prebuiltListener);
    physicalGroup = new ButtonGroup();
    physicalGroup.add(physicalRadio);
    physicalGroup.add(prebuiltRadio);
    reducedPrecisionLabel = new JLabel("Reduced precision");
    // The leading null entry lets the combo start with no choice made.
    String[] precisionCombooptions = {null, "WITH", "WITHOUT"};
    precisionCombo = new JComboBox(precisionCombooptions);
    // Grid layout: the two radios share grid row 0, and the combo with its label sits on grid row
    // 1 beneath them.
    constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0); topLayout.setConstraints(physicalRadio, constraints); topPanels.get(currentTab).get(currentRow).add(physicalRadio);
    constraints = constraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0); topLayout.setConstraints(prebuiltRadio, constraints);  topPanels.get(currentTab).get(currentRow).add(prebuiltRadio);
    constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0); topLayout.setConstraints(precisionCombo, constraints); topPanels.get(currentTab).get(currentRow).add(precisionCombo);
    constraints = constraintBuilder.setconstraints(1, 1, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0); topLayout.setConstraints(reducedPrecisionLabel, constraints); topPanels.get(currentTab).get(currentRow).add(reducedPrecisionLabel);
    Vector<?> buildModeVector = new Vector(), reqParams = new Vector(), errFields = new Vector();
    String buildModeQuery = "SELECT build_mode FROM all_mviews WHERE owner = '"+ownerName+"' AND mview_name = "+"'"+objectName+"'";
    try {buildModeVector = alterRunner.getVector(connection, buildModeQuery, "N", "N");}
    catch (SQLException sqle) {JOptionPane.showMessageDialog(new JFrame(), sqle.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);}
    buildModeVector.elementAt(0);
    // Element 1 of the result is treated as the row list, and the first column of its first row is
    // taken as the build mode.
    buildMode = (String)((Vector<?>) (((Vector<?>) buildModeVector.elementAt(1)).elementAt(0))).elementAt(0);
   }
   else if(currentRow == 1)
   {
    refreshRadio = new JRadioButton("Refresh");
    refreshRadio.addActionListener(refreshListener);
    neverRefreshRadio = new JRadioButton("Never Refresh");
    neverRefreshRadio.addActionListener(refreshListener);
    refreshGroup = new ButtonGroup();
    refreshGroup.add(refreshRadio);
    refreshGroup.add(neverRefreshRadio);
    constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0); topLayout.setConstraints(refreshRadio, constraints); topPanels.get(currentTab).get(currentRow).add(refreshRadio);
    constraints = constraintBuilder.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0); topLayout.setConstraints(neverRefreshRadio, constraints);  topPanels.get(currentTab).get(currentRow).add(neverRefreshRadio);
    Vector<?> refreshModeVector = new Vector(), reqParams = new Vector(), errFields = new Vector();
    String refreshModeQuery = "SELECT refresh_mode FROM all_mviews WHERE owner = '"+ownerName+"' AND mview_name = "+"'"+objectName+"'";
    try {refreshModeVector = alterRunner.getVector(connection, refreshModeQuery, "N", "N");}
    catch (SQLException sqle) {JOptionPane.showMessageDialog(new JFrame(), sqle.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);}
    refreshModeVector.elementAt(0);
    // Same result layout as the build-mode query: element 1 holds the rows and the first cell
    // gives refresh_mode.
    refreshMode = (String)((Vector<?>) (((Vector<?>) refreshModeVector.elementAt(1)).elementAt(0))).elementAt(0);
   }
  }
 }
 
 public void actspecifyprebuilt(ActionEvent x)
 {
  // Row 0 is hidden and its center panel emptied before rebuilding, then shown again at the end,
  // so switching radios never stacks two panels.
  tabVisibility.get(0).set(0, false);
  centerPanels.get(0).get(0).removeAll();
  centerPanels.get(0).get(0).revalidate();
  tabPanels.get(0).get(0).repaint();
  
  if(x.getSource() == physicalRadio)
  {
   reducedPrecisionLabel.setVisible(false);
   precisionCombo.setVisible(false);
   physicalPanelKey = "MATERIALIZED_VIEW_PROPERTIES";
   // displaytabbedpane works on currentTab, so the field is set to 1 to build the properties tabs
   // and then restored to 0 before they are placed into row 0's center panel.
   currentTab = 1;
   displaytabbedpane(physicalPanelKey);
   currentTab = 0;
   constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0); centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(1), constraints); centerPanels.get(currentTab).get(0).add((JTabbedPane)tabbedPanes.get(1));
  }
  else if(x.getSource() == prebuiltRadio)
  {
   // The prebuilt option adds no property tabs; it only shows the precision combo, reset to no
   // selection.
   physicalPanelKey = "MATERIALIZED_VIEW_PREBUILT";
   reducedPrecisionLabel.setVisible(true);
   precisionCombo.setVisible(true);
   precisionCombo.setSelectedItem(null);
  }
  tabVisibility.get(0).set(0, true);
 }
 
 public void actrefresh(ActionEvent x)
 {
  tabVisibility.get(0).set(1, false);
  centerPanels.get(0).get(1).removeAll();
  centerPanels.get(0).get(1).revalidate();
  tabPanels.get(0).get(1).repaint();
  
  if(x.getSource() == refreshRadio)
  {
   refreshPanelKey = "MATERIALIZED_VIEW_REFRESH";
   // Same temporary switch as the physical case, using tab 2 for the refresh tabs placed into row
   // 1.
   currentTab = 2; 
   displaytabbedpane(refreshPanelKey);
   currentTab=0;
   constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0); centerLayout.setConstraints((JTabbedPane)tabbedPanes.get(2), constraints); centerPanels.get(currentTab).get(1).add((JTabbedPane)tabbedPanes.get(2));
  }  
  else if(x.getSource() == neverRefreshRadio)
  {
   refreshPanelKey = "MATERIALIZED_VIEW_NO_REFRESH";
  }
  tabVisibility.get(0).set(1, true);
 }
 
 @Override
 public void preparesql()
 {
  // Every statement starts with this owner-qualified prefix, which already ends in a space.
  alterPrefix = "ALTER MATERIALIZED VIEW "+ownerName+"."+objectName+" ";
  // Choosing prebuilt on a view whose build mode is not already PREBUILT only shows a message and
  // adds no statement.
  if(physicalRadio.isSelected()) {currentTab = 1; alterStage = 0;  getaltertemplatefortranspose(currentTab, alterStage);}
  else if(prebuiltRadio.isSelected() && !buildMode.equals("PREBUILT")) JOptionPane.showMessageDialog(new JFrame(), "Oracle does not permit altering to prebuilt");
  // NEVER REFRESH is added only when it differs from the stored mode. Example: refresh_mode
  // "DEMAND" with Never Refresh selected adds "ALTER MATERIALIZED VIEW O.N  NEVER REFRESH ".
  if(refreshRadio.isSelected()){currentTab = 2; alterStage = 0; getaltertemplatefortranspose(currentTab, alterStage);}
  else if(neverRefreshRadio.isSelected() && !refreshMode.equals("NEVER")) sqlStatements.add(alterPrefix+" NEVER REFRESH ");
  // Tab 0 stage 2 runs last, so its statements follow the physical and refresh ones in
  // sqlStatements.
  currentTab = 0; 
  alterStage = 2;
  getaltertemplatefortranspose(currentTab, alterStage);
 }
 
 @Override
 public void performalteractionsforrowfortranspose(int tab, int tabtable, int row, String name, String value)
 {
  // Tab 1 table 0 holds physical and storage properties; each recognised name adds one statement,
  // and unrecognised names add nothing.
  if(tab == 1 && tabtable == 0)
  {
   if(name.equals("INI TRANS")) sqlStatements.add(alterPrefix+" INITRANS "+value);
   else if(name.equals("NEXT EXTENT")) sqlStatements.add(alterPrefix+" STORAGE (NEXT "+value+")");
   else if(name.equals("MIN EXTENTS")) sqlStatements.add(alterPrefix+" STORAGE (MINEXTENTS "+value+")");
   else if(name.equals("MAX EXTENTS")) sqlStatements.add(alterPrefix+" STORAGE (MAXEXTENTS "+value+")");
   else if(name.equals("PCT INCREASE")) sqlStatements.add(alterPrefix+" STORAGE (PCTINCREASE "+value+")");
   else if(name.equals("FREELISTS")) sqlStatements.add(alterPrefix+" STORAGE (FREELISTS "+value+")");
   else if(name.equals("FREELIST GROUPS")) sqlStatements.add(alterPrefix+" STORAGE (FREELIST GROUPS "+value+")");
   else if(name.equals("PCT FREE")) sqlStatements.add(alterPrefix+" PCTFREE "+value);
   else if(name.equals("PCT USED")) sqlStatements.add(alterPrefix+" PCTUSED "+value);
   else if(name.equals("BUFFER POOL")) sqlStatements.add(alterPrefix+" STORAGE (BUFFER_POOL "+value+")");
   else if(name.equals("LOGGING"))
   {
    // The checkbox strings map to keywords, and any other value is passed through unchanged.
    // Example: LOGGING "false" adds "... NOLOGGING".
    if(value.equals("true")) value = "LOGGING";
    else if(value.equals("false")) value = "NOLOGGING";
    sqlStatements.add(alterPrefix+" "+value);
   }
   else if(name.equals("COMPRESSION"))
   {
    if(value.equals("true")) value = "COMPRESS";
    else if(value.equals("false")) value = "NOCOMPRESS";
    sqlStatements.add(alterPrefix+" "+value);
   }
   else if(name.equals("CACHE"))
   {
    if(value.equals("true")) value = "CACHE";
    else if(value.equals("false")) value = "NOCACHE";
    sqlStatements.add(alterPrefix+" "+value);
   }
   else if(name.equals("OFFLINE"))
   {
    if(value.equals("true")) value = "OFFLINE";
    else if(value.equals("false")) value = "ONLINE";
    sqlStatements.add(alterPrefix+" "+value);
   }
   else if(name.equals("SHRINK TO")) sqlStatements.add(alterPrefix+" SHRINK TO "+value);
  }
  else if(tab == 2 && tabtable == 0)
  {
   // Method and mode both become a REFRESH clause followed by the chosen value.
   if(name.equals("REFRESH METHOD")) sqlStatements.add(alterPrefix+" REFRESH "+value);
   else if(name.equals("REFRESH MODE")) sqlStatements.add(alterPrefix+" REFRESH "+value);
   else if(name.equals("CONVERT TO PRIMARY KEY"))
   {
    // Only "true" adds a statement; unchecking adds nothing.
    if(value.equals("true")) sqlStatements.add(alterPrefix+"REFRESH WITH PRIMARY KEY");
   }
   else if(name.equals("CONSTRAINTS")) sqlStatements.add(alterPrefix+" REFRESH USING "+value+" CONSTRAINTS ");
   else if(name.equals("USING MASTER ROLLBACK SEGMENT"))
   {
    // "default" is matched in any letter case; any other value is appended as the segment name.
    if(value.toUpperCase().equals("DEFAULT")) sqlStatements.add(alterPrefix+" REFRESH USING DEFAULT MASTER ROLLBACK SEGMENT ");
    else sqlStatements.add(alterPrefix+" REFRESH USING MASTER ROLLBACK SEGMENT "+value);
   }
   else if(name.equals("START WITH DATE")) sqlStatements.add(alterPrefix+" REFRESH START WITH "+value);
   else if(name.equals("NEXT DATE")) sqlStatements.add(alterPrefix+" REFRESH NEXT "+value);
  }
  else if(tab == 0 && tabtable == 2)
  {
   // Tab 0 table 2 holds the general options; COMPILE and CONSIDER FRESH add a statement only when
   // checked.
   if(name.equals("QUERY REWRITE"))
   {
    if(value.equals("true")) sqlStatements.add(alterPrefix+" ENABLE QUERY REWRITE");
    else if(value.equals("false")) sqlStatements.add(alterPrefix+" DISABLE QUERY REWRITE");
   }
   else if(name.equals("COMPILE"))
   {
    if(value.equals("true")) sqlStatements.add(alterPrefix+" COMPILE");
   }
   else if(name.equals("CONSIDER FRESH"))
   {
    if(value.equals("true")) sqlStatements.add(alterPrefix+" CONSIDER FRESH");
   }
  }
 }
}
