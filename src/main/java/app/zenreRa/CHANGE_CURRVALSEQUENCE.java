/*
 * Sets a sequence so that its next CURRVAL equals a number the user types, by temporarily changing
 * INCREMENT BY and calling NEXTVAL. processsql runs the real steps against the inherited
 * connection. preparesql only records the same steps as text, with named increments instead of
 * numbers. Both methods share valueField, built in displayobjectcomponents, and the shared
 * updater. Each step depends on values read in the previous one, so the order of statements cannot
 * change.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import v_10_2_0_3_0.database.runSQLexecuteupdate;

public class CHANGE_CURRVALSEQUENCE extends objectquery
{
    private JTextField valueField;
    /**
     * executeupdate returns a list whose element 1 is read as a Boolean success flag after each
     * ALTER.
     */
    private runSQLexecuteupdate updater=new runSQLexecuteupdate();
    public   CHANGE_CURRVALSEQUENCE(ArrayList lists)
    {
        extractarguments(lists);
        getlayout();
    }

    public void setsize()
    {
        preferredSize=new Dimension();
        preferredSize.setSize(500,400);
        setPreferredSize(preferredSize);
    }

    public void displayobjectcomponents()
    {
        queryPane=new JPanel();

        FormLayout layout= new FormLayout("left:70dlu,3dlu,left:200dlu",
                                      "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.setDefaultDialogBorder();

        CellConstraints cc2 = new CellConstraints();


        builder.addLabel("Changing CURRVAL for "+ownerName+"."+objectName,cc2.xyw(1,1,3));

        builder.addLabel("New CURRVAL:"   , cc2.xy(1,4));
        valueField=new JTextField(20);
        builder.add(valueField   , cc2.xy(3,4));

        queryPane.add(builder.getPanel());


    }

    public void preparesql()

    {

        // A blank value shows a prompt and queues nothing.
        if (valueField.getText() == null || valueField.getText().trim().isEmpty())
        {
            JFrame frame=new JFrame();
            JOptionPane.showMessageDialog(frame,"Please enter value for New CURRVAL");
            return;
        }
        // The INCREMENT BY clauses hold the words negative_current_increment_by,
        // new_temporary_increment_by and current_increment_by instead of numbers. The actual
        // numbers are worked out in processsql.
        String increment="SELECT increment_by FROM all_sequences where  sequence_owner = '"+ownerName+"' AND sequence_name = '"+objectName+"'";
        sqlStatements.add(increment);
        String currval="SELECT \""+ownerName +"\".\""+objectName+"\".nextval FROM dual";
        sqlStatements.add(currval);
        String neg_increment="ALTER SEQUENCE \""+ownerName +"\".\""+objectName+"\" INCREMENT BY negative_current_increment_by ";
        sqlStatements.add(neg_increment);
        String neg_currval="SELECT \""+ownerName +"\".\""+objectName+"\".nextval FROM dual";
        sqlStatements.add(neg_currval);
        String set_increment="ALTER SEQUENCE \""+ownerName +"\".\""+objectName+"\" INCREMENT BY  new_temporary_increment_by ";
        sqlStatements.add(set_increment);
        String new_currval="SELECT \""+ownerName +"\".\""+objectName+"\".nextval FROM dual";
        sqlStatements.add(new_currval);
        String old_increment="ALTER SEQUENCE \""+ownerName +"\".\""+objectName+"\" INCREMENT BY current_increment_by ";
        sqlStatements.add(old_increment);






    }


    public void processsql()

    {

        if (valueField.getText() == null || valueField.getText().trim().isEmpty())
        {
            JFrame frame=new JFrame();
            JOptionPane.showMessageDialog(frame,"Please enter value for New CURRVAL");
            return;
        }
        // Only whole numbers are accepted. Input such as 12.5 or abc raises NumberFormatException
        // and stops before any SQL runs.
        BigInteger newValue;
        try
        {newValue=new BigInteger(valueField.getText().trim());}
        catch (NumberFormatException e)
        {
            JFrame frame=new JFrame();
            JOptionPane.showMessageDialog(frame,"Please enter a whole number for New CURRVAL");
            return;
        }
        Vector vi=new Vector(),vis=new Vector(),vecai=new Vector();
        int i;
        BigInteger d;
        String increment="SELECT increment_by FROM all_sequences where  sequence_owner = '"+ownerName+"' AND sequence_name = '"+objectName+"'";
        ArrayList vist=new ArrayList();
        vi=new Vector();

        try

        {vi=sqlSelect.getVector2(connection,increment,"N","N");}

        catch (SQLException e)
        {
            JFrame frame=new JFrame();
            JOptionPane.showMessageDialog(frame,e.getMessage());
            return;
        }


        // Element 1 of the getVector2 result holds the rows. The first cell of the first row is
        // increment_by, read as a BigDecimal and narrowed to int.
        vis=((Vector )vi.elementAt(1));

        i=((BigDecimal )((Vector )vis.get(0)).get(0)).intValue();

        // This NEXTVAL moves the sequence forward by i. Its result is not kept. For example, with
        // i=1 and a last value of 99, this returns 100.
        String currval="SELECT \""+ownerName +"\".\""+objectName+"\".nextval FROM dual";
        vist=new ArrayList();
        vi=new Vector();

        try

        {vi=sqlSelect.getVector2(connection,currval,"N","N");}

        catch (SQLException e)
        {
            JFrame frame=new JFrame();
            JOptionPane.showMessageDialog(frame,e.getMessage());
            return;
        }


        // Concatenating -i writes the negated increment, e.g. i=5 gives INCREMENT BY -5, so the
        // next NEXTVAL steps back by one increment.
        String neg_increment="ALTER SEQUENCE \""+ownerName +"\".\""+objectName+"\" INCREMENT BY "+-i;

        vist=updater.executeupdate(connection,neg_increment);

        // If the ALTER fails, the method stops here. The increment has not yet been changed at
        // this point.
        if (!((Boolean )vist.get(1)))

            return;

        String set_increment="ALTER SEQUENCE \""+ownerName +"\".\""+objectName+"\" INCREMENT BY "+i;

        String neg_currval="SELECT \""+ownerName +"\".\""+objectName+"\".nextval FROM dual";

        vi=new Vector();
        vist=new ArrayList();

        try

        {vi=sqlSelect.getVector2(connection,neg_currval,"N","N");}

        catch (SQLException e)
        {
            // If the step-back read fails, the increment is set back to i before reporting the
            // error, so the sequence is not left counting downwards.
            updater.executeupdate(connection,set_increment);
            JFrame frame=new JFrame();
            JOptionPane.showMessageDialog(frame,e.getMessage());
            return;
        }

        vist=updater.executeupdate(connection,set_increment);

        if (!((Boolean )vist.get(1)))

            return;



        vist=new ArrayList();

        // step from the value read after stepping back to the requested value
        vecai=(Vector )vi.elementAt(1);
        // d is the distance from the value just read to the target. Example: read 99, target 500,
        // so d=401 and the next NEXTVAL returns 99+401=500.
        d=newValue.subtract(((BigDecimal )((Vector )vecai.get(0)).get(0)).toBigInteger());
        String new_increment="ALTER SEQUENCE \""+ownerName +"\".\""+objectName+"\" INCREMENT BY "+d;

        vist=updater.executeupdate(connection,new_increment);

        if (!((Boolean )vist.get(1)))

            return;

        String new_currvalcheck="SELECT \""+ownerName +"\".\""+objectName+"\".nextval FROM dual";
        vi=new Vector();
        vist=new ArrayList();

        try

        {vi=sqlSelect.getVector2(connection,new_currvalcheck,"N","N");}

        catch (SQLException e)
        {
            // On failure the increment is restored to i, the same recovery as in the earlier read.
            updater.executeupdate(connection,set_increment);
            JFrame frame=new JFrame();
            JOptionPane.showMessageDialog(frame,e.getMessage());
            return;
        }



        String old_increment="ALTER SEQUENCE \""+ownerName +"\".\""+objectName+"\" INCREMENT BY "+i;
        // Only this final restore statement is added to sqlStatements. The other statements in
        // this method run directly through updater or sqlSelect.
        sqlStatements.add(old_increment);

        vist=updater.executeupdate(connection,old_increment);

        if (!((Boolean )vist.get(1)))

            return;

        // Reached only when every step succeeded. The message tells the user to check CURRVAL,
        // because LAST_NUMBER in ALL_SEQUENCES may differ.
        JFrame frame=new JFrame();
        JOptionPane.showMessageDialog(frame,"CURRVAL changed successfully!!\n\n"+
            "To verify, execute select "+ownerName+"."+objectName+".CURRVAL from dual; in the editor\n\n"+
            "Please Note: The LAST_NUMBER column of ALL_SEQUENCES view may NOT contain the current sequence value!!","CURRVAL changed",JOptionPane.INFORMATION_MESSAGE);





    }




}
