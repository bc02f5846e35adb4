/*
 * Shows a form for adding one to four member files to a redo log group and turns the entries into
 * an ALTER DATABASE ADD LOGFILE MEMBER statement. The constructor stores a group-number query and
 * a Y flag before prelayout runs. displayobjectcomponents fills the group combo from the inherited
 * rows vector and lays out the four file fields. preparesql reads those fields and appends at most
 * one statement to sqlStatements.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ADD_MEMBERREDO_LOG extends objectquery
{

    public ADD_MEMBERREDO_LOG(ArrayList arraylist)
    {
        extractarguments(arraylist);
        // The group query is kept in schemaName and selectFlag is set to Y before prelayout, so
        // both are in place when prelayout runs.
        schemaName = "SELECT group# FROM v$log ORDER BY group#";
        selectFlag = "Y";
        prelayout();
    }

    @Override
    public void setsize()
    {
        preferredSize = new Dimension();
        preferredSize.setSize(500, 400);
        setPreferredSize(preferredSize);
    }

    @Override
    public void displayobjectcomponents()
    {
        queryPane = new JPanel();
        // Only rows 1, 4, 6, 8 and 10 hold components. The two 2dlu rows between them add space
        // below the group selector, and the rows after 10 stay empty.
        layout = new FormLayout("left:70dlu,3dlu,left:200dlu", "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(layout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        panelBuilder.addLabel("Group:", cellConstraints.xy(1, 1));
        groupCombo = new JComboBox(rows);
        panelBuilder.add(groupCombo, cellConstraints.xy(3, 1));
        panelBuilder.addLabel("Logfile 1", cellConstraints.xy(1, 4));
        logfile1Field = new JTextField(40);
        panelBuilder.add(logfile1Field, cellConstraints.xy(3, 4));
        panelBuilder.addLabel("Logfile 2 (optional)", cellConstraints.xy(1, 6));
        logfile2Field = new JTextField(40);
        panelBuilder.add(logfile2Field, cellConstraints.xy(3, 6));
        panelBuilder.addLabel("Logfile 3 (optional)", cellConstraints.xy(1, 8));
        logfile3Field = new JTextField(40);
        panelBuilder.add(logfile3Field, cellConstraints.xy(3, 8));
        panelBuilder.addLabel("Logfile 4 (optional)", cellConstraints.xy(1, 10));
        logfile4Field = new JTextField(40);
        panelBuilder.add(logfile4Field, cellConstraints.xy(3, 10));
        queryPane.add(panelBuilder.getPanel());
    }

    @Override
    public void preparesql()
    {
        String s = "ALTER DATABASE ADD LOGFILE MEMBER ";
        // Logfile 1 is required. When it is blank, a message is shown and the method returns
        // without adding anything to sqlStatements.
        if(logfile1Field.getText() == null || logfile1Field.getText().isEmpty()){
        	JOptionPane.showMessageDialog(new JFrame(), "Logfile 1 must be entered");
        	return;
        }else{
        	// Each path is wrapped in single quotes after any embedded quotes are doubled, so
        	// O'x.log becomes 'O''x.log'.
        	s = s + "'" + quoteLiteral(logfile1Field.getText()) + "'";
        }
        // Optional fields that are non-empty are appended with a comma, so files a.log and b.log
        // give MEMBER 'a.log' ,'b.log'.
        if(logfile2Field.getText() != null && !logfile2Field.getText().isEmpty())
        	s = s + " ,'" + quoteLiteral(logfile2Field.getText()) + "'";
        if(logfile3Field.getText() != null && !logfile3Field.getText().isEmpty())
        	s = s + " ,'" + quoteLiteral(logfile3Field.getText()) + "'";
        if(logfile4Field.getText() != null && !logfile4Field.getText().isEmpty())
        	s = s + " ,'" + quoteLiteral(logfile4Field.getText()) + "'";
        // The TO GROUP clause is added only when a group is selected. With no selection, the
        // statement ends after the last file name.
        if(groupCombo.getSelectedItem() != null && !((String)groupCombo.getSelectedItem()).isEmpty())
        	s = s + " TO GROUP " + groupCombo.getSelectedItem();
        sqlStatements.add(s);
    }

    /**
     * Doubles every single quote so the value can sit inside a SQL string literal. Null is
     * returned unchanged.
     */
    private static String quoteLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    private JTextField logfile1Field;
    private JTextField logfile2Field;
    private JTextField logfile3Field;
    private JTextField logfile4Field;
    private JTextField logfile5Field;
    private String sqlPrefix;
    private FormLayout layout;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;
    private JComboBox groupCombo;
    private Vector groupList;
}
