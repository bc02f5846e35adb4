/*
 * Shows a small form and builds one ALTER SYSTEM SET ENCRYPTION KEY statement from an optional
 * certificate ID and a wallet password. displayobjectcomponents lays out the two fields, and
 * preparesql appends the statement to sqlStatements.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class CREATE_WALLETENCRYPTION extends objectquery{
    private JTextField certificateIdField,
                       walletPasswordField;
    private FormLayout layout;
    private PanelBuilder builder;
    private CellConstraints constraints7;
    public CREATE_WALLETENCRYPTION(ArrayList arguments){
        super();
        extractarguments(arguments);
        this.getlayout();
    }
    /**
     * Fixes the dialog's preferred size at 500 by 250 pixels.
     */
    public void setsize(){
        this.preferredSize = new Dimension();
        this.preferredSize.setSize(500,250);
        this.setPreferredSize(this.preferredSize);
    }
    public void displayobjectcomponents(){
        queryPane = new JPanel();
        // Rows 1 to 3 are spacers; the two fields sit on rows 4 and 6, and row 8 stays empty.
        layout = new FormLayout("left:100dlu,3dlu,left:100dlu", "p,2dlu,2dlu,p,3dlu,p,3dlu,p");
        builder = new PanelBuilder(layout);
        builder.setDefaultDialogBorder();
        constraints7 = new CellConstraints();
        builder.addLabel("Certificate ID (optional):",constraints7.xy(1,4));
        certificateIdField = new JTextField(40);
        builder.add(certificateIdField,constraints7.xy(3,4));
        builder.addLabel("Wallet Password:",constraints7.xy(1,6));
        walletPasswordField = new JTextField(40);
        builder.add(walletPasswordField,constraints7.xy(3,6));
        queryPane.add(builder.getPanel());
    }
    /**
     * With certificate abc and password pw, the statement is ALTER SYSTEM SET ENCRYPTION KEY
     * "abc"  IDENTIFIED BY "pw". The password is not checked, so a blank one gives IDENTIFIED BY
     * "".
     */
    public void preparesql(){
        String sql,
               sql1;
        sql = "ALTER SYSTEM SET ENCRYPTION KEY ";
        if(certificateIdField.getText() != null && ! certificateIdField.getText().isEmpty())
        sql += " \"" + certificateIdField.getText() + "\" ";
        sql1 = sql +  " IDENTIFIED BY \"" + walletPasswordField.getText() + "\"";
        sqlStatements.add(sql1);
    }
}
