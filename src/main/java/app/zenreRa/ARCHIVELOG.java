/*
 * Builds a form of seven mutually exclusive radio buttons and turns the chosen one into a single
 * ALTER SYSTEM ARCHIVE LOG statement. Four of the buttons have a text field beside them. The
 * constructor extracts its arguments and then runs the inherited getlayout.
 * displayobjectcomponents creates every widget, and placecomponentsinmainPane and preparesql then
 * read those widgets without null checks, so it has to run before both. preparesql appends exactly
 * one statement to the inherited sqlStatements list.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ARCHIVELOG extends objectaction
{
    private JPanel panel;
    private JRadioButton nextRadio;
    private JRadioButton currentRadio;
    private JRadioButton groupRadio;
    private JTextField groupField;
    private JRadioButton logfileRadio;
    private JTextField logfileField;
    private JRadioButton sequenceRadio;
    private JTextField sequenceField;
    private JRadioButton changeRadio;
    private JTextField changeField;
    private JRadioButton allRadio;
    private String sqlText;

    private FormLayout formLayout;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;
    private JComboBox logCombo;
    private Vector choices;
    private ButtonGroup modeGroup;


    public ARCHIVELOG(ArrayList args)
    {
        extractarguments(args);
        getlayout();
    }

    public void setsize()
    {
        preferredSize = new Dimension();
        // Fixed preferred size of 450 by 450 pixels for this dialog.
        preferredSize.setSize(450,450);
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
        // The form panel sits in grid row 0 with vertical weight 5.0 and the bottom pane in row 1
        // with weight 1.0. Extra height is therefore split about 5 to 1 in favour of the form.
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

        // There are two columns, 60dlu for the buttons and 120dlu for the fields, with a 3dlu gap
        // between them. The thirteen row specs alternate preferred-height rows with 3dlu gaps, so
        // controls go only on odd rows 1 through 13.
        formLayout = new FormLayout
        (
            "left:60dlu,3dlu,left:120dlu",
            "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p"
        );

        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();

        allRadio = new JRadioButton("ALL");
        panelBuilder.add(allRadio,cellConstraints.xy(1,1));

        nextRadio = new JRadioButton("NEXT");
        panelBuilder.add(nextRadio,cellConstraints.xy(1,3));
        currentRadio = new JRadioButton("CURRENT");
        panelBuilder.add(currentRadio,cellConstraints.xy(1,5));

        groupRadio = new JRadioButton("GROUP");
        panelBuilder.add(groupRadio,cellConstraints.xy(1,7));
        groupField = new JTextField(5);
        panelBuilder.add(groupField,cellConstraints.xy(3,7));

        logfileRadio = new JRadioButton("LOGFILE");
        panelBuilder.add(logfileRadio,cellConstraints.xy(1,9));
        logfileField = new JTextField(20);
        panelBuilder.add(logfileField,cellConstraints.xy(3,9));

        sequenceRadio = new JRadioButton("SEQUENCE");
        panelBuilder.add(sequenceRadio,cellConstraints.xy(1,11));
        sequenceField = new JTextField(5);
        panelBuilder.add(sequenceField,cellConstraints.xy(3,11));

        changeRadio = new JRadioButton("CHANGE");
        panelBuilder.add(changeRadio,cellConstraints.xy(1,13));
        changeField = new JTextField(5);
        panelBuilder.add(changeField,cellConstraints.xy(3,13));
        // The group lets at most one button be selected at a time. None is selected at first, so
        // preparesql can find no selection at all.
        modeGroup = new ButtonGroup();
        modeGroup.add(allRadio);
        modeGroup.add(nextRadio);
        modeGroup.add(currentRadio);
        modeGroup.add(groupRadio);
        modeGroup.add(logfileRadio);
        modeGroup.add(sequenceRadio);
        modeGroup.add(changeRadio);

        // The builder's panel is nested inside panel, which is what placecomponentsinmainPane
        // positions.
        panel.add(panelBuilder.getPanel());
   }//displayobjectcomponents


    // Prepare the sql for database commit...
    public void preparesql()
    {
        // Buttons are tested in a fixed order and the first selected one wins. If none is
        // selected, the bare prefix is still added. Example: GROUP with field text 3 gives ALTER
        // SYSTEM ARCHIVE LOG GROUP 3.
        String s = "ALTER SYSTEM ARCHIVE LOG ";
        if (allRadio.isSelected())
        {
            s = s + "ALL";
        }
        else if (nextRadio.isSelected())
        {
            s = s + "NEXT";
        }
        else if (currentRadio.isSelected())
        {
            s = s + "CURRENT";
        }
        else if (groupRadio.isSelected())
        {
            // GROUP, SEQUENCE and CHANGE append the field text exactly as typed, with no quoting.
            s = s + "GROUP " + groupField.getText();
        }
        else if (logfileRadio.isSelected())
        {
            // The log file name is wrapped in single quotes, and any quote inside it is doubled.
            // Example: a'b becomes 'a''b'.
            s = s + "LOGFILE '" + quoteliteral(logfileField.getText()) + "'";
        }
        else if (sequenceRadio.isSelected())
        {
            s = s + "SEQUENCE " + sequenceField.getText();
        }
        else if (changeRadio.isSelected())
        {
            s = s + "CHANGE " + changeField.getText();
        }

        sqlStatements.add(s);

    }//preparesql




    /**
     * String.valueOf turns a null value into the text null, and then each single quote is doubled.
     */
    private static String quoteliteral(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

}//Class ARCHIVELOG
