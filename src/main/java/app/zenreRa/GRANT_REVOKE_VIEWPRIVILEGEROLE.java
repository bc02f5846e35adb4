/*
 * Builds a grid of view privileges granted to a role. The constructor reads its arguments, sets
 * the owner and view-name column widths, and builds a query that outer-joins all_views with
 * dba_tab_privs for the target grantee, so every view is listed even when it has no grants; quotes
 * in target are doubled, so O'X becomes 'O''X'.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

final class GRANT_REVOKE_VIEWPRIVILEGEROLE extends GRANT_REVOKE_PRIVILEGEROLE
{

	//constructor begins
		 
	 public GRANT_REVOKE_VIEWPRIVILEGEROLE(ArrayList params)
	 {
		 
		 extractarguments(params); 
		 
		 // create the code array and set its first entries
		 
		 columnWidths      = new int[16]; 
		 columnWidths[0]   = 100;
         columnWidths[1]   = 200;
		 
        // create the SQL that will query the database
		 
		 query  =  " SELECT owner,view_name, "+gr("SELECT",100)+
	                  gr("INSERT",100)+gr("UPDATE",100)+gr("DELETE",100)+
		              gr("DEBUG",100)+gr("UNDER",100)+gr("FLASHBACK",100)+
		              gr("REFERENCES",100)+nl("WITH HIERARCHY OPTION",150)+nl("CASCADE CONSTRAINTS",150)+
		              nl("FORCE",100,true)+
	                  "from (SELECT a.owner owner,a.view_name view_name,b.privilege priv FROM "+
	                  "all_views a,dba_tab_privs b where a.owner = b.owner (+) "+
	                  "and a.view_name = b.table_name (+) and b.grantee (+) = '"+
	                  String.valueOf(target).replace("'", "''")+"') group by owner,view_name "+"order by owner,view_name ";
		 keyColumnCount =  2;// because the first two columns are strings
		 getlayout();
	 }
	 
	 @Override
	 public final ArrayList performaction(Vector parameters,int idx)
	 {
		 ArrayList        result;
		 
		 result          = new ArrayList();
		 
		 // After the two key columns, positions 0 to 7 are the gr columns, SELECT to REFERENCES,
		 // and 8 to 10 are the three nl columns, which return an empty list; idx 5 gives 3, the
		 // DELETE column.
		 if (((idx-keyColumnCount)==8)||((idx-keyColumnCount)==9)||((idx-keyColumnCount)==10))
	    {}
		 else
	    result = getsqlaction(parameters,idx,8,9,10); 
		 
	    return result; 
	  }
}
