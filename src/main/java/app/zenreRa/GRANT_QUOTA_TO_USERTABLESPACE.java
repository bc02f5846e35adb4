package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class GRANT_QUOTA_TO_USERTABLESPACE extends multipleobjectactionquery {
    private String tablespaceName; //to store the k (passed from) which identifies the tablespace name

    public GRANT_QUOTA_TO_USERTABLESPACE (ArrayList list) {  //constructor
        extractarguments(list);    //extracts information passed by data model
        tablespaceName=k;
        h="SELECT username,"+"null Quota"+" FROM all_users ORDER BY username";


        //editable quota column

        c=1;
        v.add(new Vector());
            ((Vector)v.get(0)).add("Quota");
            ((Vector)v.get(0)).add("JTextField");

        //create required column layout
          a=new int[2];
          a[0]=100;a[1]=200;
        
     
       getlayout();
    }
      public ArrayList performaction (Vector values,int vectorIndex) {
        ArrayList vq=new ArrayList();

        vq.add("ALTER USER "+values.elementAt(0)+" QUOTA "+values.elementAt(1)+" ON "+tablespaceName);
        return vq;
    }
}
