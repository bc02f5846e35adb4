/*
 * Builds a dialog that assembles one DBMS_SCHEDULER.CREATE_WINDOW PL/SQL block. A schedule type
 * combo (ONCE, NAMED, CALENDAR) sits in a top panel, and its action handler act1 loads the
 * template named "WINDOW_" plus the chosen type and swaps that tabbed pane into slot 1 of
 * mainPane. preparesql first sets every named-argument clause to "=>null" and then reads the tab
 * 0, row 0 template. performcreateactionsforrowfortranspose overwrites the clause for each column
 * name it recognises. The selected type then decides which clauses go into the block added to
 * sqlStatements.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATEWINDOW extends objectcreate implements TableModelListener{
    private JLabel typeLabel3;
    private JComboBox typeCombo;
    /**
     * Each field holds one "name=>value" argument of the CREATE_WINDOW call; windowName holds the
     * template name picked in act1.
     */
    private String windowNameClause,resourcePlanClause,scheduleNameClause,startDateClause,repeatIntervalClause,endDateClause,durationClause,priorityClause,commentsClause,windowName;
    /**
     * Row index passed to the template read; preparesql always sets it to 0.
     */
    private int rowIndex2;
    public CREATEWINDOW(ArrayList arguments){
        super();
        extractarguments(arguments);
        getlayout();
  }
    /**
     * Three grid rows: the type panel at row 0, the current tab's pane at row 1 spanning 5 columns
     * with weight 90 so it takes most of the height, and the bottom panel at row 2 with weight 5.
     * The explicit add indices 0, 1 and 2 keep the tab pane at index 1, which is the slot act1
     * replaces.
     */
    public void placecomponentsinmainPane(){
        constraints = constraintBuilder.setconstraints(0,0,1,1,1
        ,1,"N","LS",0,0,0,0);
        this.mainLayout.setConstraints(tabletypepane,constraints);
        this.mainPane.add(tabletypepane,0);
        constraints = constraintBuilder.setconstraints(
        0,1,5,1,1,90,"B","FLE",0,0,0,0);
        this.mainLayout.setConstraints((JTabbedPane)this.tabbedPanes.get(this.currentTab),constraints);
        this.mainPane.add((JTabbedPane)this.tabbedPanes.get(this.currentTab),1);
        constraints = constraintBuilder.setconstraints(
        0,2,1,1,0,5,"N","S",0,0,0,0);
        this.mainLayout.setConstraints(framebottompane,constraints);
        this.mainPane.add(framebottompane,2);
    }
    /**
     * The type panel is built only when tab 0, row 0 is current; otherwise tabletypepane keeps
     * whatever it already held. Changes to the combo reach act1 through
     * CreateWindowActionListener.
     */
    public void displayobjectcomponents(){
        if(this.currentTab==0 && this.currentRow==0){
            tabletypepane = new JPanel();
            typeLabel3 = new JLabel("SCHEDULE TYPE");
            String[] options = {"ONCE","NAMED","CALENDAR"};
            this.typeCombo = new JComboBox(options);
            this.typeCombo.addActionListener(new CreateWindowActionListener(this));
            tabletypepane.add(typeLabel3);
            tabletypepane.add(this.typeCombo);
        }
    }
    /**
     * Choosing CALENDAR, for example, loads the template "WINDOW_CALENDAR". Tab and row are reset
     * to 0 first, so the pane fetched from tabbedPanes is the first one.
     */
    public void act1(ActionEvent event){
        this.currentTab = 0;
        this.currentRow = 0;
        JComboBox box = (JComboBox)event.getSource();
        this.windowName = "WINDOW_" + (String)box.getSelectedItem();
        this.displaytabbedpane(this.windowName);
        // The previous tab pane sits at index 1 and is removed only when at least two components
        // exist; the new pane is then inserted back at index 1.
        if(this.mainPane.getComponentCount()>=2){
            this.mainPane.remove(1);
            this.mainPane.revalidate();
            this.mainPane.repaint();
        }
        constraints = constraintBuilder.setconstraints(
        0,1,5,1,1,90,"B","FLE",0,0,0,0);
        this.mainLayout.setConstraints((Component)this.tabbedPanes.get(this.currentTab),constraints);
        this.mainPane.add((Component)this.tabbedPanes.get(this.currentTab),1);
        this.mainPane.revalidate();
        this.mainPane.repaint();
    }
    /**
     * The defaults are set before the template read, so any column the user leaves unset stays
     * null in the call.
     */
    public void preparesql(){
        this.windowNameClause = "window_name =>null";
        this.resourcePlanClause = "resource_plan =>null ";
        this.scheduleNameClause = "schedule_name =>null ";
        this.startDateClause = "start_date =>null ";
        this.repeatIntervalClause = "repeat_interval =>null  ";
        this.endDateClause = "end_date=>null ";
        this.durationClause = "duration=>null ";
        this.priorityClause  = "window_priority =>null ";
        this.commentsClause = "comments=>null ";
        String plsql;
        this.currentTab = 0;
        this.rowIndex2 = 0;
        this.getcreatetemplatefortranspose(this.currentTab,this.rowIndex2);
        // NAMED passes schedule_name and leaves out start, repeat and end dates. ONCE passes start
        // and end dates but fixes repeat_interval to NULL. CALENDAR passes the user's
        // repeat_interval. Only these three combo items produce a statement.
        if(this.typeCombo.getSelectedItem().equals("NAMED")){
            plsql = " BEGIN DBMS_SCHEDULER.CREATE_WINDOW(" + this.windowNameClause + "," +
            this.resourcePlanClause  + "," + this.scheduleNameClause  + "," + this.durationClause  + "," +this.priorityClause + ","
            + this.commentsClause + "); END;";
            this.sqlStatements.add(plsql);
        }
        else{
            if(this.typeCombo.getSelectedItem().equals("ONCE")){
                plsql = " BEGIN DBMS_SCHEDULER.CREATE_WINDOW(" + this.windowNameClause + "," + this.resourcePlanClause + "," + this.startDateClause + ","
                + "repeat_interval => NULL" + "," + this.endDateClause  + "," + this.durationClause + "," + this.priorityClause + "," + this.commentsClause
                + "); END;";
                this.sqlStatements.add(plsql);
            }
            else
                if(this.typeCombo.getSelectedItem().equals("CALENDAR")){
                    plsql = " BEGIN DBMS_SCHEDULER.CREATE_WINDOW(" + this.windowNameClause + "," +
                    this.resourcePlanClause + "," + this.startDateClause + ","
                    + this.repeatIntervalClause + "," + this.endDateClause  + "," + this.durationClause  + "," + this.priorityClause + ","
                    + this.commentsClause + "); END;";
                    this.sqlStatements.add(plsql);
                }
        }
    }
    /**
     * Only tab 0, row 0 is handled. START DATE and DURATION are inserted without quotes, so the
     * value is taken as a PL/SQL expression; the other columns are wrapped in quotes. COMMENTS
     * doubles embedded quotes, so it's becomes 'it''s'.
     */
    public void performcreateactionsforrowfortranspose(int tabid,int rowid,int currenttabid,String columname,String userdefinedvalue){
        if(tabid==0 && rowid==0){
            if(columname.equals("WINDOW NAME"))
            this.windowNameClause = "window_name=>" + "'" + userdefinedvalue + "'";
            else
            if(columname.equals("RESOURCE PLAN"))
            this.resourcePlanClause = "resource_plan=>" + "'" + userdefinedvalue + "'";
            else
            if(columname.equals("SCHEDULE NAME"))
            this.scheduleNameClause = "schedule_name=>" + "'" + userdefinedvalue + "'";
            else
            if(columname.equals("START DATE"))
            this.startDateClause = "start_date=>" + userdefinedvalue;
            else
            if(columname.equals("REPEAT INTERVAL"))
            this.repeatIntervalClause = "repeat_interval=>" + "'" + userdefinedvalue + "'";
            else
            if(columname.equals("END DATE"))
            this.endDateClause = "end_date=>" + "'" + userdefinedvalue + "'";
            else
            if(columname.equals("DURATION"))
            this.durationClause = "duration=>" + userdefinedvalue;
            else
            if(columname.equals("WINDOW PRIORITY"))
            this.priorityClause = "window_priority=>" + "'" + userdefinedvalue + "'";
            else
            if(columname.equals("COMMENTS"))
            this.commentsClause = "comments=>" + "'" + userdefinedvalue.replace("'", "''") + "'";
        }
    }
}
