/*
 * Shows a small confirmation form and, when run, queues the fixed statement ALTER SYSTEM SWITCH
 * LOGFILE. The constructor reads the argument list and builds the layout, and
 * displayobjectcomponents places a single Switch Logfile ? label. preparesql takes nothing from
 * the form, so the text fields and checkboxes have no effect on the statement.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import v_10_2_0_3_0.database.runSQLalter;

public class SWITCH_LOGFILEREDO_LOG extends objectquery
{

  private JTextField logSizeField, groupField, memberField, threadField, sequenceField;

  private JCheckBox archiveCheckBox, resetCheckBox;

  private FormLayout formLayout;

  private PanelBuilder panelBuilder;

  private CellConstraints cellConstraints;

  private JComboBox logBox;

  private runSQLalter switchRunner;

  public SWITCH_LOGFILEREDO_LOG(ArrayList values)
  {

  new runSQLalter();

   extractarguments(values);

   getlayout();

  }

  public void setsize()
  {

    preferredSize = new Dimension();

    preferredSize.setSize(400,200);

    setPreferredSize(preferredSize);

  }

  public void displayobjectcomponents()
  {

  queryPane = new JPanel();

  formLayout =
        new FormLayout(
        "left:70dlu,3dlu,left:200dlu",
        "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");

  panelBuilder = new PanelBuilder(formLayout);

  panelBuilder.setDefaultDialogBorder();

  cellConstraints = new CellConstraints();

  // The question sits in the input column (3) of row 4, and the label column stays empty.
  panelBuilder.addLabel("Switch Logfile ?",cellConstraints.xy(3,4));

  queryPane.add(panelBuilder.getPanel());

  }

  public void preparesql()
  {
    
    sqlStatements.add("ALTER SYSTEM SWITCH LOGFILE ");
    

  }

}
