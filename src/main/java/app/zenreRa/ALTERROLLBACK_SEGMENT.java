/*
 * Builds ALTER ROLLBACK SEGMENT statements from property edits, one statement per recognised
 * property. preparesql clears this class's own SQL state and then calls the inherited template
 * routine with tab and column zero. performalteractionsforrowfortranspose is the override that
 * turns a property name and its new value into SQL text. It appends that text to sqlStatements.
 */
package app.zenreRa;

import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class ALTERROLLBACK_SEGMENT extends objectalter implements TableModelListener
{
	private String alsql;
	private int alt,alc;
	private ActionListener listener;

	public ALTERROLLBACK_SEGMENT(ArrayList<?> row) 
	{
		// The listener object is created with this instance but not stored in a field.
		new SegmentTableListener(this);
		extractarguments(row);
		getlayout();
	}

	@Override
	public void showownerobject(){
		ownerobjectpane=new JPanel();
		ownerLabel=new JLabel(objectType + " : "+ objectName);
		ownerobjectpane.add(ownerLabel);
	}
	@Override
	public void preparesql() 
	{
        // Both counters are reset to zero, so the template call always starts from the first tab
        // and the first column.
        alt=alc=0;
        alsql="";
		getaltertemplatefortranspose(alt,alc);
	}
	@Override
	public void performalteractionsforrowfortranspose(int i,int j, int totalrows,String keym,String key1) 
	{
	// The prefix is rebuilt on every call, so it always quotes the current objectName.
	alsql="ALTER ROLLBACK SEGMENT \""+objectName+"\" ";

	// Only the cell at position zero, zero produces SQL, and any unmatched key adds nothing. For
	// example, key "NEXT EXTENT" with value "1M" on segment RBS1 adds: ALTER ROLLBACK SEGMENT
	// "RBS1"  STORAGE (NEXT 1M).
	if(i==0 && j==0){
		if(keym.equals("TABLESPACE"))
			sqlStatements.add(alsql+" TABLESPACE "+key1);
		else if(keym.equals("INI TRANS"))
			sqlStatements.add(alsql+" INITRANS "+key1);
		else if(keym.equals("NEXT EXTENT"))
			sqlStatements.add(alsql+" STORAGE (NEXT "+key1+")");
		else if(keym.equals("MIN EXTENTS"))
			sqlStatements.add(alsql+" STORAGE (MINEXTENTS "+key1+")");
		else if(keym.equals("MAX EXTENTS"))
			sqlStatements.add(alsql+" STORAGE (MAXEXTENTS "+key1+")");
		else if(keym.equals("PCT INCREASE"))
			sqlStatements.add(alsql+" STORAGE (PCTINCREASE "+key1+")");
		else if(keym.equals("FREELISTS"))
			sqlStatements.add(alsql+" STORAGE (FREELISTS "+key1+")");
		else if(keym.equals("FREELIST GROUPS"))
			sqlStatements.add(alsql+" STORAGE (FREELIST GROUPS "+key1+")");
		else if(keym.equals("PCT FREE"))
			sqlStatements.add(alsql+" PCTFREE "+key1);
		else if(keym.equals("PCT USED"))
			sqlStatements.add(alsql+" PCTUSED "+key1);
		else if(keym.equals("BUFFER POOL"))
			sqlStatements.add(alsql+" STORAGE (BUFFER_POOL "+key1+")");
		else if(keym.equals("LOGGING")){
			// YES and NO become the keywords LOGGING and NOLOGGING, and any other value is passed
			// through unchanged.
			String log=key1;
			if(key1.equals("YES"))
				log="LOGGING";
			else if(key1.equals("NO"))
				log="NOLOGGING";
			sqlStatements.add(alsql+" "+log);
		}
		else if(keym.equals("COMPRESSION")){
			String comp=key1;
			if(key1.equals("ENABLED"))
				comp="COMPRESS";
			else if(key1.equals("DISABLED"))
				comp="NOCOMPRESS";
			sqlStatements.add(alsql+" "+comp);
		}
		else if(keym.equals("CACHE")){
			String cache=key1;
			if(key1.equals("YES"))
				cache="CACHE";
			else if(key1.equals("NO"))
				cache="NOCACHE";
			sqlStatements.add(alsql+" "+cache);
		}
		else if(keym.equals("OFFLINE")){
			String online=key1;
			if(key1.equals("OFFLINE"))
				online="OFFLINE";
			else if(key1.equals("ONLINE"))
				online="ONLINE";
			sqlStatements.add(alsql+" "+online);
		}
		else if (keym.equals("SHRINK TO"))
			sqlStatements.add(alsql+" SHRINK TO "+key1);
	}
	}
}
