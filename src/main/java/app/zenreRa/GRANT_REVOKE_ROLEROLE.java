package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class GRANT_REVOKE_ROLEROLE extends multipleobjectactionquery {

    public GRANT_REVOKE_ROLEROLE (ArrayList list) {  //constructor
        extractarguments(list);    //extracts information passed by data model
      
//query h
        h=" SELECT role, decode( granted, null, 'false', 'true' )  \"GRANTED\","
            +"decode( admin, 'YES', 'true', 'false' )  \"WITH ADMIN OPTION\","
            +"null \"CASCADE CONSTRAINTS\" "
            +"from (SELECT a.role role,b.granted_role granted,b.admin_option admin FROM "+ 
            " dba_roles a,dba_role_privs b "+
            "  where a.role = b.granted_role (+) "+
            " and b.grantee (+) = '"+k+"') order by role ";

            c=1;

        v.add(new Vector());
            ((Vector)v.get(0)).add("GRANTED");
            ((Vector)v.get(0)).add("JCheckBox");
        v.add(new Vector());
            ((Vector)v.get(1)).add("WITH ADMIN OPTION");
            ((Vector)v.get(1)).add("JCheckBox");            
        v.add(new Vector());
            ((Vector)v.get(2)).add("CASCADE CONSTRAINTS");
            ((Vector)v.get(2)).add("JCheckBox");
//create required column layout
          a=new int[4];
          a[0]=200;a[1]=150;a[2]=200;a[3]=200; 
       
   getlayout();
    }

    

    //builds the GRANT or REVOKE statement for the changed row
    public ArrayList performaction (Vector values,int vectorIndex) {
        ArrayList vq=new ArrayList();
        String adminOptionString="";
        String cascadeString="";

        if((vectorIndex-c==1) || (vectorIndex-c==2) || (vectorIndex-c==3)) {
            //do nothing
        }

        else {
            if (values.elementAt(vectorIndex).equals(true)) {

                    if(values.elementAt(1+c).equals(true)) {
                            adminOptionString=" WITH ADMIN OPTION ";
                    }

                vq.add("GRANT  "+values.elementAt(0)+ " TO "+k+adminOptionString);
                        }

            else if (values.elementAt(vectorIndex).equals(false)) {

                 if(values.elementAt(2+c).equals(true)) {
                            cascadeString=" CASCADE CONSTRAINTS ";
                    }

    
                    vq.add("REVOKE  "+values.elementAt(0)+ " FROM "+k+cascadeString);
             }    
                          
               
        }
        return vq;
    }



}
