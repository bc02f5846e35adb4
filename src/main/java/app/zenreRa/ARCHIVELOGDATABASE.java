/*
 * Shows one combo box offering a blank entry, ARCHIVELOG or NOARCHIVELOG, and converts the choice
 * into an ALTER DATABASE statement. The constructor extracts its arguments and runs the inherited
 * getlayout. displayobjectcomponents must create modeCombo before preparesql reads it. Exactly one
 * statement is appended to the inherited sqlStatements on each preparesql call.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ARCHIVELOGDATABASE extends objectaction
{
    private JPanel panel;
    private JTextField firstTextField;
    private JTextField secondTextField;
    private JTextField thirdTextField;
    private JTextField fourthTextField;
    private JTextField fifthTextField;
    private String sqlText;

    private FormLayout formLayout;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;
    private JComboBox modeCombo;
    private Vector choices;



    public ARCHIVELOGDATABASE(ArrayList args)
    {
        extractarguments(args);
        getlayout();
    }

    public void setsize()
    {
        preferredSize = new Dimension();
        // Fixed preferred size of 500 by 250 pixels.
        preferredSize.setSize(500,250);
        setPreferredSize(preferredSize);
    }
    public void showownerobject()
    {
    }//showownerobject
    public void displaytabbedpane()
    {
    }

    public void placecomponentsinmainPane()
    {
        // The form takes grid row 0 with vertical weight 5.0 and the bottom pane takes row 1 with
        // 1.0, so the form gets most of any extra height.
        constraints = constraintBuilder.setconstraints(0,0,1,1,1.0,5.0,"N","LS",0,0,0,0);
        mainLayout.setConstraints(panel,constraints);
        mainPane.add(panel);

        constraints = constraintBuilder.setconstraints(0,1,1,1,0.0,1.0,"N","S",0,0,0,0);
        mainLayout.setConstraints(framebottompane,constraints);
        mainPane.add(framebottompane);

    }//placecomponentsinmainpane

    public void displayobjectcomponents()
    {
        panel = new JPanel();

        // Row 1 and the two 2dlu gaps stay empty, so the label and the combo box both land on row
        // 4.
        formLayout = new FormLayout
        (
            "left:120dlu,3dlu,left:100dlu",
            "p,2dlu,2dlu,p,3dlu,p,3dlu,p"
        );

        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();

        panelBuilder.addLabel("ARCHIVELOG/NOARCHIVELOG:",cellConstraints.xy(1,4));
        Vector v;
        v = new Vector();
        // A JComboBox built from a non-empty Vector starts with its first item selected, so the
        // blank entry is the initial choice.
        v.add(" ");
        v.add("ARCHIVELOG");
        v.add("NOARCHIVELOG");
        modeCombo = new JComboBox(v);
        panelBuilder.add(modeCombo,cellConstraints.xy(3,4));

        panel.add(panelBuilder.getPanel());
   }//displayobjectcomponents


    // Prepare the sql for database commit...
    public void preparesql()
    {
        String s = "ALTER DATABASE ";


        // A null or empty selection leaves the statement as the bare prefix, and that prefix is
        // still added.
        if
        (
            modeCombo.getSelectedItem() == null
                || ((String)modeCombo.getSelectedItem()).isEmpty()
        )
        {
            ;
        }
        else
        {
            // The prefix already ends in a space, so choosing ARCHIVELOG yields ALTER DATABASE
            // followed by two spaces and ARCHIVELOG.
            s = s + " "  + modeCombo.getSelectedItem();
        }
        sqlStatements.add(s);
    }//preparesql




}//Class ARCHIVELOGDATABASE
