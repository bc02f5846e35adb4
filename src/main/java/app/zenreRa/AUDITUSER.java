/*
 * Sets up an AUDITSECURITY grid with one 200-wide key column of audit option names from
 * audit_actions. A single AUDIT ON column is fed from b.audit_option.
 */
package app.zenreRa;

import java.util.ArrayList;

final class AUDITUSER extends AUDITSECURITY
{
	public AUDITUSER(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		
		comboOptions = new String[] {"","BY SESSION","BY ACCESS"};
		
		columnWidths = new int[5 * 9];
		
		keyColumnCount = 1;
		
		columnWidths[0] = 200;
		
		query = "SELECT a.name \"AUDIT OPTION\"," + buildAuditEntry("b.audit_option","AUDIT ON",100) + commonstring("audit_actions","name");
		
		getlayout();
	}
}
