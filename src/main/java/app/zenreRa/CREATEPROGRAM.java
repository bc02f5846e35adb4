/*
 * Collects the arguments for DBMS_SCHEDULER.CREATE_PROGRAM from the label/value rows of tab 0,
 * section 0, and wraps them in one anonymous PL/SQL block. preparesql first sets every argument to
 * a default, then calls getcreatetemplatefortranspose. performcreateactionsforrowfortranspose
 * overwrites the argument named by each row's label. Text arguments pass through escapeLiteral
 * before they are quoted.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATEPROGRAM extends objectcreate implements TableModelListener {
    private JLabel titleLabel;
    private JComboBox typeCombo;
    private String programNameClause;
    private String programTypeClause;
    private String programActionClause;
    private String argumentsClause;
    private String enabledClause;
    private String commentsClause;
    private int pendingIndex2;

    public CREATEPROGRAM(ArrayList arraylist) {
        extractarguments(arraylist);
        getlayout();
    }

    @Override
    public void placecomponentsinmainPane() {
        // The tabbed pane sits in row 0 with vertical weight 95 and the bottom pane in row 1 with
        // weight 5, so the tabs take nearly all the extra height.
        constraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0D, 95D, "B", "S", 0, 0, 0, 0);
        mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(currentTab), constraints);
        mainPane.add((JTabbedPane) tabbedPanes.get(currentTab), 0);
        constraints = constraintBuilder.setconstraints(0, 1, 1, 1, 0.0D, 5D, "N", "S", 0, 0, 0, 0);
        mainLayout.setConstraints(framebottompane, constraints);
        mainPane.add(framebottompane, 1);
    }

    @Override
    public void setsize() {
        preferredSize = new Dimension();
        // Sets a fixed preferred size of 500 by 500 pixels.
        preferredSize.setSize(500, 500);
        setPreferredSize(preferredSize);
    }

    @Override
    public void preparesql() {
        // Each argument starts as null, zero arguments or FALSE, so rows the user leaves out still
        // yield a complete named-argument list.
        programNameClause = "program_name  =>null ";
        programTypeClause= "program_type  =>null ";
        programActionClause = "program_action =>null  " ;
        argumentsClause = "number_of_arguments   =>0 ";
        enabledClause = "enabled =>FALSE ";
        commentsClause = "comments  =>null " ;
        currentTab = 0;
        pendingIndex2 = 0;
        getcreatetemplatefortranspose(currentTab, pendingIndex2);
        // Example: with only PROGRAM NAME set to P1, the statement is " BEGIN
        // DBMS_SCHEDULER.CREATE_PROGRAM(program_name=>'P1',program_type  =>null ,...,comments
        // =>null ); END;".
        sqlStatements.add( (new StringBuilder(" BEGIN DBMS_SCHEDULER.CREATE_PROGRAM(")).append(programNameClause).
                append(",").append(programTypeClause).append(",").append(programActionClause).
                append(",").append(argumentsClause).append(",").
                append(enabledClause).append(",").append(commentsClause).append("); END;").toString());
    }

    @Override
    public void performcreateactionsforrowfortranspose(int i, int j, int k, String s, String s1) {
        if (i == 0 && j == 0) {
            if (s.equals("PROGRAM NAME")) {
                programNameClause = (new StringBuilder("program_name=>'")).append(escapeLiteral(s1)).append("'").toString();
            } else if (s.equals("PROGRAM TYPE")) {
                programTypeClause = (new StringBuilder("program_type=>'")).append(escapeLiteral(s1)).append("'").toString();
            } else if (s.equals("PROGRAM ACTION")) {
                programActionClause = (new StringBuilder("program_action=>'")).append(escapeLiteral(s1)).append("'").toString();
            }else if (s.equals("NUMBER OF ARGUMENTS")) {
                // NUMBER OF ARGUMENTS and ENABLED are appended without quotes or escaping, so
                // their values go into the call exactly as written, for example 2 or TRUE.
                argumentsClause = (new StringBuilder("number_of_arguments=>")).append(s1).toString();
            }else if (s.equals("ENABLED")) {
                enabledClause = (new StringBuilder("enabled=>")).append(s1).toString();
            }else if (s.equals("COMMENTS")) {
                commentsClause = (new StringBuilder("comments=>'")).append(escapeLiteral(s1)).append("'").toString();
            }
        }
    }

    /**
     * Doubles each single quote so the value stays inside one SQL string literal; O'Neil becomes
     * O''Neil. String.valueOf turns a null value into the text null.
     */
    private static String escapeLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }
}
