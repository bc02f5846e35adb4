/*
 * Supplies the column helpers and the statement builder for a grid of a user's object privileges,
 * with one check-box column per privilege and extra option columns. Each call of gr or nl appends
 * one column definition, records its width and returns one piece of the SELECT list. The calls
 * must therefore follow the column order, since privilegeCount drives both indexes. getsqlaction
 * maps a changed row to a GRANT, which may carry hierarchy and grant options, or to a REVOKE,
 * which may carry cascade or force.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/*Grants or revokes object privileges for the grantee k, one checkbox column per privilege.
*/


public class GRANT_REVOKE_PRIVILEGEUSER extends multipleobjectactionquery {
    /**
     * This is also the next free slot in columnDefinitions. Widths land one slot later, so
     * columnWidths must be allocated with room for the key column plus every helper call.
     */
    private int privilegeCount=0;  //to count total number of privileges required to show

    //to create checkbox column and the respective sql
    public String gr (String privilegeText,int columnWidth) {
          // The pivot alias equals the privilege text, and getsqlaction later reads that same text
          // back as the privilege name.
          String  privilegeColumnLeftString=
    "max(decode( priv, '"+privilegeText+"', 'true', 'false' ) ) \""+privilegeText+"\",";
        
        columnDefinitions.add(new Vector());
        ((Vector)columnDefinitions.get(privilegeCount)).add(privilegeText);
        ((Vector)columnDefinitions.get(privilegeCount)).add("JCheckBox");
        privilegeCount=privilegeCount+1;

        columnWidths[privilegeCount]=columnWidth;
        return privilegeColumnLeftString;
        
    }

    //to create non-editable column which can take in true,false,null values
    public String nl (String columnText,int columnWidth) {
          String  nullColumnLeftString="null \""+columnText+"\",";
        
        columnDefinitions.add(new Vector());
        ((Vector)columnDefinitions.get(privilegeCount)).add(columnText);
        ((Vector)columnDefinitions.get(privilegeCount)).add("JCheckBox");
        privilegeCount=privilegeCount+1;

        columnWidths[privilegeCount]=columnWidth;
        return nullColumnLeftString;
        
    }

    //same as above, without the trailing comma
 public String nl (String columnText,int columnWidth,boolean noComma) {
          // Drops the comma so this can close the SELECT list.
          String  nullColumnNoCommaLeftString="null \""+columnText+"\" ";
        
        columnDefinitions.add(new Vector());
        ((Vector)columnDefinitions.get(privilegeCount)).add(columnText);
        ((Vector)columnDefinitions.get(privilegeCount)).add("JCheckBox");
        privilegeCount=privilegeCount+1;

        columnWidths[privilegeCount]=columnWidth;
        return nullColumnNoCommaLeftString;
        
    }

    //to provide information associated with above function to parent
    public ArrayList getsqlaction (Vector values,int privilege,int admin_option,int with_grant_option,
                                   int cascade_constraints,int force) {
        // A zero option index means that option column does not exist, and its check is skipped.
        // Example: with keyColumnCount 2 and with_grant_option 3, the grant-option cell is values
        // element 5. A true cell there appends WITH GRANT OPTION after any WITH HIERARCHY OPTION.
        ArrayList vq=new ArrayList();
        String adminOptionString="";
        String grantOptionString="";
        String cascadeString="";
        String forceString="";

        objectType.equals("DIRECTORY");

            if (values.elementAt(privilege).equals(true)) {

                    if((admin_option!=0) && values.elementAt(admin_option+keyColumnCount).equals(true)) {
                            adminOptionString=" WITH HIERARCHY OPTION ";
                    }
                    // Both option clauses may be appended to the same GRANT, in the fixed order
                    // hierarchy then grant.
                    if((with_grant_option!=0) && values.elementAt(with_grant_option+keyColumnCount).equals(true)) {
                            grantOptionString=" WITH GRANT OPTION ";
                    }

                vq.add("GRANT  "+((Vector)columnDefinitions.get(privilege-keyColumnCount)).get(0)+ " ON "+values.elementAt(0)
                       +"."+values.elementAt(1) + " TO "+target+adminOptionString+grantOptionString);
                        }

            else if (values.elementAt(privilege).equals(false)) {
 

                 if((cascade_constraints!=0) && values.elementAt(cascade_constraints+keyColumnCount).equals(true)) {
                            cascadeString=" CASCADE CONSTRAINTS ";
                    }

                 if((force!=0) && values.elementAt(force+keyColumnCount).equals(true)) {
                            forceString=" FORCE ";
                    }

                 // This pair is rejected with a warning dialog, and the row then yields no REVOKE
                 // at all.
                 if(values.elementAt(cascade_constraints+keyColumnCount).equals(true) && values.elementAt(force+keyColumnCount).equals(true))
                    {
                        JFrame frame = new JFrame();
                        JOptionPane.showMessageDialog(frame,
                                        "CASCADE CONSTRAINTS and FORCE cannot be used together in a single statement"
                                        ,"Value error", JOptionPane.WARNING_MESSAGE);
                    }

                else {
    
                    vq.add("REVOKE  "+((Vector)columnDefinitions.get(privilege-keyColumnCount)).get(0)+ " ON "+values.elementAt(0)
                           +"."+values.elementAt(1) + " FROM "+target+cascadeString+forceString);}
             
                          
              }
        // The list is empty for a refused revoke or for a cell that is neither Boolean true nor
        // false.
        return vq;  //to pass up as vectorarraylist
    }

}
