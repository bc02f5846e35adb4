/*
 * Lists every role against the target grantee and turns a ticked or cleared GRANTED cell into a
 * GRANT or REVOKE. The query outer-joins dba_roles to dba_role_privs filtered on target, so roles
 * not yet granted still appear, with GRANTED 'false'. The constructor registers GRANTED, WITH
 * ADMIN OPTION and an initially null CASCADE CONSTRAINTS as check-box columns after the single key
 * column, the role name.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class GRANT_REVOKE_ROLEROLE extends multipleobjectactionquery {

    public GRANT_REVOKE_ROLEROLE (ArrayList list) {  //constructor
        extractarguments(list);    //extracts information passed by data model
      
//query h
        query=" SELECT role, decode( granted, null, 'false', 'true' )  \"GRANTED\","
            +"decode( admin, 'YES', 'true', 'false' )  \"WITH ADMIN OPTION\","
            +"null \"CASCADE CONSTRAINTS\" "
            +"from (SELECT a.role role,b.granted_role granted,b.admin_option admin FROM "+ 
            " dba_roles a,dba_role_privs b "+
            "  where a.role = b.granted_role (+) "+
            " and b.grantee (+) = '"+target+"') order by role ";

            keyColumnCount=1;

        columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(0)).add("GRANTED");
            ((Vector)columnDefinitions.get(0)).add("JCheckBox");
        columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(1)).add("WITH ADMIN OPTION");
            ((Vector)columnDefinitions.get(1)).add("JCheckBox");            
        columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(2)).add("CASCADE CONSTRAINTS");
            ((Vector)columnDefinitions.get(2)).add("JCheckBox");
//create required column layout
          columnWidths=new int[4];
          // Four widths: the role key column and the three check-box columns.
          columnWidths[0]=200;columnWidths[1]=150;columnWidths[2]=200;columnWidths[3]=200; 
       
   getlayout();
    }

    

    //builds the GRANT or REVOKE statement for the changed row
    public ArrayList performaction (Vector values,int vectorIndex) {
        ArrayList vq=new ArrayList();
        String adminOptionString="";
        String cascadeString="";

        // vectorIndex is the edited position in values. With one key column, only an edit at
        // position 1, GRANTED, produces a statement, so toggling an option column by itself issues
        // nothing.
        if((vectorIndex-keyColumnCount==1) || (vectorIndex-keyColumnCount==2) || (vectorIndex-keyColumnCount==3)) {
            //do nothing
        }

        else {
            if (values.elementAt(vectorIndex).equals(true)) {

                    // Example: row DBA, true, true with target SCOTT yields GRANT  DBA TO SCOTT
                    // WITH ADMIN OPTION.
                    if(values.elementAt(1+keyColumnCount).equals(true)) {
                            adminOptionString=" WITH ADMIN OPTION ";
                    }

                vq.add("GRANT  "+values.elementAt(0)+ " TO "+target+adminOptionString);
                        }

            else if (values.elementAt(vectorIndex).equals(false)) {

                 // Position 3 is the CASCADE CONSTRAINTS cell, whose clause is added to the REVOKE
                 // when it is ticked.
                 if(values.elementAt(2+keyColumnCount).equals(true)) {
                            cascadeString=" CASCADE CONSTRAINTS ";
                    }

    
                    vq.add("REVOKE  "+values.elementAt(0)+ " FROM "+target+cascadeString);
             }    
                          
               
        }
        return vq;
    }



}
