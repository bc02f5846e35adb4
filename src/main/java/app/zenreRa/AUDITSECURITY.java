/*
 * Presents statement audit options for one user, held in target, as grid columns and turns a cell
 * edit into AUDIT or NOAUDIT statements. buildAuditEntry returns the three decoded select
 * expressions for an option. It also registers three column definitions and widths and records,
 * for each column, the position one past it. commonstring builds the FROM clause that outer-joins
 * an option list to dba_stmt_audit_opts for that user. performaction compares the edited column
 * with the stored positions minus one to pick which statement to build.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class AUDITSECURITY extends multipleobjectactionquery
{
    /**
     * Count of registered columns. It also serves as the columnDefinitions index, which matches
     * only while that list held numLines entries before each add.
     */
    private int numLines = 0;

    private ArrayList successComboIndexes = new ArrayList();
    private ArrayList notSuccessComboIndexes = new ArrayList();
    private ArrayList endIndexes = new ArrayList();

    public String buildAuditEntry(String s,String auditOption,int auditWidth)
    {
            String queryString = "";
            // Unlike the object audit decode, only a null or empty code maps to 'false', and any
            // other code counts as audited. The text ends without a comma, so it can be the last
            // select item.
            queryString = "decode(nvl(" + s + ",''),'','false','true') \"" + auditOption + "\","
                        + "decode(substr(nvl(" + s + ",''),1,1),'','','-','','S','BY SESSION','A','BY ACCESS','') \"WHEN SUCCESSFUL\" ,"
                        + "decode(substr(nvl(" + s + ",''),3,1),'','','-','','S','BY SESSION','A','BY ACCESS','') \"WHEN NOT SUCCESSFUL\" ";

            columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(numLines)).add(auditOption);
            ((Vector)columnDefinitions.get(numLines)).add("JCheckBox");
            columnWidths[keyColumnCount+numLines] = auditWidth;
            numLines = numLines + 1;
            // Example with keyColumnCount 1: the flag column is 1, and the three lists receive 2,
            // 3 and 4. Subtracting one matches the flag and the two combo columns.
            successComboIndexes.add(keyColumnCount+numLines);
            columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(numLines)).add("WHEN SUCCESSFUL");
            ((Vector)columnDefinitions.get(numLines)).add("JComboBox");
            columnWidths[keyColumnCount+numLines] = 140;
            numLines = numLines + 1;
            notSuccessComboIndexes.add(keyColumnCount+numLines);
            columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(numLines)).add("WHEN NOT SUCCESSFUL");
            ((Vector)columnDefinitions.get(numLines)).add("JComboBox");
            columnWidths[keyColumnCount+numLines] = 145;
            numLines = numLines + 1;
            endIndexes.add(keyColumnCount+numLines);

        return queryString;
    }

    public  String commonstring(String s,String s2)
    {
        // s is aliased a and its column s2 is matched to audit_option. The user filter carries (+)
        // on the audit side, so options the user is not audited for still appear with null codes.
        // target is quoted here, and rows are ordered by a.name.
        return " FROM " +  s + " a,dba_stmt_audit_opts b where a." +s2+ " = b.audit_option (+) and b.user_name (+) = '"+quoteliteral(target)
                                + "'order by a.name";
    }

    private static String quoteliteral(Object value)
    {
        // String.valueOf maps null to the text null, and then each single quote is doubled.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Element 0 of values is the option name. target is inserted into the BY clause as it stands,
     * without quoting. Edits to columns that match no stored position produce an empty list.
     */
    public ArrayList performaction(Vector values,int rowEvent)
            {
                ArrayList sqlStatements = new ArrayList();
                String actionChoice = "";
                String successChoice = "";
                String notSuccessChoice = "";

                Iterator m = successComboIndexes.iterator();
                while (m.hasNext())
                {
                    int currValue = ((Integer)m.next()).intValue();
                    // The flag checkbox was edited. Checked gives AUDIT with the success combo if
                    // it is set, otherwise the failure combo. Example: AUDIT TABLE BY target BY
                    // ACCESS WHENEVER SUCCESSFUL. Unchecked gives NOAUDIT for the option.
                    if ((currValue -1) == rowEvent)
                    {
                        if (values.elementAt(rowEvent).equals(true))
                        {
                            actionChoice = "AUDIT " + values.elementAt(0) + " BY " + target;
                            if
                            (
                                values.elementAt(rowEvent+1) != null
                                && ((String)values.elementAt(rowEvent+1)).isEmpty() == false
                            )
                            {
                                actionChoice = actionChoice + " " + values.elementAt(rowEvent+1) + " WHENEVER SUCCESSFUL";
                            }
                            else if
                            (
                                values.elementAt(rowEvent + 2) != null
                                && ((String)values.elementAt(rowEvent+2)).isEmpty() == false
                            )
                            {
                                actionChoice = actionChoice + " " + values.elementAt(rowEvent + 2) + " WHENEVER NOT SUCCESSFUL";
                            }
                        }
                        else if (values.elementAt(rowEvent).equals(false))
                        {
                            actionChoice = "NOAUDIT " + values.elementAt(0) + " BY "
                                                      + target;
                        }
                        sqlStatements.add(actionChoice);
                    }
                }
                Iterator n = notSuccessComboIndexes.iterator();
                while (n.hasNext())
                {
                    int currValue = ((Integer)n.next()).intValue();
                    // The WHEN SUCCESSFUL combo was edited, and the statement is built only when
                    // the flag one column to the left is checked.
                    if ((currValue -1) == rowEvent)
                    {
                        if (values.elementAt(rowEvent -1).equals(true))
                        {
                            successChoice = "AUDIT " + values.elementAt(0) + " BY " + target;
                            if
                            (
                                values.elementAt(rowEvent) != null
                                && ((String)values.elementAt(rowEvent)).isEmpty() == false
                            )
                            {
                                successChoice = successChoice + " " + values.elementAt(rowEvent) + " WHENEVER SUCCESSFUL";
                            }

                        }
                        sqlStatements.add(successChoice);
                    }
                }
                Iterator r = endIndexes.iterator();
                while (r.hasNext())
                {
                    int currValue = ((Integer)r.next()).intValue();
                    // The WHEN NOT SUCCESSFUL combo was edited, and the flag it checks is two
                    // columns to the left.
                    if ((currValue - 1) == rowEvent)
                    {
                        if (values.elementAt(rowEvent -2).equals(true))
                        {
                            notSuccessChoice = "AUDIT " + values.elementAt(0) + " BY " + target;
                            if
                            (
                                values.elementAt(rowEvent) != null
                                && ((String)values.elementAt(rowEvent)).isEmpty() == false
                            )
                            {
                                notSuccessChoice = notSuccessChoice + " " + values.elementAt(rowEvent) + " WHENEVER NOT SUCCESSFUL";
                            }

                        }
                        sqlStatements.add(notSuccessChoice);
                    }
                }

                return sqlStatements;
            }//performaction//
}//Class
