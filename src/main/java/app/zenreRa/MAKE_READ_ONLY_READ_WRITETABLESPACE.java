/*
 * Lists tablespaces with a combo column offering READ ONLY, READ WRITE and OFFLINE, and emits an
 * ALTER TABLESPACE for each row set to one of the first two.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

//database frame table select window
public class MAKE_READ_ONLY_READ_WRITETABLESPACE extends multipleobjectactionquery
{

	public MAKE_READ_ONLY_READ_WRITETABLESPACE(ArrayList al)
	{
		extractarguments(al);			
		
		String q1[] = {"READ ONLY","READ WRITE","OFFLINE"};
		comboOptions=q1;
		




		// decode shows ONLINE as READ WRITE so the current status matches a combo option.
		query= new StringBuilder().append(" SELECT tablespace_name,decode(status,'ONLINE','READ WRITE',status) status from (").
		append("SELECT tablespace_name ,status  FROM dba_tablespaces ) ").append("order by tablespace_name ").toString();		
		
		keyColumnCount=1;

		columnDefinitions.add(new Vector());														
		Vector v2 = (Vector) columnDefinitions.get(0);		
		v2.add("READ ONLY");
		v2.add("JComboBox");
	
		columnWidths = new int[]{200,150};

		getlayout();

	}

	@Override
	public ArrayList performaction(Vector vrow, int p)
	{
		ArrayList al = new ArrayList();
		
		// Any other value, OFFLINE included, yields an empty list; USERS set to READ ONLY gives
		// ALTER TABLESPACE USERS READ ONLY .
		if (vrow.elementAt(p).equals("READ ONLY"))
		{			
			al.add(new StringBuilder().append("ALTER TABLESPACE ").append(vrow.elementAt(0)).
					append(" READ ONLY ").toString());							
		}
		else if (vrow.elementAt(p).equals("READ WRITE"))
		{
			al.add(new StringBuilder().append("ALTER TABLESPACE ").append(vrow.elementAt(0)).
					append(" READ WRITE ").toString());							
		}
		
		return al;
	}

	
}
