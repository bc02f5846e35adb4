/*
 * Builds ALTER SEQUENCE statements from property edits. preparesql sets a shared prefix and calls
 * the inherited template routine, and the row override appends one statement for each recognised
 * key.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;

public class ALTERSEQUENCE extends objectalter implements TableModelListener
{
	private int alc;
	private String alsql;

	public ALTERSEQUENCE(ArrayList<?> row)
	{
		extractarguments(row);
		getlayout();
	}
	@Override
	public void preparesql() 
	{
        currentTab=alc=0;
        // The override reads this prefix, so preparesql must run before it. The owner and name are
        // joined without quotes.
        alsql="\nALTER SEQUENCE "+ownerName+"."+objectName;
		getaltertemplatefortranspose(currentTab,alc);
	}
	@Override
    public void performalteractionsforrowfortranspose(int i,int j, int totalrows,String keym,String key1)
	{
        // Only position zero, zero counts. For example, key "CYCLE" with value "true" on HR.SEQ1
        // adds a statement ending in HR.SEQ1 CYCLE.
        if(i==0 && j==0){
			if(keym.equals("INCREMENT BY"))
				sqlStatements.add(alsql+" INCREMENT BY "+key1);
			else if(keym.equals("MINIMUM VALUE"))
				sqlStatements.add(alsql+" MINVALUE "+key1);
			else if(keym.equals("MAXIMUM VALUE"))
				sqlStatements.add(alsql+" MAXVALUE "+key1);
			else if(keym.equals("CYCLE")){
				String cyc=key1;
				if(key1.equals("true"))
					cyc="CYCLE";
				else if(key1.equals("false"))
					cyc="NOCYCLE";
					sqlStatements.add(alsql+" "+cyc);
			}
			else if(keym.equals("CACHE SIZE"))
				sqlStatements.add(alsql+" CACHE "+key1);
			else if(keym.equals("ORDER")){
				String ord=key1;
				if(key1.equals("true"))
					ord="ORDER";
				else if(key1.equals("false"))
					ord="NOORDER";
				sqlStatements.add(alsql+" "+ord);
			}
        }
	}
}
