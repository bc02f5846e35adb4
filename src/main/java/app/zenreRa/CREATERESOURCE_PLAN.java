/*
 * Creates a Resource Manager plan through DBMS_RESOURCE_MANAGER. preparesql sets default plan
 * arguments and reads tab 0, section 0 through getcreatetemplatefortranspose. There,
 * performcreateactionsforrowfortranspose replaces the argument that matches each row's label.
 * preparesql then queues five PL/SQL blocks in a fixed order: create the pending area, create the
 * plan, add the OTHER_GROUPS directive, validate and submit.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATERESOURCE_PLAN extends objectcreate implements TableModelListener {
    private JLabel titleLabel;
    private JComboBox typeCombo;
    private String planClause;
    private String commentClause;
    private String cpuMthClause;
    private String activeSessPoolClause;
    private String parallelDegreeClause;
    private String queueingClause;

    public CREATERESOURCE_PLAN(ArrayList arraylist) {
        extractarguments(arraylist);
        getlayout();
    }

    @Override
    public void placecomponentsinmainPane() {
        // The tabbed pane goes in grid row 1 and the bottom pane in row 2. add is called without
        // an index, so the order of these calls sets their order in mainPane.
        constraints = constraintBuilder.setconstraints(0, 1, 5, 1, 1.0D, 90D, "B", "FLE", 0, 0, 0, 0);
        mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(currentTab), constraints);
        mainPane.add((JTabbedPane) tabbedPanes.get(currentTab));
        constraints = constraintBuilder.setconstraints(0, 2, 1, 1, 0.0D, 5D, "N", "S", 0, 0, 0, 0);
        mainLayout.setConstraints(framebottompane, constraints);
        mainPane.add(framebottompane);
    }

    @Override
    public void preparesql() {
        currentTab = 0;
        // planClause and commentClause default to null, and the four method arguments default to
        // fixed method names. A row replaces only the default for its own label.
        planClause = "plan=>null";
        commentClause = "comment=>null";
        cpuMthClause = "cpu_mth=> 'EMPHASIS'";
        activeSessPoolClause = "active_sess_pool_mth=>'ACTIVE_SESS_POOL_ABSOLUTE'";
        parallelDegreeClause = "parallel_degree_limit_mth => 'PARALLEL_DEGREE_LIMIT_ABSOLUTE'";
        queueingClause = "queueing_mth=>'FIFO_TIMEOUT'";
        getcreatetemplatefortranspose(currentTab, 0);
        // Resource Manager changes are made in a pending area, so it is created first and
        // validated before it is submitted. The OTHER_GROUPS directive is added before validation
        // because a plan without it fails validation.
        sqlStatements.add( "BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
        sqlStatements.add( (new StringBuilder(" BEGIN DBMS_RESOURCE_MANAGER.CREATE_PLAN (")).append(planClause).append(",").
                append(commentClause).append(",").append(cpuMthClause).append(",").append(activeSessPoolClause).append(",").
                append(parallelDegreeClause).append(",").append(queueingClause).append("); END;").toString());
        // planClause is reused here, so the directive names the same plan; with PLAN set to DAY it
        // reads " plan =>'DAY'".
        sqlStatements.add("BEGIN dbms_resource_manager.create_plan_directive("+planClause+",GROUP_OR_SUBPLAN=>'OTHER_GROUPS',"+"COMMENT=>'initial mandatory group'); END; ");
        sqlStatements.add( "BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
        sqlStatements.add( "BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");

    }

    @Override
    public void performcreateactionsforrowfortranspose(int i, int j, int k, String s, String s1) {
        if (i == 0 && j == 0) {
            // Single quotes in the value are doubled for every label before the value is placed
            // between quotes. A null value stays null, and StringBuilder appends it as the text
            // null.
            if (s1 != null) s1 = s1.replace("'", "''");
            if (s.equals("PLAN")) {
                planClause = (new StringBuilder(" plan =>'")).append(s1).append("'").toString();
            } else if (s.equals("COMMENT")) {
                commentClause = (new StringBuilder("comment =>'")).append(s1).append("'").toString();
            } else if (s.equals("CPU_MTH")) {
                cpuMthClause = (new StringBuilder("cpu_mth =>'")).append(s1).append("'").toString();
            }else if (s.equals("ACTIVE_SESS_POOL_MTH")) {
                activeSessPoolClause = (new StringBuilder(" active_sess_pool_mth =>'")).append(s1).append("'").toString();
            }else if (s.equals("PARALLEL_DEGREE_LIMIT_MTH")) {
                parallelDegreeClause= (new StringBuilder("parallel_degree_limit_mth =>'")).append(s1).append("'").toString();
            }else if (s.equals("QUEUEING_MTH")) {
                queueingClause= (new StringBuilder("queueing_mth =>'")).append(s1).append("'").toString();
            }
        }

    }

}
