/*
 * Shows a form for adding a redo log group and builds one ALTER DATABASE ADD LOGFILE statement
 * from it. displayobjectcomponents places the group, four log file and size fields in a FormLayout
 * grid. preparesql reads those fields and appends the statement to sqlStatements. If Logfile 1 is
 * blank, it shows a message and adds nothing.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CREATE_GROUPREDO_LOG extends objectquery{
    private JTextField groupField,
                       logfile1Field,
                       logfile2Field,
                       logfile3Field,
                       logfile4Field,
                       sizeField;
    private JCheckBox      checkBox1,
                           checkBox2;
    private FormLayout layout;
    private PanelBuilder builder;
    private CellConstraints constraints6;
    public CREATE_GROUPREDO_LOG(ArrayList arguments){
        super();
        extractarguments(arguments);
        getlayout();

    }
    /**
     * Fixes the dialog's preferred size at 500 by 400 pixels.
     */
    public void setsize(){
        this.preferredSize = new Dimension();
        this.preferredSize.setSize(500,400);
        this.setPreferredSize(this.preferredSize);
    }
    public void displayobjectcomponents(){
        queryPane = new JPanel();
        // The column spec gives a 70dlu label column, a 3dlu gap and a 200dlu field column. Row 1
        // holds the group, rows 2 and 3 are spacers, and the later fields sit on the even "p" rows
        // 4, 6, 8, 10 and 12.
        layout = new FormLayout("left:70dlu,3dlu,left:200dlu", "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        builder = new PanelBuilder(layout);
        builder.setDefaultDialogBorder();
        constraints6 = new CellConstraints();
        builder.addLabel("Group:",constraints6.xy(1,1));
        groupField = new JTextField(20);
        builder.add(groupField,constraints6.xy(3,1));
        builder.addLabel("Logfile 1",constraints6.xy(1,4));
        logfile1Field = new JTextField(40);
        builder.add(logfile1Field,constraints6.xy(3,4));

        builder.addLabel("Logfile 2 (optional)",constraints6.xy(1,6));
        logfile2Field = new JTextField(40);
        builder.add(logfile2Field,constraints6.xy(3,6));

        builder.addLabel("Logfile 3 (optional)",constraints6.xy(1,8));
        logfile3Field = new JTextField(40);
        builder.add(logfile3Field,constraints6.xy(3,8));

        builder.addLabel("Logfile 4 (optional)",constraints6.xy(1,10));
        logfile4Field = new JTextField(40);
        builder.add(logfile4Field,constraints6.xy(3,10));

        builder.addLabel("Size ",constraints6.xy(1,12));
        sizeField = new JTextField(20);
        builder.add(sizeField,constraints6.xy(3,12));
        queryPane.add(builder.getPanel());
    }
    /**
     * With group 3, Logfile 1 a.log, Logfile 2 b.log and size 50M, the result is "ALTER DATABASE
     * ADD LOGFILE  GROUP 3('a.log' ,'b.log') size 50M".
     */
    public void preparesql(){
        String sql,
               sql1,
               sql2;
        sql = "ALTER DATABASE ADD LOGFILE ";
        // The group is optional; without it no GROUP clause is written.
        if(groupField.getText() != null && ! groupField.getText().isEmpty())
        sql += " GROUP " + groupField.getText();
        sql1 = sql + "(";
        // Logfile 1 is required, and the early return leaves sqlStatements unchanged.
        if(logfile1Field.getText() != null && ! logfile1Field.getText().isEmpty())
           sql1 += "'" + logfile1Field.getText() + "'";
        else{
           JFrame frame;
           JOptionPane.showMessageDialog(frame = new JFrame(),"Logfile 1 must be entered");
           return;
        }
        // Optional members are appended in field order and only when non-empty, so a blank Logfile
        // 2 with a filled Logfile 3 still gives a list without an empty entry.
        if(logfile2Field.getText() != null && ! logfile2Field.getText().isEmpty())
           sql1 += " ,'" + logfile2Field.getText() + "'";
        if(logfile3Field.getText() != null && ! logfile3Field.getText().isEmpty())
           sql1 += " ,'" + logfile3Field.getText() + "'";
        if(logfile4Field.getText() != null && ! logfile4Field.getText().isEmpty())
           sql1 += " ,'" + logfile4Field.getText() + "'";
        sql2 = sql1 + ")";
        // Size is appended after the closing parenthesis only when entered.
        if(sizeField.getText() != null && !sizeField.getText().isEmpty())
           sql2 += " size " + sizeField.getText();
        sqlStatements.add(sql2);
     }
}
