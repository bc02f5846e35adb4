package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_VIEWPRIVILEGEUSER extends GRANT_REVOKE_PRIVILEGEUSER
{

	private GRANT_REVOKE_VIEWPRIVILEGEUSER(ArrayList params)
	{
			 extractarguments(params);
		  
		 // create the code array and set its first entries
		 
		  actionCodes        = new int[16];
		  actionCodes[0]     = 100;
          actionCodes[1]     = 200;
		  
		  sqlQuery = " SELECT owner,view_name, "+privilegeColumn("SELECT",100)+
	                  privilegeColumn("INSERT",100)+privilegeColumn("UPDATE",100)+privilegeColumn("DELETE",100)+
		              privilegeColumn("DEBUG",100)+privilegeColumn("UNDER",100)+privilegeColumn("FLASHBACK",100)+
		              privilegeColumn("REFERENCES",100)+nullColumn("WITH HIERARCHY OPTION",150)+nullColumn("WITH GRANT OPTION",150)+
		              nullColumn("CASCADE CONSTRAINTS",150)+nullColumnNoComma("FORCE",100,true)+
	                  "from (SELECT a.owner owner,a.view_name view_name,b.privilege priv FROM "+
	                  "all_views a,dba_tab_privs b where a.owner = b.owner (+) "+
	                  "and a.view_name = b.table_name (+) and b.grantee (+) = '"+
	                  String.valueOf(grantee).replace("'", "''")+"') group by owner,view_name "+
	                  "order by owner,view_name ";
		  stringColumnCount =  2;// because the first two columns are strings
		  getlayout();
	}
	
	@Override
	public final ArrayList performaction(Vector parameters,int idx)
	{
		 ArrayList        result;
		 
		 result          = new ArrayList();
		 
		 if (((idx-stringColumnCount)==8)||((idx-stringColumnCount)==9)||((idx-stringColumnCount)==10)||((idx-stringColumnCount)==11))
	    {}
		 else
	    result = getsqlaction(parameters,idx,8,9,10,11); 
		 
	    return result; 
	}
	
 }
