/*
 * Clears a redo log group chosen from v$log, with optional UNARCHIVED and UNRECOVERABLE DATAFILE
 * clauses. The constructor stores a group query in the inherited schemaName, sets selectFlag to Y
 * and calls prelayout. displayobjectcomponents fills the group combo box from the inherited rows
 * and adds the two check boxes. preparesql reads those three controls into one ALTER DATABASE
 * CLEAR statement. The text fields, text strings and groupItems are never used.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CLEAR_GROUPREDO_LOG extends objectquery

{

    private JTextField textField1;
    private JTextField textField2;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;



    private FormLayout layout;
    private PanelBuilder builder;
    private CellConstraints cc;
    private JComboBox groupComboBox;
    private Vector groupItems;
    private JCheckBox unarchivedBox;
    private JCheckBox unrecoverableBox;


    public   CLEAR_GROUPREDO_LOG(ArrayList lists)
    {
        extractarguments(lists);
        // This query is what the inherited prelayout is given along with selectFlag. The combo box
        // later lists rows, so group numbers appear in ascending order.
        schemaName="SELECT group# FROM v$log ORDER BY group#";
        selectFlag="Y";
        prelayout();
    }
    public void setsize()
    {
        preferredSize=new Dimension();
        preferredSize.setSize(500,250);
        setPreferredSize(preferredSize);
    }

    public void displayobjectcomponents()
    {
        queryPane=new JPanel();
        layout= new FormLayout("right:200dlu,3dlu,left:200dlu",
            "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        builder = new PanelBuilder(layout);
        builder.setDefaultDialogBorder();

        cc = new CellConstraints();

        builder.addLabel("Group#", cc.xy(1,1));


        groupComboBox=new JComboBox(rows);
        builder.add(groupComboBox, cc.xy(3,1));

        builder.addLabel("UNARCHIVED"   , cc.xy(1,6));
        unarchivedBox=new JCheckBox();
        builder.add(unarchivedBox , cc.xy(3,6));


        builder.addLabel("UNRECOVERABLE DATAFILE"   , cc.xy(1,8));
        unrecoverableBox=new JCheckBox();
        builder.add(unrecoverableBox , cc.xy(3,8));

        queryPane.add(builder.getPanel());
        // JComboBox throws IllegalArgumentException for index 0 when rows is empty, so this
        // expects at least one group.
        groupComboBox.setSelectedIndex(0);
    }

    public void preparesql()
    {
        // Unticked boxes leave these strings empty, so the clauses simply drop out.
        String sb7="",sb8="";

        if (unarchivedBox.isSelected())

            sb7=" UNARCHIVED ";

        if (unrecoverableBox.isSelected())

            sb8=" UNRECOVERABLE DATAFILE ";


        // UNARCHIVED must come before LOGFILE and UNRECOVERABLE DATAFILE after the group. Group 2
        // with both ticked gives ALTER DATABASE CLEAR  UNARCHIVED  LOGFILE GROUP 2  UNRECOVERABLE
        // DATAFILE.
        String sb6="ALTER DATABASE CLEAR "+sb7+" LOGFILE GROUP "+groupComboBox.getSelectedItem()+" "+sb8;
        sqlStatements.add(sb6);
    }


}
