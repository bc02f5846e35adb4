package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

/**
 * One row per tablespace for the fixed user in target. Each edited row becomes one ALTER USER ...
 * QUOTA statement.
 */
public class GRANT_QUOTA_ON_TABLESPACEUSER extends multipleobjectactionquery {
    private String userName; //to store the k (passed from) which identifies the user name

    public GRANT_QUOTA_ON_TABLESPACEUSER (ArrayList list) {  //constructor
        extractarguments(list);    //extracts information passed by data model
        userName=target;
        query="SELECT tablespace_name,"+"null Quota"+" FROM dba_tablespaces ORDER BY tablespace_name";


        //editable quota column

        keyColumnCount=1;
        columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(0)).add("Quota");
            ((Vector)columnDefinitions.get(0)).add("JTextField");

        //create required column layout
          columnWidths=new int[2];
          columnWidths[0]=200;columnWidths[1]=200;
        
     
       getlayout();
    }

    public ArrayList performaction (Vector values,int vectorIndex) {
        ArrayList vq=new ArrayList();

        // The quota is inserted as typed: 10M on USERS gives "ALTER USER <user> QUOTA 10M ON
        // USERS".
        vq.add("ALTER USER "+userName+" QUOTA "+values.elementAt(1)+" ON "+values.elementAt(0));
        return vq;
    }


}
