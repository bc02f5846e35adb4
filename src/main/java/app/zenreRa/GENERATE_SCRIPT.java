/*
 * Produces DDL for selected database objects through DBMS_METADATA and shows it in an output
 * window. performaction maps one selected row to one or more SELECT ... FROM dual queries, chosen
 * by objectType. processsql first sets the SQLTERMINATOR session transform so each piece of DDL
 * ends with a terminator. It then runs every query in the inherited sqlStatements and concatenates
 * the first cell of each result into sqlText. displaysql passes the combined text to
 * displayoutput, and finishuplocal clears the references afterwards.
 */
package app.zenreRa;

import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

/*The DDL of the selected objects is generated with DBMS_METADATA and displayed back in an output window.
 The object type is taken from i.
 Values : element 0 : Owner Name (or the object name for user level types) || element 1 : Object Name */

public class GENERATE_SCRIPT extends multipleobjectaction {

    private String sqlText;
    private Vector resultVector;
    private Vector innerResultVector;
    /**
     * Both runners are created with the instance and set to null in finishuplocal, so processsql
     * must not run after that cleanup.
     */
    private runSQLselect selectRunner=new runSQLselect();
    private runSQLexecuteupdate updateRunner=new runSQLexecuteupdate();
    private GridBagLayout gridLayout;

    public GENERATE_SCRIPT (ArrayList v) {  //constructor
        extractarguments(v);    //extracts information passed by data model
        getlayout();
    }

    public void displayviewbutton () {} //empty function, view button not to be displayed

 
 /* myquery structure: "SELECT dbms_metadata.get_ddl('x','y','z') FROM dual"
    x:(OBJECT TYPE),y:(OBJECT NAME), z:(OWNER NAME)
*/


    public ArrayList performaction (Vector values) {
        // In values, element 1 is the object name, and later elements are Boolean option flags
        // whose positions depend on the type: 2 for users, 3 for roles, and 3 to 6 for tables.
        // Example: a TABLE row SCOTT, EMP with flags 3 and 6 true yields, in order, the DROP text
        // query, GET_DDL('TABLE','EMP','SCOTT') and GET_DEPENDENT_DDL('INDEX','EMP','SCOTT').
        ArrayList vq=new ArrayList();

        //normal Scripts
        if (objectType.equals("USER") || objectType.equals("TABLESPACE") || objectType.equals("ROLE") || objectType.equals("PROFILE") ||
            objectType.equals("CONTEXT")) {
            // These types are named by element 0 alone, with no owner argument.
            vq.add("SELECT DBMS_METADATA.GET_DDL('" + objectType + "','" + values.elementAt(0) +
                   "') FROM dual");
        }

        //2 parameter Scripts
        else if (objectType.equals("DIRECTORY") || objectType.equals("ROLLBACK_SEGMENT")) {
            vq.add("SELECT DBMS_METADATA.GET_DDL('" + objectType + "','" + values.elementAt(1) +
                   "') FROM dual");
        }


        else if (objectType.equals("DATABASE_LINK")) {
            // DATABASE_LINK is passed to DBMS_METADATA as DB_LINK, with element 0 as the owner.
            vq.add("SELECT DBMS_METADATA.GET_DDL('DB_LINK','" + values.elementAt(1) + "','" +
                   values.elementAt(0) + "') FROM dual");
        }

        //3 Parameter Script
        else {
            if (objectType.equals("TABLE")) {
                // The DROP line is a literal string selected from DUAL, so it lands in the script
                // text rather than being run. It is queued before the CREATE DDL, so the script
                // drops the table first.
                if (values.elementAt(6).equals(true)) {
                    vq.add("SELECT 'DROP " + objectType + " " + values.elementAt(0) + "." +
                           values.elementAt(1) + ";' FROM DUAL");
                }
            }
            vq.add("SELECT DBMS_METADATA.GET_DDL('" + objectType + "','" + values.elementAt(1) + "','" +
                   values.elementAt(0) + "') FROM dual");
        }

        //additional scripts for table
        if (objectType.equals("TABLE")) {
            if (values.elementAt(3).equals(true)) {
                vq.add("SELECT DBMS_METADATA.GET_DEPENDENT_DDL('INDEX','" +
                       values.elementAt(1) + "','" + values.elementAt(0) + "') FROM dual");
            }
            if (values.elementAt(4).equals(true)) {
                vq.add("SELECT DBMS_METADATA.GET_DEPENDENT_DDL('REF_CONSTRAINT','" +
                       values.elementAt(1) + "','" + values.elementAt(0) + "') FROM dual");
            }
            if (values.elementAt(5).equals(true)) {
                vq.add("SELECT DBMS_METADATA.GET_DEPENDENT_DDL('OBJECT_GRANT','" +
                       values.elementAt(1) + "','" + values.elementAt(0) + "') FROM dual");
            }
        }

        //additional scripts for user
        else if (objectType.equals("USER")) {
            if (values.elementAt(2).equals(true)) {
                vq.add("SELECT DBMS_METADATA.GET_GRANTED_DDL('ROLE_GRANT','" +
                       values.elementAt(0) + "') FROM dual");
                vq.add("SELECT DBMS_METADATA.GET_GRANTED_DDL('SYSTEM_GRANT','" +
                       values.elementAt(0) + "') FROM dual");
                vq.add("SELECT DBMS_METADATA.GET_GRANTED_DDL('OBJECT_GRANT','" +
                       values.elementAt(0) + "') FROM dual");
            }
        }

        //additional scripts for role
        else if (objectType.equals("ROLE")) {
            if (values.elementAt(3).equals(true)) {
                vq.add("SELECT DBMS_METADATA.GET_GRANTED_DDL('ROLE_GRANT','" + values.elementAt(0) +
                       "') FROM dual");
                vq.add("SELECT DBMS_METADATA.GET_GRANTED_DDL('SYSTEM_GRANT','" +
                       values.elementAt(0) + "') FROM dual");
                vq.add("SELECT DBMS_METADATA.GET_GRANTED_DDL('OBJECT_GRANT','" +
                       values.elementAt(0) + "') FROM dual");
            }
        }
        return vq;
    }

