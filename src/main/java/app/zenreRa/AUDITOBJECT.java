/*
 * Presents object audit options as grid columns and turns an edit of one cell into AUDIT or
 * NOAUDIT statements. For each option, buildAuditEntry returns three select-list expressions
 * decoded from an audit code string: a true/false flag plus WHEN SUCCESSFUL and WHEN NOT
 * SUCCESSFUL values. It also registers a column definition and a width for each of the three
 * columns. It records, in three lists, the position one past each column. performaction subtracts
 * one from those positions to learn which of the three columns was edited. commonstring supplies
 * the FROM clause that outer-joins an object view to dba_obj_audit_opts.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class AUDITOBJECT extends multipleobjectactionquery
{
    /**
     * Count of columns registered so far by the build methods. The build methods read back
     * columnDefinitions.get(numLines) just after adding, which reaches the new Vector only while
     * columnDefinitions held exactly numLines entries before the add.
     */
    private int numLines = 0;

    /**
     * Each stored value is keyColumnCount plus numLines after the increment. Example with
     * keyColumnCount 2 and a first option: the flag column is 2, and successComboIndexes gets 3,
     * notSuccessComboIndexes gets 4 and endIndexes gets 5. Minus one, they match the flag, WHEN
     * SUCCESSFUL and WHEN NOT SUCCESSFUL columns.
     */
    private ArrayList successComboIndexes = new ArrayList();
    private ArrayList notSuccessComboIndexes = new ArrayList();
    private ArrayList endIndexes = new ArrayList();

    public String buildAuditEntry(String s,String auditOption,int auditWidth)
    {
            String queryString = "";
            // The first decode maps a null, empty or '-/-' code to 'false' and anything else to
            // 'true'. Characters 1 and 3 of the code map S to BY SESSION, A to BY ACCESS, and
            // anything else to empty. The text ends with a comma, so another select item must
            // follow it.
            queryString = "decode(nvl(" + s + ",''),'','false','-/-','false',"
                                + "'true') \"" +auditOption + "\","
                        + "decode(substr(nvl(" + s + ",''),1,1),'','','-','','S','BY SESSION','A','BY ACCESS','') \"WHEN SUCCESSFUL\" ,"
                        + "decode(substr(nvl(" + s + ",''),3,1),'','','-','','S','BY SESSION','A','BY ACCESS','') \"WHEN NOT SUCCESSFUL\", ";
            columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(numLines)).add(auditOption);
            ((Vector)columnDefinitions.get(numLines)).add("JCheckBox");
            // columnWidths is indexed by absolute column, which counts the key columns first,
            // while columnDefinitions is indexed by numLines alone.
            columnWidths[keyColumnCount+numLines] = auditWidth;
            numLines = numLines + 1;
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

    /**
     * Builds the same three columns and index entries as buildAuditEntry, except that its SQL ends
     * without a comma, so it can be the last select item before the FROM clause.
     */
    public String buildAuditEntryWithFlag(String s,String auditOption,int auditWidth,boolean flagcolumn)
    {
            String queryString = "";
            queryString = "decode(nvl(" + s + ",''),'','false','-/-','false',"
                                + "'true') \"" +auditOption + "\","
                        + "decode(substr(nvl(" + s + ",''),1,1),'','','-','','S','BY SESSION','A','BY ACCESS','') \"WHEN SUCCESSFUL\" ,"
                        + "decode(substr(nvl(" + s + ",''),3,1),'','','-','','S','BY SESSION','A','BY ACCESS','') \"WHEN NOT SUCCESSFUL\" ";

            columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(numLines)).add(auditOption);
            ((Vector)columnDefinitions.get(numLines)).add("JCheckBox");
            columnWidths[keyColumnCount+numLines] = auditWidth;
            numLines = numLines + 1;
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


    public String commonstring(String s,String s2,String s3)
    {
        // s is the object view aliased a, s2 its owner column and s3 its name column. The (+)
        // outer joins keep objects that have no audit row, and their null codes decode to false
        // and empty. Rows are ordered by owner and then name.
        return " FROM " +  s + " a,dba_obj_audit_opts b"
                        + " where a." +s2+ " = b.owner (+)"
                        + " and a." + s3 +" = b.object_name (+) "
                        + " order by a."+ s2 +",a."+s3;
    }

    /**
     * values is the edited row, whose elements 0 and 1 form owner.name, and rowEvent is the
     * absolute index of the edited column. Only lists whose stored position minus one equals
     * rowEvent contribute statements. An edit to a key column returns an empty list.
     */
    public ArrayList performaction(Vector values,int rowEvent)
            {
                String onClause = " ON ";
                // DIRECTORY and MINING_MODEL objects need their type keyword in the ON clause.
                // Every other type uses a plain ON.
                if (this.objectType.equals("DIRECTORY"))
                {
                    onClause = " ON DIRECTORY ";
                }
                else if (this.objectType.equals("MINING_MODEL"))
                {
                    onClause = " ON MINING MODEL ";
                }

                ArrayList sqlStatements = new ArrayList();
                String actionChoice = "";
                String successChoice = "";
                String notSuccessChoice = "";

                Iterator m = successComboIndexes.iterator();
                while (m.hasNext())
                {
                    int currValue = ((Integer)m.next()).intValue();
                    // The flag checkbox was edited. When checked, a non-empty WHEN SUCCESSFUL
                    // value takes precedence over WHEN NOT SUCCESSFUL. Example: option SELECT with
                    // BY SESSION gives AUDIT SELECT ON owner.name BY SESSION WHENEVER SUCCESSFUL.
                    if ((currValue -1) == rowEvent)
                    {
                        if (values.elementAt(rowEvent).equals(true))
                        {
                            // rowEvent minus keyColumnCount turns the absolute column into a
                            // columnDefinitions index, whose item 0 is the option name.
                            actionChoice = "AUDIT " + ((Vector)columnDefinitions.get(rowEvent-keyColumnCount)).get(0) + onClause
                                                    + values.elementAt(0) + "." + values.elementAt(1);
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
                            actionChoice = "NOAUDIT " + ((Vector)columnDefinitions.get(rowEvent-keyColumnCount)).get(0) + onClause
                                                        + values.elementAt(0) + "." + values.elementAt(1);
                        }
                        sqlStatements.add(actionChoice);
                    }
                }
                Iterator n = notSuccessComboIndexes.iterator();
                while (n.hasNext())
                {
                    int currValue = ((Integer)n.next()).intValue();
                    // The WHEN SUCCESSFUL combo was edited. The option's flag is one column to the
                    // left, and the statement is built only when that flag is checked.
                    if ((currValue -1) == rowEvent)
                    {
                        if (values.elementAt(rowEvent -1).equals(true))
                        {
                            successChoice = "AUDIT " + ((Vector)columnDefinitions.get(rowEvent-1-keyColumnCount)).get(0) + onClause
                                                     + values.elementAt(0) + "." + values.elementAt(1);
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
                    // The WHEN NOT SUCCESSFUL combo was edited. The flag and the option name sit
                    // two columns to the left.
                    if ((currValue - 1) == rowEvent)
                    {
                        if (values.elementAt(rowEvent -2).equals(true))
                        {
                            notSuccessChoice = "AUDIT " + ((Vector)columnDefinitions.get(rowEvent-2-keyColumnCount)).get(0) + onClause
                                                        + values.elementAt(0) + "." + values.elementAt(1);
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
