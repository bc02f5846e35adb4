/*
 * Sets up an AUDITOBJECT grid of audit options for mining models, then calls getlayout after every
 * setting is in place. The query over all_mining_models shows owner and model name as the two key
 * columns, 100 and 200 wide. It then gives one column each for AUDIT, COMMENT, GRANT, RENAME and
 * SELECT, the last built with the flag set.
 */
package app.zenreRa;

import java.util.ArrayList;

// This class dynamically builds audit options table.

final class AUDITMINING_MODEL extends AUDITOBJECT
{
	public AUDITMINING_MODEL(ArrayList al)		
	{ 			
		extractarguments(al);	
	    
		String q1[] = {"","BY SESSION","BY ACCESS"};
		comboOptions=q1;
	
		int at[] = new int[45];
		keyColumnCount = 2;
		
	    at[0] = 100;    
	    at[1] = 200;    
	    
		columnWidths=at;	


	
	    query = new StringBuilder().append("SELECT a.owner \"owner\",a.model_name \"model\",").
	    		append(buildAuditEntry("b.aud", "AUDIT",100)).
		    		append(buildAuditEntry("b.com", "COMMENT",100)).
		    		append(buildAuditEntry("b.gra", "GRANT",100)).
		    		append(buildAuditEntry("b.ren", "RENAME",100)).
		    		append(buildAuditEntryWithFlag("b.sel", "SELECT",100,true)).
		    		append(commonstring("all_mining_models", "owner", "model_name")).toString();		

		getlayout();
	}


}
