/*
 * Lets the user pick a datafile or tempfile, loads its current autoextend settings, and emits an
 * ALTER DATABASE statement containing only what was changed. The constructor picks the data
 * dictionary view from objectType, puts the file-list query into the inherited schemaName, and
 * then calls prelayout. populatelists fills the checkbox and fields and copies them into the saved
 * fields. preparesql compares the current values against those saved copies, so the saved values
 * must belong to the currently selected file.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AUTOEXTEND extends objectquery
{
    JTextField nextField;
    JTextField maxField;
    private String savedAutoExtend;
    private String savedNext;
    private String savedMax;
    private String autoExtend;
    private String next;
    private String max;
    private String viewName;
    private FormLayout formLayout;
    private PanelBuilder panelBuilder;
    private CellConstraints cellConstraints;
    private JCheckBox autoExtendCheck;
    private JComboBox fileCombo;
    private Vector choices;

    public AUTOEXTEND(ArrayList args)
    {
        extractarguments(args);
        // Only DATAFILE and TEMPFILE map to a view name.
        if (objectType.equals("DATAFILE"))
        {
            viewName = "dba_data_files";
        }
        else if (objectType.equals("TEMPFILE"))
        {
            viewName = "dba_temp_files";
        }
        // Query listing every file of the chosen kind, sorted by name.
        schemaName =  "SELECT file_name FROM " + viewName
                                    + " ORDER BY file_name";
        selectFlag = "Y";
        prelayout();
    }

    public void setsize()
    {
        preferredSize = new Dimension();
        preferredSize.setSize(500,300);
        setPreferredSize(preferredSize);
    }
    public void displayobjectcomponents()
    {
        queryPane = new JPanel();
        formLayout = new FormLayout
        (
            "left:70dlu,3dlu,left:200dlu",
            "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p"
        );

        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();

        panelBuilder.addLabel(objectType + ":",cellConstraints.xy(1,1));

        // The combo box is filled from the inherited rows collection.
        fileCombo = new JComboBox(rows);
        fileCombo.addActionListener(cursorChanger.createListener(queryPane,new AutoExtendFileSelectionListener(this)));
        panelBuilder.add(fileCombo,cellConstraints.xy(3,1));

        panelBuilder.addLabel("Autoextend",cellConstraints.xy(1,4));
        autoExtendCheck = new JCheckBox();
        autoExtendCheck.addChangeListener(cursorChanger.createch(queryPane,new AutoExtendCheckChangeListener(this)));
        panelBuilder.add(autoExtendCheck,cellConstraints.xy(3,4));

        panelBuilder.addLabel("NEXT (in bytes)",cellConstraints.xy(1,6));
        nextField = new JTextField(40);
        panelBuilder.add(nextField,cellConstraints.xy(3,6));
        panelBuilder.addLabel("MAX (in bytes)",cellConstraints.xy(1,8));
        maxField = new JTextField(40);
        panelBuilder.add(maxField,cellConstraints.xy(3,8));

        queryPane.add(panelBuilder.getPanel());
        // JComboBox.setSelectedIndex throws IllegalArgumentException for index 0 when rows is
        // empty, so at least one file is needed. Selecting the first file after the listener is
        // attached starts the form on that file.
        fileCombo.setSelectedIndex(0);
    }//displayobjectcomponents

    // Load the autoextend settings of the selected file...
    public void populatelists(JComboBox box)
    {
        // Reset the fields...
        autoExtendCheck.setSelected(false);
        // The fields and all six tracked values are cleared first, so a failed query leaves the
        // form looking like a file without autoextend.
        nextField.setText("");
        maxField.setText("");

        savedAutoExtend = "false";
        savedNext = "";
        savedMax = "";
        autoExtend = "false";
        next = "";
        max = "";

        String s = "";
        // increment_by is counted in blocks, so multiplying it by the tablespace block size gives
        // bytes. Example: 128 blocks times 8192 is 1048576. nvl treats a null autoextensible value
        // as NO.
        s = "SELECT nvl(a.autoextensible,'NO'),a.increment_by * b.block_size,a.maxbytes FROM " + viewName
                   + " a,dba_tablespaces b "
                   + "WHERE a.file_name = '" + quoteliteral(box.getSelectedItem())
                   + "' and  a.tablespace_name = b.tablespace_name ";

        Vector vRows = new Vector();
        try
        {
            vRows = sqlSelect.getVector2(connection,s,"N","N");
        }
        catch (SQLException e)
        {
            // On a database error, a message dialog is shown and the reset values stay in place.
            JOptionPane.showMessageDialog(new JFrame(),e.getMessage(),"Database error",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The code reads the entry at vRows.elementAt(1).elementAt(0) as autoextensible, next
        // bytes and max bytes. The saved copies are taken from the fields just filled, so an
        // untouched form compares equal.
        if ((((String)((Vector)(((Vector)((Vector)vRows).elementAt(1))).elementAt(0)).elementAt(0))).equals("YES"))
        {
            autoExtendCheck.setSelected(true);
            nextField.setText(((Vector)(((Vector)((Vector)vRows).elementAt(1))).elementAt(0)).elementAt(1).toString());
            maxField.setText(((Vector)(((Vector)((Vector)vRows).elementAt(1))).elementAt(0)).elementAt(2).toString());
            savedAutoExtend = "true";
            savedNext = nextField.getText();
            savedMax = maxField.getText();
        }
        else if (((String)((Vector)(((Vector)((Vector)vRows).elementAt(1))).elementAt(0)).elementAt(0)).equals("NO"))
        {
            savedAutoExtend = "false";
            savedNext = "";
            savedMax = "";
        }

    }//populatelists

    public void preparesql()
    {
        // An unchecked box discards the typed NEXT and MAX values, so they never reach the SQL.
        if (autoExtendCheck.isSelected())
        {
            autoExtend = "true";
            next = nextField.getText();
            max = maxField.getText();
        }
        else
        {
            autoExtend = "false";
            next = "";
            max = "";
        }

        String s = "ALTER DATABASE " +  objectType + " '"
                  + quoteliteral(fileCombo.getSelectedItem()) + "' ";

        // The autoextend state changed. OFF ends the clause. ON adds NEXT and MAXSIZE only when
        // they differ from the saved values. Example: going from off to on with only NEXT set
        // gives AUTOEXTEND ON NEXT followed by the value.
        if (autoExtend.equals(savedAutoExtend) == false)
        {
            if (autoExtend.equals("false"))
            {
                s = s + " AUTOEXTEND OFF";
            }
            else if (autoExtend.equals("true"))
            {
                s = s + " AUTOEXTEND ON ";
                if (next.equals(savedNext) == false)
                {
                    s = s + " NEXT " + nextField.getText();
                }
                if (max.equals(savedMax) == false)
                {
                    s = s + " MAXSIZE " + maxField.getText();
                }
            }
            sqlStatements.add(s);
        }
        else
        {
            // The autoextend state is unchanged. When it stays off, next and max are empty on both
            // sides, so nothing is added. When it stays on, a changed size repeats AUTOEXTEND ON
            // with only the changed clauses. With no change at all, no statement is produced.
            if (next.equals(savedNext) == false || max.equals(savedMax) == false)
            {
                String s2 = "ALTER DATABASE " +  objectType + " '"
                            + quoteliteral(fileCombo.getSelectedItem()) + "' ";
                s2 = s2 + " AUTOEXTEND ON ";
                if (next.equals(savedNext) == false)
                {
                    s2 = s2 + " NEXT " + nextField.getText();
                }
                if (max.equals(savedMax) == false)
                {
                    s2 = s2 + " MAXSIZE " + maxField.getText();
                }
                sqlStatements.add(s2);
            }
        }

    }//preparesql




    private static String quoteliteral(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

}//Class AUTOEXTEND
