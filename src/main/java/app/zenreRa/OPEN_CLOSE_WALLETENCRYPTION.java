/*
 * Shows the current encryption wallet status and lets the user open or close the wallet, with an
 * optional password, through one ALTER SYSTEM SET ENCRYPTION WALLET statement. The constructor
 * stores the status query in schemaName before prelayout. displayobjectcomponents then puts the
 * first result cell in the status label and creates the combo and password field. preparesql reads
 * both, so it relies on displayobjectcomponents having run first.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OPEN_CLOSE_WALLETENCRYPTION extends objectquery
{

    /**
     * Created in displayobjectcomponents; preparesql checks it for null before reading it.
     */
    private JTextField passwordField;

    private JTextField confirmField;

    private String firstText;

    private String secondText;

    private String thirdText;

    private JLabel statusLabel;

    private JCheckBox checkBox;

    private CellConstraints cellConstraints;

    private JComboBox firstCombo;

    /**
     * Holds OPEN or CLOSE, the verb appended to the statement.
     */
    private JComboBox openCloseCombo;

    private JComboBox secondCombo;

    private JComboBox thirdCombo;

    private JComboBox fourthCombo;

    private JComboBox fifthCombo;
    private Vector firstVector;

    private Vector secondVector;

    private DefaultComboBoxModel firstComboModel;

    private DefaultComboBoxModel secondComboModel;

    private jcombolabel comboLabel = new jcombolabel();


    public OPEN_CLOSE_WALLETENCRYPTION( final ArrayList argv )
    {

        extractarguments( argv );
        schemaName = "SELECT status FROM v$encryption_wallet ";
        prelayout();

    }


    @Override
    public void setsize()
    {
        preferredSize = new Dimension();
        // The panel asks for a fixed 550 by 400 pixel size.
        preferredSize.setSize( 550 , 400 );
        setPreferredSize( preferredSize );
    }


    @Override
    public void displayobjectcomponents()
    {
        queryPane = new JPanel();

        // Right-aligned 150dlu labels, a 3dlu gap and left-aligned 200dlu fields. Rows 1, 4 and 6
        // hold the three label and component pairs.
        final FormLayout layout = new FormLayout(
                "right:150dlu,3dlu,left:200dlu",
                "p,"
                        + "2dlu,"
                        + "2dlu,"
                        + "p,"
                        + "3dlu,"
                        + "p,"
                        + "3dlu,"
                        + "p,"
                        + "3dlu,"
                        + "p,"
                        + "3dlu,"
                        + "p" );

        final PanelBuilder builder = new PanelBuilder( layout );
        builder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();

        builder.addLabel( "Present status:" , cellConstraints.xy( 1 , 1 ) );
        builder.addLabel( "OPEN/CLOSE:" , cellConstraints.xy( 1 , 4 ) );
        builder.addLabel( "Identified by password:" , cellConstraints.xy( 1 , 6 ) );

        // Needs at least one row in rows with a String in its first cell; an empty result would
        // make get(0) throw.
        statusLabel = new JLabel( ( String ) ( ( Vector ) rows.get( 0 ) ).get( 0 ) );
        builder.add( statusLabel , cellConstraints.xy( 3 , 1 ) );

        // OPEN is listed first, so it is the default selection.
        openCloseCombo = new JComboBox( new String[]
        { "OPEN" , "CLOSE" } );
        builder.add( openCloseCombo , cellConstraints.xy( 3 , 4 ) );

        passwordField = new JTextField( 40 );
        builder.add( passwordField , cellConstraints.xy( 3 , 6 ) );

        queryPane.add( builder.getPanel() );
    }


    @Override
    public void preparesql()
    {

        String SQL = "ALTER SYSTEM SET ENCRYPTION WALLET "
            + ( String ) openCloseCombo.getSelectedItem();

        // The password clause is added only when the field exists and has text. OPEN with "abc"
        // gives ALTER SYSTEM SET ENCRYPTION WALLET OPEN IDENTIFIED BY "abc"; the double quotes
        // keep the password's case.
        if( !( passwordField == null ) )
        {
            if( !passwordField.getText().isEmpty() )
            {
                SQL = SQL + " IDENTIFIED BY "
                    + "\"" + passwordField.getText() + "\"";
            }
        }

        // Exactly one statement is added per call.
        sqlStatements.add( SQL );
    }

}
