/*
 * Updates a resource manager consumer group by building four anonymous PL/SQL blocks that call
 * DBMS_RESOURCE_MANAGER. preparesql sets default arguments, then calls
 * getaltertemplatefortranspose for panel 0. The COMMENT and CPU_MTH values stored by
 * performalteractionsforrowfortranspose replace those defaults before the blocks are built.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class ALTERCONSUMER_GROUP extends objectalter implements TableModelListener  {
	
	private JLabel  infolabel;
	private JComboBox consumergroupselect;
	
	private String consumer_value, comment_value, cputype;
	
	public ALTERCONSUMER_GROUP(ArrayList arraylist)
	{
		extractarguments(arraylist);
		getlayout();
	}
	
	@Override
	public void showownerobject()
	{
		ownerobjectpane = new JPanel();
		ownerLabel = new JLabel(objectType + " : " + objectName);
		ownerobjectpane.add(ownerLabel);
	}

	@Override
	public void preparesql() {
		
		currentTab =0;
		// The defaults are a null comment and the ROUND-ROBIN CPU method, used when no panel row
		// overrides them.
		consumer_value = "consumer_group =>'"+quoteLiteral(objectName)+"'";
		comment_value = "new_comment => null";
		cputype ="new_cpu_mth => 'ROUND-ROBIN'";
		
		getaltertemplatefortranspose(currentTab, 0);
		
		// The calls must run in this order: create the pending area, update the group, validate,
		// then submit.
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
		sqlStatements.add(" BEGIN DBMS_RESOURCE_MANAGER.UPDATE_CONSUMER_GROUP ("+consumer_value+","+comment_value+","+cputype+"); END;");
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");
		

	}
	
	@Override
	public void performalteractionsforrowfortranspose(int tree_selector, int panelnum, int column, String optionname,
			String optionselected) {
		// Only panel 0 options are used. Values are quoted with doubled single quotes.
		if(tree_selector == 0 && panelnum == 0)
		{	
			if(optionname.equals("COMMENT"))
				comment_value = "new_comment =>'"+quoteLiteral(optionselected)+"'";
			else if(optionname.equals("CPU_MTH"))
				cputype = "new_cpu_mth =>'"+quoteLiteral(optionselected)+"'";
				
		}
	}
	
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
