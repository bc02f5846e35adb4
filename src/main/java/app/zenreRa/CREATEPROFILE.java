/*
 * Builds a CREATE PROFILE statement from a name field and two sections of label/value rows on tab
 * 0. preparesql resets limitClause and calls getcreatetemplatefortranspose for section 0 and then
 * section 1. Each row handled by performcreateactionsforrowfortranspose appends one resource or
 * password limit. The statement is queued only when at least one limit was appended; otherwise the
 * user is asked for a parameter.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEPROFILE extends objectcreate implements TableModelListener {

    private int sectionIndex;
    private String sessionLimitText;
    private String passwordLimitText;
    private String limitClause;

    public CREATEPROFILE(ArrayList arraylist) {
        extractarguments(arraylist);
        getlayout();
    }

    @Override
    public void showownerobject() {
        // The header holds just a name label and a ten-column text field, with no owner chooser.
        // preparesql places the field's text unchanged after "CREATE PROFILE ".
        ownerobjectpane = new JPanel();
        typeLabel = new JLabel(objectType + " NAME");
        objectField = new JTextField(10);
        ownerobjectpane.add(typeLabel);
        ownerobjectpane.add(objectField);
    }

    @Override
    public void preparesql() {
        String s = "CREATE PROFILE " + objectField.getText() ;
        // The two calls cover the tab/section pairs (0,0) and (0,1), the same pairs the callback
        // tests. Section 0 carries session limits and section 1 carries password limits.
        currentTab = 0;
        sectionIndex = 0;
        limitClause=" ";
        getcreatetemplatefortranspose(currentTab, sectionIndex);
        currentTab = 0;
        sectionIndex = 1;
        getcreatetemplatefortranspose(currentTab, sectionIndex);
        // limitClause starts as a single space, so trimming shows whether any row matched. If none
        // did, a dialog is shown and nothing is added to sqlStatements.
        if (limitClause.trim().isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(),(new StringBuilder("Please specify at least one parameter ")).toString());
            return;
        }
        // Example: name P1 with SESSIONS PER USER 2 and PASSWORD LIFETIME 90 gives "CREATE PROFILE
        // P1 LIMIT " followed by "SESSIONS_PER_USER 2" and "PASSWORD_LIFETIME 90", each on its own
        // line.
        sqlStatements.add( s + " LIMIT " + limitClause);
    }


    @Override
    public void performcreateactionsforrowfortranspose(int i, int j, int k, String s, String s1) {
        // Labels must match exactly and are mapped to the keyword spelled with underscores.
        // Unmatched labels and other tab/section pairs add nothing, and each value is appended as
        // given, without quoting.
        if (i == 0 && j == 0) {
            if (s.equals("SESSIONS PER USER")) {
                limitClause = limitClause + ("\n SESSIONS_PER_USER " + s1+ " ");
            } else if (s.equals("CPU PER SESSION")) {
                limitClause = limitClause + ("\n CPU_PER_SESSION "+ s1);
            } else if (s.equals("CPU PER CALL")) {
                limitClause = limitClause + ("\n CPU_PER_CALL "+ s1);
            } else if (s.equals("CONNECT TIME")) {
                limitClause = limitClause + ("\n CONNECT_TIME "+ s1);
            } else if (s.equals("IDLE TIME")) {
                limitClause = limitClause + ("\n IDLE_TIME "+ s1);
            } else if (s.equals("LOGICAL READS PER SESSION")) {
                limitClause = limitClause + ("\n LOGICAL_READS_PER_SESSION "+ s1);
            } else if (s.equals("LOGICAL READS PER CALL")) {
                limitClause = limitClause + ("\n LOGICAL_READS_PER_CALL "+ s1);
            } else if (s.equals("COMPOSITE LIMIT")) {
                limitClause = limitClause + ("\n COMPOSITE_LIMIT "+ s1);
            } else if (s.equals("PRIVATE SGA")) {
                limitClause = limitClause + ("\n PRIVATE_SGA "+ s1);
            }
        } else if (i == 0 && j == 1) {

            // Section 1 holds the password settings. The PASSWORD VERIFY FUNCTION value is also
            // appended unquoted.
            if (s.equals("FAILED LOGIN ATTEMPTS")) {
                limitClause = limitClause + ("\n FAILED_LOGIN_ATTEMPTS " + s1+ " ");
            } else if (s.equals("PASSWORD LIFETIME")) {
                limitClause = limitClause + ("\n PASSWORD_LIFETIME "+ s1 );
            } else if (s.equals("PASSWORD REUSE TIME")) {
                limitClause = limitClause + ("\n PASSWORD_REUSE_TIME "+ s1 );
            } else if (s.equals("PASSWORD REUSE MAX")) {
                limitClause = limitClause + ("\n PASSWORD_REUSE_MAX "+ s1);
            } else if (s.equals("PASSWORD LOCK TIME")) {
                limitClause = limitClause + ("\n PASSWORD_LOCK_TIME "+ s1);
            } else if (s.equals("PASSWORD GRACE TIME")) {
                limitClause = limitClause + ("\n PASSWORD_GRACE_TIME "+ s1);
            } else if (s.equals("PASSWORD VERIFY FUNCTION")) {
                limitClause = limitClause + ("\n PASSWORD_VERIFY_FUNCTION "+ s1 );
            }
        }
    }

}
