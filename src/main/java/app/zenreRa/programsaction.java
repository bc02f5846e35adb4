/*
 * Specialises objectalter for program objects. Argument extraction sets the title and the
 * owner.object label. displaytabcomponents adds Compile, Debug and Reuse settings check boxes on
 * the first tab when that tab has no text view. preparesql turns the window into statements in
 * sqlStatements: on CREATE every non-blank text view of tab 0 is sent; on ALTER an edited DDL is
 * sent when no Compile box exists; otherwise an ALTER ... COMPILE is built from the check boxes,
 * and getaltertemplatefortranspose(1, 0) follows for tab 1, whose name/value rows
 * performalteractionsforrowfortranspose turns into parameter statements.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

// base of the program windows (function, package, procedure, operator, ...): CREATE from an edited template text,
// ALTER ... COMPILE with the compile options of the PROGRAMS_COMPILE tab
public class programsaction extends objectalter
{
    /**
     * Created only by displaytabcomponents. compileCheckBox stays null when that method returns
     * early, and preparesql relies on this to tell apart objects without a compile tab.
     */
    protected JCheckBox compileCheckBox,debugCheckBox,reuseSettingsCheckBox;
    /**
     * One listener per instance, attached to the Compile box.
     */
    protected ActionListener actionListener=new objectactionActionListener(this);
    protected String ownerObjectText,templateName;

    public programsaction() {}

    @Override
    public void extractarguments(ArrayList argumentsList)
    {
      super.extractarguments(argumentsList);
      // With an empty owner the title becomes originalName and objectName joined by one space,
      // replacing whatever the parent set.
      if (action.equals("ALTER") && "".equals(ownerName)) title = originalName + " " + objectName;   // a context has no owner
      // For example, type PROCEDURE, owner SCOTT and name P give "PROCEDURE : SCOTT.P"; with an
      // empty owner the dot is dropped, giving "PROCEDURE : P".
      ownerObjectText = objectType + " : " + ("".equals(ownerName) ? "" : ownerName + ".") + objectName;
    } // extractarguments()

    @Override
    public void showownerobject()
    {
      ownerobjectpane = new JPanel();
      // On CREATE the label shows only the type; otherwise it shows the text built in
      // extractarguments, so that method must have run first.
      ownerObjectLabel = new JLabel(action.equals("CREATE") ? objectType : ownerObjectText);
      ownerobjectpane.add(ownerObjectLabel);
    } // showownerobject()

    @Override
    public void displaytabcomponents()
    {
      // on the first tab when it is the compile tab (a context or directory has none: its first tab is its DDL)
      if (!action.equals("ALTER") || currentTab != 0 || currentRow != 0 || textAreaViews.get(0).get(0) != null) return;
      // The three boxes go in columns 0 to 2 of the first row of the top panel, each with weights
      // 25.0 and 5.0. Debug and Reuse settings stay hidden until Compile is checked.
      compileCheckBox = new JCheckBox("Compile");
      compileCheckBox.addActionListener(actionListener);
      debugCheckBox = new JCheckBox("Debug");
      reuseSettingsCheckBox = new JCheckBox("Reuse settings");
      constraints = constraintBuilder.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
      topLayout.setConstraints(compileCheckBox,constraints);
      topPanels.get(currentTab).get(currentRow).add(compileCheckBox);
      constraints = constraintBuilder.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
      topLayout.setConstraints(debugCheckBox,constraints);
      topPanels.get(currentTab).get(currentRow).add(debugCheckBox);
      constraints = constraintBuilder.setconstraints(2,0,1,1,25.0,5.0,"N","N",0,0,0,0);
      topLayout.setConstraints(reuseSettingsCheckBox,constraints);
      topPanels.get(currentTab).get(currentRow).add(reuseSettingsCheckBox);
      debugCheckBox.setVisible(false);
      reuseSettingsCheckBox.setVisible(false);
    } // displaytabcomponents()

    @Override
    public void act1(ActionEvent e)
    {
      // The window's first action is routed to the compile toggle.
      actcompile(e);
    } // act1()

    // compile checked: shows the compile options (PROGRAMS_COMPILE tabs) under the first tab
    public void actcompile(ActionEvent e)
    {
      // The row is re-read from tab 0's selection and its centre panel is emptied first, so
      // toggling Compile repeatedly never stacks copies of the compile tabs.
      currentTab = 0;
      currentRow = tabbedPanes.get(0).getSelectedIndex();
      centerPanels.get(0).get(currentRow).removeAll();
      if (compileCheckBox.isSelected())
      {
        debugCheckBox.setVisible(true);
        reuseSettingsCheckBox.setVisible(true);
        templateName = "PROGRAMS_COMPILE";
        // displaytabbedpane runs with currentTab at 1, and tabbedPanes.get(1) is what gets added
        // below; currentTab and currentRow are then restored to tab 0 for the panel update.
        currentTab = 1;
        displaytabbedpane(templateName);
        currentTab = 0;
        currentRow = tabbedPanes.get(0).getSelectedIndex();
        // The compile tabs fill the centre panel of tab 0's selected row.
        constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
        centerLayout.setConstraints(tabbedPanes.get(1),constraints);
        centerPanels.get(0).get(currentRow).add(tabbedPanes.get(1));
      }
      else
      {
        debugCheckBox.setVisible(false);
        reuseSettingsCheckBox.setVisible(false);
      }
      // Revalidate and repaint are needed because components were removed and added after the
      // window was laid out.
      centerPanels.get(0).get(currentRow).revalidate();
      centerPanels.get(0).get(currentRow).repaint();
    } // actcompile()

    @Override
    public void preparesql()
    {
      if (action.equals("CREATE"))
      {
        // Each text view of tab 0 holding non-blank text becomes one statement, sent untrimmed as
        // typed; null entries and whitespace-only views are skipped.
        for (Iterator it = textAreaViews.get(0).iterator(); it.hasNext();)
        {
          setJTextArea textArea = (setJTextArea)it.next();
          if (textArea != null && !textArea.textArea.getText().trim().isEmpty()) sqlStatements.add(textArea.textArea.getText());
        }
      }
      else if (compileCheckBox == null)
      {
        // no compile (context, directory): Oracle changes them by CREATE OR REPLACE, the DDL is sent when it was edited
        setJTextArea ddl = textAreaViews.get(0).get(0);
        // The DDL as first shown is rebuilt by concatenating its stored lines with nothing between
        // them. The text area is sent only if it now differs, so an unchanged window sends no
        // statement.
        String shown = "";
        for (Object line : ddl.lines) shown += line;
        if (!ddl.textArea.getText().equals(shown)) sqlStatements.add(ddl.textArea.getText());
      }
      else if (compileCheckBox.isSelected())
      {
        // For example, originalName PROCEDURE, owner SCOTT, name P and both extra boxes checked
        // give "ALTER PROCEDURE SCOTT.P COMPILE DEBUG  REUSE SETTINGS ", with the padding spaces
        // kept. With Compile unchecked, nothing is added.
        sqlStatements.add("ALTER " + originalName + " " + ownerName + "." + objectName + " COMPILE"
                + (debugCheckBox.isSelected() ? " DEBUG " : "") + (reuseSettingsCheckBox.isSelected() ? " REUSE SETTINGS " : ""));
        getaltertemplatefortranspose(1,0);
      }
    } // preparesql()

    @Override
    public void performalteractionsforrowfortranspose(int tab,int tabtable,int row,String name,String value)
    {
      // Only these seven compiler parameters produce a statement; any other row name is ignored.
      // The three text-valued ones are quoted: plsql_warnings with ENABLE:ALL gives "... COMPILE
      // plsql_warnings= 'ENABLE:ALL'", while plsql_optimize_level with 2 gives "... COMPILE
      // plsql_optimize_level= 2".
      if (name.equals("plsql_optimize_level") || name.equals("plsql_code_type") || name.equals("plsql_debug")
          || name.equals("nls_length_semantics") || name.equals("plsql_warnings") || name.equals("plsql_ccflags")
          || name.equals("plsql_compiler_flags"))
        sqlStatements.add("ALTER " + originalName + " " + ownerName + "." + objectName + " COMPILE " + name + "= "
                + (name.equals("plsql_warnings") || name.equals("plsql_ccflags") || name.equals("plsql_compiler_flags") ? "'" + value + "'" : value));
    } // performalteractionsforrowfortranspose()

    @Override
    public void showtemplateordata()
    {
      // Delegates to the text view at the current tab and row, so currentTab and currentRow must
      // point at a row that has one.
      textAreaViews.get(currentTab).get(currentRow).showtemplateordata();
    } // showtemplateordata()
} // class programsaction
