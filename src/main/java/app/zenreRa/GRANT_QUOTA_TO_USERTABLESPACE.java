package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

/**
 * One row per user for the fixed tablespace in target. Each edited row becomes one ALTER USER ...
 * QUOTA statement.
 */
public class GRANT_QUOTA_TO_USERTABLESPACE extends multipleobjectactionquery {
    private String tablespaceName; //to store the k (passed from) which identifies the tablespace name

    public GRANT_QUOTA_TO_USERTABLESPACE (ArrayList list) {  //constructor
        extractarguments(list);    //extracts information passed by data model
        tablespaceName=target;
        query="SELECT username,"+"null Quota"+" FROM all_users ORDER BY username";


        //editable quota column

        keyColumnCount=1;
        columnDefinitions.add(new Vector());
            ((Vector)columnDefinitions.get(0)).add("Quota");
            ((Vector)columnDefinitions.get(0)).add("JTextField");

        //create required column layout
          columnWidths=new int[2];
          columnWidths[0]=100;columnWidths[1]=200;
        
     
       getlayout();
    }
      public ArrayList performaction (Vector values,int vectorIndex) {
        ArrayList vq=new ArrayList();

        // The quota goes in as typed: user APP with 10M gives "ALTER USER APP QUOTA 10M ON "
        // followed by the tablespace.
        vq.add("ALTER USER "+values.elementAt(0)+" QUOTA "+values.elementAt(1)+" ON "+tablespaceName);
        return vq;
    }
}
