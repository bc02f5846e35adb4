/*
 * Resizes datafiles row by row. Each ticked row with a non-empty size becomes ALTER DATABASE
 * DATAFILE ... RESIZE, with the unit combo's choice turned into a suffix.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Vector;

public class RESIZEDATAFILE extends multipleobjectaction
{
	private String unit;
	
	public RESIZEDATAFILE(ArrayList<Object> arguments)
	{
		this.extractarguments(arguments);
		
		comboOptions = new String[] {"Bytes","KB","MB","GB","TB"};
		getlayout();
	}
	
	public ArrayList<String> performaction(Vector columndata)
	{
		ArrayList<String> sqlStatements = new ArrayList<String>();
		
		if(columndata.elementAt(1).equals(true))
		{
			if(!((String)columndata.elementAt(2)).isEmpty())
			{
			    // Bytes and any unknown option give an empty suffix; KB, MB, GB and TB map to K,
			    // M, G and T. Example: f1.dbf, 500 and MB give ALTER DATABASE DATAFILE 'f1.dbf'
			    // RESIZE 500 M.
			    if(!columndata.elementAt(3).equals("Bytes"))
			    {
				    if(columndata.elementAt(3).equals("KB"))
				    {
					    unit = "K";
				    }
				    else if(columndata.elementAt(3).equals("MB"))
				    {
					    unit = "M";
				    }
				    else if(columndata.elementAt(3).equals("GB"))
				    {
					    unit = "G";
				    }
				    else if(columndata.elementAt(3).equals("TB"))
				    {
					    unit = "T";
				    }
				    else
				    {
				    	unit = "";
				    }
			    }
			    else
			    {
				    unit = "";
			    }
			    
				sqlStatements.add("ALTER DATABASE DATAFILE '" + columndata.elementAt(0) + "' RESIZE " + columndata.elementAt(2) + " " + unit);
			}
		}
		
		return sqlStatements;
	}
}