    public void processsql () {
        ArrayList containerVector=new ArrayList();
        int errorCount=0;

        // This runs before any query so that the setting applies to every GET_DDL call in this
        // session.
        updateRunner.executeupdate(connection,
                                   "begin  DBMS_METADATA.SET_TRANSFORM_PARAM (DBMS_METADATA.SESSION_TRANSFORM,'SQLTERMINATOR',true); end;");

        sqlText="";
        SQLException sqlex=null;
        // A result vector carries its rows at element 1, and only the first column of the first
        // row is kept. A failing query does not stop the loop: errors with code 31608 are dropped
        // silently, while any other error adds one to errorCount and puts its message into the
        // script text in place of DDL.
        for (String myquery: (ArrayList<String>) sqlStatements) {
            try { resultVector=selectRunner.getVector(connection,myquery,"N","N");
                innerResultVector=(Vector)resultVector.elementAt(1);
                sqlText=sqlText+(String)((Vector)innerResultVector.elementAt(0)).elementAt(0);}
                catch(SQLException ex) {sqlex=ex; if(sqlex.getErrorCode()==31608) {;} else {errorCount=errorCount+1; sqlText=sqlText+sqlex.getMessage()+"\n";}}
        }
        
        // The dialog gives only the error count. The error messages themselves appear in the
        // output window.
        if(errorCount==0) {
            JFrame           frame = new JFrame();
             JOptionPane.showMessageDialog(frame, "SQL executed successfully");}
        else {
            JFrame           frame = new JFrame();
            JOptionPane.showMessageDialog(frame,"SQL execution completed with "+errorCount+" errors"); 
        }


        // Fires the inherited execute button's action before the output window opens.
        executeButton.doClick();
        displaysql();
    }

    public void displaysql () {
        new displayoutput("Generated Script", sqlText, parentButton, databaseName, schemaName);

    }

    /**
     * Clears objectType, the runners and the connection, so processsql and performaction can no
     * longer be used on this instance.
     */
    public void finishuplocal () {
        objectType=null;
        resultVector=null;
        innerResultVector=null;
        selectRunner=null;
        updateRunner=null;
     connection=null;
        sqlText=null;

    }


}
